// Stand-in for the Android support library classes that SmartRefreshLayout (refresh-layout-kernel,
// compiled against the support library and meant to be jetified) refers to; the app is built on
// AndroidX, so each is the AndroidX class under its support name. Only what the library uses.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
