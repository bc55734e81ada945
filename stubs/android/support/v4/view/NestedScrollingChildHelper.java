// Stand-in for the Android support library classes that SmartRefreshLayout (refresh-layout-kernel,
// compiled against the support library and meant to be jetified) refers to; the app is built on
// AndroidX, so each is the AndroidX class under its support name. Only what the library uses.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
