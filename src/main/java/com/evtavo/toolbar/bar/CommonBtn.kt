package com.evtavo.toolbar.bar

import android.view.View

/**
 * A title-bar button. A resource below 1 is unset: an image with no text makes an image button,
 * a text with no image a text button. [tag] tells the button apart in onCommonClick and
 * setRightVisible; [visible] is a View visibility; [view] is set once the button is shown.
 */
data class CommonBtn(
    val imageRes: Int = -1,
    val textRes: Int = -1,
    val backgroundRes: Int = -1,
    var view: View? = null,
    val tag: Int = -1,
    val visible: Int = View.VISIBLE,
    val id: Int = -1,
)
