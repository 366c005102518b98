/*
 * Binds the dashboard quiz fragment layout to typed view references, so callers reach each child
 * without doing their own lookups. Both inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind finds each required child by id, wraps the two included
 * sub-layouts in their own binding classes, and passes everything to the private constructor. A
 * binding is only built after every lookup has succeeded, so each public field holds a view from
 * the same tree. If any listed id is missing from the layout, bind throws rather than returning a
 * partly filled binding.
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

/**
 * Holds only final view references fixed at construction; a freshly inflated tree needs a new
 * binding from inflate or bind.
 */
public final class QuizFragmentDashboardKotlinFragmentBinding implements ViewBinding {
  /**
   * Refers to the same object as layoutHomeContainer, since bind casts the root for both; getRoot
   * returns it.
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

  /**
   * Not searched for by id: bind fills it with the root view itself, because findChildViewById
   * looks only at views below the root and would never match the root.
   */
  @NonNull
  public final RelativeLayout layoutHomeContainer;

  /**
   * Wraps the included limit_reached sub-layout; its inner views are reached through this nested
   * binding rather than through fields of this class.
   */
  @NonNull
  public final LimitReachedViewBinding limitReached;

  @NonNull
  public final LinearLayout linearLayoutLongPressToolbar;

  @NonNull
  public final LinearLayout linearSnackBar;

  @NonNull
  public final LinearLayout progressCircularLaunch;

  @NonNull
  public final ImageView quizToolbarPressFavForms;

  /**
   * Wraps the included tool_bar sub-layout in the toolbar layout's own binding class, in the same
   * way as limitReached.
   */
  @NonNull
  public final LayoutTorraFenToolbarBinding toolBar;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final TorraFenBoldTextView txtSnackBarButton;

  @NonNull
  public final TorraFenTextView txtSnackBarMessage;

  @NonNull
  public final TorraFenTextView txtToolbarLongPressSelectedItemsCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only caller and every argument comes from a lookup that succeeded.
   */
  private QuizFragmentDashboardKotlinFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonSnackBarClose, @NonNull CardView cardRatingMessage,
      @NonNull ImageView imgToolbarLongPressBack, @NonNull ImageView imgToolbarLongPressDeleteForms,
      @NonNull RelativeLayout layoutHomeContainer, @NonNull LimitReachedViewBinding limitReached,
      @NonNull LinearLayout linearLayoutLongPressToolbar, @NonNull LinearLayout linearSnackBar,
      @NonNull LinearLayout progressCircularLaunch, @NonNull ImageView quizToolbarPressFavForms,
      @NonNull LayoutTorraFenToolbarBinding toolBar, @NonNull AppBarLayout toolBarContainer,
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
    this.limitReached = limitReached;
    this.linearLayoutLongPressToolbar = linearLayoutLongPressToolbar;
    this.linearSnackBar = linearSnackBar;
    this.progressCircularLaunch = progressCircularLaunch;
    this.quizToolbarPressFavForms = quizToolbarPressFavForms;
    this.toolBar = toolBar;
    this.toolBarContainer = toolBarContainer;
    this.txtSnackBarButton = txtSnackBarButton;
    this.txtSnackBarMessage = txtSnackBarMessage;
    this.txtToolbarLongPressSelectedItemsCount = txtToolbarLongPressSelectedItemsCount;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type so callers get a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizFragmentDashboardKotlinFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout parameters from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizFragmentDashboardKotlinFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, while still handing over parent so the
    // inflater can build layout params suited to it. When attachToParent is true, parent must be
    // non-null or the addView call below throws a NullPointerException.
    View root = inflater.inflate(AppResources.layout.quiz_fragment_dashboard_kotlin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizFragmentDashboardKotlinFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Every lookup that returns null breaks out of this block and skips the return, so the throw
    // runs with id still set to the first missing view. Example: the button and card are found but
    // img_toolbar_long_press_back is absent; id holds that id at the break, the later lookups
    // never run, and the message names it.
    missingId: {
      id = AppResources.id.button_snack_bar_close;
      // The generic lookup returns null when no child has the id; a view that has the id but a
      // different class fails with ClassCastException at this assignment instead.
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

      // Casts the root rather than looking it up; a layout whose root is not a RelativeLayout
      // throws ClassCastException here, which bind does not catch.
      RelativeLayout layoutHomeContainer = (RelativeLayout) rootView;

      id = AppResources.id.limit_reached;
      View limitReached = ViewBindings.findChildViewById(rootView, id);
      if (limitReached == null) {
        break missingId;
      }
      // Runs only once the included view exists; the nested bind then resolves that sub-tree's own
      // children.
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

      id = AppResources.id.quiz_toolbar_press_fav_forms;
      ImageView quizToolbarPressFavForms = ViewBindings.findChildViewById(rootView, id);
      if (quizToolbarPressFavForms == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Binds the toolbar sub-tree the same way, after its container view has been found.
      LayoutTorraFenToolbarBinding binding_toolBar = LayoutTorraFenToolbarBinding.bind(toolBar);

      id = AppResources.id.tool_bar_container;
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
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

      // Reached only when every lookup above found its view; the root is cast again for the
      // rootView argument, so rootView and layoutHomeContainer end up as one object.
      return new QuizFragmentDashboardKotlinFragmentBinding((RelativeLayout) rootView,
          buttonSnackBarClose, cardRatingMessage, imgToolbarLongPressBack,
          imgToolbarLongPressDeleteForms, layoutHomeContainer, binding_limitReached,
          linearLayoutLongPressToolbar, linearSnackBar, progressCircularLaunch,
          quizToolbarPressFavForms, binding_toolBar, toolBarContainer, txtSnackBarButton,
          txtSnackBarMessage, txtToolbarLongPressSelectedItemsCount, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // shows a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any missing view, with the resolved name appended to
    // the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
