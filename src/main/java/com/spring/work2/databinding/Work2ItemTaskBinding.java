/*
 * Binds the task row layout, rooted at a LinearLayout, to typed views. inflate builds the tree
 * from the layout resource and passes the root to bind. bind looks up thirteen child views by id
 * in field order and builds the holder only when all are present; the first absent id ends the
 * search with a NullPointerException naming it. Five of them (ivHongBao, tvDone, tvGoFish,
 * tvReceive and tvTitle2) are held as plain View, so code using them gets only View methods unless
 * it casts.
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

import com.solroto.widget.MyProgressBar;
import com.who.prcb.lucky.R;

/** Holds the views of the __work2_item_task layout; bind fails on the first one missing. */
public final class Work2ItemTaskBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a LinearLayout; getRoot returns it
   * with that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three fish images are separate fields found by separate ids; the binding ties them
   * together in no way.
   */
  @NonNull
  public final ImageView ivFish1;

  @NonNull
  public final ImageView ivFish2;

  @NonNull
  public final ImageView ivFish3;

  @NonNull
  public final View ivHongBao;

  /**
   * Only the reference is held; the binding sets no progress value.
   */
  @NonNull
  public final MyProgressBar myProgressBar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final View tvDone;

  /**
   * Same name as the withdraw page's tvGoFish but typed as View here, so code shared between the
   * two cannot assume a TextView.
   */
  @NonNull
  public final View tvGoFish;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View tvReceive;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View tvTitle2;

  /**
   * Private; instances come only from bind, after all thirteen lookups returned non-null.
   */
  private Work2ItemTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFish1, @NonNull ImageView ivFish2, @NonNull ImageView ivFish3, @NonNull View ivHongBao, @NonNull MyProgressBar myProgressBar, @NonNull TextView tvCountdown, @NonNull View tvDone, @NonNull View tvGoFish, @NonNull TextView tvProgress, @NonNull View tvReceive, @NonNull TextView tvReward, @NonNull TextView tvTitle, @NonNull View tvTitle2) {
    this.rootView = rootView;
    this.ivFish1 = ivFish1;
    this.ivFish2 = ivFish2;
    this.ivFish3 = ivFish3;
    this.ivHongBao = ivHongBao;
    this.myProgressBar = myProgressBar;
    this.tvCountdown = tvCountdown;
    this.tvDone = tvDone;
    this.tvGoFish = tvGoFish;
    this.tvProgress = tvProgress;
    this.tvReceive = tvReceive;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's root; attaching is done below by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.__work2_item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2ItemTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFish1;
      // The search starts below rootView, so if the root itself carried this id it would not
      // count.
      ImageView ivFish1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFish1 == null) {
        break missingId;
      }

      id = R.id.ivFish2;
      ImageView ivFish2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFish2 == null) {
        break missingId;
      }

      id = R.id.ivFish3;
      ImageView ivFish3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFish3 == null) {
        break missingId;
      }

      id = R.id.ivHongBao;
      View ivHongBao = ViewBindings.findChildViewById(rootView, id);
      if (ivHongBao == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      // The lookup's type comes from the local variable. A view of another class under this id
      // therefore throws ClassCastException here instead of breaking out.
      MyProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvDone;
      View tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvGoFish;
      View tvGoFish = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFish == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      View tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      View tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root is cast to LinearLayout and every reference is
      // stored as found.
      return new Work2ItemTaskBinding((LinearLayout) rootView, ivFish1, ivFish2, ivFish3, ivHongBao, myProgressBar, tvCountdown, tvDone, tvGoFish, tvProgress, tvReceive, tvReward, tvTitle, tvTitle2);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
