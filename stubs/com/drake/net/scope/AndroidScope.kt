// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.scope

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine scope on the main thread that scope/scopeNet/scopeLife/scopeNetLife return. An error
 * in the block goes to [catch] (or is logged by [handleError] when there is none; it never crashes
 * the app); [finally] runs at the end in every case. With a lifecycle owner the scope is cancelled
 * when the owner is destroyed.
 */
class AndroidScope internal constructor(lifecycleOwner: LifecycleOwner? = null) : CoroutineScope {

    private var onCatch: (AndroidScope.(Throwable) -> Unit)? = null
    private var onFinally: (AndroidScope.(Throwable?) -> Unit)? = null

    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        val handler = onCatch
        if (handler != null) handler(this, e) else handleError(e)
    }

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob() + exceptionHandler

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) cancel("Lifecycle destroyed")
    }
    private val lifecycle: Lifecycle? = lifecycleOwner?.lifecycle

    init {
        lifecycle?.let {
            onMain {
                if (it.currentState == Lifecycle.State.DESTROYED) cancel("Lifecycle destroyed")
                else it.addObserver(lifecycleObserver)
            }
        }
    }

    internal fun start(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launch(block = block).invokeOnCompletion { cause ->
            lifecycle?.let { onMain { it.removeObserver(lifecycleObserver) } }
            onFinally?.invoke(this, cause)
        }
        return this
    }

    /** Called with the error when the block fails (not on cancellation). */
    fun catch(block: AndroidScope.(e: Throwable) -> Unit): AndroidScope {
        onCatch = block
        return this
    }

    /** Called when the block ends: null on success, else the error or the cancellation. */
    fun finally(block: AndroidScope.(e: Throwable?) -> Unit): AndroidScope {
        onFinally = block
        return this
    }

    /** Default handling of an error: logged. */
    fun handleError(e: Throwable) {
        if (e is CancellationException) return
        Log.e("Net", "Error in AndroidScope: " + e, e)
    }

    private fun onMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else Handler(Looper.getMainLooper()).post(action)
    }
}
