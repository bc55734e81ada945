package com.evtavo.toolbar.bar

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup

/**
 * initBottomToolBar's default for isCreate is declared here, and overriding implementations cannot
 * redeclare it. Since rightBtns follows it, passing buttons positionally requires giving isCreate
 * first.
 */
interface ITitleBarInterface {
    /**
     * 获取toolbar高度的view
     */
    fun getToolBar(): View
    /**
     * 初始化底层toolbar
     */
    fun initBottomToolBar(
        btns: String,
        listener: ITitleBarResultCallBack,
        isCreate: Boolean = false,
        vararg rightBtns: CommonBtn
    ): View

    fun setRightVisible(btn: Int, isVisible: Boolean)

    fun setRightAllVisible(isVisible: Boolean)

    fun setEnable(title: Any, isEnable: Boolean)

    fun setVisible(title: Any, visible: Boolean)

    /**
     * 如果title存在commbtn数组中，优先去判断是不是Int
     * 也就是position， 其次去根据btnname去找对应的控件
     */
    fun setText(oldString: Any, newString: Any)

    fun setTextByIndex(index: Int, newString: Any)

    fun setPath(path: SpannableStringBuilder)

    fun setTitle(title: Any)
    /**
     * 注册toolbar callback
     */
    fun setBarClickListener(listener: ITitleBarResultCallBack)
    /**
     * 添加自定义右侧按钮
     */
    fun addRightBtns(vararg rightBtns: CommonBtn)
    /**
     * An Array reaches the vararg overload only through the spread operator; without it this
     * overload is chosen and a ViewGroup is required.
     */
    fun addRightBtns(rightBtns: Array<CommonBtn>,view: ViewGroup)

    /**
     * A String argument resolves to this tag overload, not the View overload below.
     */
    fun removeToolbarView(tag: String)
    fun addLeftCloseBtn(rightBtns: Array<CommonBtn>, view: View)
    fun bindToolBar(toolbarView: View)

    /**
     * 初始化底部toolbar界面
     */
    fun getBottomToolBar(): View
    fun refresh(title: String): View
    /**
     * Takes an Int, unlike the Boolean flags of setVisible and setRightAllVisible.
     */
    fun setBottomToolBarVisable(visible: Int)

    fun getToolbarView(): ViewGroup
    fun addToolbarView(position: ToolbarPosition, view: View)
    fun removeToolbarView(view: View)
    fun removeToolbarRightAllView()

    fun setCarInfo(carInfo: String)
    fun addBtn(btns: String): View

}
