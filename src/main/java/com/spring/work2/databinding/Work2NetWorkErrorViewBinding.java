/*
 * Binds the __work2_net_work_error_view layout, whose LinearLayout root holds an image, a message
 * text and a reload text. inflate inflates the layout and passes the root to bind. bind can also
 * wrap a view that was inflated elsewhere. Each of the three children is looked up by id in order,
 * and the first missing one causes a NullPointerException that names its id.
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

public final class Work2NetWorkErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoNet;

  @NonNull
  public final TextView tvNoNet;

  @NonNull
  public final TextView tvReload;

  private Work2NetWorkErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoNet,
      @NonNull TextView tvNoNet, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.ivNoNet = ivNoNet;
    this.tvNoNet = tvNoNet;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2NetWorkErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2NetWorkErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.__work2_net_work_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2NetWorkErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being looked up, so breaking out leaves the name
    // of the missing view for the error message.
    missingId: {
      id = R.id.iv_no_net;
      ImageView ivNoNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNet == null) {
        break missingId;
      }

      id = R.id.tv_no_net;
      TextView tvNoNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNet == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here with a
      // ClassCastException.
      return new Work2NetWorkErrorViewBinding((LinearLayout) rootView, ivNoNet, tvNoNet, tvReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
