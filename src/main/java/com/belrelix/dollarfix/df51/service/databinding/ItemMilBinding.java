/*
 * Binds the item_mil layout, a LinearLayout root with desc and value TextViews, where the field ll
 * is the root itself. inflate inflates without attaching, optionally adds the view to parent, and
 * hands off to bind. bind checks desc and then value and throws a NullPointerException naming the
 * first missing id.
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

public final class ItemMilBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView desc;

    public final LinearLayout ll;

    public final TextView value;

    private ItemMilBinding(LinearLayout rootView, TextView desc, LinearLayout ll, TextView value) {
        this.rootView = rootView;
        this.desc = desc;
        this.ll = ll;
        this.value = value;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMilBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMilBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mil, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMilBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            // ll is the root cast, not a child lookup, so no id is checked for it. A root that is
            // not a LinearLayout throws ClassCastException here, after desc is found but before
            // value is checked.
            LinearLayout ll = (LinearLayout) rootView;

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new ItemMilBinding((LinearLayout) rootView, desc, ll, value);
        }
        // getResourceName turns the stored id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
