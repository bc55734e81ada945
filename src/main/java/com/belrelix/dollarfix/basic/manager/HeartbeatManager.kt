package com.belrelix.dollarfix.basic.manager

import com.evtavo.connect.physics.impl.IPhysics
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * While a checked ELM327 link is open and idle, reads the battery voltage and fuel use every few
 * seconds (VoltageChangeEvent, FuelChangeEvent). Screens that hand the link to the DPU side turn
 * it off meanwhile.
 */
object HeartbeatManager {
    private const val PERIOD_MS = 5000L

    @Volatile
    private var enabled = true

    private var timer: ScheduledExecutorService? = null

    fun enableHeartbeat() {
        enabled = true
    }

    fun disableHeartbeat() {
        enabled = false
    }

    private val beatJob = object : ELM327Job() {
        override fun execute(device: IPhysics?) {
            if (device != null) LinkManager.beat(device) { exitJob || !device.isConnected }
        }
    }

    /** The link is checked: beats begin. */
    @Synchronized
    internal fun start() {
        if (timer != null) return
        timer = Executors.newSingleThreadScheduledExecutor { r ->
            Thread(r, "link-heartbeat").apply { isDaemon = true }
        }.also {
            it.scheduleWithFixedDelay({
                if (enabled && LinkManager.canBeat()) beatJob.post()
            }, PERIOD_MS, PERIOD_MS, TimeUnit.MILLISECONDS)
        }
    }

    /** The link is down: beats end. */
    @Synchronized
    internal fun stop() {
        timer?.shutdownNow()
        timer = null
    }
}
