/*
 * Exposes the feedback form's views as final fields. These include a radio group with three
 * options, sections for conditions, vehicle input and problem details, text inputs for brand,
 * model, problem and contact, an image list, an upload check box and three action texts. The form
 * is inflated from layout_feedback_home_scene through DataBindingUtil, which returns the concrete
 * subclass with every field already filled. Which sections are shown and what submit does are not
 * decided here.
 */
package com.belrelix.dollarfix.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.dollarfix.df51.mine.R;

/**
 * Binding of layout_feedback_home_scene, the feedback form, in the shape the data binding compiler generates.
 */
public abstract class LayoutFeedbackHomeSceneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etProblem;

  @NonNull
  public final EditText etVhicleModel;

  @NonNull
  public final LinearLayout llDetiles;

  @NonNull
  public final LinearLayout llFollowingConditions;

  @NonNull
  public final LinearLayout llInputInfo;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  /**
   * This is a CheckBox despite its rb prefix, so it toggles on its own instead of being one choice
   * among radio buttons.
   */
  @NonNull
  public final CheckBox rbUpload;

  /**
   * A RadioGroup allows only one checked RadioButton among its direct children. rb0 to rb2 are
   * separate fields, so each button can also be read directly.
   */
  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RecyclerView rvImgs;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvNoYet;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Sixteen views arrive in alphabetical field order. The subclass must cast its slots to match
   * this order exactly, not the order of its id table.
   */
  protected LayoutFeedbackHomeSceneBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etBrand, EditText etContact, EditText etProblem, EditText etVhicleModel, LinearLayout llDetiles, LinearLayout llFollowingConditions, LinearLayout llInputInfo, RadioButton rb0, RadioButton rb1, RadioButton rb2, CheckBox rbUpload, RadioGroup rg, RecyclerView rvImgs, TextView tvCheck, TextView tvNoYet, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBrand = etBrand;
    this.etContact = etContact;
    this.etProblem = etProblem;
    this.etVhicleModel = etVhicleModel;
    this.llDetiles = llDetiles;
    this.llFollowingConditions = llFollowingConditions;
    this.llInputInfo = llInputInfo;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rbUpload = rbUpload;
    this.rg = rg;
    this.rvImgs = rvImgs;
    this.tvCheck = tvCheck;
    this.tvNoYet = tvNoYet;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static LayoutFeedbackHomeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding for layout_feedback_home_scene typed as this base class.
    return DataBindingUtil.inflate(inflater, R.layout.layout_feedback_home_scene, root, attachToRoot);
  }
}
