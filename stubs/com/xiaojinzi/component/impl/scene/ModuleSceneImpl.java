// Stand-in for the Component router library's scene registry (com.xiaojinzi.component.impl.scene),
// not served: own code written from this project's call sites; only the members the project
// calls. The base of the generated <Module>SceneGenerated classes.
package com.xiaojinzi.component.impl.scene;

import android.app.Application;

import java.util.HashSet;

public abstract class ModuleSceneImpl {
    /** Registers the module's scenes. */
    public void onCreate(Application application) {
    }

    /** Unregisters the module's scenes. */
    public void onDestroy() {
    }

    public abstract HashSet<String> getSceneSet();

    public abstract String getHost();
}
