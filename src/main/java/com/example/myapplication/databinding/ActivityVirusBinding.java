/*
 * Gives typed access to the four named children of the activity_virus layout: a back text, two
 * progress bars and a text. The inflate overloads both hand the inflated root to bind. bind looks
 * the children up in a fixed order and builds the binding only when all of them are found.
 * Otherwise the first missing one is named in a NullPointerException. The binding keeps no state
 * beyond these final view references.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dailybooster.cleaner.R;

/**
 * View binding for R.layout.activity_virus: the local progress bar and text, and the cloud
 * scan's bar.
 */
public final class ActivityVirusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView textView14;

  /**
   * The constructor is private; bind is its only caller, and it calls it only after every lookup
   * has succeeded.
   */
  private ActivityVirusBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull TextView textView14) {
    this.rootView = rootView;
    this.back = back;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes cannot be resolved against a parent, so
    // they are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and attached below if requested, so the value passed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_virus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    // Example: if progressBar2 is absent, id still holds R.id.progressBar2 when the break happens.
    // The exception then names that view, and the lookups for progressBar3 and textView14 never
    // run.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of activity_virus; any other root type fails this
      // cast.
      return new ActivityVirusBinding((LinearLayout) rootView, back, progressBar2, progressBar3,
          textView14);
    }
    // Only the first missing id is reported, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
