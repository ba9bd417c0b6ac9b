/*
 * Wraps the __work2_noti_layout_1 layout, a LinearLayout root with amount and description texts
 * and two image views. inflate inflates the layout and delegates to bind. bind finds each child by
 * id and fails with a NullPointerException that names the first absent one. The root is held
 * twice: rootView_ backs getRoot, and the public rootView field is the same object, so callers can
 * reach the root either way.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

public final class Work2NotiLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageView logoView;

  /**
   * This is the same instance as rootView_; bind fills it from the root view itself, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView wxlogoView;

  private Work2NotiLayout1Binding(@NonNull LinearLayout rootView_,
      @NonNull TextView amountTextView, @NonNull TextView descTextView,
      @NonNull ImageView logoView, @NonNull LinearLayout rootView,
      @NonNull ImageView wxlogoView) {
    this.rootView_ = rootView_;
    this.amountTextView = amountTextView;
    this.descTextView = descTextView;
    this.logoView = logoView;
    this.rootView = rootView;
    this.wxlogoView = wxlogoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static Work2NotiLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2NotiLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens on the next line, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.__work2_noti_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2NotiLayout1Binding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first, so a break carries the id of the first missing view to the
    // message below.
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // The rootView entry is the root itself, so no search is made. This cast and the one in the
      // constructor call throw ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.wxlogoView;
      ImageView wxlogoView = ViewBindings.findChildViewById(rootView, id);
      if (wxlogoView == null) {
        break missingId;
      }

      return new Work2NotiLayout1Binding((LinearLayout) rootView, amountTextView, descTextView,
          logoView, rootView1, wxlogoView);
    }
    // The numeric id is turned into its resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
