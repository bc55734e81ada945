/*
 * Ties four string keys of the mine_module module to factories that create AddVehicleScene,
 * FeedbackSubmitScene, LoginScene and MyVehicleScene objects. onCreate registers each key with
 * SceneManager, onDestroy unregisters the same four, and getSceneSet returns them, so a key that
 * is added or renamed must be changed in all three places.
 */
package com.xiaojinzi.component.impl.scene;

import android.app.Application;
import android.os.Bundle;

import com.belrelix.dollarfix.df51.mine.scene.AddVehicleScene;
import com.belrelix.dollarfix.df51.mine.scene.FeedbackSubmitScene;
import com.belrelix.dollarfix.df51.mine.scene.LoginScene;
import com.belrelix.dollarfix.df51.mine.scene.MyVehicleScene;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

/**
 * 将组件中所有的场景注册和注销掉
 */
public final class Mine_moduleSceneGenerated extends ModuleSceneImpl{

    /**
     * Each factory below turns a null Bundle into an empty one before attaching it, so a scene
     * built through apply(null) still gets non-null arguments. Each call also builds a fresh
     * instance.
     */
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        SceneManager.register("m.ADD_VEHICLE", new Function1<Bundle, AddVehicleScene>() {
          @Override
          public AddVehicleScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                AddVehicleScene fragment = new AddVehicleScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        SceneManager.register("m.FEEDBACK", new Function1<Bundle, FeedbackSubmitScene>() {
          @Override
          public FeedbackSubmitScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                FeedbackSubmitScene fragment = new FeedbackSubmitScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        // m.Login mixes case unlike its neighbours, and getSceneSet stores it in a HashSet, which
        // compares strings case-sensitively, so the capital L must be kept identical in every
        // list.
        SceneManager.register("m.Login", new Function1<Bundle, LoginScene>() {
          @Override
          public LoginScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                LoginScene fragment = new LoginScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

        SceneManager.register("m.VEHICLE", new Function1<Bundle, MyVehicleScene>() {
          @Override
          public MyVehicleScene apply(Bundle bundle) {
                 if (bundle == null) {
                     bundle = new Bundle();
                }
                MyVehicleScene fragment = new MyVehicleScene();
                fragment.setArguments(bundle);
                return fragment;
          }
        });

    }

    /**
     * Removes the four keys after the base teardown; leaving one out would keep it registered
     * after the module is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SceneManager.unregister("m.ADD_VEHICLE");
        SceneManager.unregister("m.FEEDBACK");
        SceneManager.unregister("m.Login");
        SceneManager.unregister("m.VEHICLE");

    }

    /**
     * 当前模块定义的场景
     *
     * @return 当前模块定义的场景
     */
    @Override
    public HashSet<String> getSceneSet() {
        // Returns a new set each time, so callers cannot alter the module's key list through the
        // returned object.
        HashSet<String> sceneSet = new HashSet<>();
        sceneSet.add("m.ADD_VEHICLE");
        sceneSet.add("m.FEEDBACK");
        sceneSet.add("m.Login");
        sceneSet.add("m.VEHICLE");

        return sceneSet;
    }

    /**
     * 模块名称
     *
     * @return 模块名称
     */
    @Override
    public String getHost() {
        // Fixed host name for this module, distinct from diag_ui and service_module.
        return "mine_module";
    }
}
