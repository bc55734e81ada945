/*
 * Gives typed access to the views of layout_dtc_lib without lookups by id. The views are TextView
 * keys named for digits, letters and a delete key inside llKeybord, a MNPasswordEditText, a
 * RecyclerView with an empty-state text, and a retype row. Every field is final and set once by
 * the constructor, which a subclass calls with views it has already found. inflate is the entry
 * point and returns whatever binding DataBindingUtil builds for the layout.
 */
package com.belrelix.dollarfix.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.dollarfix.df51.service.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public abstract class LayoutDtcLibBinding extends ViewDataBinding {
  /**
   * Each field is NonNull, so the layout must hold a view with the matching id for every one.
   */
  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  @NonNull
  public final TextView keyA;

  @NonNull
  public final TextView keyB;

  @NonNull
  public final TextView keyC;

  @NonNull
  public final TextView keyD;

  @NonNull
  public final TextView keyDel;

  @NonNull
  public final TextView keyE;

  @NonNull
  public final TextView keyF;

  @NonNull
  public final TextView keyP;

  @NonNull
  public final TextView keySmallB;

  @NonNull
  public final TextView keySmallC;

  @NonNull
  public final TextView keyU;

  @NonNull
  public final LinearLayout llKeybord;

  @NonNull
  public final LinearLayout llRetype;

  @NonNull
  public final MNPasswordEditText pswEt;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRetype;

  /**
   * The parameters fill the fields in exactly this order. Most of them are TextViews, so passing
   * two keys swapped would bind the wrong view with no error.
   */
  protected LayoutDtcLibBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView key0, TextView key1, TextView key2, TextView key3, TextView key4, TextView key5, TextView key6, TextView key7, TextView key8, TextView key9, TextView keyA, TextView keyB, TextView keyC, TextView keyD, TextView keyDel, TextView keyE, TextView keyF, TextView keyP, TextView keySmallB, TextView keySmallC, TextView keyU, LinearLayout llKeybord, LinearLayout llRetype, MNPasswordEditText pswEt, RecyclerView rv, TextView tvEmpty, TextView tvRetype) {
    super(_bindingComponent, _root, _localFieldCount);
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyA = keyA;
    this.keyB = keyB;
    this.keyC = keyC;
    this.keyD = keyD;
    this.keyDel = keyDel;
    this.keyE = keyE;
    this.keyF = keyF;
    this.keyP = keyP;
    this.keySmallB = keySmallB;
    this.keySmallC = keySmallC;
    this.keyU = keyU;
    this.llKeybord = llKeybord;
    this.llRetype = llRetype;
    this.pswEt = pswEt;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
    this.tvRetype = tvRetype;
  }

  @NonNull
  public static LayoutDtcLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot the inflated tree is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.layout_dtc_lib, root, attachToRoot);
  }
}
