/*
 * Wraps the item_im layout, binding its LinearLayout root plus the RecyclerView rv and TextView tv
 * found inside it. inflate inflates the layout, optionally attaches it, then hands the root to
 * bind, which checks rv before tv and throws a NullPointerException naming the first id that is
 * absent.
 */
package com.belrelix.dollarfix.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.dollarfix.df51.service.R;

public final class ItemImBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout rlMyDevice;

    public final RecyclerView rv;

    public final TextView tv;

    private ItemImBinding(LinearLayout rootView, LinearLayout rlMyDevice, RecyclerView rv,
            TextView tv) {
        this.rootView = rootView;
        this.rlMyDevice = rlMyDevice;
        this.rv = rv;
        this.tv = tv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemImBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemImBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_im, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImBinding bind(View rootView) {
        int id;
        missingId: {
            // rlMyDevice is the root view itself rather than a looked-up child, so getRoot() and
            // rlMyDevice return the same object; the cast throws ClassCastException if the root is
            // not a LinearLayout.
            LinearLayout rlMyDevice = (LinearLayout) rootView;

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            return new ItemImBinding((LinearLayout) rootView, rlMyDevice, rv, tv);
        }
        // Reached only through a break; getResourceName turns the integer id into a readable name
        // of the form package:id/tv for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
