/*
 * Wraps the __withdraw_activity_withdraw_record layout. The inflate overloads build the view tree
 * and hand it to bind. bind looks up rvRecord and returns a binding that holds it with the
 * FrameLayout root, or throws naming the missing ID.
 */
package com.solroto.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

/** Binding for __withdraw_activity_withdraw_record; every child view is required. */
public final class WithdrawActivityWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  private WithdrawActivityWithdrawRecordBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvRecord) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only lends layout parameters. Attaching
    // happens once, below, and only when attachToParent is true; that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.__withdraw_activity_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawActivityWithdrawRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new WithdrawActivityWithdrawRecordBinding((FrameLayout) rootView, rvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
