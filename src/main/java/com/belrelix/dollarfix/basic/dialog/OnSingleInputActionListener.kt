package com.belrelix.dollarfix.basic.dialog

/**
 * SingleInputDialog's buttons: OK with the text typed, or Cancel (nothing by default).
 */
abstract class OnSingleInputActionListener {
    abstract fun onOk(text: String)

    open fun onCancel() {}
}
