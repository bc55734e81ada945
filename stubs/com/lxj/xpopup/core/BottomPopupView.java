// Stand-in for XPopup (com.lxj.xpopup), not served: own code written from this project's call sites; only the members the project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Popup whose content sits at the bottom edge: full width (or {@link #getPopupWidth()} when set,
 * centred), the content's own height capped by {@link #getMaxHeight()} when set.
 */
public class BottomPopupView extends BasePopupView {

    /** Holds the inflated implementation view as its first child. */
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = contentContainer;
    }

    @Override
    void layoutContainer() {
        int width = getPopupWidth();
        applyContainerParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
}
