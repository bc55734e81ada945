/*
 * Shows a tip panel in a right-side drawer with the same title, message, buttons and callbacks as
 * the centered tip popup, through the ITipPopup interface. Setters store values and call refresh
 * helpers, which do nothing until onCreate binds the views and reapplies everything. In addition,
 * addInnerContent wraps the drawer's first child in a DrawerRightTipFitCallback and registers it
 * with ViewFitUtil.Helper for the host activity. onDestroy removes that same callback, so the two
 * calls go together.
 */
package com.evtavo.baisc.ui.pop

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.belrelix.dollarfix.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.xpopup.DrawerRightPopupView
import com.evtavo.baseres.R

class DrawerRightTipPopup(context: Context) : DrawerRightPopupView(context), ITipPopup {
    private var tvTip: TextView? = null
    private var tvTitle: TextView? = null
    private var tip: String = ""
    private var title: String = context.getString(R.string.baisc_common_title_tips)
    private var confirmClickListener: (() -> Unit)? = null
    /**
     * Null until addInnerContent runs; the same instance is later passed to removeCallback in
     * onDestroy.
     */
    private var fitCallback: ViewFitUtil.FitCallback? = null

    private var cancelClickListener: (() -> Unit)? = null

    private var negativeBtn: Button? = null
    private var positiveBtn: Button? = null
    private var negativeText: String? = ""
    private var positiveText: String? = ""

    private var mIsShowNegativeButton = true
    private var mIsShowPositiveButton = true

    override fun getMinimumWidth(): Int {
        // Minimum width and popup width are both half the screen width: for example, 1280 pixels
        // gives 640.
        return (ScreenUtils.getScreenWidth() * 0.5).toInt()
    }

    override fun getPopupWidth(): Int {
        return (ScreenUtils.getScreenWidth() * 0.5).toInt()
    }

    override fun getImplLayoutId(): Int {
        return com.evtavo.baisc.R.layout.base_tip
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same callback instance that addInnerContent registered for this activity.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    override fun addInnerContent() {
        super.addInnerContent()
        // The first child of drawerContentContainer is taken as the content view that the fit
        // callback is built around.
        val realContentView: View = drawerContentContainer.getChildAt(0)
        fitCallback = DrawerRightTipFitCallback(realContentView)
        ViewFitUtil.Helper.addCallback(activity, fitCallback)

    }

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById<TextView>(com.evtavo.baisc.R.id.tv_title)
        tvTip = findViewById<TextView>(com.evtavo.baisc.R.id.tv_tips)
        negativeBtn = findViewById<Button>(com.evtavo.baisc.R.id.tv_cancel)
        positiveBtn = findViewById<Button>(com.evtavo.baisc.R.id.tv_confirm)
        // Focus starts on the confirm button, and refreshTip pulls it back there after each text
        // change.
        positiveBtn?.requestFocus()
        positiveBtn?.isFocusable = true

        // Each button runs its optional callback before dismissing, so the panel closes even with
        // no callback set.
        negativeBtn?.setOnClickListener {
            cancelClickListener?.invoke()
            dismiss()
        }
        positiveBtn?.setOnClickListener {
            confirmClickListener?.invoke()
            dismiss()
        }

        // Applies every value stored by setters that were called before the views existed.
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

    override fun getPopup(): BasePopupView {
        return this
    }

    private fun refreshNegativeButtonText() {
        // Null or empty text leaves the label from the layout in place.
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
        // Unlike the centered popup, hiding the negative button here changes only its visibility
        // and leaves the positive button's margins as they are.
        negativeBtn?.visibility = if (mIsShowNegativeButton) View.VISIBLE else View.GONE
    }

    private fun refreshTip() {
        // The message cannot take focus, and focus returns to the positive button after each
        // update.
        tvTip?.isFocusable = false
        tvTip?.text = tip
        positiveBtn?.requestFocus()

    }

    private fun refreshTitle() {
        tvTitle?.text = title
    }

}
