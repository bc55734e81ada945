/*
 * Bottom popup that lists unit strings, each row with a checkbox, and lets the user pick one of
 * them. The edit view hands the pick to callback, while the close view dismisses without calling
 * it. selectUnit holds the current pick. The adapter checks the row matching it when binding and
 * moves the check between rows when a row is tapped. addInnerContent registers a keyboard callback
 * that moves the container's first child by the keyboard height, and onDestroy unregisters that
 * same callback.
 */
package com.belrelix.dollarfix.basic.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.CheckBox
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

class ImperialUnitChangeDialog(
    context: Context,
    val data: List<String>,
    var selectUnit: String,
    val callback:  (String) -> Unit
) : BottomPopupView(context) {

    /**
     * Kept in a field so onDestroy can remove the exact instance that addInnerContent registered
     * with ViewFitUtil.Helper.
     */
    private var fitCallback: ViewFitUtil.FitCallback? = null;

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    override fun addInnerContent() {
        super.addInnerContent()
        val childAt = bottomPopupContainer.getChildAt(0)
        // Shift the popup content up or down with the soft keyboard
        fitCallback = object : ViewFitUtil.FitCallback() {
            // The callback alternates on each call: the first adds keyboardHeight to the bottom
            // margin and the next subtracts it, so with a 600 px keyboard the content rises by 600
            // and then returns to its margin.
            private var keyboardShow = false;
            override fun callback(left: Int, top: Int, right: Int, keyboardHeight: Int) {
                if (!keyboardShow) {
                    keyboardShow = true
                    childAt.run {
                        updateLayoutParams<MarginLayoutParams> {
                            bottomMargin += keyboardHeight;
                        }
                    }
                } else if (keyboardShow) {
                    keyboardShow  = false
                    childAt.run {
                        updateLayoutParams<MarginLayoutParams> {
                            bottomMargin -= keyboardHeight
                        }
                    }
                }
            }
        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_imperial_unit_change
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
    override fun onCreate() {
        super.onCreate()
        val rv = findViewById<RecyclerView>(R.id.rv)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = linearLayoutManager;

        val adapter = UnitAdapter(R.layout.item_imperial_unit)
        rv.adapter = adapter;

        // The cast matches the MutableList parameter type that setNewInstance takes for the
        // adapter's items.
        adapter.setNewInstance(data as MutableList<String>);
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow);
        findViewById<View>(R.id.close).setOnClickListener {
            dismiss();
        }
        // Reports selectUnit as it stands, so if no row was tapped the callback gets the unit the
        // dialog was created with.
        findViewById<View>(R.id.edit).setOnClickListener {
            dismiss();
            callback.invoke(selectUnit)
        }
    }

    inner class UnitAdapter : BaseQuickAdapter<String, BaseViewHolder> {
        constructor(layoutResId: Int) : super(layoutResId){

        }

        /**
         * Holds the checked row's CheckBox, so select can uncheck it directly instead of rebinding
         * the list. It is set during convert for the row that matches selectUnit and stays null if
         * no row matches.
         */
        private var selectCheckBox: CheckBox? = null;

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv, item)
            val cb = holder.getView<CheckBox>(R.id.cb)
            if (item == this@ImperialUnitChangeDialog.selectUnit) {
                selectCheckBox = cb;
                cb.isChecked = true
            } else {
                cb.isChecked = false
            }
            holder.itemView.setOnClickListener {
                select(item, cb);
            }
        }

        /**
         * Tapping the row that is already selected changes nothing. Any other row becomes the
         * dialog's selectUnit, and the check moves from the previous CheckBox to this one.
         */
        private fun select(item: String, cb: CheckBox) {
            if (item != this@ImperialUnitChangeDialog.selectUnit) {
                this@ImperialUnitChangeDialog.selectUnit= item;
                selectCheckBox?.isChecked = false;
                selectCheckBox = cb;
                cb.isChecked = true;
            }
        }
    }

}
