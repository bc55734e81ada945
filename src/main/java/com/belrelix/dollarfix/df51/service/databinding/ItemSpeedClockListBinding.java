/*
 * Binds the item_speed_clock_list layout: a LinearLayout root (also exposed as rlMyDevice) holding
 * an ImageView expand, a nested RecyclerView sonRv and a TextView tv. The inflate overloads
 * inflate without attaching, optionally add the root to parent, and hand it to bind. bind checks
 * expand, sonRv and tv in that order and throws a NullPointerException naming the first missing
 * one.
 */
package com.belrelix.dollarfix.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.dollarfix.df51.service.R;

public final class ItemSpeedClockListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView expand;

    public final LinearLayout rlMyDevice;

    public final RecyclerView sonRv;

    public final TextView tv;

    private ItemSpeedClockListBinding(LinearLayout rootView, ImageView expand,
            LinearLayout rlMyDevice, RecyclerView sonRv, TextView tv) {
        this.rootView = rootView;
        this.expand = expand;
        this.rlMyDevice = rlMyDevice;
        this.sonRv = sonRv;
        this.tv = tv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSpeedClockListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflater.inflate keeps the view detached while still letting parent shape
     * its layout params; parent must be non-null when attachToParent is true.
     */
    public static ItemSpeedClockListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_speed_clock_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSpeedClockListBinding bind(View rootView) {
        int id;
        // A break leaves id at the failing lookup: with expand present and sonRv absent, the
        // message names sonRv, and tv is never looked up.
        missingId: {
            id = R.id.expand;
            ImageView expand = ViewBindings.findChildViewById(rootView, id);
            if (expand == null) {
                break missingId;
            }

            LinearLayout rlMyDevice = (LinearLayout) rootView;

            id = R.id.sonRv;
            RecyclerView sonRv = ViewBindings.findChildViewById(rootView, id);
            if (sonRv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // The root is cast twice, once for rlMyDevice and once here, and both casts give the
            // same object.
            return new ItemSpeedClockListBinding((LinearLayout) rootView, expand, rlMyDevice, sonRv,
                    tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
