// Stand-in for the Net HTTP library (com.drake.net), not served: own code written from this project's call sites; only the members the project calls.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

/** The Deferred that Post/Get return: a plain wrapper around the request's async. */
class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred
