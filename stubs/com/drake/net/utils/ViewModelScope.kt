// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package androidx.lifecycle

import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable

/** Launches [block] on the main thread in a new scope cancelled when this ViewModel is cleared. */
fun ViewModel.scopeLife(block: suspend CoroutineScope.() -> Unit): AndroidScope {
    val scope = AndroidScope().start(block)
    addCloseable(Closeable { scope.cancel() })
    return scope
}
