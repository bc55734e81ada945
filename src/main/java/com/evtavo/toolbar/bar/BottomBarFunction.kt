/*
 * Builds and drives an Android title bar and bottom function bar. The top toolbar is inflated from
 * a layout and has a back button, a right-side button row and a slot for custom views. The bottom
 * bar is a RecyclerView grid of BottomBtn models parsed from a JSON string. Callers first inflate
 * views through getToolBar and getBottomToolBar (or initBottomToolBar, which inflates when
 * needed), then register an ITitleBarResultCallBack that receives back, right-button and
 * bottom-item clicks. Later mutators reach the views through the held nullable references and
 * through commonBtnMap, so the inflate calls must come first.
 */
package com.evtavo.toolbar.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setDifferModels
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.evtavo.toolbar.R

import kotlin.math.roundToInt

/**
 * app的底部功能区域
 */

open class BottomBarFunction(var context: Context, val toolbarType: Int = 0) :
    ITitleBarInterface {

    //顶部的toolbar，可以添加、删除，顶部的title，显示默认显示title，里面也要可以添加

    //底部的工具栏
    var mBottomBarRecycleView: RecyclerView? = null
        private set
    private var mBottomBar: View? = null
    private var mToolbarListener: ITitleBarResultCallBack? = null

    private var mTopToolbarBar: View? = null
    /**
     * The right-side button row. getToolBar sets it, and the array overload of addRightBtns
     * replaces it. toolBarVisible hides it when none of its children are visible.
     */
    private var rightLayout: LinearLayout? = null // 用于设置状态

    /**
     * Maps a button's tag, as a string, to its CommonBtn so setRightVisible can find the button's
     * view later. A button added with a tag already present replaces the earlier entry. The back
     * click stores its entry under the key "100", taken from BLACK.
     */
    private var commonBtnMap: MutableMap<String, CommonBtn> = mutableMapOf()

    /**
     * mainTitle lives in the companion, so every instance shares one title and the last setTitle
     * call on any instance wins.
     */
    companion object {
        private const val BLACK = 100
        private var mainTitle: String = ""
        private const val TIME = 500L

        //底部主页面标题获取
        fun getMainTitle(): String {
            return mainTitle
        }

        // True when the scrollable content exceeds the visible size on either axis. For example, a
        // horizontal range of 1200 px in a 1080 px wide list returns true, while content that fits
        // on both axes returns false.
        fun isRecyclerScrollable(recyclerView: RecyclerView): Boolean {
            return recyclerView.computeHorizontalScrollRange() > recyclerView.width ||
                    recyclerView.computeVerticalScrollRange() > recyclerView.height
        }
    }

    //添加属性，用于统一修改底部功能区域的样式
    var theme = -1

    private var mTitleChangeListener: ((String) -> Unit)? = null

    /**
     * Stores a theme resource that is applied to the context later, at the next getBottomToolBar
     * call or popup layout lookup. It returns this so calls can be chained.
     */
    fun setTheme_2(theme: Int): ITitleBarInterface {
        this.theme = theme
        return this
    }


    /**
     * Each call inflates a fresh toolbar and overwrites mTopToolbarBar and rightLayout. Buttons
     * added to an earlier right row are then no longer reached by later calls.
     */
    override fun getToolBar(): View? {
        val from = LayoutInflater.from(context)
        mTopToolbarBar = from.inflate(R.layout.toolbar_title_top_for_tool_pro, null)
        rightLayout = mTopToolbarBar?.findViewById(R.id.ll_right_option)
        val backView = mTopToolbarBar?.findViewById<AppCompatImageView>(R.id.title_bar_back)
        val titleView = mTopToolbarBar?.findViewById<TextView>(R.id.tv_title)

        // Wires the debounced back click before the toolbar is handed out.
        backView?.doBackClick()
        return mTopToolbarBar
    }

    /**
     * Clicks are debounced over TIME (500 ms), so repeated taps within that window fire once. The
     * BLACK entry is recorded in commonBtnMap before the listener is told, with code -1 and a
     * CommonBtn that carries the clicked view.
     */
    private fun View.doBackClick() {
        // 单击点击事件
        ClickUtils.applySingleDebouncing(this, TIME) {
            // 模拟返回键
            commonBtnMap[BLACK.toString()] = CommonBtn(BLACK)
            mToolbarListener?.onCommonClick(
                -1,
                CommonBtn(BLACK, 0, 0, it, 1000)
            )
        }
    }

    /**
     * Shows the right row if at least one child is VISIBLE and sets it to GONE otherwise.
     * INVISIBLE children count as hidden, and an empty row also ends up GONE. The method does
     * nothing before a toolbar has been inflated.
     */
    private fun toolBarVisible() {
        val youBar = rightLayout ?: return
        var visible = false
        for (i in 0 until youBar.childCount) {
            val child = youBar[i]
            if (child.visibility == View.VISIBLE) {
                visible = true
                break
            }
        }
        youBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Adopts a toolbar created elsewhere. rightLayout is not updated here, so right-button methods
     * keep targeting the previous row, or none.
     */
    override fun bindToolBar(toolbarView: View) {
        mTopToolbarBar = toolbarView
    }

    /**
     * The theme is applied before inflating so the layout resolves its attributes against it. Each
     * call replaces mBottomBar and mBottomBarRecycleView. The bar starts GONE and is shown by
     * initBottomToolBar, refresh or addBtn.
     */
    override fun getBottomToolBar(): View? {
        if (theme != -1) {
            context.setTheme(theme)
        }
        mBottomBar = LayoutInflater.from(context)
            .inflate(R.layout.base_bottom_title_layout_for_tool_pro, null) as ConstraintLayout
        mBottomBar?.setBackgroundColor(Color.parseColor("#333333"))

        val leftView = mBottomBar?.findViewById<ImageView>(R.id.left)
        mBottomBarRecycleView = mBottomBar?.findViewById(R.id.recycle)

        //足迹设置
        val msLayout = mBottomBar?.findViewById<LinearLayout>(R.id.ll_diag_info)
        // The layout must contain ll_diag_info; otherwise the !! throws a NullPointerException.
        msLayout!!.visibility = View.GONE

        mBottomBar?.visibility = View.GONE

        return mBottomBar
    }

    /**
     * The listener is called after every setTitle call with the stored title.
     */
    fun setTitleChangeListener(listener: (String) -> Unit) {
        mTitleChangeListener = listener
    }

    /**
     * A String is used as it is, and an Int is resolved as a string resource. Any other value,
     * including null, leaves the title unchanged, but the listener still receives the current
     * title.
     */
    override fun setTitle(title: Any?) {
        if (title is String) {
            mainTitle = title
            val titleView = mTopToolbarBar?.findViewById<TextView>(R.id.tv_title)
            titleView?.text = mainTitle
        } else if (title is Int) {
            mainTitle = StringUtils.getString(title)
            val titleView = mTopToolbarBar?.findViewById<TextView>(R.id.tv_title)
            titleView?.text = mainTitle
        }
        mTitleChangeListener?.invoke(mainTitle)
    }

    override fun setBarClickListener(listener: ITitleBarResultCallBack?) {
        mToolbarListener = listener
    }


    //初始化布局
    override fun initBottomToolBar(
        btns: String?,
        listener: ITitleBarResultCallBack?,
        isReCreate: Boolean,
        vararg rightBtns: CommonBtn
    ): View {
        // Inflates on the first call or when isReCreate is true; otherwise the existing view and
        // adapter are reused.
        if (mBottomBar == null || isReCreate) {
            getBottomToolBar()
        }

        mBottomBar?.visibility = View.VISIBLE

        mToolbarListener = listener

        // With the item animator removed, visibility and enable changes appear at once instead of
        // animating.
        mBottomBarRecycleView?.setItemAnimator(null)
        // Each call installs a new two-column grid layout manager.
        mBottomBarRecycleView?.layoutManager =
            GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    //只有一个可见按钮时占满两列
                    override fun getSpanSize(position: Int): Int {
                        // Recounts visible models for every position at layout time. With one
                        // visible button it gets span 2 and fills the row; with three, each takes
                        // one column. Every model must be a BottomBtn, or the cast throws.
                        var visibleCount = 0
                        mBottomBarRecycleView?.models?.forEach {
                            if ((it as BottomBtn).visible) visibleCount++
                        }

                        return if (visibleCount > 1) 1 else 2
                    }
                }
            }

        // The decoration is added only once, so calling init repeatedly does not stack 10 dp gaps.
        if (mBottomBarRecycleView?.itemDecorationCount == 0) mBottomBarRecycleView?.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                SizeUtils.dp2px(10f),
                SizeUtils.dp2px(10f)
            )
        )
        //diff更新刷新按钮状态
        mBottomBarRecycleView!!.setup {
            // Two buttons count as the same item, with the same contents, only when title,
            // visible, enable and click all match; otherwise the library default decides. The
            // setup block ends by loading models from btns: null or empty gives an empty list,
            // otherwise Gson parses btns as a JSON array of BottomBtn.
            setItemDifferCallback(object : ItemDifferCallback {
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    if (oldItem is BottomBtn && newItem is BottomBtn) {
                        if (oldItem.title == newItem.title && oldItem.visible == newItem.visible && oldItem.enable == newItem.enable && oldItem.click == newItem.click) return true
                    }
                    return super.areItemsTheSame(oldItem, newItem)
                }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    if (oldItem is BottomBtn && newItem is BottomBtn) {
                        if (oldItem.title == newItem.title && oldItem.visible == newItem.visible && oldItem.enable == newItem.enable && oldItem.click == newItem.click) return true
                    }
                    return super.areContentsTheSame(oldItem, newItem)
                }

                override fun getChangePayload(oldItem: Any, newItem: Any): Any {
                    return true
                }
            })

            addType<BottomBtn>(R.layout.base_bottom_bar_item)
            // Recycled holders may have been shrunk by a hidden button, so both branches set the
            // size explicitly. Hidden buttons become GONE at 0 height and 1 px width so they take
            // no space.
            onBind {
                val textView = findView<TextView>(R.id.title)
                textView.text = getModel<BottomBtn>().title
                textView.isEnabled = getModel<BottomBtn>().enable
                val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams

                if (getModel<BottomBtn>().visible) {
                    itemView.visibility = View.VISIBLE
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    itemView.visibility = View.GONE
                    layoutParams.height = 0
                    layoutParams.width = 1
                }
                itemView.layoutParams = layoutParams

                // Forces the item's inner frame to the full width of its grid cell.
                val fm = findView<FrameLayout>(R.id.fm)
                val llParams = fm.layoutParams
                llParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                fm.layoutParams = llParams
            }
            // Type 1 buttons go to onDiagItemClick with their cmd; every other type goes to
            // onItemClick with the adapter position.
            onClick(R.id.title) {
                val model = getModel<BottomBtn>()
                if (model.type == 1) {
                    listener?.onDiagItemClick(model.title, model.cmd)
                } else {
                    listener?.onItemClick(model.title, modelPosition)
                }
            }
        }.setModels(if (TextUtils.isEmpty(btns)) mutableListOf<BottomBtn>() else GsonUtils.fromJson(
            btns, GsonUtils.getListType(BottomBtn::class.java)
        ))

        // 添加右侧按钮
        if (rightBtns.isNotEmpty()) {
            // Uses the vararg overload, which clears the right row before adding.
            addRightBtns(*rightBtns)
        }
        // The cast requires the RecyclerView's parent to be a ConstraintLayout. The list gets 10
        // dp margins on each side and full width.
        val constraintLayout = mBottomBarRecycleView?.layoutParams as ConstraintLayout.LayoutParams

        constraintLayout.marginStart = SizeUtils.dp2px(10f)
        constraintLayout.marginEnd = SizeUtils.dp2px(10f)
        constraintLayout.width = ViewGroup.LayoutParams.MATCH_PARENT
        mBottomBarRecycleView?.layoutParams = constraintLayout
        return mBottomBar!!
    }


    /**
     * A positive imageRes makes an ImageButton with a fixed width from resources. Any other value
     * makes a TextView with wrap-content width, text only when textRes is positive and a
     * background only when backgroundRes is positive. Its click reports btn.imageRes, which for a
     * text button is not a resource id.
     */
    private fun addRightBarTextView(btn: CommonBtn) {
        val btnHeight = context.resources.getDimensionPixelSize(R.dimen.toolbar_right_btn_height)

        val view: View = if (btn.imageRes > 0) {
            ImageButton(context).apply {
                background = null
                setImageResource(btn.imageRes)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        } else {
            TextView(context).apply {
                if (btn.textRes > 0) {
                    text = resources.getString(btn.textRes)
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE)
                }
                if (btn.backgroundRes > 0) {
                    setBackgroundResource(btn.backgroundRes)
                }
            }
        }

        view.isFocusable = true
        // Storing the view on the model lets setRightVisible change its visibility later.
        btn.view = view
        // btn.visible is used directly as a View visibility constant.
        view.visibility = btn.visible

        // 动态设置宽度
        val btnWidth = when (view) {
            is ImageButton -> context.resources.getDimensionPixelSize(R.dimen.toolbar_right_btn_width)
            else -> LinearLayout.LayoutParams.WRAP_CONTENT
        }

        val params = LinearLayout.LayoutParams(btnWidth, btnHeight).apply {
            // Only TextViews get the 15 dp right margin. ImageButton is not a TextView, so image
            // buttons sit flush.
            rightMargin = SizeUtils.dp2px(if (view is TextView) 15f else 0f)
        }

        commonBtnMap[btn.tag.toString()] = btn
        rightLayout?.addView(view, params)

        ClickUtils.applyPressedViewAlpha(view)
        ClickUtils.applySingleDebouncing(view, TIME) {
            mToolbarListener?.onCommonClick(btn.imageRes, btn)
        }
    }


    /**
     * Makes a TextView whose background is the drawable from imageRes. Its width and height come
     * from the toolbar dimensions, rounded to whole pixels. It registers the button by tag and
     * reports debounced clicks like the right buttons do.
     */
    private fun addTopBarTextView(btn: CommonBtn) {
        val mBtn = TextView(context)
        mBtn.background = ContextCompat.getDrawable(context, btn.imageRes)
        val view: View = mBtn
        btn.view = view
        view.visibility = btn.visible
        val btnWidth =
            context.resources.getDimension(R.dimen.toolbar_right_btn_width)
        val btnHeight =
            context.resources.getDimension(R.dimen.toolbar_right_btn_height)
        val params = LinearLayout.LayoutParams(
            btnWidth.roundToInt(),
            btnHeight.roundToInt()
        )
        commonBtnMap[btn.tag.toString()] = btn
        rightLayout?.addView(view, params)
        // 单击点击事件
        ClickUtils.applyPressedViewAlpha(view)
        ClickUtils.applySingleDebouncing(view, TIME) {
            mToolbarListener?.onCommonClick(btn.imageRes, btn)
        }
    }

    /**
     * The given view must be a LinearLayout; the cast throws otherwise. It becomes rightLayout,
     * and its existing children are kept. Only image-only buttons (imageRes > 0, textRes < 0) are
     * added; text and image-text buttons are just logged. A textRes of exactly 0 matches no
     * branch, so that button is skipped.
     */
    override fun addRightBtns(rightBtns: Array<out CommonBtn>, view: ViewGroup) {
        val rightBarView =
            (view as LinearLayout?)?.apply { rightLayout = this }

        if (rightBtns.isNotEmpty()) {
            rightBarView?.visibility = View.VISIBLE
            rightBtns.forEach { btn ->
                when {
                    btn.imageRes > 0 && btn.textRes < 0 -> addRightBarTextView(btn)
                    btn.imageRes < 0 && btn.textRes > 0 -> LogUtils.d("文字按钮")
                    btn.imageRes > 0 && btn.textRes > 0 -> LogUtils.d("图文按钮")
                }
            }
        }
        toolBarVisible()
    }

    //默认的左边的关闭
    override fun addLeftCloseBtn(leftCloseBtn: Array<out CommonBtn>, view: View) {
        // Only the first button of the array is used. The given view is shown and its debounced
        // click reports that button.
        if (leftCloseBtn.isNotEmpty()) {
            view.visibility = View.VISIBLE
            // 单击点击事件
            ClickUtils.applySingleDebouncing(view, TIME) {
                mToolbarListener?.onCommonClick(leftCloseBtn[0].imageRes, leftCloseBtn[0])
            }
        }
    }

    /**
     * The value is passed straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE.
     */
    override fun setBottomToolBarVisable(visible: Int) {
        this.apply {
            mBottomBar?.visibility = visible
        }
    }

    /**
     * Adds the view to the rl_empty container: LEFT puts it at the vertical center of the start
     * edge, CENTER centers it, and RIGHT puts it at the vertical center of the end edge. Nothing
     * happens if the toolbar or the container is missing. Repeated calls add more views.
     */
    override fun addToolbarView(position: ToolbarPosition, view: View) {
        this.apply {
            mTopToolbarBar?.findViewById<RelativeLayout>(R.id.rl_empty)?.let {
                val costomTitleLayoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                when (position) {
                    ToolbarPosition.LEFT -> {
                        costomTitleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                        costomTitleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                    }
                    ToolbarPosition.CENTER -> {
                        costomTitleLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    ToolbarPosition.RIGHT -> {
                        costomTitleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                        costomTitleLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                    }
                }
                it.addView(view, costomTitleLayoutParams)
            }
        }
    }

    override fun removeToolbarView(tag: String) {
        this.apply {
            mTopToolbarBar?.findViewById<RelativeLayout>(R.id.rl_empty)?.let {
                // Only the first view carrying this tag inside the container is removed.
                val view = it.findViewWithTag<View>(tag)
                it.removeView(view)
            }
        }
    }

    override fun removeToolbarView(view: View) {
        this.apply {
            mTopToolbarBar?.findViewById<RelativeLayout>(R.id.rl_empty)?.let {
                it.removeView(view)
            }
        }
    }

    //清除所有的 子view
    override fun removeToolbarRightAllView() {
        //移除所有的-->按钮
        rightLayout?.removeAllViews()
    }

    //是否显示右边的View们
    override fun setRightAllVisible(isVisible: Boolean) {
        // Hiding uses INVISIBLE, so the row keeps its space, unlike toolBarVisible, which uses
        // GONE.
        rightLayout?.visibility = when (isVisible) {
            true -> {
                View.VISIBLE
            }
            false -> {
                View.INVISIBLE
            }
        }
    }

    //返回toolbar
    override fun getToolbarView(): ViewGroup? {
        // Throws ClassCastException if the toolbar root is not a ViewGroup.
        return mTopToolbarBar as ViewGroup?
    }

    //添加普通按钮
    override fun addRightBtns(vararg rightBtns: CommonBtn) {
        // Replaces all existing right buttons. Unlike the array overload, text-only buttons
        // (imageRes < 0, textRes > 0) are added here as TextViews. With no buttons, the row is
        // cleared but its visibility is left as it was.
        rightLayout?.removeAllViews()
        if (rightBtns.isNotEmpty()) {
            rightBtns.forEach btn@{ btn: CommonBtn ->
                rightLayout?.visibility = View.VISIBLE
                when {
                    btn.imageRes > 0 && btn.textRes < 0 -> addRightBarTextView(btn)
                    btn.imageRes < 0 && btn.textRes > 0 -> {
                        addRightBarTextView(btn)
                        LogUtils.d("文字按钮")
                    }
                    btn.imageRes > 0 && btn.textRes > 0 -> LogUtils.d("图文按钮")
                }
            }
            // Runs after the loop, so a row made visible for each button is hidden again if every
            // added view is hidden.
            toolBarVisible()
        }
    }

    //根据名字更改按钮的名字
    override fun setText(oldString: Any?, newString: Any?) {
        this.apply {
            //不区分大小写匹配
            mBottomBarRecycleView?.let {
                // Matching is case-insensitive on the title. Only the first match is renamed, and
                // the method returns right after it. A null newString leaves that match unchanged
                // but still stops the search. oldString must not be null.
                if (mBottomBarRecycleView?.models == null) return@let
                mBottomBarRecycleView?.models?.forEachIndexed { index, model ->
                    (model as BottomBtn).let {
                        // getString turns anything other than a String or Int into an empty
                        // string, which matches only an empty title.
                        if (getString(oldString!!).equals(it.title, true)) {
                            newString?.let { btn ->
                                it.title = getString(newString)
                                mBottomBarRecycleView?.bindingAdapter?.notifyItemChanged(index)

                            }

                            return
                        }

                    }
                }
            }
        }
    }

    //根据索引更改按钮的名字
    override fun setTextByIndex(index: Int, newString: Any) {
        this.apply {
            // index must be within the model list, or the lookup throws.
            val model = mBottomBarRecycleView?.models?.get(index)
            (model as BottomBtn).let {
                it.title = getString(newString)
                mBottomBarRecycleView?.bindingAdapter?.notifyItemChanged(index)
            }
        }
    }

    //设置底部按钮是否可用
    override fun setEnable(title: Any?, isEnable: Boolean) {
        this.apply {

            mBottomBarRecycleView?.let {
                // Only the first case-insensitive title match changes, and only that item is
                // rebound.
                if (mBottomBarRecycleView?.models == null) return@let
                mBottomBarRecycleView?.models?.forEachIndexed { index, model ->
                    (model as BottomBtn).let {
                        if (getString(title!!).equals(it.title, true)) {
                            it.enable = isEnable
                            mBottomBarRecycleView?.bindingAdapter?.notifyItemChanged(index)
                            return
                        }
                    }
                }
            }
        }
    }

    //设置底部按钮是否可视化
    override fun setVisible(title: Any?, visible: Boolean) {
        this.apply {
            mBottomBarRecycleView?.let {
                // The span lookup counts visible models at layout time, so hiding buttons until
                // one is left lets that button span both columns.
                if (mBottomBarRecycleView?.models == null) return@let
                mBottomBarRecycleView?.models?.forEachIndexed { index, model ->
                    (model as BottomBtn).let {
                        if (getString(title!!).equals(it.title, true)) {
                            it.visible = visible
                            mBottomBarRecycleView?.bindingAdapter?.notifyItemChanged(index)
                            return
                        }
                    }

                }
            }
        }
    }

    //局部刷新布局
    override fun refresh(title: String?): View? {
        when (TextUtils.isEmpty(title)) {
            true -> {
                mBottomBar?.visibility = View.VISIBLE
            }
            false -> {
                mBottomBar?.visibility = View.VISIBLE
            }
        }
        // The input is parsed the same way as in initBottomToolBar. setDifferModels then diffs
        // against the current list with the callback from setup, so only buttons that changed
        // rebind.
        val models = if (TextUtils.isEmpty(title)) {
            mutableListOf<BottomBtn>()
        } else {
            GsonUtils.fromJson<MutableList<BottomBtn>>(
                title,
                GsonUtils.getListType(BottomBtn::class.java)
            )
        }

        mBottomBarRecycleView?.setDifferModels(models)

        return mBottomBarRecycleView
    }

    //设置右边按钮的显示
    override fun setRightVisible(btn: Int, isVisible: Boolean) {

        // The button's tag is looked up as a string. An unknown tag, or an entry without a view,
        // changes nothing, but the row's visibility is still re-evaluated.
        val mBtn: CommonBtn? = commonBtnMap[btn.toString()]
        var mChildView: View? = null
        mBtn?.let {
            mChildView = it.view
        }
        mChildView?.let {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        toolBarVisible()
    }

    //插入按钮
    override fun addBtn(btns: String?): View? {
        // Builds a type 2 button from btns; btns must not be null.
        val mBottomBtn = BottomBtn(btns!!, type = 2)
        mBottomBarRecycleView?.models?.apply {
            // Does not add the button again if the list already holds an equal model.
            if (this.contains(mBottomBtn)) return@addBtn mBottomBarRecycleView!!
        }
        val data = java.util.ArrayList<Any>()
        data.add(mBottomBtn)

        mBottomBar?.visibility = View.VISIBLE
        mBottomBarRecycleView?.addModels(data, false)

        // Throws if the bottom bar has not been inflated.
        return mBottomBarRecycleView!!
    }

    //车的相关信息
    override fun setCarInfo(carInfo: String) {
        // Only logs the value.
        LogUtils.e("weq", "carInfo---$carInfo")
    }

    //整个车的路径
    override fun setPath(path: SpannableStringBuilder) {
        // Only logs the path.
        LogUtils.e("weq", "path---$path")
    }

    //统一获取string值
    fun getString(string: Any): String {

        return if (string is String) {
            string
        } else {
            if (string is Int) {
                val title = Utils.getApp().getString(string)
                title
            } else {
                ""
            }
        }
    }


    /**
     * A bottom-sheet popup that lists data in a flexbox layout, so buttons wrap across rows. The
     * theme is applied before the layout id is returned. A click dismisses the popup before
     * dispatching, using the same type 1 routing as the bottom bar.
     */
    inner class BottomAdapter(
        context: Context,
        var data: java.util.ArrayList<Any?>,
        var bottomBar: ITitleBarResultCallBack?
    ) : BottomPopupView(context) {
        override fun getImplLayoutId(): Int {
            if (theme != -1) {
                context.setTheme(theme)
            }
            return R.layout.base_popup_bottom_bar
        }

        override fun onCreate() {
            super.onCreate()
            val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.layoutManager = FlexboxLayoutManager(recyclerView.context)
            recyclerView.setup {
                addType<BottomBtn>(R.layout.base_popup_bottom_bar_item)
                onBind {
                    val textView = findView<TextView>(R.id.title)
                    textView.text = getModel<BottomBtn>().title
                    textView.isEnabled = getModel<BottomBtn>().enable

                    val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
                    if (getModel<BottomBtn>().visible) {
                        itemView.visibility = View.VISIBLE
                        // The item layout's size, which a holder recycled from a hidden button lost.
                        layoutParams.height = SizeUtils.dp2px(44f)
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        // Hidden buttons collapse to 0 by 0 so they leave no gap in the flexbox
                        // flow.
                        layoutParams.height = 0
                        layoutParams.width = 0
                    }
                    itemView.layoutParams = layoutParams
                }

                onClick(R.id.title) {
                    dismiss()
                    val model = getModel<BottomBtn>()
                    if (model.type == 1) {
                        bottomBar?.onDiagItemClick(model.title, model.cmd)
                    } else {
                        bottomBar?.onItemClick(model.title, modelPosition)
                    }
                }
            }.models = data
        }

    }


    /**
     * A drawer popup that shows the same models as a vertical list with 5 dp dividers. The list's
     * top margin equals getStatusBarHeight(), so it starts below the status bar. Clicks dismiss
     * the drawer and then dispatch by type, like the bottom bar.
     */
    inner class RightAdapter(
        context: Context,
        var data: java.util.ArrayList<Any?>,
        var bottomBar: ITitleBarResultCallBack?
    ) : DrawerPopupView(context) {
        override fun getImplLayoutId(): Int {
            if (theme != -1) {
                context.setTheme(theme)
            }
            return R.layout.base_popup_bottom_bar
        }

        override fun onCreate() {
            super.onCreate()
            val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                RecyclerView.VERTICAL,
                false
            )


            (recyclerView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                getStatusBarHeight()

            recyclerView.apply {
                divider {
                    setDivider(ConvertUtils.dp2px(5f))
                }
            }.setup {
                addType<BottomBtn>(R.layout.base_popup_bottom_bar_item)
                onBind {
                    val textView = findView<TextView>(R.id.title)
                    textView.text = getModel<BottomBtn>().title
                    textView.isEnabled = getModel<BottomBtn>().enable

                    val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
                    if (getModel<BottomBtn>().visible) {
                        itemView.visibility = View.VISIBLE
                        // The item layout's size, which a holder recycled from a hidden button lost.
                        layoutParams.height = SizeUtils.dp2px(44f)
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        layoutParams.height = 0
                        layoutParams.width = 0
                    }
                    itemView.layoutParams = layoutParams
                }

                onClick(R.id.title) {
                    dismiss()
                    val model = getModel<BottomBtn>()
                    if (model.type == 1) {
                        bottomBar?.onDiagItemClick(model.title, model.cmd)
                    } else {
                        bottomBar?.onItemClick(model.title, modelPosition)
                    }
                }
            }.models = data
        }

    }

    /**
     * Uses onDrawOver as a per-frame hook to toggle an arrow view. When the list can scroll back
     * toward the start, the arrow is shown once, and the flag stops it being reset on every frame.
     * When the content fits and cannot scroll either way, the arrow is hidden and the flag
     * cleared. At the start of a list that can still scroll forward, the arrow keeps whatever
     * state it had.
     */
    private class ItemDecoration(private val leftMoreArrowView: ImageView) :
        RecyclerView.ItemDecoration() {
        private var isLeftMoreShown = false

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.canScrollHorizontally(-1) && !isLeftMoreShown) {
                isLeftMoreShown = true
                leftMoreArrowView.visibility = View.VISIBLE
            }
            if (!parent.canScrollHorizontally(-1) && !parent.canScrollHorizontally(1)) {
                leftMoreArrowView.visibility = View.GONE
                isLeftMoreShown = false
            }
        }
    }

}
