package com.evtavo.baisc.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts [seconds] down on the main thread while [owner] lives: [tick] gets the seconds left
 * (seconds - 1 down to 0), one a second; then [finish] runs. A countdown stopped before its end
 * (cancelled, or the owner destroyed) runs [reset] instead.
 */
fun countDown(
    owner: LifecycleOwner,
    seconds: Int,
    finish: () -> Unit,
    reset: () -> Unit,
    tick: (Int) -> Unit,
): Job = owner.lifecycleScope.launch(Dispatchers.Main) {
    try {
        for (left in seconds - 1 downTo 0) {
            tick(left)
            delay(1000)
        }
    } catch (e: CancellationException) {
        reset()
        throw e
    }
    finish()
}

/** The same countdown, with this owner and the callbacks by name. */
fun LifecycleOwner.countDown(seconds: Int, tick: (Int) -> Unit, finish: () -> Unit, reset: () -> Unit): Job =
    countDown(this, seconds, finish, reset, tick)
