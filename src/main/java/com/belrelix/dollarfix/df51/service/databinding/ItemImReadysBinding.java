/*
 * Binds the item_im_readys layout, a LinearLayout root holding count and desc TextViews, an
 * ImageView iv, an inner LinearLayout ll and a RecyclerView rv. Both inflate overloads go through
 * bind, which resolves the children in the fixed order count, desc, iv, ll, rv. It throws a
 * NullPointerException naming the first one it cannot find. rlMyDevice is not looked up; it is the
 * root itself.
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

public final class ItemImReadysBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView count;

    public final TextView desc;

    public final ImageView iv;

    public final LinearLayout ll;

    public final LinearLayout rlMyDevice;

    public final RecyclerView rv;

    private ItemImReadysBinding(LinearLayout rootView, TextView count, TextView desc, ImageView iv,
            LinearLayout ll, LinearLayout rlMyDevice, RecyclerView rv) {
        this.rootView = rootView;
        this.count = count;
        this.desc = desc;
        this.iv = iv;
        this.ll = ll;
        this.rlMyDevice = rlMyDevice;
        this.rv = rv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemImReadysBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with false and adding the view afterwards lets parent supply layout params while
     * this method controls attaching; a null parent with attachToParent true fails at addView.
     */
    public static ItemImReadysBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_im_readys, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImReadysBinding bind(View rootView) {
        int id;
        // Lookups stop at the first miss: if desc and iv are both absent, id still holds R.id.desc
        // when the block is left, so only desc is reported.
        missingId: {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            // Unlike ll, which is a child found by id, rlMyDevice is the root cast to
            // LinearLayout, so it is the same object as getRoot().
            LinearLayout rlMyDevice = (LinearLayout) rootView;

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            return new ItemImReadysBinding((LinearLayout) rootView, count, desc, iv, ll, rlMyDevice,
                    rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
