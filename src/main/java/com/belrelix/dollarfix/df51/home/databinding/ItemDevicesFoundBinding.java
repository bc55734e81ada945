/*
 * Holds typed references to the RelativeLayout root and the views of the item_devices_found
 * layout. Both inflate overloads inflate that layout and delegate to bind. bind looks up three
 * TextViews and one ImageView by ID, and also keeps the root a second time as rlMyDevice. It
 * either builds the instance from these or throws an exception that names the first missing ID.
 */
package com.belrelix.dollarfix.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.dollarfix.df51.home.R;

/**
 * 对应布局文件：item_devices_found.xml 定义 UI 中控件引用属性。
 */
public final class ItemDevicesFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Refers to the same object as rootView, because bind fills it from the root by cast rather than
   * by an ID lookup.
   */
  @NonNull
  public final RelativeLayout rlMyDevice;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Private; only bind calls it, after each looked-up child has passed a null check.
   */
  private ItemDevicesFoundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlMyDevice, @NonNull TextView tvAdd,
      @NonNull TextView tvDeviceAddress, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlMyDevice = rlMyDevice;
    this.tvAdd = tvAdd;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicesFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicesFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_devices_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicesFoundBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // A failed lookup breaks out of this block with id set to that lookup's ID, which the message
    // below reports.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a child lookup, so no ID is checked for it.
      // rlMyDevice and getRoot() return the same object, and a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout rlMyDevice = (RelativeLayout) rootView;

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_device_address;
      TextView tvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlMyDevice, both already cast to
      // RelativeLayout.
      return new ItemDevicesFoundBinding((RelativeLayout) rootView, ivIcon, rlMyDevice, tvAdd,
          tvDeviceAddress, tvDeviceName);
    }
    // getResourceName converts the failing ID into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
