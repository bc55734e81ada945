// Stand-in for the Android support library classes that SmartRefreshLayout (refresh-layout-kernel,
// compiled against the support library and meant to be jetified) refers to; the app is built on
// AndroidX, so each is the AndroidX class under its support name. Only what the library uses.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** The design library is not in this build: no view is one of these. */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
