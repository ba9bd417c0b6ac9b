/*
 * Binds the withdraw page layout to typed view references. inflate turns the layout resource into
 * a view tree and passes its root to bind. bind looks up twenty-two child views by id in a fixed
 * order and builds the holder through the private constructor only once every one is found. The
 * first id with no view stops the lookup, and bind throws a NullPointerException naming that id.
 * getRoot hands back the root FrameLayout so it can be placed on screen.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.solroto.widget.MyProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.who.prcb.lucky.R;

/** Holds the views of the game's withdraw page layout; lottie is a direct child of the root FrameLayout. */
public final class Work2FragmentWithdrawBinding implements ViewBinding {
  /**
   * The root passed to bind. It is not looked up by id but cast to FrameLayout, and it is reached
   * only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and is set only from a successful lookup, so callers may use it
   * without a null check.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout groupAd;

  @NonNull
  public final ConstraintLayout groupGuide;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final MyProgressBar myProgressWithdraw;

  /**
   * The binding sets no adapter or layout manager on this list; the page using it must supply
   * both.
   */
  @NonNull
  public final RecyclerView rvWithdraw;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvGoFish;

  @NonNull
  public final TextView tvGoldCount;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvProgressWithdraw;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawRemainCount;

  @NonNull
  public final TextView tvWithdrawRequire;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null. It only stores references.
   */
  private Work2FragmentWithdrawBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull ConstraintLayout groupAd, @NonNull ConstraintLayout groupGuide, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivRecord, @NonNull ImageView ivSettings, @NonNull LottieAnimationView lottie, @NonNull MyProgressBar myProgressWithdraw, @NonNull RecyclerView rvWithdraw, @NonNull TextView tvBalance, @NonNull TextView tvCondition, @NonNull TextView tvGoFish, @NonNull TextView tvGoldCount, @NonNull TextView tvID, @NonNull TextView tvIntroduceTitle, @NonNull TextView tvNickName, @NonNull TextView tvNoticeContent, @NonNull TextView tvProgressWithdraw, @NonNull TextView tvWithdraw, @NonNull TextView tvWithdrawRemainCount, @NonNull TextView tvWithdrawRequire) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.groupAd = groupAd;
    this.groupGuide = groupGuide;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivRecord = ivRecord;
    this.ivSettings = ivSettings;
    this.lottie = lottie;
    this.myProgressWithdraw = myProgressWithdraw;
    this.rvWithdraw = rvWithdraw;
    this.tvBalance = tvBalance;
    this.tvCondition = tvCondition;
    this.tvGoFish = tvGoFish;
    this.tvGoldCount = tvGoldCount;
    this.tvID = tvID;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvNickName = tvNickName;
    this.tvNoticeContent = tvNoticeContent;
    this.tvProgressWithdraw = tvProgressWithdraw;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawRemainCount = tvWithdrawRemainCount;
    this.tvWithdrawRequire = tvWithdrawRequire;
  }

  /**
   * Returns the same root on every call, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no container to
   * resolve against.
   */
  @NonNull
  public static Work2FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * root.
   */
  @NonNull
  public static Work2FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent while still using parent for layout params; the root is added by hand below.
    View root = inflater.inflate(R.layout.__work2_fragment_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that carries these ids. rootView itself must be a FrameLayout, or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static Work2FragmentWithdrawBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A labeled block gives one shared error path: each failed lookup breaks out to the code after
    // the block, and only falling through to the end returns a binding.
    missingId: {
      id = R.id.adContainer;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.groupAd;
      ConstraintLayout groupAd = ViewBindings.findChildViewById(rootView, id);
      if (groupAd == null) {
        break missingId;
      }

      id = R.id.groupGuide;
      ConstraintLayout groupGuide = ViewBindings.findChildViewById(rootView, id);
      if (groupGuide == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.lottie;
      // Lookups run in field order and stop at the first null. With both lottie and tvBalance
      // absent, the error names lottie, the earlier one.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.myProgressWithdraw;
      MyProgressBar myProgressWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (myProgressWithdraw == null) {
        break missingId;
      }

      id = R.id.rvWithdraw;
      RecyclerView rvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdraw == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvGoFish;
      TextView tvGoFish = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFish == null) {
        break missingId;
      }

      id = R.id.tvGoldCount;
      TextView tvGoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCount == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvIntroduceTitle;
      TextView tvIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNoticeContent;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tvProgressWithdraw;
      TextView tvProgressWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressWithdraw == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tvWithdrawRemainCount;
      TextView tvWithdrawRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRemainCount == null) {
        break missingId;
      }

      id = R.id.tvWithdrawRequire;
      TextView tvWithdrawRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRequire == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast to FrameLayout is the only
      // check on the root's type.
      return new Work2FragmentWithdrawBinding((FrameLayout) rootView, adContainer, groupAd, groupGuide, ivAvatar, ivClose, ivRecord, ivSettings, lottie, myProgressWithdraw, rvWithdraw, tvBalance, tvCondition, tvGoFish, tvGoldCount, tvID, tvIntroduceTitle, tvNickName, tvNoticeContent, tvProgressWithdraw, tvWithdraw, tvWithdrawRemainCount, tvWithdrawRequire);
    }
    // getResourceName gives the id's full package:type/entry name for the message. The local
    // reuses the label's name, which Java allows because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with no cause, so the message is the only clue to which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
