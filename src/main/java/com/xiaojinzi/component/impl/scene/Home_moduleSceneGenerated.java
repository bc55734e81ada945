/*
 * Registers two factories with SceneManager when the module is created: "device_found_scene" for
 * DevicesFoundSence and "h.HOW_TO_CONNECT" for HowToConnectScene. onDestroy unregisters both keys.
 * Each factory builds a fresh scene per call and gives it the caller's bundle as arguments.
 * getSceneSet repeats the two keys, and getHost names the module as "home_module".
 */
package com.xiaojinzi.component.impl.scene;

import android.app.Application;
import android.os.Bundle;

import com.belrelix.dollarfix.df51.home.scene.DevicesFoundSence;
import com.belrelix.dollarfix.df51.home.scene.HowToConnectScene;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

/**
 * 将组件中所有的场景注册和注销掉: the Home module's route keys, the device scan screen and how to
 * connect.
 */
public final class Home_moduleSceneGenerated extends ModuleSceneImpl {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        SceneManager.register("device_found_scene", new Function1<Bundle, DevicesFoundSence>() {
            @Override
            public DevicesFoundSence apply(Bundle bundle) {
                // Substitutes an empty Bundle for null, so the scene's arguments are never null.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                DevicesFoundSence fragment = new DevicesFoundSence();
                fragment.setArguments(bundle);
                return fragment;
            }
        });

        SceneManager.register("h.HOW_TO_CONNECT", new Function1<Bundle, HowToConnectScene>() {
            @Override
            public HowToConnectScene apply(Bundle bundle) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                HowToConnectScene fragment = new HowToConnectScene();
                fragment.setArguments(bundle);
                return fragment;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SceneManager.unregister("device_found_scene");
        // Unregisters exactly the two keys registered in onCreate.
        SceneManager.unregister("h.HOW_TO_CONNECT");
    }

    @Override
    public HashSet<String> getSceneSet() {
        // Kept in step with the keys in onCreate and onDestroy.
        HashSet<String> set = new HashSet<String>();
        set.add("device_found_scene");
        set.add("h.HOW_TO_CONNECT");
        return set;
    }

    @Override
    public String getHost() {
        return "home_module";
    }
}
