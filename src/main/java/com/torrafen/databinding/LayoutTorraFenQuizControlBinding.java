/*
 * Holds typed references to the views of one layout with a RelativeLayout root, so callers reach
 * its buttons, texts, images, switch and nested collaborate section through fields instead of
 * repeated id lookups. The two inflate methods build the view tree from the layout resource and
 * hand its root to bind, which also serves callers that already have the tree. bind resolves each
 * required id under the root in a fixed order, and only when every lookup succeeds does it call
 * the private constructor, which stores the references in final fields. A missing view ends
 * binding with a NullPointerException naming its id, so a returned instance has no null field.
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
 * Instances cannot change after construction: every field is final and set once, and outside code
 * gets an instance only through bind or the inflate methods that call it.
 */
public final class LayoutTorraFenQuizControlBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as
   * layoutFormControlContainer, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnFormCollaborate;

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

  /**
   * Declared as the custom text view rather than a LinearLayout like most btn fields, so bind
   * fails with a ClassCastException if the view carrying this id is of another class.
   */
  @NonNull
  public final TorraFenTextView btnFormOfflineResponsesSync;

  @NonNull
  public final ImageView btnFormOptionBack;

  @NonNull
  public final LinearLayout btnFormPreview;

  @NonNull
  public final LinearLayout btnFormResponses;

  @NonNull
  public final LinearLayout btnFormSetting;

  @NonNull
  public final LinearLayout btnFormShare;

  @NonNull
  public final LinearLayout btnLeaveCollaboration;

  @NonNull
  public final TorraFenTextView deleteText;

  @NonNull
  public final TorraFenTextView editText;

  @NonNull
  public final TorraFenTextView favouriteText;

  @NonNull
  public final ImageView imgFavCircle;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgFormControlHeaderImage;

  /**
   * Holds the binding of the included section rather than a view; the view references inside that
   * section are reached through it, and its root is the view bind found under layout_collaborate.
   */
  @NonNull
  public final LayoutFormControlCollaborateBinding layoutCollaborate;

  @NonNull
  public final RelativeLayout layoutContainerFormControlToolbar;

  /**
   * Not looked up by id: bind casts the root itself into this field, so this field and getRoot
   * refer to one view.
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
   * Declared as plain View, like the view fields below, so any view class with this id passes bind
   * without a type failure.
   */
  @NonNull
  public final View txtFormResponseCountNewNotification;

  @NonNull
  public final TorraFenTextView txtFormStatus;

  @NonNull
  public final View viewFormCollaborate;

  @NonNull
  public final View viewFormEdit;

  @NonNull
  public final View viewFormFavourite;

  @NonNull
  public final View viewQuizSettings;

  @NonNull
  public final View viewStatus;

  /**
   * Private, so bind is its only caller; bind passes the root and 36 bound values in exactly this
   * parameter order, and nothing here checks for null because bind has already rejected missing
   * views.
   */
  private LayoutTorraFenQuizControlBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnFormCollaborate, @NonNull LinearLayout btnFormDelete,
      @NonNull LinearLayout btnFormDuplicate, @NonNull LinearLayout btnFormEdit,
      @NonNull LinearLayout btnFormFavourite, @NonNull LinearLayout btnFormLiveResponses,
      @NonNull TorraFenTextView btnFormOfflineResponsesSync, @NonNull ImageView btnFormOptionBack,
      @NonNull LinearLayout btnFormPreview, @NonNull LinearLayout btnFormResponses,
      @NonNull LinearLayout btnFormSetting, @NonNull LinearLayout btnFormShare,
      @NonNull LinearLayout btnLeaveCollaboration, @NonNull TorraFenTextView deleteText,
      @NonNull TorraFenTextView editText, @NonNull TorraFenTextView favouriteText,
      @NonNull ImageView imgFavCircle, @NonNull ImageView imgFavourite,
      @NonNull ImageView imgFormControlHeaderImage,
      @NonNull LayoutFormControlCollaborateBinding layoutCollaborate,
      @NonNull RelativeLayout layoutContainerFormControlToolbar,
      @NonNull RelativeLayout layoutFormControlContainer, @NonNull LinearLayout status,
      @NonNull SwitchCompat switchFormControlStatus, @NonNull LinearLayout textContainer,
      @NonNull AppBarLayout toolBarContainer, @NonNull TorraFenTextView txtFormControlSubTitle,
      @NonNull TorraFenBoldTextView txtFormControlTitle,
      @NonNull TorraFenTextView txtFormResponseCount,
      @NonNull View txtFormResponseCountNewNotification,
      @NonNull TorraFenTextView txtFormStatus, @NonNull View viewFormCollaborate,
      @NonNull View viewFormEdit, @NonNull View viewFormFavourite,
      @NonNull View viewQuizSettings, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnFormCollaborate = btnFormCollaborate;
    this.btnFormDelete = btnFormDelete;
    this.btnFormDuplicate = btnFormDuplicate;
    this.btnFormEdit = btnFormEdit;
    this.btnFormFavourite = btnFormFavourite;
    this.btnFormLiveResponses = btnFormLiveResponses;
    this.btnFormOfflineResponsesSync = btnFormOfflineResponsesSync;
    this.btnFormOptionBack = btnFormOptionBack;
    this.btnFormPreview = btnFormPreview;
    this.btnFormResponses = btnFormResponses;
    this.btnFormSetting = btnFormSetting;
    this.btnFormShare = btnFormShare;
    this.btnLeaveCollaboration = btnLeaveCollaboration;
    this.deleteText = deleteText;
    this.editText = editText;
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
    this.viewFormEdit = viewFormEdit;
    this.viewFormFavourite = viewFormFavourite;
    this.viewQuizSettings = viewQuizSettings;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the RelativeLayout root, narrowing the View return type of ViewBinding so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static LayoutTorraFenQuizControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with null and true, inflation succeeds
   * and then parent.addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutTorraFenQuizControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root itself rather
    // than the parent; a non-null parent still supplies layout params for the root's size
    // attributes.
    View root = inflater.inflate(AppResources.layout.layout_survey_heart_quiz_control, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own root, which bind
    // must be able to cast to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast before the later lookups and again at
   * construction. Each id is searched among rootView's descendants, and a found view whose class
   * does not match its local's declared type fails at that assignment with ClassCastException.
   */
  @NonNull
  public static LayoutTorraFenQuizControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every path that finishes the block's statements returns, so control leaves the block only
    // through a break, which is why the code after it can throw unconditionally.
    missingId: {
      // id is reassigned before each lookup so it names the view being sought. For example, if
      // btn_form_delete is absent, btnFormCollaborate is found, id becomes btn_form_delete, the
      // null check breaks, and the message names btn_form_delete.
      id = AppResources.id.btn_form_collaborate;
      LinearLayout btnFormCollaborate = ViewBindings.findChildViewById(rootView, id);
      if (btnFormCollaborate == null) {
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

      id = AppResources.id.btn_form_setting;
      LinearLayout btnFormSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSetting == null) {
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

      id = AppResources.id.delete_text;
      TorraFenTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = AppResources.id.edit_text;
      TorraFenTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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
      // Looked up as a plain View because only its presence is checked here; the typed references
      // inside it come from the nested binding built next.
      View layoutCollaborate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollaborate == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null; any exception it
      // throws propagates out of this bind unchanged.
      LayoutFormControlCollaborateBinding binding_layoutCollaborate = LayoutFormControlCollaborateBinding.bind(layoutCollaborate);

      id = AppResources.id.layout_container_form_control_toolbar;
      RelativeLayout layoutContainerFormControlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerFormControlToolbar == null) {
        break missingId;
      }

      // The root needs no lookup and no null check; if the root is not a RelativeLayout, this cast
      // throws ClassCastException before any of the later lookups run.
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

      id = AppResources.id.view_quiz_settings;
      View viewQuizSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewQuizSettings == null) {
        break missingId;
      }

      id = AppResources.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded; the root is passed twice, once for the root
      // field and once as layoutFormControlContainer.
      return new LayoutTorraFenQuizControlBinding((RelativeLayout) rootView,
          btnFormCollaborate, btnFormDelete, btnFormDuplicate, btnFormEdit, btnFormFavourite,
          btnFormLiveResponses, btnFormOfflineResponsesSync, btnFormOptionBack, btnFormPreview,
          btnFormResponses, btnFormSetting, btnFormShare, btnLeaveCollaboration, deleteText,
          editText, favouriteText, imgFavCircle, imgFavourite, imgFormControlHeaderImage,
          binding_layoutCollaborate, layoutContainerFormControlToolbar, layoutFormControlContainer,
          status, switchFormControlStatus, textContainer, toolBarContainer, txtFormControlSubTitle,
          txtFormControlTitle, txtFormResponseCount, txtFormResponseCountNewNotification,
          txtFormStatus, viewFormCollaborate, viewFormEdit, viewFormFavourite, viewQuizSettings,
          viewStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to handle a layout
    // that lacks a required view; it surfaces at the first bind of such a layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
