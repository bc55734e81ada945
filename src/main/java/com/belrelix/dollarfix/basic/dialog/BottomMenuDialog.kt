/*
 * Collects rows through chained addMenu calls and inflates one TextView per row only in onCreate.
 * Rows are therefore added before the dialog is built.
 */
package com.belrelix.dollarfix.basic.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtavo.baisc.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom menu with one row per SonMenu, in the order added. A tap hands the row's tag to the
 * OnMenuListener, which dismisses the dialog itself.
 */
class BottomMenuDialog(context: Context) : BottomPopupView(context) {

    private val menus = mutableListOf<SonMenu>()
    private var onMenuListener: OnMenuListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_menu_dialog
    }

    fun addMenu(vararg menu: SonMenu): BottomMenuDialog {
        menus.addAll(menu)
        return this
    }

    fun setOnMenuListener(onMenuListener: OnMenuListener): BottomMenuDialog {
        this.onMenuListener = onMenuListener
        return this
    }

    override fun onCreate() {
        super.onCreate()
        val root = findViewById<LinearLayout>(R.id.ll_menu_root)
        for (menu in menus) {
            // The row is inflated against root with attachToRoot false, so it gets root's layout
            // params and is then added explicitly below.
            val item = LayoutInflater.from(context).inflate(R.layout.item_menu, root, false) as TextView
            item.setText(menu.text_res)
            item.setTextColor(ContextCompat.getColor(context, menu.color_res))
            // Passes this dialog, so the listener can dismiss it; with no listener set, a tap does
            // nothing.
            item.setOnClickListener { onMenuListener?.onClick(menu.tag, this) }
            root.addView(item)
        }
    }
}
