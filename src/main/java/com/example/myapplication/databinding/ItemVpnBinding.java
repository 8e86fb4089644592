/*
 * Declares the binding type for the item_vpn layout. It exposes a check box, the ConstraintLayout
 * root, two text views and a country image as public fields, and has no bindable variables. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_vpn, and every bind
 * overload ends in ViewDataBinding's bind with the same id. The overloads without a component
 * argument pass DataBindingUtil's default one. Nothing here sets the views' contents, so callers
 * fill them through the public fields.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dailybooster.cleaner.R;

public abstract class ItemVpnBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @NonNull
  public final ConstraintLayout contain;

  @NonNull
  public final TextView groupname;

  @NonNull
  public final ImageView iconcountry;

  @NonNull
  public final TextView ping;

  /**
   * The shown subclass passes 0 for _localFieldCount because the layout observes no fields.
   */
  protected ItemVpnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check, ConstraintLayout contain, TextView groupname, ImageView iconcountry,
      TextView ping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.contain = contain;
    this.groupname = groupname;
    this.iconcountry = iconcountry;
    this.ping = ping;
  }

  @NonNull
  public static ItemVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout parameters, and the root is added to it only when attachToParent
    // is true.
    return ViewDataBinding.<ItemVpnBinding>inflateInternal(inflater, R.layout.item_vpn, parent, attachToParent, component);
  }

  @NonNull
  public static ItemVpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the root stays detached and gets no container
    // layout parameters.
    return ViewDataBinding.<ItemVpnBinding>inflateInternal(inflater, R.layout.item_vpn, null, false, component);
  }

  public static ItemVpnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVpnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_vpn.
    return (ItemVpnBinding)bind(component, view, R.layout.item_vpn);
  }
}
