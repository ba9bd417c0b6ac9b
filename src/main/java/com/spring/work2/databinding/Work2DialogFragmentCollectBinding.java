/*
 * Binds the __work2_dialog_fragment_collect layout: nine children under a FrameLayout root, among
 * them plain Views, an ImageView, a MyProgressBar, a RecyclerView and TextViews. inflate creates
 * the tree, attaches it to a parent only through addView, and passes it to bind. bind walks the
 * nine IDs in declaration order and returns a binding only when every lookup succeeds. The first
 * miss ends the walk, and its resource name is reported in a NullPointerException.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.widget.MyProgressBar;
import com.who.prcb.lucky.R;

/** Holds the views of the __work2_dialog_fragment_collect layout; bind fails on the first one missing. */
public final class Work2DialogFragmentCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, like groupFish and loading, so the binding offers only View operations on
   * these three.
   */
  @NonNull
  public final View groupError;

  @NonNull
  public final View groupFish;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View loading;

  @NonNull
  public final MyProgressBar myProgressBar;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final TextView tvBigHongBao;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReload;

  private Work2DialogFragmentCollectBinding(@NonNull FrameLayout rootView, @NonNull View groupError, @NonNull View groupFish, @NonNull ImageView ivClose, @NonNull View loading, @NonNull MyProgressBar myProgressBar, @NonNull RecyclerView rvCollect, @NonNull TextView tvBigHongBao, @NonNull TextView tvProgress, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.groupError = groupError;
    this.groupFish = groupFish;
    this.ivClose = ivClose;
    this.loading = loading;
    this.myProgressBar = myProgressBar;
    this.rvCollect = rvCollect;
    this.tvBigHongBao = tvBigHongBao;
    this.tvProgress = tvProgress;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2DialogFragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2DialogFragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout itself. attachToParent true
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.__work2_dialog_fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2DialogFragmentCollectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any lookup jump to the error code with id still holding its ID.
    // Example: if rvCollect and tvReload are absent, the search passes five views, stops at
    // rvCollect and names only it.
    missingId: {
      id = R.id.groupError;
      View groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.groupFish;
      View groupFish = ViewBindings.findChildViewById(rootView, id);
      if (groupFish == null) {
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

      id = R.id.myProgressBar;
      // The generic lookup returns whatever view has this ID and the assignment types it as
      // MyProgressBar, so a view of another class under myProgressBar fails with
      // ClassCastException.
      MyProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.rvCollect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.tvBigHongBao;
      TextView tvBigHongBao = ViewBindings.findChildViewById(rootView, id);
      if (tvBigHongBao == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new Work2DialogFragmentCollectBinding((FrameLayout) rootView, groupError, groupFish, ivClose, loading, myProgressBar, rvCollect, tvBigHongBao, tvProgress, tvReload);
    }
    // Gives the package:type/name text of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
