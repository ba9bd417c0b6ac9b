/*
 * Binds the delete page's check group, check icon and logout text to fields. inflate builds the
 * layout, and bind checks the three children in order. A labeled block lets every missing child
 * share one error path that reports the id looked up last.
 */
package com.solroto.withdraw.databinding;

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

import com.who.prcb.lucky.R;

/** Binding for __withdraw_activity_delete; every child view is required. */
public final class WithdrawActivityDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View groupCheck;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvLogout;

  /**
   * groupCheck is typed as a plain View, so any view type at that id binds.
   */
  private WithdrawActivityDeleteBinding(@NonNull LinearLayout rootView, @NonNull View groupCheck, @NonNull ImageView ivCheck, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.groupCheck = groupCheck;
    this.ivCheck = ivCheck;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawActivityDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawActivityDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.__withdraw_activity_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawActivityDeleteBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, which is the missing one when the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.groupCheck;
      View groupCheck = ViewBindings.findChildViewById(rootView, id);
      if (groupCheck == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Returning from inside the block skips the throw; the code after the block runs only after
      // a break.
      return new WithdrawActivityDeleteBinding((LinearLayout) rootView, groupCheck, ivCheck, tvLogout);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
