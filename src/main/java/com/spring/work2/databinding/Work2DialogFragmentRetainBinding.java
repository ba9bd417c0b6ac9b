/*
 * Binds the __work2_dialog_fragment_retain layout: adContainer and three TextViews under a
 * FrameLayout root. inflate builds and optionally attaches the tree, then bind resolves
 * adContainer, tvDesc, tvExit and tvStay in turn. It returns a binding when all four exist, or
 * throws with the first missing one's resource name.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

public final class Work2DialogFragmentRetainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found as a child of the root, so it is a separate FrameLayout from rootView.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvStay;

  private Work2DialogFragmentRetainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull TextView tvDesc, @NonNull TextView tvExit, @NonNull TextView tvStay) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.tvDesc = tvDesc;
    this.tvExit = tvExit;
    this.tvStay = tvStay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2DialogFragmentRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2DialogFragmentRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.__work2_dialog_fragment_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2DialogFragmentRetainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, and a break leaves it at the failed view. For example,
    // missing tvExit and tvStay yields a message naming tvExit only.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvStay;
      TextView tvStay = ViewBindings.findChildViewById(rootView, id);
      if (tvStay == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new Work2DialogFragmentRetainBinding((FrameLayout) rootView, adContainer, tvDesc, tvExit, tvStay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
