/*
 * Inflates the reward dialog layout and resolves its views into public final fields, so callers
 * reach each widget without repeated lookups. Either inflate overload builds a detached root, adds
 * it to the parent if asked, and then hands it to bind. bind looks up every required child ID
 * beneath that root in a fixed order. The first absent ID ends the lookup with a
 * NullPointerException that names the resource, so a binding object exists only when all
 * twenty-five child views were found. The root itself must be a ConstraintLayout, because bind
 * casts it.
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

import com.solroto.widget.MyProgressBar;
import com.who.prcb.lucky.R;

/**
 * Instances hold non-null references that are set once in the private constructor and never
 * reassigned, so each field stays tied to the view tree that was bound.
 */
public final class Work2DialogFragmentRewardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout group1;

  @NonNull
  public final ConstraintLayout group2;

  @NonNull
  public final ConstraintLayout groupExchange;

  @NonNull
  public final View holder;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView ivBuff;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFish;

  @NonNull
  public final ImageView ivFish1;

  @NonNull
  public final ImageView ivFish2;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final View loading;

  @NonNull
  public final MyProgressBar myProgressBar;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDesc;

  /**
   * The view under this ID is declared and looked up as a ConstraintLayout. The assignment in bind
   * therefore throws ClassCastException if the layout puts any other widget type under this ID.
   */
  @NonNull
  public final ConstraintLayout tvDouble;

  @NonNull
  public final TextView tvHongBao;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has returned
   * non-null.
   */
  private Work2DialogFragmentRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout group1,
      @NonNull ConstraintLayout group2, @NonNull ConstraintLayout groupExchange,
      @NonNull View holder, @NonNull ImageView ivArrow, @NonNull TextView ivBuff,
      @NonNull ImageView ivClose, @NonNull ImageView ivFish, @NonNull ImageView ivFish1,
      @NonNull ImageView ivFish2, @NonNull ImageView ivTitle, @NonNull View loading,
      @NonNull MyProgressBar myProgressBar, @NonNull TextView tvContinue,
      @NonNull TextView tvCount1, @NonNull TextView tvCount2, @NonNull TextView tvCountdown,
      @NonNull TextView tvDesc, @NonNull ConstraintLayout tvDouble, @NonNull TextView tvHongBao,
      @NonNull TextView tvNext, @NonNull TextView tvProgress, @NonNull TextView tvReward,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.group1 = group1;
    this.group2 = group2;
    this.groupExchange = groupExchange;
    this.holder = holder;
    this.ivArrow = ivArrow;
    this.ivBuff = ivBuff;
    this.ivClose = ivClose;
    this.ivFish = ivFish;
    this.ivFish1 = ivFish1;
    this.ivFish2 = ivFish2;
    this.ivTitle = ivTitle;
    this.loading = loading;
    this.myProgressBar = myProgressBar;
    this.tvContinue = tvContinue;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCountdown = tvCountdown;
    this.tvDesc = tvDesc;
    this.tvDouble = tvDouble;
    this.tvHongBao = tvHongBao;
    this.tvNext = tvNext;
    this.tvProgress = tvProgress;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2DialogFragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to build LayoutParams from, so the root's layout_
    // attributes are not turned into LayoutParams, and the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2DialogFragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's own root rather than the
    // parent. A given parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.__work2_dialog_fragment_reward, parent, false);
    // Attachment is done by hand after inflating. Passing true together with a null parent fails
    // with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2DialogFragmentRewardBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the ID whose view was
    // missing, and the error message reports that ID.
    int id;
    // This labeled block is the single failure exit: any lookup that returns null breaks out and
    // skips the constructor call at the end.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches rootView's children and their descendants and returns null when
      // none matches. The order of these checks only decides which missing ID gets reported when
      // several are absent.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.group1;
      ConstraintLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      ConstraintLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.groupExchange;
      ConstraintLayout groupExchange = ViewBindings.findChildViewById(rootView, id);
      if (groupExchange == null) {
        break missingId;
      }

      id = R.id.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBuff;
      TextView ivBuff = ViewBindings.findChildViewById(rootView, id);
      if (ivBuff == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFish;
      ImageView ivFish = ViewBindings.findChildViewById(rootView, id);
      if (ivFish == null) {
        break missingId;
      }

      id = R.id.ivFish1;
      ImageView ivFish1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFish1 == null) {
        break missingId;
      }

      id = R.id.ivFish2;
      ImageView ivFish2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFish2 == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      MyProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvCount1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDouble;
      ConstraintLayout tvDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvDouble == null) {
        break missingId;
      }

      id = R.id.tvHongBao;
      TextView tvHongBao = ViewBindings.findChildViewById(rootView, id);
      if (tvHongBao == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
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

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // even when every child ID was found.
      return new Work2DialogFragmentRewardBinding((ConstraintLayout) rootView, adContainer, group1,
          group2, groupExchange, holder, ivArrow, ivBuff, ivClose, ivFish, ivFish1, ivFish2, ivTitle,
          loading, myProgressBar, tvContinue, tvCount1, tvCount2, tvCountdown, tvDesc, tvDouble,
          tvHongBao, tvNext, tvProgress, tvReward, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
