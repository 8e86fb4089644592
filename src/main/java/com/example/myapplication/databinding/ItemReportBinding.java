/*
 * Declares the binding type for the item_report layout. It exposes the icon image, a button, the
 * RelativeLayout root and a text view as public fields, and holds two bindable variables, a report
 * item listener and a ReportBean. Subclasses implement both setters, while the getters only return
 * the stored fields. Every inflate overload goes through ViewDataBinding.inflateInternal with
 * R.layout.item_report, and every bind overload goes through ViewDataBinding's bind with the same
 * id. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dailybooster.cleaner.R;
import com.example.myapplication.bean.ReportBean;
import com.example.myapplication.ui.main.activity.report.ReportViewModel;

public abstract class ItemReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button ramButton;

  @NonNull
  public final RelativeLayout ramLayout;

  @NonNull
  public final TextView ramText;

  @Bindable
  protected ReportViewModel.ReportItemListener mListenner;

  @Bindable
  protected ReportBean mReportbean;

  /**
   * The shown subclass passes 0 as _localFieldCount, since it observes no fields of its variables.
   */
  protected ItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, Button ramButton, RelativeLayout ramLayout, TextView ramText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.ramButton = ramButton;
    this.ramLayout = ramLayout;
    this.ramText = ramText;
  }

  public abstract void setListenner(@Nullable ReportViewModel.ReportItemListener listenner);

  @Nullable
  public ReportViewModel.ReportItemListener getListenner() {
    return mListenner;
  }

  /**
   * The shown implementation marks the bean dirty and requests a rebind, so the icon, button
   * background and text refresh on the next pass.
   */
  public abstract void setReportbean(@Nullable ReportBean reportbean);

  @Nullable
  public ReportBean getReportbean() {
    return mReportbean;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent only supplies layout parameters unless attachToParent is true, in which case the
    // inflated root is also added to it.
    return ViewDataBinding.<ItemReportBinding>inflateInternal(inflater, R.layout.item_report, parent, attachToParent, component);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no container layout parameters and stays detached until the
    // caller adds it.
    return ViewDataBinding.<ItemReportBinding>inflateInternal(inflater, R.layout.item_report, null, false, component);
  }

  public static ItemReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_report, because the library picks
    // the binding class by that layout id.
    return (ItemReportBinding)bind(component, view, R.layout.item_report);
  }
}
