/*
 * Binds the account list layout, whose LinearLayout root doubles as the container field, plus a
 * user-name text view and an account-info text view found beneath it. inflate builds the tree from
 * the layout resource and passes its root to bind. bind returns the binding, or throws a
 * NullPointerException naming the first missing child ID.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class GoogleSheetAccountListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; it is exposed here as a public field, while getRoot returns it
   * through the ViewBinding interface.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TorraFenTextView googleSheetAddUserName;

  @NonNull
  public final TextView imgAccountInfo;

  private GoogleSheetAccountListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TorraFenTextView googleSheetAddUserName,
      @NonNull TextView imgAccountInfo) {
    this.rootView = rootView;
    this.container = container;
    this.googleSheetAddUserName = googleSheetAddUserName;
    this.imgAccountInfo = imgAccountInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleSheetAccountListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleSheetAccountListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.google_sheet_account_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleSheetAccountListLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken directly rather than searched for, since the child lookups only search
      // beneath it. A root that is not a LinearLayout throws a ClassCastException here, before id
      // is set or any child is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = AppResources.id.google_sheet_add_user_name;
      TorraFenTextView googleSheetAddUserName = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetAddUserName == null) {
        break missingId;
      }

      id = AppResources.id.img_account_info;
      TextView imgAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountInfo == null) {
        break missingId;
      }

      return new GoogleSheetAccountListLayoutBinding((LinearLayout) rootView, container,
          googleSheetAddUserName, imgAccountInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
