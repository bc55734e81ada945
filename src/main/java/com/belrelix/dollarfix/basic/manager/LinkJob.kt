package com.belrelix.dollarfix.basic.manager

import com.evtavo.connect.physics.impl.IPhysics

/**
 * A piece of work on the link. [post] puts it on the link manager's one queue; it runs there on a
 * background thread, trying its order up to [getRepeatCount] times and waiting [getTimeout] ms for
 * each reply, and reports through its response callback on that thread. The job stays busy
 * ([isIdle] false) from [post] until the callback has returned; posting a busy job does nothing.
 */
abstract class LinkJob {

    /** False when the link was down when the job ended (its reply is then null). */
    @Volatile
    var btConnected: Boolean = true
        internal set

    /** True once [exitJob] was called after the last [post]: the job stops trying, and its callback should stop the chain. */
    @Volatile
    var exitJob: Boolean = false
        private set

    @Volatile
    private var busy = false

    val isIdle: Boolean
        get() = !busy

    /** Asks the job to stop: remaining tries are skipped and the callback sees [exitJob]. */
    fun exitJob() {
        exitJob = true
    }

    /** How long one try waits for the reply, in ms. */
    open fun getTimeout(): Int = 1000

    /** How many times the order is sent while no reply comes. */
    open fun getRepeatCount(): Int = 1

    fun post() {
        synchronized(this) {
            if (busy) return
            busy = true
            exitJob = false
        }
        LinkManager.enqueue(this)
    }

    /** Runs on the link's queue; [device] is null while no link is open. */
    internal fun runOn(device: IPhysics?) {
        try {
            btConnected = device?.isConnected == true
            execute(device)
        } finally {
            busy = false
        }
    }

    /** Sends the orders over [device] (null: no link) and calls the response callback. */
    internal abstract fun execute(device: IPhysics?)
}
