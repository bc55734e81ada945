package com.evtavo.diagnosebase.basic.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.scene.group.GroupScene;
import com.evtavo.DiagMainScene;
import com.evtavo.diagnosebase.DiagnoseCreate;
import com.evtavo.diagnosebase.toolbar.ToolbarExt;
import com.evtavo.toolbar.bar.CommonBtn;
import com.evtavo.toolbar.bar.ITitleBarInterface;
import com.evtavo.toolbar.bar.ITitleBarResultCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A screen of the diagnosis, shown inside DiagMainScene. Its view comes from getLayoutId();
 * initView() runs once the view exists, then initData() with the arguments, and initData() again
 * whenever the engine sends the screen new content. Java, so that Kotlin reads the getters as
 * properties (translateContent, translateMap, isTranslate).
 */
public abstract class BaseScene extends GroupScene implements ITitleBarResultCallBack {
    private Map<String, String> translateMap = new HashMap<>();
    private boolean isTranslate = false;
    @Nullable
    private ITitleBarInterface titleBar;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData(@Nullable Bundle bundle);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(com.evtavo.baseres.R.style.TKTheme);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public ViewGroup onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData(getArguments());
        if (getParentScene() instanceof DiagMainScene) {
            ToolbarExt.INSTANCE.refreshToolbarPath(this, (DiagMainScene) getParentScene());
        }
    }

    /** The title bar made for this screen, if any. */
    @Nullable
    public ITitleBarInterface getTitleBar() {
        return titleBar;
    }

    public void setTitleBar(@Nullable ITitleBarInterface titleBar) {
        this.titleBar = titleBar;
    }

    /** Back: one screen back in the engine, leaving diagnosis from its first screen. */
    public boolean onKeyBack() {
        DiagnoseCreate.INSTANCE.back();
        return true;
    }

    public boolean isShowPathView() {
        return true;
    }

    /** The texts of this screen that may be translated. */
    public ArrayList<String> getTranslateContent() {
        return new ArrayList<>();
    }

    public void translateFinish(Map<String, String> map) {
        translateMap = map;
        isTranslate = true;
    }

    public Map<String, String> getTranslateMap() {
        return translateMap;
    }

    public boolean isTranslate() {
        return isTranslate;
    }

    /** The title bar's back arrow goes back; its exit (1002) and home (1010) buttons leave diagnosis. */
    @Override
    public void onCommonClick(int res, @NonNull CommonBtn btn) {
        if (btn.getTag() == 1000) {
            onKeyBack();
        } else if (btn.getId() == 1002 || btn.getId() == 1010) {
            DiagnoseCreate.INSTANCE.exitDiagnose(0);
        }
    }

    @Override
    public void onItemClick(@NonNull String title, int status) {
    }

    @Override
    public void onDiagItemClick(@Nullable String title, @Nullable String btn) {
    }

    @Override
    public void onTouch(@Nullable String title, @Nullable String cmd, int event) {
    }
}
