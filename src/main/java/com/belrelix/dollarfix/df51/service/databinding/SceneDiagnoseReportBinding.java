/*
 * Exposes the rv RecyclerView and the srl SmartRefreshLayout of scene_diagnose_report, where the
 * refresh layout is the root in the subclass, and inflates that layout through DataBindingUtil.
 */
package com.belrelix.dollarfix.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.dollarfix.df51.service.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SceneDiagnoseReportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Stores both views as final fields. The subclass passes srl from slot 0, so srl and the
   * binding's root view are the same object.
   */
  protected SceneDiagnoseReportBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static SceneDiagnoseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.scene_diagnose_report, root, attachToRoot);
  }
}
