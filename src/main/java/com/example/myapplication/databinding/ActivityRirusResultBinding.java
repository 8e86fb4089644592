/*
 * Binds R.layout.activity_rirus_result, a result screen with a back button, a result count, three
 * ConstraintLayout cards, a content list and a good view, plus several TextView actions. inflate
 * builds the tree and calls bind. bind looks up all fifteen child views by id, in a fixed order,
 * and constructs the binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first id that was missing. The binding keeps no state beyond
 * these final view references and the LinearLayout root returned by getRoot.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dailybooster.cleaner.R;

/**
 * View binding for R.layout.activity_rirus_result. content holds the three risk cards (rirus,
 * constraintLayout3, constraintLayout4); good is the all-clear view.
 */
public final class ActivityRirusResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * content and good are both bound unconditionally; nothing here sets their visibility, so
   * choosing which one shows is left to the caller.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout good;

  @NonNull
  public final TextView ignorerisk;

  @NonNull
  public final TextView ignoresource;

  @NonNull
  public final TextView ignoreusb;

  @NonNull
  public final TextView resultCount;

  @NonNull
  public final ConstraintLayout rirus;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView toNoGoogle;

  @NonNull
  public final TextView todetail;

  @NonNull
  public final TextView todevelop;

  /**
   * Sixteen arguments, listed in the same order as the bind lookups; swapping two TextView
   * arguments would still compile and bind the wrong widget to a field.
   */
  private ActivityRirusResultBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull LinearLayout content, @NonNull LinearLayout good, @NonNull TextView ignorerisk,
      @NonNull TextView ignoresource, @NonNull TextView ignoreusb, @NonNull TextView resultCount,
      @NonNull ConstraintLayout rirus, @NonNull TextView textView18, @NonNull TextView textView24,
      @NonNull TextView toNoGoogle, @NonNull TextView todetail, @NonNull TextView todevelop) {
    this.rootView = rootView;
    this.back = back;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.content = content;
    this.good = good;
    this.ignorerisk = ignorerisk;
    this.ignoresource = ignoresource;
    this.ignoreusb = ignoreusb;
    this.resultCount = resultCount;
    this.rirus = rirus;
    this.textView18 = textView18;
    this.textView24 = textView24;
    this.toNoGoogle = toNoGoogle;
    this.todetail = todetail;
    this.todevelop = todevelop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRirusResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRirusResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attachToParent true adds it below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_rirus_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRirusResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order, so with several views missing the message names the
      // earliest: if both toNoGoogle and todevelop are absent, it reports toNoGoogle.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The three cards constraintLayout3, constraintLayout4 and rirus are all required, even
      // though rirus is looked up later in the sequence.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.good;
      LinearLayout good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.ignorerisk;
      TextView ignorerisk = ViewBindings.findChildViewById(rootView, id);
      if (ignorerisk == null) {
        break missingId;
      }

      id = R.id.ignoresource;
      TextView ignoresource = ViewBindings.findChildViewById(rootView, id);
      if (ignoresource == null) {
        break missingId;
      }

      id = R.id.ignoreusb;
      TextView ignoreusb = ViewBindings.findChildViewById(rootView, id);
      if (ignoreusb == null) {
        break missingId;
      }

      id = R.id.resultCount;
      TextView resultCount = ViewBindings.findChildViewById(rootView, id);
      if (resultCount == null) {
        break missingId;
      }

      id = R.id.rirus;
      ConstraintLayout rirus = ViewBindings.findChildViewById(rootView, id);
      if (rirus == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.toNoGoogle;
      TextView toNoGoogle = ViewBindings.findChildViewById(rootView, id);
      if (toNoGoogle == null) {
        break missingId;
      }

      id = R.id.todetail;
      TextView todetail = ViewBindings.findChildViewById(rootView, id);
      if (todetail == null) {
        break missingId;
      }

      id = R.id.todevelop;
      TextView todevelop = ViewBindings.findChildViewById(rootView, id);
      if (todevelop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and the arguments must follow the
      // constructor's order exactly.
      return new ActivityRirusResultBinding((LinearLayout) rootView, back, constraintLayout3,
          constraintLayout4, content, good, ignorerisk, ignoresource, ignoreusb, resultCount, rirus,
          textView18, textView24, toNoGoogle, todetail, todevelop);
    }
    // Reached only by a break, with id still holding the resource that failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
