/*
 * Binds the item_speed_clock_detail2 layout, a LinearLayout root with TextViews mark and title;
 * rlMyDevice is the root itself. inflate inflates without attaching, optionally adds the view to
 * parent, and calls bind, which looks up mark then title and throws a NullPointerException naming
 * the first missing id.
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

public final class ItemSpeedClockDetail2Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView mark;

    public final LinearLayout rlMyDevice;

    public final TextView title;

    private ItemSpeedClockDetail2Binding(LinearLayout rootView, TextView mark,
            LinearLayout rlMyDevice, TextView title) {
        this.rootView = rootView;
        this.mark = mark;
        this.rlMyDevice = rlMyDevice;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSpeedClockDetail2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params during inflation and, when attachToParent is true, as the
     * target of addView, so it cannot be null in that case.
     */
    public static ItemSpeedClockDetail2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_speed_clock_detail2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSpeedClockDetail2Binding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.mark;
            TextView mark = ViewBindings.findChildViewById(rootView, id);
            if (mark == null) {
                break missingId;
            }

            // Cast, not looked up: if mark exists but the root is not a LinearLayout,
            // ClassCastException is thrown before title is checked.
            LinearLayout rlMyDevice = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemSpeedClockDetail2Binding((LinearLayout) rootView, mark, rlMyDevice, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
