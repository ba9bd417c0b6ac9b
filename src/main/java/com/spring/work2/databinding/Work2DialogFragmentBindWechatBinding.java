/*
 * Binds the __work2_dialog_fragment_bind_wechat layout: two ImageViews and three TextViews under a
 * ConstraintLayout root. The inflate overloads build the view tree and hand it to bind, which
 * resolves ivCheck, ivClose, tvBind, tvDisagree and tvProtocol in that order. The first lookup
 * that comes back null ends the search, and its resource name goes into the thrown exception.
 * Otherwise the binding holds all five views.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.who.prcb.lucky.R;

/** Holds the views of the bind-WeChat dialog layout. */
public final class Work2DialogFragmentBindWechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvProtocol;

  private Work2DialogFragmentBindWechatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck, @NonNull ImageView ivClose, @NonNull TextView tvBind, @NonNull TextView tvDisagree, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.tvBind = tvBind;
    this.tvDisagree = tvDisagree;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2DialogFragmentBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2DialogFragmentBindWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The separate addView runs when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.__work2_dialog_fragment_bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2DialogFragmentBindWechatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the failing view. Example: with
    // ivClose and tvProtocol both absent, the search stops at ivClose, the second lookup, and only
    // ivClose is named.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvDisagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new Work2DialogFragmentBindWechatBinding((ConstraintLayout) rootView, ivCheck, ivClose, tvBind, tvDisagree, tvProtocol);
    }
    // Converts the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
