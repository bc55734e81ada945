// Stand-in for XPopup (com.lxj.xpopup), not served: own code written from this project's call sites; only the members the project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Popup whose content is a full-height panel on the right (end) edge, as the project's drawers
 * (DrawerRightPopupView, BottomBarFunction.RightAdapter) are right-side menus: width
 * {@link #getPopupWidth()} when set, else the content's own width.
 */
public class DrawerPopupView extends BasePopupView {

    /** Holds the inflated implementation view as its first child. */
    protected FrameLayout drawerContentContainer;

    public DrawerPopupView(@NonNull Context context) {
        super(context);
        drawerContentContainer = contentContainer;
    }

    @Override
    void layoutContainer() {
        int width = getPopupWidth();
        applyContainerParams(width > 0 ? width : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.TOP);
    }
}
