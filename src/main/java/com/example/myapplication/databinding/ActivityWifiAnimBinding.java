/*
 * Binds the activity_wifi_anim layout. bind finds the Lottie child with id anim under the
 * LinearLayout root and keeps both. The inflate overloads inflate the layout, optionally add it to
 * a parent, and then pass it to bind. If anim is missing, bind throws a NullPointerException that
 * names its resource.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dailybooster.cleaner.R;

/**
 * View binding for R.layout.activity_wifi_anim: the check animation.
 */
public final class ActivityWifiAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  /**
   * The constructor is private, so an instance only exists after bind has found anim.
   */
  private ActivityWifiAnimBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView anim) {
    this.rootView = rootView;
    this.anim = anim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the layout root that bind expects;
    // attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_wifi_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiAnimBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      // This throws ClassCastException if the root of the given view is not a LinearLayout.
      return new ActivityWifiAnimBinding((LinearLayout) rootView, anim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
