package com.evtavo.diagnosebase.utils

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cnlaunch.diagnosemodule.bean.MultiPageCompData.BasicPageCompBean

/**
 * The view of a tree component: each node (a row of the component's item content, by index) under
 * its parent, indented by its depth; node 0 is the root.
 */
class MultiTreesUtil {
    private lateinit var bean: BasicPageCompBean
    private lateinit var root: LinearLayout

    fun init(context: Context, bean: BasicPageCompBean) {
        this.bean = bean
        root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    }

    fun refresh() {
        root.removeAllViews()
        addChildren(0, 0)
    }

    fun getView(): View = root

    private fun addChildren(parent: Int, depth: Int) {
        for (child in bean.mapFather2Child[parent].orEmpty()) {
            if (child == parent) continue
            root.addView(TextView(root.context).apply {
                text = bean.itemContent.getOrNull(child)?.firstOrNull().orEmpty()
                setPadding(depth * 24 * resources.displayMetrics.density.toInt(), 8, 8, 8)
            })
            addChildren(child, depth + 1)
        }
    }
}
