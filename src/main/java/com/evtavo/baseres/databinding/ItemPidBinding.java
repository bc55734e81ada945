/*
 * Binds the ten required views of the item_pid layout, whose root is a LinearLayout, including a
 * nested RecyclerView rvSon and a plain View named baseline. The inflate overloads create the tree
 * and route it through bind. bind resolves every child in a fixed order and returns a holder only
 * when all ten exist; the first absent one is reported by resource name. After that, the public
 * final fields stay tied to the single tree exposed by getRoot.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baseres.R;

public final class ItemPidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View baseline;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView imperial;

  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvSon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVal;

  /**
   * Private: only bind constructs this, after all ten lookups have succeeded.
   */
  private ItemPidBinding(@NonNull LinearLayout rootView, @NonNull View baseline,
      @NonNull ImageView expand, @NonNull TextView footer, @NonNull ImageView imperial,
      @NonNull LinearLayout parentLl, @NonNull RelativeLayout rl, @NonNull RecyclerView rvSon,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.baseline = baseline;
    this.expand = expand;
    this.footer = footer;
    this.imperial = imperial;
    this.parentLl = parentLl;
    this.rl = rl;
    this.rvSon = rvSon;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ten lookups run in declaration order; if, say, rl and tv_unit are both missing, the
    // break at rl leaves id equal to R.id.rl and the six views after it are never searched.
    missingId: {
      id = R.id.baseline;
      // Because the declared type is View, this lookup never rejects a view by its class.
      View baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imperial;
      ImageView imperial = ViewBindings.findChildViewById(rootView, id);
      if (imperial == null) {
        break missingId;
      }

      id = R.id.parent_ll;
      LinearLayout parentLl = ViewBindings.findChildViewById(rootView, id);
      if (parentLl == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rvSon;
      RecyclerView rvSon = ViewBindings.findChildViewById(rootView, id);
      if (rvSon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVal == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout; any other root type throws ClassCastException.
      return new ItemPidBinding((LinearLayout) rootView, baseline, expand, footer, imperial,
          parentLl, rl, rvSon, tvTitle, tvUnit, tvVal);
    }
    // Maps the id to its package:type/entry string so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
