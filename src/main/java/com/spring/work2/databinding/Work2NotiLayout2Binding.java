/*
 * Binds the __work2_noti_layout_2 layout, a RelativeLayout root holding amount, count-description
 * and description texts, two image views and a progress bar. inflate inflates the layout and hands
 * the root to bind, which can also wrap a view that is already inflated. bind searches for the six
 * child views by id in order and throws a NullPointerException naming the first one it cannot
 * find. The root is stored in both rootView_, which getRoot returns, and the public rootView
 * field, which refer to the same object.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

public final class Work2NotiLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView countDescTextView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ProgressBar progressBar3;

  /**
   * The same object as rootView_, taken from the root itself in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView wxlogoView;

  private Work2NotiLayout2Binding(@NonNull RelativeLayout rootView_,
      @NonNull TextView amountTextView, @NonNull TextView countDescTextView,
      @NonNull TextView descTextView, @NonNull ImageView logoView,
      @NonNull ProgressBar progressBar3, @NonNull RelativeLayout rootView,
      @NonNull ImageView wxlogoView) {
    this.rootView_ = rootView_;
    this.amountTextView = amountTextView;
    this.countDescTextView = countDescTextView;
    this.descTextView = descTextView;
    this.logoView = logoView;
    this.progressBar3 = progressBar3;
    this.rootView = rootView;
    this.wxlogoView = wxlogoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static Work2NotiLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2NotiLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only reads layout params from the parent. The view is attached on
    // the next line when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.__work2_noti_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2NotiLayout2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that breaking out names the view that was absent; views
    // after the first missing one are not looked up.
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.countDescTextView;
      TextView countDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDescTextView == null) {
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

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      // The rootView entry needs no search because it is the root itself; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.wxlogoView;
      ImageView wxlogoView = ViewBindings.findChildViewById(rootView, id);
      if (wxlogoView == null) {
        break missingId;
      }

      return new Work2NotiLayout2Binding((RelativeLayout) rootView, amountTextView,
          countDescTextView, descTextView, logoView, progressBar3, rootView1, wxlogoView);
    }
    // Converts the id to its package:type/entry resource name so the message points at the layout
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
