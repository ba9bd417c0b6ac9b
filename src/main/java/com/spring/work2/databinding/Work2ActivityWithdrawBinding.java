/*
 * Binds __work2_activity_withdraw, whose FrameLayout root itself serves as the withdraw container.
 * bind looks up no child, so it never fails for a missing view.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.who.prcb.lucky.R;

public final class Work2ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout withdrawContainer;

  private Work2ActivityWithdrawBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout withdrawContainer) {
    this.rootView = rootView;
    this.withdrawContainer = withdrawContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.__work2_activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Explicit check, because the @NonNull annotation does not stop a null argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout withdrawContainer = (FrameLayout) rootView;

    return new Work2ActivityWithdrawBinding((FrameLayout) rootView, withdrawContainer);
  }
}
