/*
 * Shows a bottom popup with a title, progress text, a progress bar, a retry button and a close
 * icon. The caller creates it, registers an OnResultListener, then pushes updates through
 * setTitle, setProgressStr and setProgress. A retry click shows the popup again and reports 0 to
 * the listener. addInnerContent registers a ViewFitUtil callback on the host activity that
 * onDestroy removes, and the screen is kept on from onShow until dismiss.
 */
package com.belrelix.dollarfix.df51.home.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.belrelix.dollarfix.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

class BluetoothFirmwareFixDialog(
    context: Context,
    title: String = ""
) : BottomPopupView(context) {
    var ivClose: ImageView? = null
    var tvTitle: TextView? = null
    var tvTips: TextView? = null
    var tvProgress: TextView? = null
    var progressBar: ProgressBar? = null
    var tvRetry: TextView? = null
    /**
     * Read only in onCreate, so changing it afterwards does not update the view; call setTitle
     * instead.
     */
    var titleStr: String = title
    private var onResultListener: OnResultListener? = null
    private var fitCallback: ViewFitUtil.FitCallback? = null

    interface OnResultListener {
        /**
         * The only value passed in the shown code is 0, sent from the retry click.
         */
        fun onResult(callbackState: Int)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback added in addInnerContent so the activity stops holding this
        // dialog's view.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bluetooth_firmware_fix
    }

    override fun addInnerContent() {
        super.addInnerContent()
        // The first child of the bottom container is the inflated dialog layout, so the fit
        // padding applies to the whole content.
        val childAt = bottomPopupContainer.getChildAt(0)
        // Pads the content clear of the navigation bar.
        fitCallback = object : ViewFitUtil.FitCallback(childAt, false, false, false, true) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById<ImageView?>(R.id.iv_close)
        tvTitle = findViewById<TextView?>(R.id.tv_title)
        tvTips = findViewById<TextView?>(R.id.tv_tips)
        tvProgress = findViewById<TextView?>(R.id.tv_progress)
        progressBar = findViewById<ProgressBar?>(R.id.progress_bar)
        tvRetry = findViewById<TextView?>(R.id.tv_retry)

        // All view fields stay null until onCreate runs, so the setters below silently do nothing
        // if called before the popup is created.
        if (tvTitle != null) {
            tvTitle!!.text =
                if (titleStr.isEmpty()) context.getString(com.evtavo.baseres.R.string.repairing)
                else titleStr
        }
        if (tvTips != null) {
            tvTips!!.visibility = View.VISIBLE
        }
        if (tvRetry != null) {
            // The click does nothing unless a listener has been set; the popup is shown again
            // before the listener is told to retry.
            tvRetry!!.setOnClickListener(OnClickListener { v: View? ->
                if (onResultListener != null) {
                    show()
                    onResultListener!!.onResult(0)
                }
            })
        }

        if (ivClose != null) {
            // Goes through the dismiss override below, so keep-screen-on is also released.
            ivClose!!.setOnClickListener(OnClickListener { v: View? -> dismiss() })
        }

        BaseScene.setDefaultNavigatorBarColor(
            context,
            hostWindow
        )
    }

    fun setTitle(text: String) {
        if (tvTitle != null) {
            tvTitle!!.text = text
        }
    }

    fun setTitle(text: Int) {
        if (tvTitle != null) {
            tvTitle!!.text = resources.getString(text)
        }
    }

    // Tips text is not changed
    fun setTips(text: String) {
    }

    // Tips text is not changed
    fun setTips(text: Int) {
    }

    fun setProgressStr(progress: String) {
        if (tvProgress != null) {
            tvProgress!!.text = progress
        }
    }

    /**
     * The value is passed straight to the bar and is interpreted against the bar's max as set in
     * the layout.
     */
    fun setProgress(progress: Int) {
        if (progressBar != null) {
            progressBar!!.progress = progress
        }
    }

    fun setOnResultListener(onResultListener: OnResultListener) {
        this.onResultListener = onResultListener
    }

    /**
     * True shows the close icon, false hides it. Clickable and
     * enabled both follow isCancel.
     */
    fun setIvCloseCancel(isCancel: Boolean) {
        if (isCancel) {
            if (ivClose != null) {
                ivClose!!.visibility = VISIBLE
            }
        } else {
            if (ivClose != null) {
                ivClose!!.visibility = GONE
            }
        }
        if (ivClose != null) {
            ivClose!!.isClickable = isCancel
        }
        if (ivClose != null) {
            ivClose!!.isEnabled = isCancel
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * Toggles the close icon together with retry, overriding the visibility set by
     * setIvCloseCancel but leaving its clickable and enabled state unchanged.
     */
    fun isShowRetry(isShow: Boolean) {
        if (ivClose != null) {
            ivClose!!.visibility = if (isShow) View.VISIBLE else GONE
        }
        if (tvRetry != null) {
            tvRetry!!.visibility = if (isShow) View.VISIBLE else GONE
        }
    }

    override fun onShow() {
        super.onShow()
        // Keeps the display awake for as long as the popup is visible.
        setKeepScreenOn(true)
    }

    override fun dismiss() {
        super.dismiss()
        // Paired with onShow so the display can sleep again once the popup closes.
        setKeepScreenOn(false)
    }
}
