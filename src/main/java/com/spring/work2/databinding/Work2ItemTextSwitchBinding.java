/*
 * Holds typed references to the views of the __work2_item_text_switch layout: a ConstraintLayout
 * root with an inner circle, an outer circle, a thumb container, a track and a text view. Callers
 * get an instance from inflate, which inflates the layout and passes the root to bind, or from
 * bind directly on a view that is already inflated. bind looks up each child by id in a fixed
 * order and throws on the first one it cannot find, so a returned binding has all five fields set.
 * The fields are final and are assigned once in the private constructor.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.who.prcb.lucky.R;

public final class Work2ItemTextSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View innerCircle;

  @NonNull
  public final View outCircle;

  @NonNull
  public final ConstraintLayout thumb;

  @NonNull
  public final View track;

  @NonNull
  public final TextView tv;

  private Work2ItemTextSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View innerCircle, @NonNull View outCircle, @NonNull ConstraintLayout thumb,
      @NonNull View track, @NonNull TextView tv) {
    this.rootView = rootView;
    this.innerCircle = innerCircle;
    this.outCircle = outCircle;
    this.thumb = thumb;
    this.track = track;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2ItemTextSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2ItemTextSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root, while
    // attaching is done by the next step; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.__work2_item_text_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2ItemTextSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break from any step leaves the id of the
    // first missing view for the message below, and the later views are not searched.
    missingId: {
      id = R.id.innerCircle;
      View innerCircle = ViewBindings.findChildViewById(rootView, id);
      if (innerCircle == null) {
        break missingId;
      }

      id = R.id.outCircle;
      View outCircle = ViewBindings.findChildViewById(rootView, id);
      if (outCircle == null) {
        break missingId;
      }

      id = R.id.thumb;
      ConstraintLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.track;
      View track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type ends in a
      // ClassCastException here.
      return new Work2ItemTextSwitchBinding((ConstraintLayout) rootView, innerCircle, outCircle,
          thumb, track, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
