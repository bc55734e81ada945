package com.evtavo.connect.physics.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import com.evtavo.connect.physics.downloadbin.util.DpuFrame
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.connect.physics.utils.MLog
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The link to a dongle over a classic Bluetooth serial-port (SPP, RFCOMM) socket. A reader thread
 * collects whatever the dongle sends; [exchange] picks one whole reply out of it. When the socket
 * ends without [closeDevice], [onLost] is called once, on the reader thread.
 */
class BluetoothPhysics private constructor(
    private val socket: BluetoothSocket,
    private val onLost: (BluetoothPhysics) -> Unit,
) : IPhysics {

    private val input: InputStream = socket.inputStream
    override val outputStream: OutputStream = socket.outputStream

    @Volatile
    override var command: String? = null

    @Volatile
    private var open = true

    @Volatile
    private var closedHere = false

    /** Set once the streams are closed, by a loss or by [closeDevice]. */
    private val ended = AtomicBoolean(false)

    override val isConnected: Boolean
        get() = open

    /** Received bytes not yet taken by an exchange; guarded by [bufferLock]. */
    private val received = Buffer()
    private val bufferLock = ReentrantLock()
    private val arrived = bufferLock.newCondition()

    /** One exchange at a time. */
    private val turn = ReentrantLock()

    private val reader = Thread({ readLoop() }, "bt-link-reader").apply { isDaemon = true }

    private class Buffer {
        var bytes = ByteArray(1024)
        var size = 0

        fun append(src: ByteArray, n: Int) {
            if (size + n > bytes.size) bytes = bytes.copyOf(maxOf(bytes.size * 2, size + n))
            System.arraycopy(src, 0, bytes, size, n)
            size += n
        }

        fun take(end: Int): ByteArray {
            val out = bytes.copyOfRange(0, end)
            System.arraycopy(bytes, end, bytes, 0, size - end)
            size -= end
            return out
        }
    }

    private fun readLoop() {
        val chunk = ByteArray(512)
        try {
            while (open) {
                val n = input.read(chunk)
                if (n < 0) break
                if (n == 0) continue
                bufferLock.withLock {
                    received.append(chunk, n)
                    arrived.signalAll()
                }
            }
        } catch (e: IOException) {
            if (!closedHere) MLog.e(TAG, "link read ended: ${e.message}")
        }
        lost()
    }

    private fun lost() {
        open = false
        bufferLock.withLock { arrived.signalAll() }
        if (ended.compareAndSet(false, true)) {
            closeStreams()
            if (!closedHere) onLost(this)
        }
    }

    override fun exchange(order: ByteArray, framing: IPhysics.Framing, timeoutMs: Long): ByteArray? {
        turn.lock()
        try {
            if (!open) return null
            bufferLock.withLock { received.size = 0 }
            try {
                outputStream.write(order)
                outputStream.flush()
            } catch (e: IOException) {
                MLog.e(TAG, "link write failed: ${e.message}")
                lost()
                return null
            }
            val deadline = System.currentTimeMillis() + timeoutMs
            bufferLock.withLock {
                while (true) {
                    val end = wholeReplyEnd(framing)
                    if (end > 0) {
                        val reply = received.take(end)
                        // an ELM327 reply is handed on without its '>' prompt
                        return if (framing == IPhysics.Framing.ELM327) reply.copyOf(reply.size - 1) else reply
                    }
                    if (!open) return null
                    val left = deadline - System.currentTimeMillis()
                    if (left <= 0) return null
                    arrived.await(left, TimeUnit.MILLISECONDS)
                }
            }
        } finally {
            turn.unlock()
        }
    }

    /** End (exclusive) of the first whole reply in the buffer, 0 while there is none. */
    private fun wholeReplyEnd(framing: IPhysics.Framing): Int = when (framing) {
        IPhysics.Framing.DPU -> {
            val range = DpuFrame.find(received.bytes, received.size)
            // bytes before the frame's head are taken with it
            if (range == null) 0 else range.last + 1
        }
        IPhysics.Framing.ELM327 -> {
            var end = 0
            for (i in 0 until received.size) if (received.bytes[i] == PROMPT) { end = i + 1; break }
            end
        }
    }

    override fun closeDevice() {
        closedHere = true
        open = false
        if (ended.compareAndSet(false, true)) closeStreams()
        bufferLock.withLock { arrived.signalAll() }
    }

    private fun closeStreams() {
        try { input.close() } catch (_: IOException) { }
        try { outputStream.close() } catch (_: IOException) { }
        try { socket.close() } catch (_: IOException) { }
    }

    companion object {
        private const val TAG = "BluetoothPhysics"
        private const val PROMPT = '>'.code.toByte()

        /** The serial-port profile's service id. */
        @JvmField
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

        /**
         * Opens the serial-port socket to [device] (blocking); the caller stops discovery first,
         * as it slows the connect down.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun open(device: BluetoothDevice, onLost: (BluetoothPhysics) -> Unit): BluetoothPhysics {
            val socket = device.createRfcommSocketToServiceRecord(SPP_UUID)
            try {
                socket.connect()
            } catch (e: IOException) {
                try { socket.close() } catch (_: IOException) { }
                throw e
            }
            return BluetoothPhysics(socket, onLost).also { it.reader.start() }
        }
    }
}
