package com.evtavo.diagnosebase.basic

/** The outcome of asking the user to log in again during diagnosis. */
interface IReLoginResultCallback {
    fun loginSuccess(result: Any?)
    fun loginFailure(result: Any?)
}
