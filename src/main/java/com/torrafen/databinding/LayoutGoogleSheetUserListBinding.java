/*
 * Inflates a layout with seven required child views and exposes them as public final fields over a
 * ConstraintLayout root. inflate builds the view tree, optionally adds it to a parent, and then
 * hands it to bind. bind resolves each id in order and either constructs the binding with all
 * seven views or throws, naming the first missing id.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutGoogleSheetUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed LinearLayout; a view of a different class under this id makes bind fail with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final LinearLayout accountList;

  @NonNull
  public final ImageView googleSheetAddUserIcon;

  @NonNull
  public final TorraFenTextView googleSheetAddUserText;

  @NonNull
  public final TorraFenBoldTextView googleSheetChooseAccountText;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LinearLayout linearLayoutAddAccount;

  /**
   * Only copies references; the validity of each view rests on bind having checked it before
   * calling.
   */
  private LayoutGoogleSheetUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountList, @NonNull ImageView googleSheetAddUserIcon,
      @NonNull TorraFenTextView googleSheetAddUserText,
      @NonNull TorraFenBoldTextView googleSheetChooseAccountText,
      @NonNull ImageView imageView20, @NonNull ImageView imageViewClose,
      @NonNull LinearLayout linearLayoutAddAccount) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.googleSheetAddUserIcon = googleSheetAddUserIcon;
    this.googleSheetAddUserText = googleSheetAddUserText;
    this.googleSheetChooseAccountText = googleSheetChooseAccountText;
    this.imageView20 = imageView20;
    this.imageViewClose = imageViewClose;
    this.linearLayoutAddAccount = linearLayoutAddAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoogleSheetUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoogleSheetUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. attachToRoot stays false so inflate returns
    // the layout's own root, which bind later casts to ConstraintLayout.
    View root = inflater.inflate(AppResources.layout.layout_google_sheet_user_list_, parent, false);
    // Requires a non-null parent whenever the flag is true, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutGoogleSheetUserListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The lookups mirror field order, so when several views are absent, the first in that order,
    // starting with accountList, is the one named.
    missingId: {
      id = AppResources.id.accountList;
      LinearLayout accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_add_user_icon;
      ImageView googleSheetAddUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetAddUserIcon == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_add_user_text;
      TorraFenTextView googleSheetAddUserText = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetAddUserText == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_choose_account_text;
      TorraFenBoldTextView googleSheetChooseAccountText = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetChooseAccountText == null) {
        break missingId;
      }

      // Shares the ImageView type with imageViewClose and googleSheetAddUserIcon; each is looked
      // up under its own id, so only the constructor's argument order keeps them apart.
      id = AppResources.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = AppResources.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = AppResources.id.linearLayoutAddAccount;
      LinearLayout linearLayoutAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddAccount == null) {
        break missingId;
      }

      // The root cast is the last check: a layout whose top element is not a ConstraintLayout
      // fails here with ClassCastException, even when all seven views exist.
      return new LayoutGoogleSheetUserListBinding((ConstraintLayout) rootView, accountList,
          googleSheetAddUserIcon, googleSheetAddUserText, googleSheetChooseAccountText, imageView20,
          imageViewClose, linearLayoutAddAccount);
    }
    // Resolves the failing id to its resource name for the message. The NullPointerException that
    // follows keeps any caller from getting a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
