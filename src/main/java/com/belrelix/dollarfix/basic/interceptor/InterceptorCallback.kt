/*
 * Default no-op hooks let callers override only the interceptor events they handle; onEnterDiag by
 * default runs the given listener with a null view.
 */
package com.belrelix.dollarfix.basic.interceptor

import android.view.View

abstract class InterceptorCallback {
    open fun onDeviceNotDetected(v: View?){}
    open fun onFirmwareAbnormal(v: View?){}
    open fun onDeviceNotSupported(v: View?){}
    open fun onStopEnter(){}
    open fun onEnterCheckMode(){}
    open fun onDpnUnknown(v: View?){}
    open fun onEnterDiag(listener: View.OnClickListener?){ listener?.onClick(null) }

}
