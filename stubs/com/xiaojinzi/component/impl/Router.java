// Stand-in for the Component router library (com.xiaojinzi.component), not served: own code written
// from this project's call sites; only the members the project calls.
package com.xiaojinzi.component.impl;

import androidx.annotation.Nullable;

import com.bytedance.scene.Scene;
import com.xiaojinzi.component.impl.scene.SceneManager;

public final class Router {
    private Router() {
    }

    public static Navigator with(String path) {
        return new Navigator(path);
    }

    /** A route to one key. */
    public static final class Navigator {
        private final String path;

        Navigator(String path) {
            this.path = path;
        }

        /** A new scene registered under the key, or null when none is. */
        @Nullable
        public Scene navigateScene() {
            return SceneManager.get(path, null);
        }
    }
}
