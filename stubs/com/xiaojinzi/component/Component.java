// Stand-in for the Component router library (com.xiaojinzi.component), not served: own code written
// from this project's call sites; only the members the project calls.
package com.xiaojinzi.component;

import android.app.Application;

public final class Component {
    private static Application application;

    private Component() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        if (application == null) {
            throw new IllegalStateException("Component.init was not called");
        }
        return application;
    }
}
