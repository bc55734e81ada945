// Stand-in for XPopup (com.lxj.xpopup), not served: own code written from this project's call sites; only the members the project calls.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Popup whose content sits in the middle of the screen: width {@link #getPopupWidth()} when set,
 * else the content's own width; height capped by {@link #getMaxHeight()} when set.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
