/*
 * Binds the item_speed_clock layout, exposing its LinearLayout root both as getRoot() and as
 * rlMyDevice, plus the TextView tv. inflate inflates without attaching, optionally adds the view
 * to parent, and calls bind, which throws a NullPointerException naming tv if that child is
 * absent.
 */
package com.belrelix.dollarfix.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.dollarfix.df51.service.R;

public final class ItemSpeedClockBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout rlMyDevice;

    public final TextView tv;

    private ItemSpeedClockBinding(LinearLayout rootView, LinearLayout rlMyDevice, TextView tv) {
        this.rootView = rootView;
        this.rlMyDevice = rlMyDevice;
        this.tv = tv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSpeedClockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    public static ItemSpeedClockBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_speed_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSpeedClockBinding bind(View rootView) {
        // The cast runs before the tv lookup, so a wrong root type shows up as ClassCastException
        // before a missing tv could be reported.
        LinearLayout rlMyDevice = (LinearLayout) rootView;

        int id = R.id.tv;
        TextView tv = ViewBindings.findChildViewById(rootView, id);
        if (tv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemSpeedClockBinding((LinearLayout) rootView, rlMyDevice, tv);
    }
}
