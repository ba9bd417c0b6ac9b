/*
 * Binds the settings page's frame container and five setting items to fields. inflate builds the
 * layout and passes it to bind. bind looks up the six children in a fixed order and, through a
 * labeled block, reports the first one missing. The binding keeps only these references, with the
 * LinearLayout root.
 */
package com.solroto.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solroto.widget.SettingItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

/** Binding for __withdraw_activity_settings; every child view is required. */
public final class WithdrawActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final SettingItem itemDelete;

  @NonNull
  public final SettingItem itemFeedback;

  @NonNull
  public final SettingItem itemPrivacy;

  @NonNull
  public final SettingItem itemService;

  @NonNull
  public final SettingItem itemVersion;

  /**
   * Arguments follow the lookup order in bind; all six are non-null by the time this runs.
   */
  private WithdrawActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull SettingItem itemDelete, @NonNull SettingItem itemFeedback, @NonNull SettingItem itemPrivacy, @NonNull SettingItem itemService, @NonNull SettingItem itemVersion) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.itemDelete = itemDelete;
    this.itemFeedback = itemFeedback;
    this.itemPrivacy = itemPrivacy;
    this.itemService = itemService;
    this.itemVersion = itemVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // For a page with no parent; the caller sets getRoot() as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still gives the root matching layout params; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.__withdraw_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order adContainer, itemDelete, itemFeedback, itemPrivacy, itemService,
    // itemVersion. When several are missing, the error names the first of them in that order.
    missingId: {
      id = R.id.adContainer;
      // The container is typed as a FrameLayout; a view of another class at this id throws
      // ClassCastException.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.itemDelete;
      // Each SettingItem lookup casts to that class, so a plain view at one of these ids fails
      // with ClassCastException rather than the missing-view error.
      SettingItem itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemFeedback;
      SettingItem itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.itemPrivacy;
      SettingItem itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.itemService;
      SettingItem itemService = ViewBindings.findChildViewById(rootView, id);
      if (itemService == null) {
        break missingId;
      }

      id = R.id.itemVersion;
      SettingItem itemVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemVersion == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new WithdrawActivitySettingsBinding((LinearLayout) rootView, adContainer, itemDelete, itemFeedback, itemPrivacy, itemService, itemVersion);
    }
    // Reached only by break: id names the child that was absent, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
