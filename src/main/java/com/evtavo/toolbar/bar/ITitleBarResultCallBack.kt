package com.evtavo.toolbar.bar

/**
 * Clicks on the title bar and the bottom button grid.
 */
interface ITitleBarResultCallBack {
    /** A title-bar button: [res] is its image (-1 for the back arrow). */
    fun onCommonClick(res: Int, btn: CommonBtn)

    /** A bottom button other than a diagnosis command, with its position. */
    fun onItemClick(title: String, status: Int)

    /** A bottom button of type 1, with its command. */
    fun onDiagItemClick(title: String?, btn: String?)

    fun onTouch(title: String?, cmd: String?, event: Int)
}
