/*
 * Binds the toolbar layout's back icon, title and divider to fields so callers reach them without
 * repeated lookups. Both inflate methods build the layout and delegate to bind, which finds each
 * child by id and stops at the first one that is absent; the object then only holds those
 * references.
 */
package com.solroto.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

/** View binding for base_toolbar. */
public final class BaseToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView back;
  @NonNull
  public final TextView title;
  @NonNull
  public final View divider;

  private BaseToolbarBinding(FrameLayout rootView, ImageView back, TextView title, View divider) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // For a toolbar with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still sets the root's layout params from parent;
    // the root is added by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    // Children are looked up in the order back, title, divider; the first missing one throws
    // NullPointerException naming its resource id, so a partial binding is never returned.
    ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
    if (back == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back));
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
    // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
    return new BaseToolbarBinding((FrameLayout) rootView, back, title, divider);
  }
}
