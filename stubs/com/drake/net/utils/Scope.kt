// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.utils

import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineScope

/** Launches [block] on the main thread in a new scope not bound to any lifecycle. */
fun scope(block: suspend CoroutineScope.() -> Unit): AndroidScope = AndroidScope().start(block)

/** Launches [block] on the main thread in a new scope cancelled when this owner is destroyed. */
fun LifecycleOwner.scopeLife(block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(this).start(block)

/** Same as [scope], for blocks that make requests. */
fun scopeNet(block: suspend CoroutineScope.() -> Unit): AndroidScope = AndroidScope().start(block)

/** Same as [scopeLife], for blocks that make requests. */
fun LifecycleOwner.scopeNetLife(block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(this).start(block)
