/*
 * Binds the views of one fragment layout to typed final fields so callers reach them without
 * repeated id lookups. An instance comes either from inflate, which builds the layout from
 * R.layout.__work2_fragment_home and passes its root on to bind, or from bind called directly on a
 * view that is already inflated. bind looks up all twenty-four child ids in a fixed order and
 * throws on the first one that is absent, before any instance exists, so every field of a built
 * instance is non-null. bind also casts the root to ConstraintLayout, so the layout's top view
 * must be one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.widget.CommentContainer;
import com.spring.work2.ui.widget.AutoSizeTextView;
import com.spring.work2.ui.widget.FishMilestoneView;
import com.spring.work2.ui.widget.TextSwitch;
import com.who.prcb.lucky.R;

/**
 * Implements the ViewBinding contract, whose only required method is getRoot. All view fields are
 * public and final, so callers read them directly and can never swap them after construction.
 */
public final class Work2FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommentContainer commentContainer;

  @NonNull
  public final FishMilestoneView fishMilestoneView;

  @NonNull
  public final FrameLayout flFish;

  @NonNull
  public final ConstraintLayout groupBalance;

  @NonNull
  public final ConstraintLayout groupFish;

  @NonNull
  public final ConstraintLayout groupHook;

  @NonNull
  public final ImageView hookSmall;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final ImageView ivHongBao;

  @NonNull
  public final ImageView ivHook;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final ImageView ivWithdraw;

  /**
   * Typed as plain View, so callers get only View methods on it, such as visibility, with no
   * subclass API.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final View mask;

  @NonNull
  public final ConstraintLayout menuBottom;

  @NonNull
  public final ConstraintLayout menuTop;

  @NonNull
  public final TextSwitch switchComment;

  @NonNull
  public final AutoSizeTextView tvBalance;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFish;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawPop;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned non-null. Arguments are stored exactly as passed.
   */
  private Work2FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentContainer commentContainer, @NonNull FishMilestoneView fishMilestoneView,
      @NonNull FrameLayout flFish, @NonNull ConstraintLayout groupBalance,
      @NonNull ConstraintLayout groupFish, @NonNull ConstraintLayout groupHook,
      @NonNull ImageView hookSmall, @NonNull ImageView ivAge, @NonNull ImageView ivHongBao,
      @NonNull ImageView ivHook, @NonNull ImageView ivTask, @NonNull ImageView ivTriangle,
      @NonNull ImageView ivWithdraw, @NonNull View loading, @NonNull LottieAnimationView lottie,
      @NonNull View mask, @NonNull ConstraintLayout menuBottom, @NonNull ConstraintLayout menuTop,
      @NonNull TextSwitch switchComment, @NonNull AutoSizeTextView tvBalance,
      @NonNull TextView tvCount, @NonNull TextView tvFish, @NonNull TextView tvWithdraw,
      @NonNull TextView tvWithdrawPop) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.fishMilestoneView = fishMilestoneView;
    this.flFish = flFish;
    this.groupBalance = groupBalance;
    this.groupFish = groupFish;
    this.groupHook = groupHook;
    this.hookSmall = hookSmall;
    this.ivAge = ivAge;
    this.ivHongBao = ivHongBao;
    this.ivHook = ivHook;
    this.ivTask = ivTask;
    this.ivTriangle = ivTriangle;
    this.ivWithdraw = ivWithdraw;
    this.loading = loading;
    this.lottie = lottie;
    this.mask = mask;
    this.menuBottom = menuBottom;
    this.menuTop = menuTop;
    this.switchComment = switchComment;
    this.tvBalance = tvBalance;
    this.tvCount = tvCount;
    this.tvFish = tvFish;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawPop = tvWithdrawPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was given to bind. When inflate ran with attachToParent true,
    // this is the inflated child, not the parent it was added to.
    return rootView;
  }

  @NonNull
  public static Work2FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given layout params from a
    // parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so the root stays the
    // inflated view rather than the parent. A non-null parent still supplies the layout params for
    // the root.
    View root = inflater.inflate(R.layout.__work2_fragment_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks out here, skips the return
    // inside, and falls through to the throw below.
    missingId: {
      id = R.id.commentContainer;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared type on assignment, so a view with this id but of another class throws
      // ClassCastException here instead of breaking out.
      CommentContainer commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.fishMilestoneView;
      FishMilestoneView fishMilestoneView = ViewBindings.findChildViewById(rootView, id);
      if (fishMilestoneView == null) {
        break missingId;
      }

      id = R.id.flFish;
      FrameLayout flFish = ViewBindings.findChildViewById(rootView, id);
      if (flFish == null) {
        break missingId;
      }

      id = R.id.groupBalance;
      ConstraintLayout groupBalance = ViewBindings.findChildViewById(rootView, id);
      if (groupBalance == null) {
        break missingId;
      }

      id = R.id.groupFish;
      ConstraintLayout groupFish = ViewBindings.findChildViewById(rootView, id);
      if (groupFish == null) {
        break missingId;
      }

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

      id = R.id.ivAge;
      ImageView ivAge = ViewBindings.findChildViewById(rootView, id);
      if (ivAge == null) {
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

      id = R.id.ivTask;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.ivWithdraw;
      ImageView ivWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdraw == null) {
        break missingId;
      }

      // The lookup still requires a view with this id to exist, even though any View subclass is
      // accepted.
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.menuBottom;
      ConstraintLayout menuBottom = ViewBindings.findChildViewById(rootView, id);
      if (menuBottom == null) {
        break missingId;
      }

      id = R.id.menuTop;
      ConstraintLayout menuTop = ViewBindings.findChildViewById(rootView, id);
      if (menuTop == null) {
        break missingId;
      }

      id = R.id.switchComment;
      TextSwitch switchComment = ViewBindings.findChildViewById(rootView, id);
      if (switchComment == null) {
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

      id = R.id.tvFish;
      TextView tvFish = ViewBindings.findChildViewById(rootView, id);
      if (tvFish == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tvWithdrawPop;
      TextView tvWithdrawPop = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawPop == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException rather than the missing-id error.
      return new Work2FragmentHomeBinding((ConstraintLayout) rootView, commentContainer,
          fishMilestoneView, flFish, groupBalance, groupFish, groupHook, hookSmall, ivAge, ivHongBao,
          ivHook, ivTask, ivTriangle, ivWithdraw, loading, lottie, mask, menuBottom, menuTop,
          switchComment, tvBalance, tvCount, tvFish, tvWithdraw, tvWithdrawPop);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, for example
    // ending in id/tvCount when tvCount was absent, so the error names the view instead of an
    // opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout missing any bound id fails at bind time and not
    // later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
