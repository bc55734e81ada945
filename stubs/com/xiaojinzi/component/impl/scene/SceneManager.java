// Stand-in for the Component router library's scene registry (com.xiaojinzi.component.impl.scene),
// not served: own code written from this project's call sites; only the members the project
// calls. The generated <Module>SceneGenerated classes register a factory for each route key here.
package com.xiaojinzi.component.impl.scene;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.scene.Scene;
import com.xiaojinzi.component.support.Function1;

import java.util.HashMap;
import java.util.Map;

public final class SceneManager {
    private static final Map<String, Function1<Bundle, ? extends Scene>> FACTORIES = new HashMap<>();

    private SceneManager() {
    }

    public static synchronized void register(String flag, Function1<Bundle, ? extends Scene> factory) {
        FACTORIES.put(flag, factory);
    }

    public static synchronized void unregister(String flag) {
        FACTORIES.remove(flag);
    }

    /** A new scene for the route key, or null when no module registered it. */
    @Nullable
    public static synchronized Scene get(String flag, @Nullable Bundle bundle) {
        Function1<Bundle, ? extends Scene> factory = FACTORIES.get(flag);
        return factory == null ? null : factory.apply(bundle);
    }
}
