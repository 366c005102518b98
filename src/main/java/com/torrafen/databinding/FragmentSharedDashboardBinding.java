/*
 * Binds the views of the fragment_shared_dashboard layout to typed final fields, so callers reach
 * each widget without repeated lookups. Callers either use inflate, which inflates the layout and
 * hands the root to bind, or call bind on a view tree they already hold. bind looks up each
 * required id in a fixed order. On the first id it cannot find, it throws a NullPointerException
 * that names that id, and it calls the private constructor only when every lookup succeeds. The
 * toolbar is wrapped in its own nested binding, and the root RelativeLayout is reachable both
 * through getRoot and through layoutHomeContainer.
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

public final class FragmentSharedDashboardBinding implements ViewBinding {
  /**
   * This is the same object as layoutHomeContainer, because bind casts the view it is given to
   * RelativeLayout for both.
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
  public final RelativeLayout layoutHomeContainer;

  @NonNull
  public final LinearLayout linearLayoutLongPressToolbar;

  @NonNull
  public final LinearLayout linearSnackBar;

  @NonNull
  public final LinearLayout progressCircularLaunch;

  /**
   * This is a nested binding for the toolbar, built in bind from the view under the tool_bar id
   * rather than stored as that raw view.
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
   * The constructor is private, so bind is the only way to create an instance; bind reaches it
   * only after every lookup succeeded, so each public field is non-null.
   */
  private FragmentSharedDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonSnackBarClose, @NonNull CardView cardRatingMessage,
      @NonNull ImageView imgToolbarLongPressBack, @NonNull ImageView imgToolbarLongPressDeleteForms,
      @NonNull RelativeLayout layoutHomeContainer,
      @NonNull LinearLayout linearLayoutLongPressToolbar, @NonNull LinearLayout linearSnackBar,
      @NonNull LinearLayout progressCircularLaunch, @NonNull LayoutTorraFenToolbarBinding toolBar,
      @NonNull AppBarLayout toolBarContainer, @NonNull TorraFenTextView txtCenterLaunch,
      @NonNull TorraFenBoldTextView txtSnackBarButton,
      @NonNull TorraFenTextView txtSnackBarMessage,
      @NonNull TorraFenTextView txtToolbarLongPressSelectedItemsCount,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonSnackBarClose = buttonSnackBarClose;
    this.cardRatingMessage = cardRatingMessage;
    this.imgToolbarLongPressBack = imgToolbarLongPressBack;
    this.imgToolbarLongPressDeleteForms = imgToolbarLongPressDeleteForms;
    this.layoutHomeContainer = layoutHomeContainer;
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
  public static FragmentSharedDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. When attaching, inflate would return the parent instead of the new
    // root, so adding is done by hand below and bind always receives the inflated root.
    View root = inflater.inflate(AppResources.layout.fragment_shared_dashboard, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedDashboardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    // Because the lookups run in this order, if card_rating_message and view_pager are both
    // absent, the exception names only card_rating_message.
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

      // The root is taken by a cast, not by an id lookup, so no missing-id check applies to it. A
      // root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout layoutHomeContainer = (RelativeLayout) rootView;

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
      // The toolbar is fetched as a plain View because only the nested binding below needs its
      // concrete type.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it raises leaves this
      // method directly and does not go through the missing-id report below.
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

      // Control gets here only if no break fired, that is, all fourteen lookups returned a view.
      return new FragmentSharedDashboardBinding((RelativeLayout) rootView, buttonSnackBarClose,
          cardRatingMessage, imgToolbarLongPressBack, imgToolbarLongPressDeleteForms,
          layoutHomeContainer, linearLayoutLongPressToolbar, linearSnackBar, progressCircularLaunch,
          binding_toolBar, toolBarContainer, txtCenterLaunch, txtSnackBarButton, txtSnackBarMessage,
          txtToolbarLongPressSelectedItemsCount, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
