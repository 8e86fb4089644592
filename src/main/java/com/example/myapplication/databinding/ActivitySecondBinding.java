/*
 * Gives typed access to the LottieAnimationView button2 and the skip TextView of
 * R.layout.activity_second, under a LinearLayout root. The one-argument inflate uses no parent.
 * The three-argument inflate inflates, attaches if asked, and passes the root to bind. bind finds
 * button2 first and skip second. It returns a binding only when both exist, and otherwise throws,
 * naming the first missing id.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dailybooster.cleaner.R;

/**
 * View binding for R.layout.activity_second: the boost button and skip.
 */
public final class ActivitySecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView button2;

  @NonNull
  public final TextView skip;

  private ActivitySecondBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView button2, @NonNull TextView skip) {
    this.rootView = rootView;
    this.button2 = button2;
    this.skip = skip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below is the only attach step; it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // Looked up before skip, so when both are missing the exception names button2.
      id = R.id.button2;
      LottieAnimationView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySecondBinding((LinearLayout) rootView, button2, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
