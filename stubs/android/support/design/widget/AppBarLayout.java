// Stand-in for the Android support library classes that SmartRefreshLayout (refresh-layout-kernel,
// compiled against the support library and meant to be jetified) refers to; the app is built on
// AndroidX, so each is the AndroidX class under its support name. Only what the library uses.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** The design library is not in this build: no view is one of these. */
public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public int getTotalScrollRange() {
        return 0;
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }
}
