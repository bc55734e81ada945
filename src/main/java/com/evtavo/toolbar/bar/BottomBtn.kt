package com.evtavo.toolbar.bar

/**
 * A button of the bottom grid, also read from a JSON list. Type 1 is a diagnosis command
 * ([cmd]); two buttons are the same when all fields are.
 */
data class BottomBtn(
    var title: String = "",
    var visible: Boolean = true,
    var enable: Boolean = true,
    var click: Boolean = true,
    var type: Int = 0,
    var cmd: String? = null,
)
