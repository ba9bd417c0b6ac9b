/*
 * Binds the views of work2_activity_debug to typed fields: a LinearLayout root that holds a hook
 * group, three images, an inner LinearLayout and two text views, one of them an AutoSizeTextView.
 * inflate builds the tree and passes it to bind. bind resolves the seven children in field order
 * and throws on the first missing one, so a binding never carries a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.spring.work2.ui.widget.AutoSizeTextView;
import com.who.prcb.lucky.R;

public final class Work2ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout groupHook;

  @NonNull
  public final ImageView hookSmall;

  @NonNull
  public final ImageView ivHongBao;

  @NonNull
  public final ImageView ivHook;

  @NonNull
  public final LinearLayout ll;

  /**
   * Found under this id as an AutoSizeTextView, so the layout must declare that class here or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoSizeTextView tvBalance;

  @NonNull
  public final TextView tvCount;

  private Work2ActivityDebugBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout groupHook, @NonNull ImageView hookSmall,
      @NonNull ImageView ivHongBao, @NonNull ImageView ivHook, @NonNull LinearLayout ll,
      @NonNull AutoSizeTextView tvBalance, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.groupHook = groupHook;
    this.hookSmall = hookSmall;
    this.ivHongBao = ivHongBao;
    this.ivHook = ivHook;
    this.ll = ll;
    this.tvBalance = tvBalance;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets its layout params apply while addView below
    // does the attaching. A null parent together with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.work2_activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2ActivityDebugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so when a view is absent the break leaves id naming that
    // view for the message below.
    missingId: {
      id = R.id.groupHook;
      ConstraintLayout groupHook = ViewBindings.findChildViewById(rootView, id);
      if (groupHook == null) {
        break missingId;
      }

      id = R.id.hookSmall;
      ImageView hookSmall = ViewBindings.findChildViewById(rootView, id);
      if (hookSmall == null) {
        break missingId;
      }

      id = R.id.ivHongBao;
      ImageView ivHongBao = ViewBindings.findChildViewById(rootView, id);
      if (ivHongBao == null) {
        break missingId;
      }

      id = R.id.ivHook;
      ImageView ivHook = ViewBindings.findChildViewById(rootView, id);
      if (ivHook == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AutoSizeTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; another root type throws ClassCastException here.
      return new Work2ActivityDebugBinding((LinearLayout) rootView, groupHook, hookSmall, ivHongBao,
          ivHook, ll, tvBalance, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
