/*
 * Binds the item_im_readyitem layout, exposing its LinearLayout root twice (as the root and as
 * rlMyDevice) and its single TextView tv. inflate inflates the layout, optionally attaches it to
 * parent, and calls bind, which throws a NullPointerException if tv is absent.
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

public final class ItemImReadyitemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout rlMyDevice;

    public final TextView tv;

    private ItemImReadyitemBinding(LinearLayout rootView, LinearLayout rlMyDevice, TextView tv) {
        this.rootView = rootView;
        this.rlMyDevice = rlMyDevice;
        this.tv = tv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemImReadyitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemImReadyitemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_im_readyitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImReadyitemBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when tv exists.
        LinearLayout rlMyDevice = (LinearLayout) rootView;

        int id = R.id.tv;
        TextView tv = ViewBindings.findChildViewById(rootView, id);
        // With only one required child there is no labeled block; the message names tv's resource
        // name directly.
        if (tv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemImReadyitemBinding((LinearLayout) rootView, rlMyDevice, tv);
    }
}
