/*
 * Binds the views of __work2_activity_settings to typed fields: a ScrollView root around a
 * LinearLayout that holds the settings rows. There are six SettingItem rows and a plain TextView
 * for logging out. inflate builds the tree and passes it to bind. bind checks the eight children
 * in field order and throws on the first one that is absent, so no partial binding is returned.
 */
package com.spring.work2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.widget.SettingItem;
import com.who.prcb.lucky.R;

public final class Work2ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SettingItem settingAbout;

  @NonNull
  public final SettingItem settingDelAccount;

  /**
   * Unlike the other setting fields this is a plain TextView, so SettingItem methods cannot be
   * called on it.
   */
  @NonNull
  public final TextView settingLogout;

  @NonNull
  public final SettingItem settingNickName;

  @NonNull
  public final SettingItem settingPersonalRecommend;

  @NonNull
  public final SettingItem settingPrivacyPolicy;

  @NonNull
  public final SettingItem settingUserAgreement;

  private Work2ActivitySettingsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout ll,
      @NonNull SettingItem settingAbout, @NonNull SettingItem settingDelAccount,
      @NonNull TextView settingLogout, @NonNull SettingItem settingNickName,
      @NonNull SettingItem settingPersonalRecommend, @NonNull SettingItem settingPrivacyPolicy,
      @NonNull SettingItem settingUserAgreement) {
    this.rootView = rootView;
    this.ll = ll;
    this.settingAbout = settingAbout;
    this.settingDelAccount = settingDelAccount;
    this.settingLogout = settingLogout;
    this.settingNickName = settingNickName;
    this.settingPersonalRecommend = settingPersonalRecommend;
    this.settingPrivacyPolicy = settingPrivacyPolicy;
    this.settingUserAgreement = settingUserAgreement;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Work2ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Work2ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and addView below does the attaching. A null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.__work2_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Work2ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. A break therefore leaves it holding the first missing
    // view's id, which the message resolves to a resource name.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.settingAbout;
      SettingItem settingAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingAbout == null) {
        break missingId;
      }

      id = R.id.settingDelAccount;
      SettingItem settingDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingDelAccount == null) {
        break missingId;
      }

      // Looked up as a TextView, so the layout may declare any TextView subclass under this id.
      id = R.id.settingLogout;
      TextView settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.settingNickName;
      SettingItem settingNickName = ViewBindings.findChildViewById(rootView, id);
      if (settingNickName == null) {
        break missingId;
      }

      id = R.id.settingPersonalRecommend;
      SettingItem settingPersonalRecommend = ViewBindings.findChildViewById(rootView, id);
      if (settingPersonalRecommend == null) {
        break missingId;
      }

      id = R.id.settingPrivacyPolicy;
      SettingItem settingPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.settingUserAgreement;
      SettingItem settingUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (settingUserAgreement == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView, otherwise it throws
      // ClassCastException.
      return new Work2ActivitySettingsBinding((ScrollView) rootView, ll, settingAbout,
          settingDelAccount, settingLogout, settingNickName, settingPersonalRecommend,
          settingPrivacyPolicy, settingUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
