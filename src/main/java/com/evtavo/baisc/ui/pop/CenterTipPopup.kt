/*
 * Shows a centered tip dialog with a title, a message and up to two buttons, implementing
 * ITipPopup on top of CenterPopupWindow. Each setter stores its value in a field and then calls a
 * matching refresh or show helper. Before onCreate the view fields are null, so the helper does
 * nothing and onCreate applies every stored value later. A button click runs its optional callback
 * and then dismisses the popup, and focus is kept on the positive button.
 */
package com.evtavo.baisc.ui.pop

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.xpopup.CenterPopupWindow
import com.evtavo.baseres.R

class CenterTipPopup(context: Context): CenterPopupWindow(context), ITipPopup {
    private var tvTip: TextView? = null
    private var tvTitle: TextView? = null
    private var tip: String = ""
    /**
     * Defaults to the shared tips string resource, so a title appears even if setTitle is never
     * called.
     */
    private var title: String = context.getString(R.string.baisc_common_title_tips)
    private var confirmClickListener: (() -> Unit)? = null

    private var cancelClickListener: (() -> Unit)? = null

    private var negativeBtn: Button? = null
    private var positiveBtn: Button? = null
    /**
     * Empty or null keeps the button text from the layout, because the refresh helpers skip empty
     * values.
     */
    private var negativeText : String? = ""
    private var positiveText : String? = ""

    /**
     * Both buttons start visible; the show helpers read these flags in onCreate and whenever a
     * visibility setter runs.
     */
    private var mIsShowNegativeButton = true
    private var mIsShowPositiveButton = true

    override fun getPopupWidth(): Int {
        // Width is 45 percent of the screen width, truncated: a 1920 pixel wide screen gives 864.
        return (ScreenUtils.getScreenWidth() * 0.45).toInt()
    }

    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.45).toInt()
    }

    override fun getImplLayoutId(): Int {
        return com.evtavo.baisc.R.layout.base_center_tip
    }

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById<TextView>(com.evtavo.baisc.R.id.tv_title)
        tvTip = findViewById<TextView>(com.evtavo.baisc.R.id.tv_message_tips)
        negativeBtn = findViewById<Button>(com.evtavo.baisc.R.id.btn_cancel)
        positiveBtn = findViewById<Button>(com.evtavo.baisc.R.id.btn_confirm)
        // Focus goes to the confirm button so that it is the default target when the dialog opens.
        positiveBtn?.requestFocus()
        positiveBtn?.isFocusable = true

        // The callback runs before dismiss, and the popup closes even when no callback was set.
        negativeBtn?.setOnClickListener {
            cancelClickListener?.invoke()
            dismiss()
        }
        positiveBtn?.setOnClickListener {
            confirmClickListener?.invoke()
            dismiss()
        }

        // Runs every helper once, since any setter called before this point only stored its value.
        refreshTip()
        refreshTitle()
        refreshNegativeButtonText()
        refreshPositiveText()
        showNegativeBtn()
        showPositiveBtn()
    }

    override fun setConfirmClick(confirmAction: (() -> Unit)?) {
        confirmClickListener = confirmAction
    }

    override fun setCancelClick(cancelAction: (() -> Unit)?) {
        cancelClickListener = cancelAction
    }

    override fun setNegativeButtonVisible(isVisible: Boolean) {
        mIsShowNegativeButton = isVisible
        showNegativeBtn()
    }

    override fun setPositiveButtonVisible(isVisible: Boolean) {
        mIsShowPositiveButton = isVisible
        showPositiveBtn()
    }

    override fun setTip(tip: String) {
        this.tip = tip
        refreshTip()
    }

    override fun setTitle(title: String) {
        this.title = title
        refreshTitle()
    }

    override fun setNegativeButtonText(negativeText: String?) {
        this.negativeText = negativeText
        refreshNegativeButtonText()
    }

    override fun setPositiveButtonText(positiveText: String?) {
        this.positiveText = positiveText
        refreshPositiveText()
    }

    /**
     * Returns itself so callers holding only an ITipPopup can still show it as a popup view.
     */
    override fun getPopup(): BasePopupView {
        return this
    }

    private fun refreshNegativeButtonText() {
        if (!TextUtils.isEmpty(negativeText)) {
            negativeBtn?.setText(negativeText)
        }
    }

    private fun refreshPositiveText() {
        if (!TextUtils.isEmpty(positiveText)) {
            positiveBtn?.setText(positiveText)
        }
    }
    private fun showPositiveBtn() {
        positiveBtn?.visibility = if (mIsShowPositiveButton) View.VISIBLE else View.GONE
    }
    private fun showNegativeBtn() {
        negativeBtn?.let {
            if (mIsShowNegativeButton.not()) {
                // Without the negative button the positive one takes the full row
                val layoutParams =
                    positiveBtn?.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = 0
                positiveBtn?.layoutParams = layoutParams
            }
            it.visibility = if (mIsShowNegativeButton) View.VISIBLE else View.GONE
        }
    }
    private fun refreshTip() {
        // The message is made unfocusable and focus is pulled back to the positive button, so
        // changing the text leaves focus on it.
        tvTip?.isFocusable = false
        tvTip?.text = tip
        positiveBtn?.requestFocus()

    }

    private fun refreshTitle() {
        tvTitle?.text = title
    }

}
