// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.wiget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import java.util.WeakHashMap;

/** The engine's busy indicator: one per Activity, shown over it until dismissed. */
public class LoadDialog extends Dialog {
    private static final WeakHashMap<Activity, LoadDialog> SHOWN = new WeakHashMap<>();

    private LoadDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        setCancelable(false);
    }

    public static void show(Activity activity) {
        LoadDialog dialog = SHOWN.get(activity);
        if (dialog == null) {
            dialog = new LoadDialog(activity);
            SHOWN.put(activity, dialog);
        }
        if (!dialog.isShowing()) dialog.show();
    }

    public static void dismiss(Activity activity) {
        LoadDialog dialog = SHOWN.remove(activity);
        if (dialog != null) dialog.dismiss();
    }
}
