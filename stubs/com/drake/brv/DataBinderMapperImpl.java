// Stand-in for BRV (com.drake.brv), not served: own code written from this project's call sites; only the members the project calls.
// The data-binding mapper the project's own DataBinderMapperImpl classes list as a dependency
// (new com.drake.brv.DataBinderMapperImpl()). This stand-in has no data-binding layouts, so it maps nothing.
// Needs the app's generated interface androidx.databinding.DataBindingComponent to compile.
package com.drake.brv;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
