/*
 * Binds the item_im_other layout: a LinearLayout root holding two TextViews, desc and value. The
 * inflate overloads inflate without attaching, optionally add the root to the given parent, and
 * pass it to bind. bind looks up desc, then value, and throws a NullPointerException naming
 * whichever id is missing first.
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

public final class ItemImOtherBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView desc;

    public final TextView value;

    private ItemImOtherBinding(LinearLayout rootView, TextView desc, TextView value) {
        this.rootView = rootView;
        this.desc = desc;
        this.value = value;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemImOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    public static ItemImOtherBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_im_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImOtherBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed, so a missing child is
            // reported before a wrong root type would raise ClassCastException.
            return new ItemImOtherBinding((LinearLayout) rootView, desc, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
