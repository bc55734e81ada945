package com.belrelix.dollarfix.basic.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.evtavo.baisc.R
import com.evtavo.baisc.api.download.bean.APKNewVersionBean
import com.evtavo.baseres.R as BaseR
import com.lxj.xpopup.core.CenterPopupView

/**
 * Centred notice of a newer app version. "Upgrade now" calls callback and closes the dialog
 * unless the update is forced (is_forced == 1), in which case "Later" is hidden as well.
 */
class APKNewVersionDialog(
    activity: Activity,
    private val data: APKNewVersionBean.Data,
    private val callback: () -> Unit,
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_apk_new_version
    }

    override fun getPopupWidth(): Int {
        return (resources.displayMetrics.widthPixels * 0.8).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        val forced = data.is_forced == 1
        findViewById<TextView>(R.id.tv_version_name).text =
            context.getString(BaseR.string.new_version, data.version_code.toString())
        findViewById<View>(R.id.tv_upgrade_apk).setOnClickListener {
            callback()
            if (!forced) dismiss()
        }
        findViewById<View>(R.id.close).run {
            visibility = if (forced) View.GONE else View.VISIBLE
            setOnClickListener { dismiss() }
        }
    }
}
