/*
 * Wraps the item_home_text layout, whose root must be a LinearLayout, and exposes its RecyclerView
 * rv and TextView tvTitle as final fields. Both inflate overloads lead to bind, which finds each
 * child by id and throws a NullPointerException naming the first id it cannot find.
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

public final class ItemHomeTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rv;

    public final TextView tvTitle;

    private ItemHomeTextBinding(LinearLayout rootView, RecyclerView rv, TextView tvTitle) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemHomeTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching, so the inflater can still use parent for layout
     * params; attaching is then done by hand, so parent must be non-null whenever attachToParent
     * is true.
     */
    public static ItemHomeTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomeTextBinding bind(View rootView) {
        int id;
        // id holds the last id tried, so after a break it names the missing view: with rv present
        // but tv_title absent, the message ends with the resource name of tv_title.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemHomeTextBinding((LinearLayout) rootView, rv, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
