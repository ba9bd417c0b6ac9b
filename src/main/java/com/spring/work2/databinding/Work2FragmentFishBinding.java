/*
 * Binds a fragment layout whose container field is the root FrameLayout itself, cast rather than
 * found by ID. The root and container therefore refer to the same object, and views added to one
 * appear in the other.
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

public final class Work2FragmentFishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, so children added here go directly under the layout's
   * root.
   */
  @NonNull
  public final FrameLayout container;

  private Work2FragmentFishBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2FragmentFishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2FragmentFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.__work2_fragment_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2FragmentFishBinding bind(@NonNull View rootView) {
    // No ID lookup happens here, so without this check a null argument would pass through both
    // casts and produce a binding of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is done because the container is the root. A root that is not a FrameLayout throws
    // ClassCastException at this cast.
    FrameLayout container = (FrameLayout) rootView;

    return new Work2FragmentFishBinding((FrameLayout) rootView, container);
  }
}
