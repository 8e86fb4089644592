/*
 * Holds the root LinearLayout of R.layout.activity_anim and four required views: the animation,
 * the icon, and the power and temp texts. inflate and bind follow the same path as the other view
 * bindings, and bind names the first missing id in its exception.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dailybooster.cleaner.R;

/**
 * View binding for R.layout.activity_anim. The icon and the two texts sit over the animation.
 */
public final class ActivityAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView power;

  @NonNull
  public final TextView temp;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityAnimBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView anim,
      @NonNull ImageView icon, @NonNull TextView power, @NonNull TextView temp) {
    this.rootView = rootView;
    this.anim = anim;
    this.icon = icon;
    this.power = power;
    this.temp = temp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Used by BaseActivity through reflection when this is its binding type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.activity_anim, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    // Lookups run in order anim, icon, power, temp, and the first null one stops the search.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      // id is updated before each lookup so the exception below can name the view that was not
      // found.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.power;
      TextView power = ViewBindings.findChildViewById(rootView, id);
      if (power == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a LinearLayout for the cast.
      return new ActivityAnimBinding((LinearLayout) rootView, anim, icon, power, temp);
    }
    // Example: without R.id.power, the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
