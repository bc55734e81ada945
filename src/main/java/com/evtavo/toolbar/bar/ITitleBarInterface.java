package com.evtavo.toolbar.bar;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

/**
 * Java, so that Kotlin sees its types as platform types: BottomBarFunction overrides them with
 * nullable ones, and callers read getToolbarView() as toolbarView. initBottomToolBar has no
 * default for isCreate, so passing buttons requires giving isCreate first.
 */
public interface ITitleBarInterface {
    /**
     * 获取toolbar高度的view
     */
    View getToolBar();
    /**
     * 初始化底层toolbar
     */
    View initBottomToolBar(
        String btns,
        ITitleBarResultCallBack listener,
        boolean isCreate,
        CommonBtn... rightBtns
    );

    void setRightVisible(int btn, boolean isVisible);

    void setRightAllVisible(boolean isVisible);

    void setEnable(Object title, boolean isEnable);

    void setVisible(Object title, boolean visible);

    /**
     * 如果title存在commbtn数组中，优先去判断是不是Int
     * 也就是position， 其次去根据btnname去找对应的控件
     */
    void setText(Object oldString, Object newString);

    void setTextByIndex(int index, Object newString);

    void setPath(SpannableStringBuilder path);

    void setTitle(Object title);
    /**
     * 注册toolbar callback
     */
    void setBarClickListener(ITitleBarResultCallBack listener);
    /**
     * 添加自定义右侧按钮
     */
    void addRightBtns(CommonBtn... rightBtns);
    /**
     * An Array reaches the vararg overload only through the spread operator; without it this
     * overload is chosen and a ViewGroup is required.
     */
    void addRightBtns(CommonBtn[] rightBtns, ViewGroup view);

    /**
     * A String argument resolves to this tag overload, not the View overload below.
     */
    void removeToolbarView(String tag);
    void addLeftCloseBtn(CommonBtn[] rightBtns, View view);
    void bindToolBar(View toolbarView);

    /**
     * 初始化底部toolbar界面
     */
    View getBottomToolBar();
    View refresh(String title);
    /**
     * Takes an Int, unlike the Boolean flags of setVisible and setRightAllVisible.
     */
    void setBottomToolBarVisable(int visible);

    ViewGroup getToolbarView();
    void addToolbarView(ToolbarPosition position, View view);
    void removeToolbarView(View view);
    void removeToolbarRightAllView();

    void setCarInfo(String carInfo);
    View addBtn(String btns);

}
