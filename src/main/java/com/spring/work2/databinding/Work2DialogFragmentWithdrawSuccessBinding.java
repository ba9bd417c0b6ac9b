/*
 * Inflates the withdraw-success dialog layout and exposes fourteen required child views through
 * public final fields. The view set is a subset of the reward dialog binding's fields, with the
 * same ID names. It leaves out the exchange group, fish images, counters, arrow, buff, double,
 * holder and loading views. inflate produces a detached root and optionally adds it to the parent.
 * bind then resolves every ID and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.widget.MyProgressBar;
import com.who.prcb.lucky.R;

/**
 * Instances are fixed holders: the only constructor is private and is reached only from bind,
 * after all fourteen lookups succeed.
 */
public final class Work2DialogFragmentWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout is required under this ID. Any other widget type there makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout group1;

  @NonNull
  public final ConstraintLayout group2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final MyProgressBar myProgressBar;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHongBao;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  private Work2DialogFragmentWithdrawSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout group1,
      @NonNull ConstraintLayout group2, @NonNull ImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull MyProgressBar myProgressBar, @NonNull TextView tvContinue,
      @NonNull TextView tvCountdown, @NonNull TextView tvDesc, @NonNull TextView tvHongBao,
      @NonNull TextView tvNext, @NonNull TextView tvProgress, @NonNull TextView tvReward,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.group1 = group1;
    this.group2 = group2;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.myProgressBar = myProgressBar;
    this.tvContinue = tvContinue;
    this.tvCountdown = tvCountdown;
    this.tvDesc = tvDesc;
    this.tvHongBao = tvHongBao;
    this.tvNext = tvNext;
    this.tvProgress = tvProgress;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2DialogFragmentWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must place getRoot into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2DialogFragmentWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. With true and a
    // non-null parent, inflate would return the parent, and bind would search and cast the wrong
    // tree.
    View root = inflater.inflate(R.layout.__work2_dialog_fragment_withdraw_success, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2DialogFragmentWithdrawSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. When the block is left early, the variable
    // therefore matches the lookup that failed.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.group1;
      ConstraintLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      ConstraintLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      MyProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHongBao;
      TextView tvHongBao = ViewBindings.findChildViewById(rootView, id);
      if (tvHongBao == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast still requires a
      // ConstraintLayout root.
      return new Work2DialogFragmentWithdrawSuccessBinding((ConstraintLayout) rootView, adContainer,
          group1, group2, ivClose, ivTitle, myProgressBar, tvContinue, tvCountdown, tvDesc, tvHongBao,
          tvNext, tvProgress, tvReward, tvTitle);
    }
    // Example: if the layout lacks tvNext, the block is left with id holding that ID, and the
    // message ends with tvNext's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
