/*
 * Binds the __withdraw_fragment_bind_wechat layout, whose only looked-up child is tvOk under a
 * FrameLayout root. The inflate overloads create the layout and defer to bind, which throws naming
 * tvOk when it is absent.
 */
package com.solroto.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

/** Binding for __withdraw_fragment_bind_wechat; every child view is required. */
public final class WithdrawFragmentBindWechatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOk;

  private WithdrawFragmentBindWechatBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawFragmentBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawFragmentBindWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind always receives the layout
    // root instead of the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.__withdraw_fragment_bind_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawFragmentBindWechatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new WithdrawFragmentBindWechatBinding((FrameLayout) rootView, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
