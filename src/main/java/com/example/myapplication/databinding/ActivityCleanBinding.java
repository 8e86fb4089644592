/*
 * Abstract data binding for R.layout.activity_clean, with its views as public fields and a stored
 * CleanViewModel. Every inflate and bind form passes through ViewDataBinding with a binding
 * component. The data-binding mapper then picks ActivityCleanBindingImpl by the root tag, so the
 * casts hold only for views inflated from this layout.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dailybooster.cleaner.R;
import com.example.myapplication.ui.main.activity.clean.CleanViewModel;

/**
 * Binding for R.layout.activity_clean: the header (top, with back and the total), the group list
 * and the clean button.
 */
public abstract class ActivityCleanBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final Button clean;

  @NonNull
  public final TextView cleanText;

  @NonNull
  public final RecyclerView cleanrv;

  @NonNull
  public final LinearLayout top;

  /**
   * Read by getViewmodel and written only by the Impl's setViewmodel.
   */
  @Bindable
  protected CleanViewModel mViewmodel;

  protected ActivityCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, Button clean, TextView cleanText, RecyclerView cleanrv, LinearLayout top) {
    // _localFieldCount is the number of observable fields this binding watches; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clean = clean;
    this.cleanText = cleanText;
    this.cleanrv = cleanrv;
    this.top = top;
  }

  public abstract void setViewmodel(@Nullable CleanViewModel viewmodel);

  @Nullable
  public CleanViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated forms supply DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through the mapper using the given
    // component.
    return ViewDataBinding.<ActivityCleanBinding>inflateInternal(inflater, R.layout.activity_clean, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, as in the one-argument view-binding inflate.
    return ViewDataBinding.<ActivityCleanBinding>inflateInternal(inflater, R.layout.activity_clean, null, false, component);
  }

  /**
   * Binds an already inflated view; a view from another layout makes the mapper throw.
   */
  public static ActivityCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCleanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.activity_clean.
    return (ActivityCleanBinding)bind(component, view, R.layout.activity_clean);
  }
}
