/*
 * Binds the form_dashboard_fragment_kotlin_fragment layout and exposes its views and two nested
 * bindings as public final fields. The inflate overloads produce a detached root, add it to a
 * parent only when asked, and pass it to bind. bind walks sixteen child IDs in a fixed order and
 * treats the root itself as layoutHomeContainer. It hands the limit_reached and tool_bar views to
 * LimitReachedViewBinding and LayoutTorraFenToolbarBinding, which resolve their own children. If
 * any lookup fails, no object is built and a NullPointerException names the first missing ID; the
 * root must be a RelativeLayout, because bind casts it.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class FormDashboardFragmentKotlinFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonSnackBarClose;

  @NonNull
  public final CardView cardRatingMessage;

  @NonNull
  public final ImageView imgToolbarLongPressBack;

  @NonNull
  public final ImageView imgToolbarLongPressDeleteForms;

  @NonNull
  public final ImageView imgToolbarPressFavForms;

  /**
   * Refers to the same object as rootView, not to a child; bind never searches for it by ID.
   */
  @NonNull
  public final RelativeLayout layoutHomeContainer;

  /**
   * A nested binding whose root is the view found under limit_reached; its own bind resolves that
   * view's children.
   */
  @NonNull
  public final LimitReachedViewBinding limitReached;

  @NonNull
  public final LinearLayout linearLayoutLongPressToolbar;

  @NonNull
  public final LinearLayout linearSnackBar;

  @NonNull
  public final LinearLayout progressCircularLaunch;

  /**
   * A nested binding built from the view found under tool_bar, stored in place of the raw view.
   */
  @NonNull
  public final LayoutTorraFenToolbarBinding toolBar;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final TorraFenTextView txtCenterLaunch;

  @NonNull
  public final TorraFenBoldTextView txtSnackBarButton;

  @NonNull
  public final TorraFenTextView txtSnackBarMessage;

  @NonNull
  public final TorraFenTextView txtToolbarLongPressSelectedItemsCount;

  @NonNull
  public final ViewPager2 viewPager;

  private FormDashboardFragmentKotlinFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonSnackBarClose, @NonNull CardView cardRatingMessage,
      @NonNull ImageView imgToolbarLongPressBack, @NonNull ImageView imgToolbarLongPressDeleteForms,
      @NonNull ImageView imgToolbarPressFavForms, @NonNull RelativeLayout layoutHomeContainer,
      @NonNull LimitReachedViewBinding limitReached,
      @NonNull LinearLayout linearLayoutLongPressToolbar, @NonNull LinearLayout linearSnackBar,
      @NonNull LinearLayout progressCircularLaunch,
      @NonNull LayoutTorraFenToolbarBinding toolBar, @NonNull AppBarLayout toolBarContainer,
      @NonNull TorraFenTextView txtCenterLaunch,
      @NonNull TorraFenBoldTextView txtSnackBarButton,
      @NonNull TorraFenTextView txtSnackBarMessage,
      @NonNull TorraFenTextView txtToolbarLongPressSelectedItemsCount,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonSnackBarClose = buttonSnackBarClose;
    this.cardRatingMessage = cardRatingMessage;
    this.imgToolbarLongPressBack = imgToolbarLongPressBack;
    this.imgToolbarLongPressDeleteForms = imgToolbarLongPressDeleteForms;
    this.imgToolbarPressFavForms = imgToolbarPressFavForms;
    this.layoutHomeContainer = layoutHomeContainer;
    this.limitReached = limitReached;
    this.linearLayoutLongPressToolbar = linearLayoutLongPressToolbar;
    this.linearSnackBar = linearSnackBar;
    this.progressCircularLaunch = progressCircularLaunch;
    this.toolBar = toolBar;
    this.toolBarContainer = toolBarContainer;
    this.txtCenterLaunch = txtCenterLaunch;
    this.txtSnackBarButton = txtSnackBarButton;
    this.txtSnackBarMessage = txtSnackBarMessage;
    this.txtToolbarLongPressSelectedItemsCount = txtToolbarLongPressSelectedItemsCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDashboardFragmentKotlinFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormDashboardFragmentKotlinFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater; the addView below attaches the root once and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.form_dashboard_fragment_kotlin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDashboardFragmentKotlinFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each step sets id before searching, so after a break id still names the failed lookup. For
    // example, if linear_snack_bar and view_pager are both absent, linear_snack_bar is reported
    // because it is checked first.
    missingId: {
      id = AppResources.id.button_snack_bar_close;
      ImageView buttonSnackBarClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonSnackBarClose == null) {
        break missingId;
      }

      id = AppResources.id.card_rating_message;
      CardView cardRatingMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardRatingMessage == null) {
        break missingId;
      }

      id = AppResources.id.img_toolbar_long_press_back;
      ImageView imgToolbarLongPressBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarLongPressBack == null) {
        break missingId;
      }

      id = AppResources.id.img_toolbar_long_press_delete_forms;
      ImageView imgToolbarLongPressDeleteForms = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarLongPressDeleteForms == null) {
        break missingId;
      }

      id = AppResources.id.img_toolbar_press_fav_forms;
      ImageView imgToolbarPressFavForms = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarPressFavForms == null) {
        break missingId;
      }

      // The root is taken as this container directly, with no ID search, so this field can never
      // be the reported missing view. If rootView is not a RelativeLayout, this cast throws
      // ClassCastException after the first five lookups and before any later one runs.
      RelativeLayout layoutHomeContainer = (RelativeLayout) rootView;

      id = AppResources.id.limit_reached;
      View limitReached = ViewBindings.findChildViewById(rootView, id);
      if (limitReached == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before later IDs are checked; anything
      // it throws escapes this method unchanged instead of becoming the missing-ID message.
      LimitReachedViewBinding binding_limitReached = LimitReachedViewBinding.bind(limitReached);

      id = AppResources.id.linear_layout_long_press_toolbar;
      LinearLayout linearLayoutLongPressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLongPressToolbar == null) {
        break missingId;
      }

      id = AppResources.id.linear_snack_bar;
      LinearLayout linearSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (linearSnackBar == null) {
        break missingId;
      }

      id = AppResources.id.progress_circular_launch;
      LinearLayout progressCircularLaunch = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularLaunch == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Same pattern as limit_reached: the raw view is replaced by its nested binding, and
      // failures inside it pass straight through.
      LayoutTorraFenToolbarBinding binding_toolBar = LayoutTorraFenToolbarBinding.bind(toolBar);

      id = AppResources.id.tool_bar_container;
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      id = AppResources.id.txt_center_launch;
      TorraFenTextView txtCenterLaunch = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterLaunch == null) {
        break missingId;
      }

      id = AppResources.id.txt_snack_bar_button;
      TorraFenBoldTextView txtSnackBarButton = ViewBindings.findChildViewById(rootView, id);
      if (txtSnackBarButton == null) {
        break missingId;
      }

      id = AppResources.id.txt_snack_bar_message;
      TorraFenTextView txtSnackBarMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSnackBarMessage == null) {
        break missingId;
      }

      id = AppResources.id.txt_toolbar_long_press_selected_items_count;
      TorraFenTextView txtToolbarLongPressSelectedItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarLongPressSelectedItemsCount == null) {
        break missingId;
      }

      // The last check; reaching the constructor means all sixteen IDs were resolved.
      id = AppResources.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutHomeContainer, and the nested
      // bindings replace the raw limit_reached and tool_bar views.
      return new FormDashboardFragmentKotlinFragmentBinding((RelativeLayout) rootView,
          buttonSnackBarClose, cardRatingMessage, imgToolbarLongPressBack,
          imgToolbarLongPressDeleteForms, imgToolbarPressFavForms, layoutHomeContainer,
          binding_limitReached, linearLayoutLongPressToolbar, linearSnackBar,
          progressCircularLaunch, binding_toolBar, toolBarContainer, txtCenterLaunch,
          txtSnackBarButton, txtSnackBarMessage, txtToolbarLongPressSelectedItemsCount, viewPager);
    }
    // Converts the failed int ID to its full resource name, so the exception message identifies
    // the layout child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
