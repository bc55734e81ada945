/*
 * Shows a download progress bottom popup that can switch to a second panel for a license failure.
 * The constructor strings fill the title, tips and bottom line in onCreate. Callers then push
 * progress, speed and state through setters, and taps go out through three optional listeners. The
 * view fields stay null until onCreate, so setters called earlier do nothing, except
 * setProgressColor and setLicenseFail, which store their value for onCreate to apply. A layout-fit
 * callback is registered in addInnerContent and removed in onDestroy. The screen is kept on while
 * the popup is shown, and a flag records whether a close icon caused the dismissal.
 */
package com.belrelix.dollarfix.df51.home.dialog

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.belrelix.dollarfix.basic.util.SoftNameUtils
import com.belrelix.dollarfix.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R

class DownLoadingDialog(
    context: Context,
    bottomTips:String="",
    versionName:String="",
    tips:String="",
    title:String="",
    val fmVersionName:String=""
) :
    BottomPopupView(context) {
    private var onResultListener: OnResultListener? = null
    var tvTitle: TextView? = null
    var titleStr:String = title
    var tvTips: TextView? = null
    var tipsStr:String = tips
    var tvBottomTips: TextView? = null
    var bottomTipsStr:String = bottomTips
    var versionName:String = versionName
    var tvProgress: TextView? = null
    var tvVelocity: TextView? = null
    var tvRetry : TextView? = null
    var tvRetry1 : TextView? = null
    var progressBar: ProgressBar? = null
    private var colorId:Int = R.color.bg_color_1CD6B1
    var rlDownload : RelativeLayout?=null
    var ivClose : ImageView? = null
    var ivClose1 : ImageView? = null
    /**
     * Set true only by the two close icons and reset to false on each onShow, so a dismiss started
     * by other code reports false.
     */
    private var fromUser = false
    var rlLicenseFail : RelativeLayout?=null
    private var onLicenseRetryListener: OnLicenseRetryListener? = null
    override fun getImplLayoutId(): Int = com.evtavo.baisc.R.layout.dialog_downloading
    /**
     * Kept so that onDestroy removes the same instance that addInnerContent registered.
     */
    private var fitCallback: ViewFitUtil.FitCallback? = null
    private var licenseFail : Boolean = false
    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity,fitCallback)
    }
    override fun addInnerContent() {
        super.addInnerContent()
        // The first child of the bottom container, present after super.addInnerContent, is wrapped
        // in an AddInnerContentCallback.
        val view = bottomPopupContainer.getChildAt(0)
        fitCallback = AddInnerContentCallback(view)
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }
    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(com.evtavo.baisc.R.id.iv_close)
        ivClose1 = findViewById(com.evtavo.baisc.R.id.iv_close1)
        tvTitle = findViewById(com.evtavo.baisc.R.id.tv_title)
        tvTips = findViewById(com.evtavo.baisc.R.id.tv_tips)
        tvProgress = findViewById(com.evtavo.baisc.R.id.tv_progress)
        tvVelocity = findViewById(com.evtavo.baisc.R.id.tv_velocity)
        tvBottomTips = findViewById(com.evtavo.baisc.R.id.tv_bottom_tips)
        progressBar = findViewById(com.evtavo.baisc.R.id.progress_bar)
        tvRetry = findViewById(com.evtavo.baisc.R.id.tv_retry)
        tvRetry1 = findViewById(com.evtavo.baisc.R.id.tv_retry1)
        rlDownload = findViewById(com.evtavo.baisc.R.id.rl_download)
        rlLicenseFail = findViewById(com.evtavo.baisc.R.id.rl_license_fail)
        // When both versionName and bottomTipsStr are empty, the line becomes "V" plus
        // fmVersionName, or keeps its layout text if that is empty too. Otherwise the else branch
        // runs even if one of them is empty; for example, versionName "1.2" gives
        // toFullName(bottomTipsStr) + " V1.2 " + the oem_add_on string.
        if(versionName.isEmpty() && bottomTipsStr.isEmpty()){
            if(fmVersionName.isNotEmpty()){
                tvBottomTips?.text = "V"+fmVersionName
            }
        }else{
            tvBottomTips?.text = SoftNameUtils.toFullName(bottomTipsStr)+" V"+versionName+" "+resources.getString(
                R.string.oem_add_on)
        }
        // An empty tips string leaves the layout's own text.
        if(tipsStr.isNotEmpty())tvTips?.text = tipsStr
        tvTitle?.text = if(titleStr.isEmpty())context.getString(R.string.downloading) else titleStr
        tvRetry?.setOnClickListener {
            // Reports 0, which the interface marks as retry after failure.
            onResultListener?.onResult(0)
        }
        tvRetry1?.setOnClickListener {
            onLicenseRetryListener?.onRetry()
        }
    // Applies the default colour, or one stored by a setProgressColor call made before the bar
    // existed.
    setProgressColor(colorId)
        ivClose?.setOnClickListener {
            fromUser = true
            dismiss()
        }
        ivClose1?.setOnClickListener {
            fromUser = true
            dismiss()
        }
        // Applies a failure state set before onCreate, so exactly one of the two panels is
        // visible.
        rlDownload?.visibility = if(licenseFail)View.GONE else View.VISIBLE
        rlLicenseFail?.visibility = if(licenseFail)View.VISIBLE else View.GONE
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    /**
     * Stores the colour so onCreate can reapply it. If the bar exists, its progressDrawable must
     * be a LayerDrawable with at least three layers, or the cast or index fails. Layer 2 is tinted
     * with SRC_IN.
     */
    fun setProgressColor(colorId:Int){
        this.colorId = colorId
        progressBar?.let {
            // 获取当前进度条的progressDrawable
            val progressDrawable = it.progressDrawable as LayerDrawable
            // 获取第三个drawable（进度部分）
            val progress = progressDrawable.getDrawable(2)
            // 为该drawable设置新的颜色
            progress.setColorFilter(resources.getColor(colorId), PorterDuff.Mode.SRC_IN)
        }
    }

    fun setTitle(text:String){
        tvTitle?.text = text;
    }
    fun setTitle(text:Int){
        tvTitle?.text = resources.getString(text)
    }
    fun setTips(text:Int){
        tvTips?.text = resources.getString(text)
    }

    fun setProgressStr(progress:String){
        tvProgress?.text = progress
    }

    fun setVelocity(velocity:String){
        tvVelocity?.text = velocity
    }

    fun setBottomTips(tips:String){
        tvBottomTips?.text = tips
    }

    /**
     * ProgressBar clamps the value to its own min and max range.
     */
    fun setProgress(progress: Int){
        progressBar?.progress = progress
    }

    /**
     * Stored so onCreate can apply it if the views do not exist yet. Otherwise it swaps the panels
     * at once.
     */
    fun setLicenseFail(isFail:Boolean){
        licenseFail = isFail
        rlDownload?.visibility = if(isFail)View.GONE else View.VISIBLE
        rlLicenseFail?.visibility = if(isFail)View.VISIBLE else View.GONE
    }
    /**
     * Affects only the download panel's close icon; ivClose1 on the failure panel is left as is.
     */
    fun setIvCloseCancel(isCancel:Boolean){
        if(isCancel){
            ivClose?.visibility = View.VISIBLE
        }else{
            ivClose?.visibility = View.GONE
        }
        ivClose?.isClickable = isCancel
        ivClose?.isEnabled  = isCancel
    }

    override fun onShow() {
        super.onShow()
        // Keeps the screen on while shown. dismiss clears this flag.
        keepScreenOn = true
        fromUser = false
    }

    override fun onDismiss() {
        super.onDismiss()
        // Passes whether a close icon caused this dismissal.
        onDismissListener?.onDismiss(fromUser)
    }

    override fun dismiss() {
        super.dismiss()
        keepScreenOn = false
    }

    interface OnResultListener {
        /**
         * @param callbackState 0失败重试
         */
        fun onResult(callbackState: Int)
    }





    interface OnDismissListener {
        /**
         * Callers that ignore the argument get false.
         */
        fun onDismiss(fromUser: Boolean = false)
    }

    /**
     * Toggles only the download panel's retry button, not tvRetry1.
     */
    fun isShowRetry(isShow :Boolean){
        tvRetry?.visibility = if(isShow)VISIBLE else GONE
    }

    fun setOnResultListener(onResultListener: OnResultListener) {
        this.onResultListener = onResultListener
    }

    private var onDismissListener: OnDismissListener? = null

    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    interface OnLicenseRetryListener {
        fun onRetry()
    }

    fun setOnLicenseRetryListener(onLicenseRetryListener: OnLicenseRetryListener) {
        this.onLicenseRetryListener = onLicenseRetryListener
    }

}
