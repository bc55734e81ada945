/*
 * A Runnable reposts itself every 100 ms, stepping the index through the texts in a loop.
 */
package com.evtavo.diagnosebase.view.widgets

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** A text cell that rolls through its texts, one every 100 ms, once started, until detached. */
class UpDownTextview(context: Context) : AppCompatTextView(context) {
    private var texts: List<String> = emptyList()
    private var index = 0
    private val next = object : Runnable {
        override fun run() {
            // An empty list ends the loop until startAutoScroll runs again.
            if (texts.isEmpty()) return
            // The index wraps past the end: with three texts it goes from 0 to 1, 2, then 0.
            index = (index + 1) % texts.size
            text = texts[index]
            postDelayed(this, 100)
        }
    }

    fun setTexts(texts: List<String>) {
        this.texts = texts
        text = texts.firstOrNull().orEmpty()
    }

    fun startAutoScroll() {
        // Removing first keeps repeated starts from running two loops at once.
        removeCallbacks(next)
        postDelayed(next, 100)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
