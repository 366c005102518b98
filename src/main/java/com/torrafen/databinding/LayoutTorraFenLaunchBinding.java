/*
 * Connects one inflated layout, whose root is a DrawerLayout, to typed references for its required
 * child views, including a nested binding for an included toolbar. Callers either use one of the
 * inflate overloads or pass an already inflated root to bind, and every inflate path ends in bind.
 * bind finds each child by resource id in a fixed order. It builds the binding only when all of
 * them are present; otherwise it throws, naming the first id not found. Once built, the fields are
 * final and point into the same view tree that getRoot returns.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/** Generated class from a layout-resource file */
public final class LayoutTorraFenLaunchBinding implements ViewBinding {
/**
 * Root of the inflated tree, returned by getRoot. bind passes this same object for the drawer
 * field, so the two always refer to one DrawerLayout.
 */
@NonNull
private final DrawerLayout rootView;

    /** Android view component from the layout file */
    @NonNull
    
    public final LinearLayout btnNotificationControl;
    /** Android view component from the layout file */
    @NonNull
    
    public final LinearLayout buttonChangeAccount;
    /** Android view component from the layout file */
    @NonNull
    
    public final ImageView buttonSnackBarClose;
    /** Android view component from the layout file */
    @NonNull
    
    public final CardView cardRatingMessage;
    /** Android view component from the layout file */
    @NonNull
    
    public final DrawerLayout drawer;
    /** Android view component from the layout file */
    @NonNull
    
    public final FloatingActionButton floatingActionButton;
    /** Android view component from the layout file */
    @NonNull
    
    public final ImageView imgLaunchAccountLogo;
    /** Android view component from the layout file */
    @NonNull
    
    public final ImageView imgToolbarLongPressBack;
    /** Android view component from the layout file */
    @NonNull
    
    public final ImageView imgToolbarLongPressDeleteForms;
    /** Android view component from the layout file */
    @NonNull
    
    public final RelativeLayout layoutHomeContainer;
    /** Android view component from the layout file */
    @NonNull
    
    public final LinearLayout linearLayoutLongPressToolbar;
    /** Android view component from the layout file */
    @NonNull
    
    public final LinearLayout linearSnackBar;
    /** Android view component from the layout file */
    @NonNull
    
    public final LinearLayout progressCircularLaunch;
    /** Android view component from the layout file */
    @NonNull
    
    public final RecyclerView recyclerDashboardForms;
    /** Android view component from the layout file */
    @NonNull
    
    public final SwipeRefreshLayout swipeRefreshLaunch;
    /** Android view component from the layout file */
    @NonNull
    
    public final SwitchCompat switchFormNotificationControl;
    /** Android view component from the layout file */
    @NonNull
    
    public final LayoutTorraFenToolbarBinding toolBar;
    /** Android view component from the layout file */
    @NonNull
    
    public final AppBarLayout toolBarContainer;
    /** Android view component from the layout file */
    @NonNull
    
    public final TorraFenTextView txtCenterLaunch;
    /** Android view component from the layout file */
    @NonNull
    
    public final TorraFenTextView txtCurrentMailId;
    /** Android view component from the layout file */
    @NonNull
    
    public final TorraFenTextView txtLaunchCenterMessage;
    /** Android view component from the layout file */
    @NonNull
    
    public final TorraFenBoldTextView txtSnackBarButton;
    /** Android view component from the layout file */
    @NonNull
    
    public final TorraFenTextView txtSnackBarMessage;
    /** Android view component from the layout file */
    @NonNull
    
