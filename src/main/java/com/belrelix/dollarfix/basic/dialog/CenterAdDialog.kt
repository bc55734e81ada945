/*
 * Loads the advertisement's image with Glide into the popup's ImageView when the popup is created.
 * A tap on the image dismisses first and only then hands the link on, so the listener runs while
 * the popup is already closing.
 */
package com.belrelix.dollarfix.basic.dialog

import android.app.Activity
import com.bumptech.glide.Glide
import com.evtavo.baisc.R
import android.widget.ImageView
import com.evtavo.baisc.db.entity.ADBean
import com.lxj.xpopup.core.CenterPopupView

/** Centred advertisement: its image; a tap hands its link to onAdClickListener and closes it. */
class CenterAdDialog(
    private val activity: Activity,
    private val ad: ADBean.Data.Advertising,
    private val onAdClickListener: OnAdClickListener,
) : CenterPopupView(activity) {

    interface OnAdClickListener {
        fun onAdClick(url: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_ad_for_home
    }

    override fun onCreate() {
        super.onCreate()
        val ivAd = findViewById<ImageView>(R.id.iv_ad)
        // Glide.with(activity) ties the image request to the activity's lifecycle.
        Glide.with(activity).load(ad.image).into(ivAd)
        ivAd.setOnClickListener {
            dismiss()
            onAdClickListener.onAdClick(ad.url)
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
