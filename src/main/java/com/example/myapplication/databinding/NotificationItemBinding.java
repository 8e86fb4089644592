/*
 * Binds the notification_item layout: a LinearLayout root holding thirteen required children, each
 * typed as LinearLayout, ImageView or TextView. inflate builds the view tree and hands its root to
 * bind. bind looks the children up in a fixed order and either returns a binding holding all of
 * them or throws an exception naming the first one missing. Every field is final and set once in
 * the private constructor, so a binding never changes which views it refers to.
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

import com.dailybooster.cleaner.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boost;

  @NonNull
  public final LinearLayout clean;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final LinearLayout light;

  @NonNull
  public final ImageView noti1;

  @NonNull
  public final ImageView noti2;

  @NonNull
  public final ImageView noti3;

  @NonNull
  public final ImageView noti4;

  @NonNull
  public final LinearLayout power;

  /**
   * The only TextView child; every other child is a LinearLayout or an ImageView.
   */
  @NonNull
  public final TextView tem;

  @NonNull
  public final LinearLayout vpn;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private NotificationItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boost,
      @NonNull LinearLayout clean, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull LinearLayout light, @NonNull ImageView noti1,
      @NonNull ImageView noti2, @NonNull ImageView noti3, @NonNull ImageView noti4,
      @NonNull LinearLayout power, @NonNull TextView tem, @NonNull LinearLayout vpn) {
    this.rootView = rootView;
    this.boost = boost;
    this.clean = clean;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.light = light;
    this.noti1 = noti1;
    this.noti2 = noti2;
    this.noti3 = noti3;
    this.noti4 = noti4;
    this.power = power;
    this.tem = tem;
    this.vpn = vpn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root instead of parent, which is the
    // view that bind and getRoot expect.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    // Attaching is done here instead, so a true flag with a null parent ends in a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    // The order only decides which id the error reports: if both icon2 and noti3 are absent, icon2
    // is checked first, so the message names icon2.
    missingId: {
      id = R.id.boost;
      LinearLayout boost = ViewBindings.findChildViewById(rootView, id);
      if (boost == null) {
        break missingId;
      }

      id = R.id.clean;
      LinearLayout clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.light;
      LinearLayout light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.noti1;
      ImageView noti1 = ViewBindings.findChildViewById(rootView, id);
      if (noti1 == null) {
        break missingId;
      }

      id = R.id.noti2;
      ImageView noti2 = ViewBindings.findChildViewById(rootView, id);
      if (noti2 == null) {
        break missingId;
      }

      id = R.id.noti3;
      ImageView noti3 = ViewBindings.findChildViewById(rootView, id);
      if (noti3 == null) {
        break missingId;
      }

      id = R.id.noti4;
      ImageView noti4 = ViewBindings.findChildViewById(rootView, id);
      if (noti4 == null) {
        break missingId;
      }

      id = R.id.power;
      LinearLayout power = ViewBindings.findChildViewById(rootView, id);
      if (power == null) {
        break missingId;
      }

      id = R.id.tem;
      TextView tem = ViewBindings.findChildViewById(rootView, id);
      if (tem == null) {
        break missingId;
      }

      id = R.id.vpn;
      LinearLayout vpn = ViewBindings.findChildViewById(rootView, id);
      if (vpn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new NotificationItemBinding((LinearLayout) rootView, boost, clean, icon1, icon2, icon3,
          light, noti1, noti2, noti3, noti4, power, tem, vpn);
    }
    // getResourceName turns the int id into its package:id/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
