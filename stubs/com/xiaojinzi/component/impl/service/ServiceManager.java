// Stand-in for the Component router library (com.xiaojinzi.component), not served: own code written
// from this project's call sites; only the members the project calls.
package com.xiaojinzi.component.impl.service;

import androidx.annotation.Nullable;

/**
 * The services modules offer each other by interface. The modules in this app offer none, so
 * every lookup finds nothing.
 */
public final class ServiceManager {
    private ServiceManager() {
    }

    @Nullable
    public static <T> T get(Class<T> tClass) {
        return null;
    }
}
