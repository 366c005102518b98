/*
 * Holds typed references to the views of the fragment_form_dashboard_container layout, including
 * two included layouts. These are kept as their own binding objects instead of plain views. Both
 * inflate overloads produce the root and pass it to bind. bind finds each required child by ID in
 * a fixed order, hands the two included roots to LimitReachedViewBinding.bind and
 * LayoutTorraFenToolbarBinding.bind, and builds an instance only when nothing is missing. A null
 * lookup makes it throw with the resource name of the first missing ID. The root must be a
 * RelativeLayout and is stored both as rootView and as layoutHomeContainer.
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

public final class FragmentFormDashboardContainerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as layoutHomeContainer, since bind casts the one root
   * view for both.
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
   * Not looked up by ID: bind takes the root view itself, so this equals getRoot().
   */
  @NonNull
  public final RelativeLayout layoutHomeContainer;

  /**
   * A binding object for the view found under the limit_reached ID, not a view; its own children
   * are reached through its fields.
   */
  @NonNull
  public final LimitReachedViewBinding limitReached;

  @NonNull
  public final LinearLayout linearLayoutLongPressToolbar;

  @NonNull
  public final LinearLayout linearSnackBar;

  /**
   * Likewise a binding object, built from the view found under the tool_bar ID.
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

  /**
   * Private, so instances come only from bind, after every lookup and both nested binds have
   * succeeded.
   */
  private FragmentFormDashboardContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonSnackBarClose, @NonNull CardView cardRatingMessage,
      @NonNull ImageView imgToolbarLongPressBack, @NonNull ImageView imgToolbarLongPressDeleteForms,
      @NonNull ImageView imgToolbarPressFavForms, @NonNull RelativeLayout layoutHomeContainer,
      @NonNull LimitReachedViewBinding limitReached,
      @NonNull LinearLayout linearLayoutLongPressToolbar, @NonNull LinearLayout linearSnackBar,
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
  public static FragmentFormDashboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormDashboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root bind expects; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.fragment_form_dashboard_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormDashboardContainerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value identifies the failed lookup after a
    // break.
    int id;
    // Every break skips the return and lands on the throw after this block; for example, if all
    // five image and card lookups succeed but limit_reached is absent, the message names
    // limit_reached.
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

      // Needs no null check or id update because the root itself is the view; a root that is not a
      // RelativeLayout fails this cast instead.
      RelativeLayout layoutHomeContainer = (RelativeLayout) rootView;

      id = AppResources.id.limit_reached;
      // Looked up as a plain View, because the included layout's root is then bound separately
      // below.
      View limitReached = ViewBindings.findChildViewById(rootView, id);
      if (limitReached == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; any failure inside
      // it comes from that class's own bind, not from this method's throw.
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

      id = AppResources.id.tool_bar;
      // Also read as a plain View for the same reason as limit_reached.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested toolbar binding is created here, before the remaining lookups, so a failure
      // inside it occurs even if a later view would also be missing.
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

      id = AppResources.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups and both nested binds succeeded, so no constructor
      // argument is null.
      return new FragmentFormDashboardContainerBinding((RelativeLayout) rootView, buttonSnackBarClose,
          cardRatingMessage, imgToolbarLongPressBack, imgToolbarLongPressDeleteForms,
          imgToolbarPressFavForms, layoutHomeContainer, binding_limitReached,
          linearLayoutLongPressToolbar, linearSnackBar, binding_toolBar, toolBarContainer,
          txtCenterLaunch, txtSnackBarButton, txtSnackBarMessage,
          txtToolbarLongPressSelectedItemsCount, viewPager);
    }
    // The failing numeric ID is turned into its resource name, so the NullPointerException message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
