// Stand-in for the Android support library classes that SmartRefreshLayout (refresh-layout-kernel,
// compiled against the support library and meant to be jetified) refers to; the app is built on
// AndroidX, so each is the AndroidX class under its support name. Only what the library uses.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
