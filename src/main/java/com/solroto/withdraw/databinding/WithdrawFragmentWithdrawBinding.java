/*
 * Binds the __withdraw_fragment_withdraw layout: adContainer, a ProgressBar, a RecyclerView and
 * five TextViews under a FrameLayout root. The inflate overloads create the view tree, optionally
 * add it to a parent, and pass it to bind. bind resolves the eight children one by one in
 * declaration order. The first that cannot be found ends the search and is reported by resource
 * name, so a layout missing several views fails on whichever comes earliest in that sequence.
 */
package com.solroto.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

/** Binding for __withdraw_fragment_withdraw; every child view is required. */
public final class WithdrawFragmentWithdrawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up as a child of the root, so it is a different FrameLayout from rootView.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvWithdraw;

  private WithdrawFragmentWithdrawBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull ProgressBar loading, @NonNull RecyclerView rv, @NonNull TextView tvBalance, @NonNull TextView tvCoin, @NonNull TextView tvExplain, @NonNull TextView tvHint, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.loading = loading;
    this.rv = rv;
    this.tvBalance = tvBalance;
    this.tvCoin = tvCoin;
    this.tvExplain = tvExplain;
    this.tvHint = tvHint;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawFragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawFragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. Attachment, if requested, is the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.__withdraw_fragment_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawFragmentWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup, so breaking out leaves id at the failed view.
    // Example: if tvBalance and tvHint are both absent, the search stops at tvBalance, the fourth
    // lookup, and the message names only that one.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast requires the layout root to be a FrameLayout.
      return new WithdrawFragmentWithdrawBinding((FrameLayout) rootView, adContainer, loading, rv, tvBalance, tvCoin, tvExplain, tvHint, tvWithdraw);
    }
    // Turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
