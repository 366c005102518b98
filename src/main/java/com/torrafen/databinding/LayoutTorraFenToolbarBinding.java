/*
 * Gives typed access to the views of a toolbar layout whose root is a Toolbar, with a search
 * field, several icons, a tab row and a title. inflate creates the layout and hands its root to
 * bind, and a caller can also call bind directly on an existing root. bind resolves thirteen
 * children by id one after another and stops at the first one that is missing, throwing a
 * NullPointerException with that id's resource name. A returned binding therefore has every field
 * set, and rootToolbar and getRoot both refer to the root Toolbar.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutTorraFenToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TorraFenAutoCompleteEditTextView edtToolbarSearch;

  /**
   * Typed as TextView, so the view with id img_account_info must be a TextView or a subclass of
   * it. Any other view type fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final TextView imgAccountInfo;

  @NonNull
  public final ConstraintLayout imgAccountInfoContianer;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final ImageView imgToolbarNavigation;

  @NonNull
  public final ImageView imgToolbarSearch;

  @NonNull
  public final ConstraintLayout notificationContainer;

  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView responseCountIcon;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final Toolbar rootToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TorraFenTextView txtToolbarTitle;

  private LayoutTorraFenToolbarBinding(@NonNull Toolbar rootView,
      @NonNull TorraFenAutoCompleteEditTextView edtToolbarSearch,
      @NonNull TextView imgAccountInfo, @NonNull ConstraintLayout imgAccountInfoContianer,
      @NonNull ImageView imgNotification, @NonNull ImageView imgSort,
      @NonNull ImageView imgToolbarNavigation, @NonNull ImageView imgToolbarSearch,
      @NonNull ConstraintLayout notificationContainer, @NonNull ImageView premiumBadge,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView responseCountIcon,
      @NonNull Toolbar rootToolbar, @NonNull TabLayout tabLayout,
      @NonNull TorraFenTextView txtToolbarTitle) {
    this.rootView = rootView;
    this.edtToolbarSearch = edtToolbarSearch;
    this.imgAccountInfo = imgAccountInfo;
    this.imgAccountInfoContianer = imgAccountInfoContianer;
    this.imgNotification = imgNotification;
    this.imgSort = imgSort;
    this.imgToolbarNavigation = imgToolbarNavigation;
    this.imgToolbarSearch = imgToolbarSearch;
    this.notificationContainer = notificationContainer;
    this.premiumBadge = premiumBadge;
    this.relativeLayout = relativeLayout;
    this.responseCountIcon = responseCountIcon;
    this.rootToolbar = rootToolbar;
    this.tabLayout = tabLayout;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorraFenToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorraFenToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the Toolbar itself and not the parent. The
    // optional parent only supplies layout params. If attachToParent is true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(AppResources.layout.layout_survey_heart_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorraFenToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labelled block, and the code after it reports the id that
    // was last assigned. For example, if the first nine lookups succeed and relativeLayout is
    // absent, id equals relativeLayout's id, the message names it, and the remaining lookups are
    // never made.
    missingId: {
      id = AppResources.id.edt_toolbar_search;
      TorraFenAutoCompleteEditTextView edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolbarSearch == null) {
        break missingId;
      }

      id = AppResources.id.img_account_info;
      TextView imgAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountInfo == null) {
        break missingId;
      }

      id = AppResources.id.img_account_info_contianer;
      ConstraintLayout imgAccountInfoContianer = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountInfoContianer == null) {
        break missingId;
      }

      id = AppResources.id.img_notification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = AppResources.id.img_sort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = AppResources.id.img_toolbar_navigation;
      ImageView imgToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarNavigation == null) {
        break missingId;
      }

      id = AppResources.id.img_toolbar_search;
      ImageView imgToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarSearch == null) {
        break missingId;
      }

      id = AppResources.id.notification_container;
      ConstraintLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = AppResources.id.premium_badge;
      ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = AppResources.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = AppResources.id.response_count_icon;
      TextView responseCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (responseCountIcon == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A missing child among the first eleven is
      // therefore reported before a wrong root type is noticed. A root that is not a Toolbar fails
      // with ClassCastException before tabLayout is looked up.
      Toolbar rootToolbar = (Toolbar) rootView;

      id = AppResources.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.txt_toolbar_title;
      TorraFenTextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so the first argument and rootToolbar
      // are the same Toolbar.
      return new LayoutTorraFenToolbarBinding((Toolbar) rootView, edtToolbarSearch,
          imgAccountInfo, imgAccountInfoContianer, imgNotification, imgSort, imgToolbarNavigation,
          imgToolbarSearch, notificationContainer, premiumBadge, relativeLayout, responseCountIcon,
          rootToolbar, tabLayout, txtToolbarTitle);
    }
    // getResourceName converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
