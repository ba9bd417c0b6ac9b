/*
 * Binds the __withdraw_dialog_fragment_detail layout: an ImageView and three TextViews under a
 * FrameLayout root. Both inflate overloads end in bind, which resolves iv, tvDetail, tvGo and
 * tvStatus in that order. It stops at the first one not found and throws with that view's resource
 * name. Otherwise it returns a binding whose fields all refer to views inside the given root.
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

/** Binding for __withdraw_dialog_fragment_detail; every child view is required. */
public final class WithdrawDialogFragmentDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvStatus;

  private WithdrawDialogFragmentDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv, @NonNull TextView tvDetail, @NonNull TextView tvGo, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvDetail = tvDetail;
    this.tvGo = tvGo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawDialogFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawDialogFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the root handed to bind is always
    // the inflated layout itself. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.__withdraw_dialog_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawDialogFragmentDetailBinding bind(@NonNull View rootView) {
    // Shared by every lookup, it carries the ID just tried, and that is the ID the error message
    // reports after a break.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new WithdrawDialogFragmentDetailBinding((FrameLayout) rootView, iv, tvDetail, tvGo, tvStatus);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
