package com.evtavo.toolbar.bar

/** Where a custom view goes in the title bar. */
enum class ToolbarPosition { LEFT, CENTER, RIGHT }
