/*
 * Binds the __work2_activity_personal_recommend layout, a LinearLayout root with one SettingItem,
 * to a typed field. inflate builds the tree and bind resolves the item, throwing if it is absent.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.widget.SettingItem;
import com.who.prcb.lucky.R;

public final class Work2ActivityPersonalRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItem settingRecommend;

  private Work2ActivityPersonalRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItem settingRecommend) {
    this.rootView = rootView;
    this.settingRecommend = settingRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2ActivityPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2ActivityPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.__work2_activity_personal_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2ActivityPersonalRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When the break is taken, id still holds settingRecommend's id, so the exception names that
    // view.
    missingId: {
      id = R.id.settingRecommend;
      SettingItem settingRecommend = ViewBindings.findChildViewById(rootView, id);
      if (settingRecommend == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new Work2ActivityPersonalRecommendBinding((LinearLayout) rootView, settingRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
