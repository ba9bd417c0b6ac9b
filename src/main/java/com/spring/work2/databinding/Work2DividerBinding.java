/*
 * Binds a layout with no ID-bound child views, so the binding holds only its root, which must be a
 * ConstraintLayout.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.who.prcb.lucky.R;

public final class Work2DividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private Work2DividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2DividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2DividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.__work2_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2DividerBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only guard against a null argument. Without it, casting
    // null succeeds and would yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or passed root is not a ConstraintLayout.
    return new Work2DividerBinding((ConstraintLayout) rootView);
  }
}