    public final TorraFenTextView txtToolbarLongPressSelectedItemsCount;
/**
 * Private, so instances come only from bind, which has already checked each argument for null
 * before calling. The constructor stores the references without further checks.
 */
private LayoutTorraFenLaunchBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout btnNotificationControl, @NonNull LinearLayout buttonChangeAccount, @NonNull ImageView buttonSnackBarClose, @NonNull CardView cardRatingMessage, @NonNull DrawerLayout drawer, @NonNull FloatingActionButton floatingActionButton, @NonNull ImageView imgLaunchAccountLogo, @NonNull ImageView imgToolbarLongPressBack, @NonNull ImageView imgToolbarLongPressDeleteForms, @NonNull RelativeLayout layoutHomeContainer, @NonNull LinearLayout linearLayoutLongPressToolbar, @NonNull LinearLayout linearSnackBar, @NonNull LinearLayout progressCircularLaunch, @NonNull RecyclerView recyclerDashboardForms, @NonNull SwipeRefreshLayout swipeRefreshLaunch, @NonNull SwitchCompat switchFormNotificationControl, @NonNull LayoutTorraFenToolbarBinding toolBar, @NonNull AppBarLayout toolBarContainer, @NonNull TorraFenTextView txtCenterLaunch, @NonNull TorraFenTextView txtCurrentMailId, @NonNull TorraFenTextView txtLaunchCenterMessage, @NonNull TorraFenBoldTextView txtSnackBarButton, @NonNull TorraFenTextView txtSnackBarMessage, @NonNull TorraFenTextView txtToolbarLongPressSelectedItemsCount) {
    this.rootView = rootView;
    this.btnNotificationControl = btnNotificationControl;
    this.buttonChangeAccount = buttonChangeAccount;
    this.buttonSnackBarClose = buttonSnackBarClose;
    this.cardRatingMessage = cardRatingMessage;
    this.drawer = drawer;
    this.floatingActionButton = floatingActionButton;
    this.imgLaunchAccountLogo = imgLaunchAccountLogo;
    this.imgToolbarLongPressBack = imgToolbarLongPressBack;
    this.imgToolbarLongPressDeleteForms = imgToolbarLongPressDeleteForms;
    this.layoutHomeContainer = layoutHomeContainer;
    this.linearLayoutLongPressToolbar = linearLayoutLongPressToolbar;
    this.linearSnackBar = linearSnackBar;
    this.progressCircularLaunch = progressCircularLaunch;
    this.recyclerDashboardForms = recyclerDashboardForms;
    this.swipeRefreshLaunch = swipeRefreshLaunch;
    this.switchFormNotificationControl = switchFormNotificationControl;
    this.toolBar = toolBar;
    this.toolBarContainer = toolBarContainer;
    this.txtCenterLaunch = txtCenterLaunch;
    this.txtCurrentMailId = txtCurrentMailId;
    this.txtLaunchCenterMessage = txtLaunchCenterMessage;
    this.txtSnackBarButton = txtSnackBarButton;
    this.txtSnackBarMessage = txtSnackBarMessage;
    this.txtToolbarLongPressSelectedItemsCount = txtToolbarLongPressSelectedItemsCount;
  }

  /**
   * Satisfies ViewBinding with the narrower DrawerLayout return type, so callers can use drawer
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a detached view: it passes a null parent and false, so no parent supplies layout
   * params and nothing is added to a hierarchy.
   */
  @NonNull
  public static LayoutTorraFenLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; a null parent with true fails with a
   * NullPointerException at the addView call below.
   */
  @NonNull
  public static LayoutTorraFenLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, which is what bind needs. The parent, when given, still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_survey_heart_launch, parent, false);
    // Attachment is done by hand after inflation, and the child lookups in bind do not depend on
    // whether the root was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required id fails at inflation time
    // rather than at first use of a field.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a DrawerLayout. The cast below throws
   * ClassCastException otherwise, though only after the first four lookups have succeeded; a
   * missing id among those four is reported first.
   */
  @NonNull
  public static LayoutTorraFenLaunchBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is assigned before each lookup, so that on
    // breaking out it names the view that was not found.
    int id;
    // Labeled block used as the single failure exit: each null lookup breaks here, skipping the
    // constructor call and falling through to the exception at the end. Lookups run in a fixed
    // order, so when several ids are missing only the first in this order is reported.
    missingId: {
      id = R.id.btn_notification_control;
      // The result type is inferred from the variable, so a view with this id but of an unrelated
      // class raises ClassCastException here instead of taking the missingId exit.
      LinearLayout btnNotificationControl = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationControl == null) {
        break missingId;
      }

      id = R.id.button_change_account;
      LinearLayout buttonChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeAccount == null) {
        break missingId;
      }

      id = R.id.button_snack_bar_close;
      ImageView buttonSnackBarClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonSnackBarClose == null) {
        break missingId;
      }

      id = R.id.card_rating_message;
      CardView cardRatingMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardRatingMessage == null) {
        break missingId;
      }

      // No lookup for the drawer: the root itself fills that field, so drawer and getRoot return
      // the same instance.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.img_launch_account_logo;
      ImageView imgLaunchAccountLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLaunchAccountLogo == null) {
        break missingId;
      }

      id = R.id.img_toolbar_long_press_back;
      ImageView imgToolbarLongPressBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarLongPressBack == null) {
        break missingId;
      }

      id = R.id.img_toolbar_long_press_delete_forms;
      ImageView imgToolbarLongPressDeleteForms = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarLongPressDeleteForms == null) {
        break missingId;
      }

      id = R.id.layout_home_container;
      RelativeLayout layoutHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_long_press_toolbar;
      LinearLayout linearLayoutLongPressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLongPressToolbar == null) {
        break missingId;
      }

      id = R.id.linear_snack_bar;
      LinearLayout linearSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (linearSnackBar == null) {
        break missingId;
      }

      id = R.id.progress_circular_launch;
      LinearLayout progressCircularLaunch = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularLaunch == null) {
        break missingId;
      }

      id = R.id.recycler_dashboard_forms;
      RecyclerView recyclerDashboardForms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDashboardForms == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_launch;
      SwipeRefreshLayout swipeRefreshLaunch = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLaunch == null) {
        break missingId;
      }

      id = R.id.switch_form_notification_control;
      SwitchCompat switchFormNotificationControl = ViewBindings.findChildViewById(rootView, id);
      if (switchFormNotificationControl == null) {
        break missingId;
      }

      // Only the included layout's root is fetched here, as a plain View, and then handed to its
      // own binding class.
      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates from here unchanged and bypasses the
      // missingId exit below.
      LayoutTorraFenToolbarBinding binding_toolBar = LayoutTorraFenToolbarBinding.bind(toolBar);

      id = R.id.tool_bar_container;
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      id = R.id.txt_center_launch;
      TorraFenTextView txtCenterLaunch = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterLaunch == null) {
        break missingId;
      }

      id = R.id.txt_current_mail_id;
      TorraFenTextView txtCurrentMailId = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMailId == null) {
        break missingId;
      }

      id = R.id.txt_launch_center_message;
      TorraFenTextView txtLaunchCenterMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtLaunchCenterMessage == null) {
        break missingId;
      }

      id = R.id.txt_snack_bar_button;
      TorraFenBoldTextView txtSnackBarButton = ViewBindings.findChildViewById(rootView, id);
      if (txtSnackBarButton == null) {
        break missingId;
      }

      id = R.id.txt_snack_bar_message;
      TorraFenTextView txtSnackBarMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSnackBarMessage == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_long_press_selected_items_count;
      TorraFenTextView txtToolbarLongPressSelectedItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarLongPressSelectedItemsCount == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // argument, and the same object was already cast for drawer.
      return new LayoutTorraFenLaunchBinding((DrawerLayout) rootView, btnNotificationControl,
          buttonChangeAccount, buttonSnackBarClose, cardRatingMessage, drawer, floatingActionButton,
          imgLaunchAccountLogo, imgToolbarLongPressBack, imgToolbarLongPressDeleteForms,
          layoutHomeContainer, linearLayoutLongPressToolbar, linearSnackBar,
          progressCircularLaunch, recyclerDashboardForms, swipeRefreshLaunch,
          switchFormNotificationControl, binding_toolBar, toolBarContainer, txtCenterLaunch,
          txtCurrentMailId, txtLaunchCenterMessage, txtSnackBarButton, txtSnackBarMessage,
          txtToolbarLongPressSelectedItemsCount);
    }
    // Turns the numeric id of the missing view into its full resource name. For example, if
    // button_change_account is absent, id still holds R.id.button_change_account and the name has
    // the form app-package:id/button_change_account.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so neither inflate nor bind declares it; a
    // caller that must survive a mismatched layout has to catch it around those calls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
