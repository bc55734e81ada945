package com.evtavo.diagnosebase.basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evtavo.DiagMainScene;
import com.evtavo.diagnosebase.basic.ui.BaseScene;
import com.evtavo.toolbar.bar.ITitleBarInterface;
import com.evtavo.toolbar.bar.ToolbarPosition;
import com.evtavo.tt.diagnosebases.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the diagnosis screens do with their title bar: the path and vehicle shown above them, the
 * unit switch, the search box, translation and the common buttons. Java, so that Kotlin reads
 * carInfo and toolbar as platform types.
 */
public abstract class AbstractToolbarExt {
    /** The title bar of the screen shown last. */
    @Nullable
    private ITitleBarInterface toolbar;

    /** The vehicle shown above the screens; the running software's name when empty. */
    private final String carInfo = "";

    /** The menu path shown above the screens. */
    @Nullable
    private final CharSequence toolbarPathSpannableString = null;

    public ITitleBarInterface getToolbar() {
        return toolbar;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public CharSequence getToolbarPathSpannableString() {
        return toolbarPathSpannableString;
    }

    /** Takes [toolbar] as the current one and gives it the (hidden) search box. */
    public void initToolbar(ITitleBarInterface toolbar) {
        this.toolbar = toolbar;
        ViewGroup bar = toolbar.getToolbarView();
        if (bar != null) {
            toolbar.addToolbarView(ToolbarPosition.CENTER,
                    LayoutInflater.from(bar.getContext()).inflate(R.layout.diag_layout_search_input, bar, false));
        }
    }

    /** The search box without a listener for Enter. */
    public void showSearchInput(String hintText, @Nullable Function1<? super String, Unit> textChangeListener) {
        showSearchInput(hintText, textChangeListener, null);
    }

    public abstract void refreshToolbarPath(BaseScene scene, DiagMainScene parentScene);

    public abstract void addMeasureTypeSwitchButton(Context context, ITitleBarInterface toolbar, Function1<? super Integer, Unit> measureTypeChangeListener);

    public abstract void removeMeasureTypeSwitchButton(ITitleBarInterface toolbar);

    public abstract void setMeasureType(int measureType);

    public abstract void showSearchInput(String hintText, @Nullable Function1<? super String, Unit> textChangeListener,
                                         @Nullable Function1<? super String, Unit> textEnterListener);

    public abstract void clearSearchInput();

    public abstract void hideSearchInput();

    public abstract void refreshTranslateState(@Nullable ITitleBarInterface toolbar, boolean isTranslate);

    public abstract void setDiagMainGone(boolean isGone, BaseScene scene, DiagMainScene parentScene);

    public abstract boolean initAutoDiagnoseToolBar();

    public abstract void setCommonBtnVisible(@Nullable ITitleBarInterface toolbar, int commonBtnTag, boolean isVisible);
}
