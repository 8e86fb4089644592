/*
 * Abstract binding base for item_ad. It exposes the adContainer FrameLayout and holds a ReportBean
 * variable. The static inflate and bind overloads go through ViewDataBinding with a binding
 * component. ItemAdBindingImpl supplies the concrete setter and the binding pass.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dailybooster.cleaner.R;
import com.example.myapplication.bean.ReportBean;

/**
 * Binding for R.layout.item_ad: the report row that holds an inline ad.
 */
public abstract class ItemAdBinding extends ViewDataBinding {
  /**
   * This field is set once in the constructor; the subclass passes the view it mapped from
   * R.id.ad_container.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Stays null until setReportbean runs; getReportbean returns whatever was last stored there.
   */
  @Bindable
  protected ReportBean mReportbean;

  /**
   * _localFieldCount is the number of observable slots; ItemAdBindingImpl passes 0 because nothing
   * is observed.
   */
  protected ItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  public abstract void setReportbean(@Nullable ReportBean reportbean);

  @Nullable
  public ReportBean getReportbean() {
    return mReportbean;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component may be null; in that case the binding gets no custom binding
    // component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_ad and attaches it to parent only when attachToParent
    // is true.
    return ViewDataBinding.<ItemAdBinding>inflateInternal(inflater, R.layout.item_ad, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the caller must add getRoot() to a hierarchy, for example a
    // list row's container.
    return ViewDataBinding.<ItemAdBinding>inflateInternal(inflater, R.layout.item_ad, null, false, component);
  }

  public static ItemAdBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_ad layout, or the cast in the overload below
    // fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.item_ad.
    return (ItemAdBinding)bind(component, view, R.layout.item_ad);
  }
}
