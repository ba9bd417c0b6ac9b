/*
 * Binds the views of __work2_dialog_anima to typed fields: a ConstraintLayout root that holds an
 * AnimaView, an inner content ConstraintLayout, a LinearLayout group, two images and two text
 * views. inflate builds the tree and hands it to bind. bind resolves the seven children in field
 * order and throws on the first one it cannot find, so every field of a returned binding is set.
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

import com.spring.work2.ui.widget.AnimaView;
import com.who.prcb.lucky.R;

public final class Work2DialogAnimaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under this id as an AnimaView, so the layout must declare that class here or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AnimaView animCoin;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout groupHongBao;

  @NonNull
  public final ImageView ivHongBao;

  @NonNull
  public final ImageView ivHook;

  @NonNull
  public final TextView tvHongBao;

  @NonNull
  public final TextView tvTitle;

  private Work2DialogAnimaBinding(@NonNull ConstraintLayout rootView, @NonNull AnimaView animCoin,
      @NonNull ConstraintLayout content, @NonNull LinearLayout groupHongBao,
      @NonNull ImageView ivHongBao, @NonNull ImageView ivHook, @NonNull TextView tvHongBao,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animCoin = animCoin;
    this.content = content;
    this.groupHongBao = groupHongBao;
    this.ivHongBao = ivHongBao;
    this.ivHook = ivHook;
    this.tvHongBao = tvHongBao;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2DialogAnimaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2DialogAnimaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params apply, but attaching is left to addView below. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.__work2_dialog_anima, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2DialogAnimaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the absent view for
    // the message after the block.
    missingId: {
      id = R.id.animCoin;
      AnimaView animCoin = ViewBindings.findChildViewById(rootView, id);
      if (animCoin == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.groupHongBao;
      LinearLayout groupHongBao = ViewBindings.findChildViewById(rootView, id);
      if (groupHongBao == null) {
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

      id = R.id.tvHongBao;
      TextView tvHongBao = ViewBindings.findChildViewById(rootView, id);
      if (tvHongBao == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new Work2DialogAnimaBinding((ConstraintLayout) rootView, animCoin, content,
          groupHongBao, ivHongBao, ivHook, tvHongBao, tvTitle);
    }
    // Turns the stored numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
