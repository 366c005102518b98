/*
 * Gives typed access to the views of the form-control screen layout, so callers do not look each
 * one up by ID. A caller either uses an inflate overload, which builds the view tree and passes
 * its root to bind, or calls bind on a root it already has. bind resolves every child ID in a
 * fixed order and then builds the object through the private constructor. Every field is final and
 * set once, so the references never change after binding. The included collaborate section is
 * exposed as its own binding object. If any expected child is absent, bind throws instead of
 * returning a partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * The constructor is private, so instances come only from bind; inflate only adds a way to create
 * the view tree first. getRoot fulfils the ViewBinding contract by returning the bound root.
 */
public final class ActivityNewFormControlBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind passes this same root object into
   * layoutFormControlContainer, so the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnFormCollaborate;

  @NonNull
  public final LinearLayout btnFormCollectResponses;

  @NonNull
  public final LinearLayout btnFormDelete;

  @NonNull
  public final LinearLayout btnFormDuplicate;

  @NonNull
  public final LinearLayout btnFormEdit;

  @NonNull
  public final LinearLayout btnFormFavourite;

  @NonNull
  public final LinearLayout btnFormLiveResponses;

  @NonNull
  public final TorraFenTextView btnFormOfflineResponsesSync;

  @NonNull
  public final ImageView btnFormOptionBack;

  @NonNull
  public final LinearLayout btnFormPreview;

  @NonNull
  public final LinearLayout btnFormResponses;

  @NonNull
  public final LinearLayout btnFormShare;

  @NonNull
  public final LinearLayout btnLeaveCollaboration;

  @NonNull
  public final TorraFenTextView favouriteText;

  @NonNull
  public final ImageView imgFavCircle;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgFormControlHeaderImage;

  /**
   * Holds a nested binding rather than a view. bind wraps the included collaborate layout with
   * LayoutFormControlCollaborateBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final LayoutFormControlCollaborateBinding layoutCollaborate;

  @NonNull
  public final RelativeLayout layoutContainerFormControlToolbar;

  /**
   * Filled by bind with the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutFormControlContainer;

  @NonNull
  public final LinearLayout status;

  @NonNull
  public final SwitchCompat switchFormControlStatus;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final TorraFenTextView txtFormControlSubTitle;

  @NonNull
  public final TorraFenBoldTextView txtFormControlTitle;

  @NonNull
  public final TorraFenTextView txtFormResponseCount;

  /**
   * Typed as a plain View, so code that needs more than View methods must cast it.
   */
  @NonNull
  public final View txtFormResponseCountNewNotification;

  @NonNull
  public final TorraFenTextView txtFormStatus;

  @NonNull
  public final View viewFormCollaborate;

  @NonNull
  public final View viewFormCollectResponses;

  @NonNull
  public final View viewFormEdit;

  @NonNull
  public final View viewFormFavourite;

  @NonNull
  public final View viewStatus;

  /**
   * Receives views already resolved by bind, in the order the fields are declared. bind only gets
   * here after every lookup has succeeded, so no argument is null.
   */
  private ActivityNewFormControlBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnFormCollaborate, @NonNull LinearLayout btnFormCollectResponses,
      @NonNull LinearLayout btnFormDelete, @NonNull LinearLayout btnFormDuplicate,
      @NonNull LinearLayout btnFormEdit, @NonNull LinearLayout btnFormFavourite,
      @NonNull LinearLayout btnFormLiveResponses,
      @NonNull TorraFenTextView btnFormOfflineResponsesSync, @NonNull ImageView btnFormOptionBack,
      @NonNull LinearLayout btnFormPreview, @NonNull LinearLayout btnFormResponses,
      @NonNull LinearLayout btnFormShare, @NonNull LinearLayout btnLeaveCollaboration,
      @NonNull TorraFenTextView favouriteText, @NonNull ImageView imgFavCircle,
      @NonNull ImageView imgFavourite, @NonNull ImageView imgFormControlHeaderImage,
      @NonNull LayoutFormControlCollaborateBinding layoutCollaborate,
      @NonNull RelativeLayout layoutContainerFormControlToolbar,
      @NonNull RelativeLayout layoutFormControlContainer, @NonNull LinearLayout status,
      @NonNull SwitchCompat switchFormControlStatus, @NonNull LinearLayout textContainer,
      @NonNull AppBarLayout toolBarContainer,
      @NonNull TorraFenTextView txtFormControlSubTitle,
      @NonNull TorraFenBoldTextView txtFormControlTitle,
      @NonNull TorraFenTextView txtFormResponseCount,
      @NonNull View txtFormResponseCountNewNotification,
      @NonNull TorraFenTextView txtFormStatus, @NonNull View viewFormCollaborate,
      @NonNull View viewFormCollectResponses, @NonNull View viewFormEdit,
      @NonNull View viewFormFavourite, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnFormCollaborate = btnFormCollaborate;
    this.btnFormCollectResponses = btnFormCollectResponses;
    this.btnFormDelete = btnFormDelete;
    this.btnFormDuplicate = btnFormDuplicate;
    this.btnFormEdit = btnFormEdit;
    this.btnFormFavourite = btnFormFavourite;
    this.btnFormLiveResponses = btnFormLiveResponses;
    this.btnFormOfflineResponsesSync = btnFormOfflineResponsesSync;
    this.btnFormOptionBack = btnFormOptionBack;
    this.btnFormPreview = btnFormPreview;
    this.btnFormResponses = btnFormResponses;
    this.btnFormShare = btnFormShare;
    this.btnLeaveCollaboration = btnLeaveCollaboration;
    this.favouriteText = favouriteText;
    this.imgFavCircle = imgFavCircle;
    this.imgFavourite = imgFavourite;
    this.imgFormControlHeaderImage = imgFormControlHeaderImage;
    this.layoutCollaborate = layoutCollaborate;
    this.layoutContainerFormControlToolbar = layoutContainerFormControlToolbar;
    this.layoutFormControlContainer = layoutFormControlContainer;
    this.status = status;
    this.switchFormControlStatus = switchFormControlStatus;
    this.textContainer = textContainer;
    this.toolBarContainer = toolBarContainer;
    this.txtFormControlSubTitle = txtFormControlSubTitle;
    this.txtFormControlTitle = txtFormControlTitle;
    this.txtFormResponseCount = txtFormResponseCount;
    this.txtFormResponseCountNewNotification = txtFormResponseCountNewNotification;
    this.txtFormStatus = txtFormStatus;
    this.viewFormCollaborate = viewFormCollaborate;
    this.viewFormCollectResponses = viewFormCollectResponses;
    this.viewFormEdit = viewFormEdit;
    this.viewFormFavourite = viewFormFavourite;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the root exactly as bind received it, after the RelativeLayout cast. This is the view
   * to attach when the whole layout should appear.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root has no container to resolve its layout
   * parameters against and is not attached anywhere.
   */
  @NonNull
  public static ActivityNewFormControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFormControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, so the inflater returns the inflated root rather
    // than the parent. The parent still lets the inflater create matching layout parameters before
    // addView attaches the view by hand.
    View root = inflater.inflate(AppResources.layout.activity_new_form_control, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child by ID and stops at the first absent one, so the result either holds
   * non-null references for every field or the method throws. A root that is a ViewGroup of some
   * other class passes every lookup and then fails with ClassCastException where the root is cast.
   */
  @NonNull
  public static ActivityNewFormControlBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block and is reported.
    int id;
    // break missingId leaves the labeled block, skips the return and lands on the throw. id is
    // reassigned before every lookup, so at that point it still holds the ID that came back null.
    // For example, if btn_form_delete and status are both absent, the lookups stop at
    // btn_form_delete and only that name is reported.
    missingId: {
      id = AppResources.id.btn_form_collaborate;
      // The lookup is generic and takes its return type from this variable. If the layout gives
      // this ID a different widget class, the mismatch shows up as a ClassCastException on the
      // assignment, not as null.
      LinearLayout btnFormCollaborate = ViewBindings.findChildViewById(rootView, id);
      if (btnFormCollaborate == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_collect_responses;
      LinearLayout btnFormCollectResponses = ViewBindings.findChildViewById(rootView, id);
      if (btnFormCollectResponses == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_delete;
      LinearLayout btnFormDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnFormDelete == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_duplicate;
      LinearLayout btnFormDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (btnFormDuplicate == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_edit;
      LinearLayout btnFormEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnFormEdit == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_favourite;
      LinearLayout btnFormFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnFormFavourite == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_live_responses;
      LinearLayout btnFormLiveResponses = ViewBindings.findChildViewById(rootView, id);
      if (btnFormLiveResponses == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_offline_responses_sync;
      TorraFenTextView btnFormOfflineResponsesSync = ViewBindings.findChildViewById(rootView, id);
      if (btnFormOfflineResponsesSync == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_option_back;
      ImageView btnFormOptionBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFormOptionBack == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_preview;
      LinearLayout btnFormPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnFormPreview == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_responses;
      LinearLayout btnFormResponses = ViewBindings.findChildViewById(rootView, id);
      if (btnFormResponses == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_share;
      LinearLayout btnFormShare = ViewBindings.findChildViewById(rootView, id);
      if (btnFormShare == null) {
        break missingId;
      }

      id = AppResources.id.btn_leave_collaboration;
      LinearLayout btnLeaveCollaboration = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveCollaboration == null) {
        break missingId;
      }

      id = AppResources.id.favourite_text;
      TorraFenTextView favouriteText = ViewBindings.findChildViewById(rootView, id);
      if (favouriteText == null) {
        break missingId;
      }

      id = AppResources.id.img_fav_circle;
      ImageView imgFavCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgFavCircle == null) {
        break missingId;
      }

      id = AppResources.id.img_favourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = AppResources.id.img_form_control_header_image;
      ImageView imgFormControlHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (imgFormControlHeaderImage == null) {
        break missingId;
      }

      id = AppResources.id.layout_collaborate;
      View layoutCollaborate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollaborate == null) {
        break missingId;
      }
      // The included view is found as a plain View and handed to the nested binding's bind, which
      // runs here between this method's lookups. Anything that call throws stops this method
      // before the later IDs are checked.
      LayoutFormControlCollaborateBinding binding_layoutCollaborate = LayoutFormControlCollaborateBinding.bind(layoutCollaborate);

      id = AppResources.id.layout_container_form_control_toolbar;
      RelativeLayout layoutContainerFormControlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerFormControlToolbar == null) {
        break missingId;
      }

      // Not looked up, because the lookup helper searches the root's children and their subtrees
      // but not the root itself. This container is the root, so rootView is cast directly, and no
      // null check is needed since it is the argument.
      RelativeLayout layoutFormControlContainer = (RelativeLayout) rootView;

      id = AppResources.id.status;
      LinearLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = AppResources.id.switch_form_control_status;
      SwitchCompat switchFormControlStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchFormControlStatus == null) {
        break missingId;
      }

      id = AppResources.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_container;
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_control_sub_title;
      TorraFenTextView txtFormControlSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormControlSubTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_control_title;
      TorraFenBoldTextView txtFormControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormControlTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_response_count;
      TorraFenTextView txtFormResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFormResponseCount == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_response_count_new_notification;
      View txtFormResponseCountNewNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtFormResponseCountNewNotification == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_status;
      TorraFenTextView txtFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtFormStatus == null) {
        break missingId;
      }

      id = AppResources.id.view_form_collaborate;
      View viewFormCollaborate = ViewBindings.findChildViewById(rootView, id);
      if (viewFormCollaborate == null) {
        break missingId;
      }

      id = AppResources.id.view_form_collect_responses;
      View viewFormCollectResponses = ViewBindings.findChildViewById(rootView, id);
      if (viewFormCollectResponses == null) {
        break missingId;
      }

      id = AppResources.id.view_form_edit;
      View viewFormEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewFormEdit == null) {
        break missingId;
      }

      id = AppResources.id.view_form_favourite;
      View viewFormFavourite = ViewBindings.findChildViewById(rootView, id);
      if (viewFormFavourite == null) {
        break missingId;
      }

      id = AppResources.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Every reference passed here was checked non-null above. The cast of rootView repeats the
      // one made for layoutFormControlContainer.
      return new ActivityNewFormControlBinding((RelativeLayout) rootView, btnFormCollaborate,
          btnFormCollectResponses, btnFormDelete, btnFormDuplicate, btnFormEdit, btnFormFavourite,
          btnFormLiveResponses, btnFormOfflineResponsesSync, btnFormOptionBack, btnFormPreview,
          btnFormResponses, btnFormShare, btnLeaveCollaboration, favouriteText, imgFavCircle,
          imgFavourite, imgFormControlHeaderImage, binding_layoutCollaborate,
          layoutContainerFormControlToolbar, layoutFormControlContainer, status,
          switchFormControlStatus, textContainer, toolBarContainer, txtFormControlSubTitle,
          txtFormControlTitle, txtFormResponseCount, txtFormResponseCountNewNotification,
          txtFormStatus, viewFormCollaborate, viewFormCollectResponses, viewFormEdit,
          viewFormFavourite, viewStatus);
    }
    // Converts the numeric ID into its full resource name, of the form package:id/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's result non-null for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
