/*
 * Builds a SpannableString in which two substrings become tappable links, coloured yellow with no
 * underline, and shows it in a TextView. setParam must run before setTextView, because setTextView
 * shows whatever spannable holds, which is null until the first setParam. A tap on either link
 * calls the listener with the tag given for that part.
 */
package com.belrelix.dollarfix.basic.util.spannabletext

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * A text with two linked parts: a tap on one tells the listener that part's tag.
 */
class SpannableText(private val context: Context, private val listener: ITextListener) {
    /**
     * Set by setParam and read by setTextView; each setParam replaces it.
     */
    private var spannable: SpannableString? = null

    /** [full] with its first [span1] linked under [tag1] and its first [span2] under [tag2]. */
    fun setParam(full: String, span1: String, span2: String, tag1: String, tag2: String) {
        val s = SpannableString(full)
        link(s, full, span1, tag1)
        link(s, full, span2, tag2)
        spannable = s
    }

    fun setTextView(textView: TextView) {
        textView.text = spannable
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans, so
        // taps would do nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A tapped link shows no highlight box.
        textView.highlightColor = Color.TRANSPARENT
    }

    private fun link(s: SpannableString, full: String, part: String, tag: String) {
        // Only the first occurrence is linked; e.g. full "terms and terms" with part "terms" links
        // characters 0 to 5.
        val start = full.indexOf(part)
        // indexOf of an empty string is 0, so the isEmpty check is what stops an empty part from
        // adding a zero-length link; a part that is not found adds no link either.
        if (part.isEmpty() || start < 0) return
        s.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClickText(tag)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FFCF24")
                ds.isUnderlineText = false
            }
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
