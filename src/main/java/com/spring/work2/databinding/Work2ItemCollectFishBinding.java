/*
 * Binds the fish book card layout to typed views. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up six child views by id in turn, stops at the
 * first one absent and throws a NullPointerException naming it. Two of the six, groupVideoLock and
 * tvUnLock, are held only as plain View, so callers get no widget-specific methods on them without
 * a cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

/** Holds the views of the __work2_item_collect_fish layout; bind fails on the first one missing. */
public final class Work2ItemCollectFishBinding implements ViewBinding {
  /**
   * The root, returned by getRoot and cast to FrameLayout by bind rather than found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View, so only generic calls such as visibility or click listeners are available
   * without a cast.
   */
  @NonNull
  public final View groupVideoLock;

  @NonNull
  public final ImageView ivFish;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFishName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View tvUnLock;

  private Work2ItemCollectFishBinding(@NonNull FrameLayout rootView, @NonNull View groupVideoLock, @NonNull ImageView ivFish, @NonNull TextView tvDesc, @NonNull TextView tvFishName, @NonNull TextView tvNum, @NonNull View tvUnLock) {
    this.rootView = rootView;
    this.groupVideoLock = groupVideoLock;
    this.ivFish = ivFish;
    this.tvDesc = tvDesc;
    this.tvFishName = tvFishName;
    this.tvNum = tvNum;
    this.tvUnLock = tvUnLock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2ItemCollectFishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2ItemCollectFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the returned root is the card itself even when a
    // parent is given; parent must then be non-null.
    View root = inflater.inflate(R.layout.__work2_item_collect_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2ItemCollectFishBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.groupVideoLock;
      View groupVideoLock = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoLock == null) {
        break missingId;
      }

      id = R.id.ivFish;
      ImageView ivFish = ViewBindings.findChildViewById(rootView, id);
      if (ivFish == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFishName;
      TextView tvFishName = ViewBindings.findChildViewById(rootView, id);
      if (tvFishName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvUnLock;
      View tvUnLock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLock == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new Work2ItemCollectFishBinding((FrameLayout) rootView, groupVideoLock, ivFish, tvDesc, tvFishName, tvNum, tvUnLock);
    }
    // For a missing tvNum, for instance, the message ends in the full resource name of that id, in
    // package:id/tvNum form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
