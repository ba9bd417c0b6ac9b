/*
 * Binds the setting row's icon, title, right text and switch to fields. inflate builds the row
 * under an optional parent and passes it to bind, which looks up the four children by id. Unlike
 * the toolbar bindings, there is no inflate overload without a parent.
 */
package com.solroto.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

/** View binding for hb_view_setting_item. */
public final class HbViewSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView rightText;
  @NonNull
  public final SwitchCompat rightSwitch;

  private HbViewSettingItemBinding(LinearLayout rootView, ImageView icon, TextView title, TextView rightText,
      SwitchCompat rightSwitch) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.rightText = rightText;
    this.rightSwitch = rightSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HbViewSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.hb_view_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HbViewSettingItemBinding bind(@NonNull View rootView) {
    // The ids here and the casts below share the order icon, title, rightText, rightSwitch;
    // changing one order without the other casts the wrong view.
    int[] ids = {R.id.icon, R.id.title, R.id.rightText, R.id.rightSwitch};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop stops at the first missing id with a NullPointerException naming that resource.
      if (views[i] == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
    }
    // A view of another type at one of these ids, or a root that is not a LinearLayout, throws
    // ClassCastException here.
    return new HbViewSettingItemBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
        (TextView) views[2], (SwitchCompat) views[3]);
  }
}
