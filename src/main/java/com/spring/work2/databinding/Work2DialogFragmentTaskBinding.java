/*
 * Inflates the task dialog layout and binds its five required child views (an anchor view, a
 * content container, a close image, a loading view and a RecyclerView) to public final fields.
 * Creation follows the same path as the other bindings: a detached root, an optional addView to
 * the parent, then bind. bind fails with a NullPointerException that names the first missing ID.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

public final class Work2DialogFragmentTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView rvTask;

  private Work2DialogFragmentTaskBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull ConstraintLayout content, @NonNull ImageView ivClose, @NonNull View loading,
      @NonNull RecyclerView rvTask) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.content = content;
    this.ivClose = ivClose;
    this.loading = loading;
    this.rvTask = rvTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2DialogFragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2DialogFragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.__work2_dialog_fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2DialogFragmentTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      // Unlike the other lookups here, this ID comes from a different package's R class. The
      // layout's content element must carry that exact ID, or the lookup returns null and bind
      // throws.
      id = com.kwad.sdk.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, even after all five lookups succeed.
      return new Work2DialogFragmentTaskBinding((ConstraintLayout) rootView, anchor, content,
          ivClose, loading, rvTask);
    }
    // Converts the failing ID back to its resource name. A failure at the content lookup reports a
    // name from the other package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
