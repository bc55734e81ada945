/*
 * Shows a bottom sheet that lists strings with a title, a search box and a close button, and
 * reports the tapped string through `OnResultListener` before dismissing. Typing filters the list
 * by case-insensitive substring match and highlights any row that exactly equals the typed text.
 * Padding for the navigation bar is kept up to date by a `ViewFitUtil` callback, which is added in
 * `addInnerContent` and removed in `onDestroy`. Calling `setSearch` before the view exists only
 * stores the text, and `onCreate` applies it later.
 */
package com.belrelix.dollarfix.df51.home.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.basic.util.ViewFitUtil
import com.belrelix.dollarfix.df51.mine.R
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene

class MakeWheelDialog : BottomPopupView {
    private var list: List<String>? = null

    constructor(context: Context, list: List<String>, title: String = "") : super(context) {
        this.list = list
        // Kotlin runs the property initialisers before this constructor body, so the given title
        // overwrites the "" default declared below.
        this.title = title
    }

    private var fitCallback: ViewFitUtil.FitCallback? = null
    private var title = ""
    private var onResultListener: OnResultListener? = null
    private var makeAdapter: MakeAdapter? = null
    private var etSearch: EditText? = null
    /**
     * A value set here before the dialog is created is applied in `onCreate` through `setSearch`.
     */
    var searchStr ="";

    override fun getImplLayoutId() = R.layout.dialog_wheel_make

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in `addInnerContent`, so the activity no longer holds
        // this view.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    override fun addInnerContent() {
        super.addInnerContent()
        val child = bottomPopupContainer.getChildAt(0)
        // Keeps the popup content clear of the navigation bar
        fitCallback = object : ViewFitUtil.FitCallback() {
            override fun callback(left: Int, top: Int, right: Int, navigationBarHeight: Int) {
                // Only the bottom padding changes: it becomes the navigation bar height, and the
                // other sides keep their values.
                child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, navigationBarHeight)
            }
        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
         etSearch = findViewById<EditText>(R.id.et_search)
        val ivClean = findViewById<ImageView>(R.id.iv_clean)
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        val linearLayout = LinearLayoutManager(context)
        linearLayout.orientation = LinearLayoutManager.VERTICAL
        rvList.layoutManager = linearLayout
        makeAdapter = MakeAdapter(R.layout.item_make_search)
        makeAdapter!!.setList(list!!)
        rvList.adapter = makeAdapter
        tvTitle.text = title
        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val content = p0.toString()
                if (content.isNotEmpty()) {
                    val listSearch = mutableListOf<String>()
                    for (value in list!!) {
                        // The match ignores case and leading or trailing spaces. For example,
                        // typing " bm" becomes "bm", which matches "BMW" but not "Audi".
                        if (value.trim().contains(content.trim().uppercase(), true)) {
                            listSearch.add(value)
                        }
                    }
                    makeAdapter?.setList(listSearch)
                    // The highlight compares against the untrimmed text, so " bm" highlights
                    // nothing, while "BMW" highlights the exact "BMW" row.
                    makeAdapter?.setSearch(content)
                } else {
                    // Clearing the text restores the full list but leaves the adapter's previous
                    // highlight string unchanged.
                    makeAdapter?.setList(list)
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int, before: Int, count: Int
            ) {
            }
        })
        ivClean.setOnClickListener {
            // Setting empty text fires the watcher, which restores the full list.
            etSearch?.setText("")
        }
        if (searchStr.isNotEmpty()) {
            setSearch(searchStr)
        }
        makeAdapter?.setOnItemClickListener { adapter, view, position ->
            val list = adapter.data as MutableList<String>
            onResultListener?.onResult(list[position])
            dismiss()
        }

        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    fun setOnResultListener(onResultListener: OnResultListener) {
        this.onResultListener = onResultListener
    }

    interface OnResultListener {
        fun onResult(name: String)
    }

    class MakeAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        var searchStr = ""

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_name, item)
            // The comparison is exact and case-sensitive. Only a row equal to the search text gets
            // the highlight colour, and all other rows get the grey one.
            if (this.searchStr == item) {
                helper.setTextColorRes(R.id.tv_name, com.evtavo.baseres.R.color.text_color_ffcf24)
            } else {
                helper.setTextColorRes(R.id.tv_name, com.evtavo.baseres.R.color.text_color_b3b3b3)
            }
        }

        fun setSearch(content: String) {
            this.searchStr = content
            // Every row is rebound so that the colours follow the new search text.
            notifyDataSetChanged()
        }
    }


    fun setCurPosition(name: String) {
    }

    fun setSearch(content: String) {
        this.searchStr = content
        // Setting the text fires the watcher, which filters the list and sets the adapter
        // highlight. The cursor is then moved to the end.
        etSearch?.setText(content)
        etSearch?.setSelection(content.length)
        makeAdapter?.setSearch(content)
    }
}
