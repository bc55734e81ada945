/*
 * Exposes the layout's single id-mapped TextView, rescan, as a public final field set by the
 * constructor. inflate asks DataBindingUtil for the binding of layout_obd_scan_clearsucc and casts
 * it to this type. The cast fails with ClassCastException if a different binding class is
 * registered for that layout.
 */
package com.belrelix.dollarfix.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belrelix.dollarfix.df51.home.R;

public abstract class LayoutObdScanClearsuccBinding extends ViewDataBinding {
  @NonNull
  public final TextView rescan;

  protected LayoutObdScanClearsuccBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rescan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rescan = rescan;
  }

  @NonNull
  public static LayoutObdScanClearsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_obd_scan_clearsucc, root, attachToRoot);
  }
}
