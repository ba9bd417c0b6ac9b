/*
 * Binds the __withdraw_item_withdraw layout: two ImageViews and four TextViews under a FrameLayout
 * root. The short inflate passes no parent; the long one may supply a parent for layout parameters
 * and attach through addView. bind finds bg, checked, tvAmount, tvDone, tvRight and tvUnit in that
 * order and creates the binding only once all six are present. Otherwise it throws with the
 * resource name of the first missing one.
 */
package com.solroto.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

/** Binding for __withdraw_item_withdraw; every child view is required. */
public final class WithdrawItemWithdrawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvUnit;

  private WithdrawItemWithdrawBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg, @NonNull ImageView checked, @NonNull TextView tvAmount, @NonNull TextView tvDone, @NonNull TextView tvRight, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bg = bg;
    this.checked = checked;
    this.tvAmount = tvAmount;
    this.tvDone = tvDone;
    this.tvRight = tvRight;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the inflated root layout parameters from
    // that parent while leaving it detached.
    View root = inflater.inflate(R.layout.__withdraw_item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawItemWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still
    // naming that view. Reaching the return inside means all six were found.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast.
      return new WithdrawItemWithdrawBinding((FrameLayout) rootView, bg, checked, tvAmount, tvDone, tvRight, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by the resource name, thrown as
    // a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
