/*
 * Holds typed references to the RelativeLayout root and six child views of the
 * item_data_stream_cfg layout, including a CheckBox and a nested RecyclerView. The inflate
 * overloads inflate that layout and delegate to bind. bind looks up each child by ID in a fixed
 * order and builds the instance only when all six are found. Otherwise it throws a
 * NullPointerException that carries the resource name of the first missing ID.
 */
package com.belrelix.dollarfix.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.dollarfix.df51.home.R;

/**
 * 对应布局文件：item_data_stream_cfg.xml 定义 UI 中控件引用属性。
 */
public final class ItemDataStreamCfgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cb;

  /**
   * Declared as plain View, so any view class placed under this ID satisfies the binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final LinearLayout r;

  @NonNull
  public final RecyclerView rvDsSonCfg;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private; only bind calls it, after a null check on every lookup.
   */
  private ItemDataStreamCfgBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb,
      @NonNull View divider, @NonNull ImageView expand, @NonNull LinearLayout r,
      @NonNull RecyclerView rvDsSonCfg, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.cb = cb;
    this.divider = divider;
    this.expand = expand;
    this.r = r;
    this.rvDsSonCfg = rvDsSonCfg;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataStreamCfgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataStreamCfgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root for bind. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_data_stream_cfg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataStreamCfgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // The lookup order is cb, divider, expand, r, rvDsSonCfg, tv_desc; the first absent one ends
    // the block with id pointing at it.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.r;
      LinearLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.rvDsSonCfg;
      RecyclerView rvDsSonCfg = ViewBindings.findChildViewById(rootView, id);
      if (rvDsSonCfg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ItemDataStreamCfgBinding((RelativeLayout) rootView, cb, divider, expand, r,
          rvDsSonCfg, tvDesc);
    }
    // getResourceName turns the numeric id left by the break into a name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
