/*
 * Converts between layout resource ids, root tags and binding classes for eight data-binding
 * layouts. getDataBinder maps a layout id to a small internal number, checks the root view's tag
 * and builds the matching Impl. getLayoutId maps a tag back to a layout id, and
 * convertBrIdToString turns a BR id into its variable name. Returning null or 0 leaves an unknown
 * layout to the other mappers that the merged mapper holds.
 */
package com.example.myapplication;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dailybooster.cleaner.R;
import com.example.myapplication.databinding.ActivityCleanBindingImpl;
import com.example.myapplication.databinding.ActivityPrivacyBindingImpl;
import com.example.myapplication.databinding.ActivityReportBindingImpl;
import com.example.myapplication.databinding.FragmentMeBindingImpl;
import com.example.myapplication.databinding.ItemAdBindingImpl;
import com.example.myapplication.databinding.ItemMeBindingImpl;
import com.example.myapplication.databinding.ItemReportBindingImpl;
import com.example.myapplication.databinding.ItemVpnBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

/**
 * Maps the app's data-binding layouts to their binding classes. A layout is recognised by the
 * root tag "layout/<name>_0" that its binding looks for.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because 0 is what SparseIntArray.get returns for an absent key,
   * meaning a layout outside this mapper.
   */
  private static final int LAYOUT_ACTIVITYCLEAN = 1;

  private static final int LAYOUT_ACTIVITYPRIVACY = 2;

  private static final int LAYOUT_ACTIVITYREPORT = 3;

  private static final int LAYOUT_FRAGMENTME = 4;

  private static final int LAYOUT_ITEMAD = 5;

  private static final int LAYOUT_ITEMME = 6;

  private static final int LAYOUT_ITEMREPORT = 7;

  private static final int LAYOUT_ITEMVPN = 8;

  /**
   * Keyed by layout resource id and sized for its eight entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clean, LAYOUT_ACTIVITYCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad, LAYOUT_ITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me, LAYOUT_ITEMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report, LAYOUT_ITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vpn, LAYOUT_ITEMVPN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_me gives 6, while a library layout gives 0 and falls through to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout inflated for data binding carries its root tag, so a known layout id without a
      // tag cannot be bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLEAN: {
          // The tag must match exactly; a view tagged for another layout throws instead of being
          // bound with the wrong class.
          if ("layout/activity_clean_0".equals(tag)) {
            return new ActivityCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAD: {
          if ("layout/item_ad_0".equals(tag)) {
            return new ItemAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMME: {
          if ("layout/item_me_0".equals(tag)) {
            return new ItemMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORT: {
          if ("layout/item_report_0".equals(tag)) {
            return new ItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVPN: {
          if ("layout/item_vpn_0".equals(tag)) {
            return new ItemVpnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vpn is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids with no entry, since every known case returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a merge root, so none binds to several views.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the tag's presence is checked; even a known layout gets null from this overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_me_0" gives R.layout.fragment_me.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for an id without an entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class so the table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // BR.viewModel (6) and BR.viewmodel (7) are separate ids whose names differ only in case, so
      // the two must not be swapped.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.listenner, "listenner");
      sKeys.put(BR.mebean, "mebean");
      sKeys.put(BR.reportbean, "reportbean");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.viewmodel, "viewmodel");
    }
  }

  /**
   * Loaded lazily in the same way; each tag here matches the one getDataBinder checks for that
   * layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_clean_0", R.layout.activity_clean);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/item_ad_0", R.layout.item_ad);
      sKeys.put("layout/item_me_0", R.layout.item_me);
      sKeys.put("layout/item_report_0", R.layout.item_report);
      sKeys.put("layout/item_vpn_0", R.layout.item_vpn);
    }
  }
}
