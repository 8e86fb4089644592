/*
 * Finds three RelativeLayout children of the layout_home_another layout and keeps them with its
 * ConstraintLayout root, without data binding. Both inflate overloads build the tree and call
 * bind. bind checks the ids in the order relativeLayout3, relativeLayout4, relativeLayout6 and
 * returns a binding only when all three resolve. On the first id it cannot find, it throws a
 * NullPointerException naming that id.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dailybooster.cleaner.R;

public final class LayoutHomeAnotherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout6;

  private LayoutHomeAnotherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout relativeLayout6) {
    this.rootView = rootView;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout6 = relativeLayout6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAnotherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAnotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters while the addView call decides
    // attachment; a true flag with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_home_another, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAnotherBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that on break it names the view that failed; for example, a
    // missing relativeLayout4 leaves id equal to R.id.relativeLayout4, and relativeLayout6 is
    // never searched.
    missingId: {
      id = R.id.relativeLayout3;
      // findChildViewById searches the root's descendants, so each layout may sit at any depth
      // below the root.
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, and any other root type throws a
      // ClassCastException.
      return new LayoutHomeAnotherBinding((ConstraintLayout) rootView, relativeLayout3,
          relativeLayout4, relativeLayout6);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
