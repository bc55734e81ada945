package com.belrelix.dollarfix.basic.util

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.belrelix.dollarfix.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.dollarfix.basic.dialog.InfoGlobalCenterDialog
import com.evtavo.baseres.R

/**
 * Fills the views of the layout_info_global found in view (an empty state on a page, or the
 * content of an InfoGlobal dialog): icon, title tv1, lines tv2..tv5, the action button and close.
 * A view shows once it gets text, an image or a click listener; reset() hides them all again.
 * Every setter returns this util, so calls chain.
 */
class InfoGlobalUtil(private val activity: Activity, private val view: View?) {

    /** Ids of the layout_info_global views, for the id parameters of the setters. */
    object Ids {
        val tv1Id = R.id.tv1
        val tv2Id = R.id.tv2
        val tv3Id = R.id.tv3
        val tv4Id = R.id.tv4
        val tv5Id = R.id.tv5
        val actionId = R.id.action
        val closeId = R.id.close
        val root = R.id.info_global
    }

    /** Look of tv4: Shapebg puts it in a dark rounded box. */
    enum class TV4Style { Shapebg }

    object Builder {
        /** A bottom sheet whose views block fills when it is first shown. */
        fun buildBottomDialog(activity: Activity, block: (InfoGlobalUtil) -> Unit): InfoGlobalBottomDialog {
            return InfoGlobalBottomDialog(activity, block)
        }

        /** A centred dialog whose views block fills when it is first shown. */
        fun buildCenterDialog(activity: Activity, block: (InfoGlobalUtil) -> Unit): InfoGlobalCenterDialog {
            return InfoGlobalCenterDialog(activity, block)
        }
    }

    private val textIds get() = listOf(Ids.tv1Id, Ids.tv2Id, Ids.tv3Id, Ids.tv4Id, Ids.tv5Id, Ids.actionId)

    /**
     * Hides and empties every view and drops its click listener; texts are centred again and
     * tv4 loses its style.
     */
    fun reset(): InfoGlobalUtil {
        for (id in textIds) find<TextView>(id)?.run {
            text = ""
            gravity = Gravity.CENTER_HORIZONTAL
            movementMethod = null
            setOnClickListener(null)
            visibility = View.GONE
        }
        find<TextView>(Ids.tv4Id)?.run {
            background = null
            setPadding(0, 0, 0, 0)
        }
        find<ImageView>(R.id.icon)?.run {
            setImageDrawable(null)
            visibility = View.GONE
        }
        find<View>(Ids.closeId)?.run {
            setOnClickListener(null)
            visibility = View.GONE
        }
        return this
    }

    fun setText(id: Int, @StringRes resId: Int): InfoGlobalUtil {
        return setText(id, activity.getString(resId))
    }

    /** Null or empty text hides the view. */
    fun setText(id: Int, text: String?): InfoGlobalUtil {
        find<TextView>(id)?.run {
            this.text = text
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        return this
    }

    fun setTextGravity(id: Int, gravity: Int): InfoGlobalUtil {
        find<TextView>(id)?.gravity = gravity
        return this
    }

    /**
     * Shows textRes with clickRes as a link inside it (the same id makes all of it a link); a tap
     * calls onClick with "0".
     */
    fun setSpannableText(id: Int, onClick: (String) -> Unit, @StringRes textRes: Int, @StringRes clickRes: Int): InfoGlobalUtil {
        return setSpannableText(id, onClick, activity.getString(textRes), listOf(activity.getString(clickRes)))
    }

    /**
     * Shows textRes filled with argRes as its %s arguments and every clickRes as a link; a tap on
     * the i-th link calls onClick with "i".
     */
    fun setSpannableText(
        id: Int,
        onClick: (String) -> Unit,
        @StringRes textRes: Int,
        argRes: Array<Int>,
        clickRes: Array<Int>,
    ): InfoGlobalUtil {
        val args = argRes.map { activity.getString(it) }.toTypedArray()
        return setSpannableText(id, onClick, activity.getString(textRes, *args), clickRes.map { activity.getString(it) })
    }

    private fun setSpannableText(id: Int, onClick: (String) -> Unit, text: String, clicks: List<String>): InfoGlobalUtil {
        val tv = find<TextView>(id) ?: return this
        val span = SpannableString(text)
        clicks.forEachIndexed { i, click ->
            val start = text.indexOf(click)
            if (click.isEmpty() || start < 0) return@forEachIndexed
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick(i.toString())
                }
            }, start, start + click.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tv.text = span
        tv.setLinkTextColor(ContextCompat.getColor(activity, R.color.text_color_ffcf24))
        tv.highlightColor = Color.TRANSPARENT
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.visibility = View.VISIBLE
        return this
    }

    fun setIconImageRes(@DrawableRes resId: Int): InfoGlobalUtil {
        find<ImageView>(R.id.icon)?.run {
            setImageResource(resId)
            visibility = View.VISIBLE
        }
        return this
    }

    fun setOnClickListener(id: Int, listener: () -> Unit): InfoGlobalUtil {
        find<View>(id)?.run {
            setOnClickListener { listener() }
            visibility = View.VISIBLE
        }
        return this
    }

    fun setTV4Style(style: TV4Style): InfoGlobalUtil {
        val tv = find<TextView>(Ids.tv4Id) ?: return this
        when (style) {
            TV4Style.Shapebg -> {
                val density = activity.resources.displayMetrics.density
                tv.background = GradientDrawable().apply {
                    setColor(ContextCompat.getColor(activity, R.color.bg_color_1a1a1a))
                    cornerRadius = 8 * density
                }
                val pad = (12 * density).toInt()
                tv.setPadding(pad, pad, pad, pad)
            }
        }
        return this
    }

    /** Ends the chain; the views are already filled. */
    fun build(): InfoGlobalUtil {
        return this
    }

    fun setBackgroundColor(id: Int, @ColorInt color: Int): InfoGlobalUtil {
        find<View>(id)?.setBackgroundColor(color)
        return this
    }

    private fun <T : View> find(id: Int): T? = view?.findViewById(id)
}
