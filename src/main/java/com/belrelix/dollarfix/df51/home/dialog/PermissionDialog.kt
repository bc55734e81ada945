package com.belrelix.dollarfix.df51.home.dialog

import android.app.Activity
import android.view.ViewGroup
import com.belrelix.dollarfix.df51.home.R
import com.belrelix.dollarfix.df51.home.databinding.DialogPermissionBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Tells which permissions the app lacks and why; "open" calls onOpen (the system settings of the
 * app) and closes the dialog.
 */
class PermissionDialog(activity: Activity, private val onOpen: () -> Unit) : CenterPopupView(activity) {
    private var permissions: String? = null
    private var binding: DialogPermissionBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_permission

    override fun getPopupWidth(): Int = (resources.displayMetrics.widthPixels * 0.8).toInt()

    override fun onCreate() {
        super.onCreate()
        // the layout's root is the first child of the popup's content container
        val b = DialogPermissionBinding.bind((getChildAt(0) as ViewGroup).getChildAt(0))
        binding = b
        b.permissions.text = permissions
        b.ivClose.setOnClickListener { dismiss() }
        b.openPermissions.setOnClickListener {
            dismiss()
            onOpen()
        }
    }

    /** The lines naming the missing permissions; shown now, or once the dialog is built. */
    fun setPermissions(permissions: String?) {
        this.permissions = permissions
        binding?.permissions?.text = permissions
    }
}
