/*
 * Gives typed access to the views of the __work2_item_withdraw layout: a background image, a
 * checked frame, amount and unit texts, and two rounded text views. inflate builds the view tree
 * from the layout and delegates to bind, which can also wrap a view that other code inflated. bind
 * resolves each child by id in declaration order. It either returns a binding with every field
 * filled or throws a NullPointerException naming the first id it could not find. The root must be
 * a ConstraintLayout, and getRoot returns it.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.who.prcb.lucky.R;

public final class Work2ItemWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final RadiusFrameLayout checked;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final RadiusTextView tvDone;

  @NonNull
  public final RadiusTextView tvNewer;

  @NonNull
  public final TextView tvUnit;

  private Work2ItemWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull RadiusFrameLayout checked, @NonNull TextView tvAmount,
      @NonNull RadiusTextView tvDone, @NonNull RadiusTextView tvNewer, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bg = bg;
    this.checked = checked;
    this.tvAmount = tvAmount;
    this.tvDone = tvDone;
    this.tvNewer = tvNewer;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2ItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent without
    // adding the view; the view is added only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.__work2_item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2ItemWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves the id of the view that was absent; the
    // searches stop at the first failure.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // This id comes from the appcompat library's R class, not the app's R, so the checked view
      // in the layout has to carry that id for the lookup to succeed.
      id = androidx.appcompat.R.id.checked;
      RadiusFrameLayout checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDone;
      RadiusTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvNewer;
      RadiusTextView tvNewer = ViewBindings.findChildViewById(rootView, id);
      if (tvNewer == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new Work2ItemWithdrawBinding((ConstraintLayout) rootView, bg, checked, tvAmount,
          tvDone, tvNewer, tvUnit);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
