/*
 * Declares the binding type for the item_me layout. It exposes two image views as public fields
 * and holds two bindable variables, an item click listener and a MeBean, whose setters subclasses
 * must implement. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_me, and every bind overload ends in ViewDataBinding's bind with the same layout
 * id, so the data binding library picks the concrete subclass. The overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dailybooster.cleaner.R;
import com.example.myapplication.bean.MeBean;
import com.example.myapplication.ui.main.fragment.me.MeViewModel;

public abstract class ItemMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView right;

  @Bindable
  protected MeViewModel.ItemClickListener mListenner;

  @Bindable
  protected MeBean mMebean;

  protected ItemMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView6, ImageView right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView6 = imageView6;
    this.right = right;
  }

  /**
   * The shown implementation stores the listener, sets its dirty bit and requests a rebind, while
   * getListenner only returns the stored field.
   */
  public abstract void setListenner(@Nullable MeViewModel.ItemClickListener listenner);

  @Nullable
  public MeViewModel.ItemClickListener getListenner() {
    return mListenner;
  }

  /**
   * The shown implementation stores the bean, marks it dirty and requests a rebind, so the title
   * and image refresh on the next binding pass.
   */
  public abstract void setMebean(@Nullable MeBean mebean);

  @Nullable
  public MeBean getMebean() {
    return mMebean;
  }

  @NonNull
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent only supplies layout parameters unless attachToParent is true, in which case the
    // inflated root is also added to it.
    return ViewDataBinding.<ItemMeBinding>inflateInternal(inflater, R.layout.item_me, parent, attachToParent, component);
  }

  @NonNull
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root gets no container layout parameters and stays detached until the
    // caller adds it.
    return ViewDataBinding.<ItemMeBinding>inflateInternal(inflater, R.layout.item_me, null, false, component);
  }

  public static ItemMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_me, because the library chooses
    // the binding class by that layout id.
    return (ItemMeBinding)bind(component, view, R.layout.item_me);
  }
}
