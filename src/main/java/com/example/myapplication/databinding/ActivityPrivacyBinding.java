/*
 * Declares the typed view fields and the viewModel variable of the data-bound
 * R.layout.activity_privacy; ActivityPrivacyBindingImpl supplies the concrete behaviour. The
 * static inflate and bind overloads funnel into ViewDataBinding.inflateInternal or bind with this
 * layout id. The forms without a component argument fill in DataBindingUtil.getDefaultComponent().
 * button2, checkBox and textView5 are fixed when constructed, while mViewModel changes through
 * setViewModel.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dailybooster.cleaner.R;
import com.example.myapplication.ui.main.activity.privacy.PrivacyViewModel;

/**
 * Binding for R.layout.activity_privacy: the policy text, the check box and the agree button.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView button2;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textView5;

  @Bindable
  protected PrivacyViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView button2, CheckBox checkBox, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.checkBox = checkBox;
    this.textView5 = textView5;
  }

  public abstract void setViewModel(@Nullable PrivacyViewModel viewModel);

  @Nullable
  public PrivacyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal hands attaching to the inflater and picks the concrete binding class
    // registered for the layout id.
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as above with no parent and no attach, so the root is returned unattached.
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  /**
   * Only views inflated from R.layout.activity_privacy bind successfully; see the cast in the
   * overload below.
   */
  public static ActivityPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.activity_privacy.
    return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
  }
}
