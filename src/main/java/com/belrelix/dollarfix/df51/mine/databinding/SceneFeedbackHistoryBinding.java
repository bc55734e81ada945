/*
 * Gives the feedback-history layout a binding whose only field is its RecyclerView, inflated
 * through DataBindingUtil.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of scene_feedback_history, the feedback history, in the shape the data binding compiler generates.
 */
public abstract class SceneFeedbackHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected SceneFeedbackHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Filled by the subclass from slot 1 of the mapped views, the only id in this layout's slot
    // table.
    this.rv = rv;
  }

  @NonNull
  public static SceneFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater; the binding class comes from the layout id.
    return DataBindingUtil.inflate(inflater, R.layout.scene_feedback_history, root, attachToRoot);
  }
}
