/*
 * Holds the TabLayout and ViewPager of the __withdraw_activity_withdraw_tab layout, found under a
 * LinearLayout root. Callers either inflate the layout, optionally adding it to a parent, or pass
 * an existing root to bind. Both paths end in bind, which looks the two views up in order and
 * builds the binding only when both are found.
 */
package com.solroto.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

/** Binding for __withdraw_activity_withdraw_tab; every child view is required. */
public final class WithdrawActivityWithdrawTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager vp;

  private WithdrawActivityWithdrawTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tab, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawActivityWithdrawTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawActivityWithdrawTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.__withdraw_activity_withdraw_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawActivityWithdrawTabBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that failed. If both
    // tab and vp are absent, only tab is named, since it is checked first.
    int id;
    missingId: {
      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root class makes this cast throw
      // ClassCastException.
      return new WithdrawActivityWithdrawTabBinding((LinearLayout) rootView, tab, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
