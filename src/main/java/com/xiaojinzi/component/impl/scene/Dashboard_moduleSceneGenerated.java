/*
 * Ties the module's one route key, "dashboard_scene", to DashBoardScene for as long as the module
 * lives. onCreate registers a factory with SceneManager, onDestroy removes it, getSceneSet reports
 * the key and getHost names the module.
 */
package com.xiaojinzi.component.impl.scene;

import android.app.Application;
import android.os.Bundle;

import com.belrelix.dollarfix.dashboard.DashBoardScene;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

/**
 * 将组件中所有的场景注册和注销掉
 */
public final class Dashboard_moduleSceneGenerated extends ModuleSceneImpl{

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        SceneManager.register("dashboard_scene", new Function1<Bundle, DashBoardScene>() {
          @Override
          public DashBoardScene apply(Bundle bundle) {
                 // A null bundle is replaced so the new scene always gets non-null arguments.
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                DashBoardScene fragment = new DashBoardScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SceneManager.unregister("dashboard_scene");
    }

    @Override
    public HashSet<String> getSceneSet() {
        HashSet<String> sceneSet = new HashSet<>();
        // Must list the same key that onCreate registers.
        sceneSet.add("dashboard_scene");
        return sceneSet;
    }

    @Override
    public String getHost() {
        return "dashboard_module";
    }
}
