/*
 * Shows a diagnostic menu taken from a bundle as a list or grid, and sends the tapped item's
 * position back to the diagnose module. initView must run first to look up the toolbar, recycler
 * and splash views. initData then reads the bundle, sets the title and search box, and either
 * swaps the models on an adapter that already exists or builds the adapter. The unfiltered
 * menuList is shared by binding, click handling, search filtering and translation, so a filtered
 * view still reports positions in the full list.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.cnlaunch.diagnosemodule.bean.BasicMenuBean
import com.cnlaunch.diagnosemodule.utils.ByteHexHelper
import com.cnlaunch.diagnosemodule.utils.DiagnoseConstants
import com.cnlaunch.diagnosemodule.utils.FeedbackUtil
import com.cnlaunch.diagnosemodule.utils.FuncfgUtil
import com.cnlaunch.diagnosemodule.utils.ProjectConfigProperties
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.AbstractToolbarExt
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.toolbar.ToolbarExt
import com.evtavo.diagnosebase.utils.PinyinUtils
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.extend.dp2px
import com.evtavo.diagnosebase.utils.extend.getBottomBar
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.translate.TranslateUtils
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.tt.diagnosebases.R

class MenuListFragment : BaseScene() {
    companion object {
        /**
         * Kept in the companion so dismissing the first-run splash holds across fragment instances
         * for the life of the process; only the two setters change it.
         */
        var splashVisible: Boolean = true
            private set
        fun setSplashVisibleFalse() {
            splashVisible = false
        }
        fun setSplashVisibleTrue() {
            splashVisible = true
        }
    }
    internal var mType: String = "300"
    private var menuListAdapter: BindingAdapter? = null
    private var menuTitle: String = ""
    private var menuList = arrayListOf<BasicMenuBean>()
    /**
     * Position scrolled to when a recycler that already has an adapter receives a menu of a
     * different size with more than five items.
     */
    private var mFirstItem = 0
    /**
     * Sent as the second part of every path to the diagnose module, after the item's position.
     */
    internal var mFirstItemToDiag = 0
    private var toolbar: ITitleBarInterface? = null
    private var mRecyclerView: RecyclerView? = null
    private var rlSplash: RelativeLayout? = null
    private var rbCheck: CheckBox? = null
    private var tvGotIt: TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_menu_list
    }

    override fun onPostResume() {
        super.onPostResume()
        getBottomBar()?.setRightVisible(1015, false)
    }

    override fun initData(bundle: Bundle?) {
        bundle?.apply {
            menuTitle = getString("MenuTitle").orEmpty()
            menuList = getSerializable("MenuList").caseArray()
            mFirstItem = getInt("FirstItem")
            mFirstItemToDiag = getInt("FirstItemForDiag")
            mType = getString("MenuType", "300")
            // The splash shows only if it was not dismissed in this process, the first title
            // starts with "Health Report", and FIRST_IN_TO_DIAG is still true (it defaults to true
            // when never stored).
            if (splashVisible && menuList.size > 0
                    && menuList.first().title.startsWith("Health Report")
                    && SPUtils.getInstance().getBoolean("FIRST_IN_TO_DIAG", true)) {
                rlSplash?.visibility = View.VISIBLE
                tvGotIt?.let {
                    it.setOnClickListener {
                        // Only a checked box stores the opt-out; unchecked, just the companion
                        // flag is cleared, so the splash can return after the process restarts.
                        if (rbCheck!!.isChecked) {
                            SPUtils.getInstance().put("FIRST_IN_TO_DIAG", false)
                        }
                        rlSplash?.visibility = View.GONE
                        setSplashVisibleFalse()
                    }
                }
            }
        }

        // The chained also block runs even when toolbar is null, so the search view is refreshed
        // on every call.
        toolbar?.apply {
            setTitle(getMainTitle())
        }.also {
            refreshSearchViewState()
        }
        mRecyclerView?.let {
            if (it.adapter != null) {
                // Compares the old model count with the new one: going from 3 to 20 items scrolls
                // to mFirstItem, while 20 to 20 keeps the current scroll position.
                val lastDataLength = (it.models ?: arrayListOf()).size
                it.models = menuList
                if (menuList.size > 5 && lastDataLength != menuList.size) {
                    it.layoutManager?.run {
                        // A LinearLayoutManager (GridLayoutManager extends it) jumps without
                        // animation and puts the item at the top; any other manager falls back to
                        // a smooth scroll.
                        if (this is LinearLayoutManager) scrollToPositionWithOffset(mFirstItem, 0) else it.smoothScrollToPosition(mFirstItem)
                    }
                }
                it.requestFocus() //需要使焦点在recyclerview上
                checkFactoryModeIoTest()
                // Returning here skips the layout manager and adapter setup below, which runs only
                // when the recycler has no adapter yet.
                return
            }
        }
        mRecyclerView?.requestFocus() //需要使焦点在recyclerview上
        // A menuSize above 1 gives a grid with that many columns plus 10dp dividers and padding;
        // otherwise a single-column list.
        if (ProjectConfigProperties.getInstance().menuSize > 1) {
            val margin = mRecyclerView!!.dp2px(10F)
            mRecyclerView!!.grid(ProjectConfigProperties.getInstance().menuSize)
            mRecyclerView!!.divider { setDivider(margin) }
            mRecyclerView!!.setPadding(margin, margin, margin, margin)
        } else
            mRecyclerView!!.linear()

        mRecyclerView!!.setup {
            menuListAdapter = this
            addType<BasicMenuBean>(R.layout.diag_item_menu_list)
            // Matching ignores case, and each known title gets a grey HTML subtitle; the text is
            // passed through translation with translateMap and isTranslate before Html.fromHtml
            // renders the tags.
            onBind {
                getModel<BasicMenuBean>().title.replace("Health Report",
                        "Quick diagnosis<br><small><font color='#B3B3B3' size='14px' >Quickly detect faults in all vehicle systems</font></small>", true)
                        .replace("System Scan",
                                "System Scan<br><small><font color='#B3B3B3' size='14px' >Deep scan your vehicle for the latest equipped and supported systems</font></small>", true)
                        .replace("System Selection",
                                "System Selection<br><small><font color='#B3B3B3' size='14px' >Select system for separate diagnosis and data flow viewing</font></small>", true).also { t ->
                            findView<TextView>(R.id.title).text = Html.fromHtml(TranslateUtils.fixTranslateContent(translateMap, t, isTranslate))
                        }
            }
            onClick(R.id.menu_list_item) {
                // Report the chosen item's position in the full menu list
                val position = menuList.indexOf(getModel<BasicMenuBean>())
                // indexOf searches the unfiltered menuList, so a tap in a search result still
                // sends the full-menu index; with equal duplicate beans it gives the first one's
                // index.
                val path = ByteHexHelper.intToHexBytes(position.toString()) + ByteHexHelper.intToHexBytes(mFirstItemToDiag.toString())
                DiagnoseCreate.sendDiagnoseMessage(FeedbackUtil.getMenuListType(), path, 3)
            }
        }.models = getSearchFilterList("")
        //放在 setModels后执行
        checkFactoryModeIoTest()
        MLog.e("weq","startShow---------------")
    }

    /**
     * In auto demo mode (demo_isauto true) an item is chosen without a tap: index 0 if the first
     * title is "Test All", else index 1 if the second is "IO-Test"; otherwise nothing is sent.
     * Both initData paths call it after the models are set.
     */
    private fun checkFactoryModeIoTest() {
        if (SPUtils.getInstance().getBoolean("demo_isauto", false)) {

            if (menuList.isNotEmpty() && menuList[0].title.toString() == "Test All") {
                val path = ByteHexHelper.intToHexBytes("0") + ByteHexHelper.intToHexBytes(mFirstItemToDiag.toString())
                DiagnoseCreate.sendDiagnoseMessage(FeedbackUtil.getMenuListType(), path, 3)
            } else if (menuList.isNotEmpty() && menuList.size > 1 && menuList[1].title.toString() == "IO-Test") {
                val path = ByteHexHelper.intToHexBytes("1") + ByteHexHelper.intToHexBytes(mFirstItemToDiag.toString())
                DiagnoseCreate.sendDiagnoseMessage(FeedbackUtil.getMenuListType(), path, 3)
            }
        }
    }

    override fun initView() {
        // initData dereferences mRecyclerView with !! on its setup path, so this lookup must
        // happen before initData.
        toolbar = initBottomBar(R.id.v_bounce)
        toolbar?.apply {
            setTitle(getMainTitle())
            setBottomToolBarVisable(View.GONE)
        }
        mRecyclerView = findViewById(R.id.recycler_view)
        rlSplash = findViewById(R.id.rl_splash)
        rbCheck = findViewById(R.id.rb_check)
        tvGotIt = findViewById(R.id.tv_got_it)
    }

    private fun getMainTitle(): String {
        // The generic menu title is used only when the library does not support SetDiagMenuTitle
        // and a menuTitle was given; in every other case menuTitle is returned as is, even when
        // empty.
        return if (!FuncfgUtil.getVersionSupSomeFunBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH, "SetDiagMenuTitle") && menuTitle.isNotEmpty()) {
            getString(R.string.diag_fragment_title_diagnosemenu)
        } else
            menuTitle
    }

    /**
     * Every title is added in menu order, duplicates included; translateFinish then rebinds the
     * rows to show the results.
     */
    override fun getTranslateContent(): ArrayList<String> {
        val translateContent = arrayListOf<String>()
        menuList.forEach {
            translateContent.add(it.title)
        }
        return translateContent
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // ToolbarExt is reached through its type name, so its search input outlives this view
        // unless it is hidden here.
        ToolbarExt.hideSearchInput()
    }

    override fun translateFinish(map: Map<String, String>) {
        super.translateFinish(map)
        // A full rebind runs onBind again for every row, which picks up the translated titles.
        menuListAdapter?.notifyDataSetChanged()
    }

    private fun refreshSearchViewState() {
        // The search box appears only for more than 16 items; each key typed replaces the models
        // with the filtered list, and an empty key restores the whole menu.
        if (menuList.size > 16) {
            (ToolbarExt as AbstractToolbarExt).showSearchInput(getString(R.string.diag_please_input_key), {
                mRecyclerView?.models = getSearchFilterList(it)
            })
        } else {
            ToolbarExt.hideSearchInput()
        }
    }

    /**
     * An empty key returns menuList itself, not a copy. Matching is a case-sensitive substring
     * test, so "Eng" matches "Engine" but not "engine"; with API_CONFIG_CN the full pinyin and the
     * pinyin initials of the title are also tested.
     */
    private fun getSearchFilterList(searchKey: String): List<BasicMenuBean> {
        val searchList = mutableListOf<BasicMenuBean>()
        if (searchKey.isEmpty()) {
            return menuList
        }
        menuList.forEach {
            if (DiagnoseConstants.API_CONFIG_CN) {
                if (it.title.contains(searchKey) ||
                        PinyinUtils.ccs2Pinyin(it.title).contains(searchKey) ||
                        PinyinUtils.getPinyinFirstLetters(it.title).contains(searchKey)) {
                    searchList.add(it)
                }
            } else {
                if (it.title.contains(searchKey)) {
                    searchList.add(it)
                }
            }
        }
        return searchList
    }

}
