/*
 * Binds the spring toolbar's back icon and title to fields. It follows the same flow as
 * BaseToolbarBinding, minus the divider: inflate builds the layout, and bind finds both children
 * by id or throws.
 */
package com.solroto.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

/** View binding for spring_toolbar. */
public final class SpringToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView back;
  @NonNull
  public final TextView title;

  private SpringToolbarBinding(FrameLayout rootView, ImageView back, TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpringToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // For a toolbar with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpringToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets the root's layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.spring_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpringToolbarBinding bind(@NonNull View rootView) {
    // back is checked before title, so when both are missing the error names back.
    ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
    if (back == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back));
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new SpringToolbarBinding((FrameLayout) rootView, back, title);
  }
}
