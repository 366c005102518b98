/*
 * Holds typed references to every view of a form-control screen layout, so callers reach its
 * buttons, titles, status switch and header image without repeated ID lookups. A caller either
 * uses inflate, which builds the layout and hands the new root to bind, or calls bind on a root
 * that is already inflated. bind resolves each required child by ID in a fixed order and throws on
 * the first one it cannot find. Otherwise it builds a holder whose fields are final and non-null,
 * and whose root must be a RelativeLayout.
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
import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Instances come only from bind, so every public field refers to a view found in the same tree as
 * rootView.
 */
public final class LayoutTorraFenFormControlBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same object as
   * layoutFormControlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnFormCollectResponses;

  @NonNull
  public final LinearLayout btnFormDelete;

  @NonNull
  public final LinearLayout btnFormDuplicate;

  @NonNull
  public final LinearLayout btnFormEdit;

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
  public final ImageView imgFormControlHeaderImage;

  @NonNull
  public final RelativeLayout layoutContainerFormControlToolbar;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot() return the
   * same view.
   */
  @NonNull
  public final RelativeLayout layoutFormControlContainer;

  @NonNull
  public final SwitchCompat switchFormControlStatus;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final TorraFenTextView txtFormControlSubTitle;

  @NonNull
  public final TorraFenBoldTextView txtFormControlTitle;

  @NonNull
  public final TorraFenTextView txtFormResponseCount;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View txtFormResponseCountNewNotification;

  @NonNull
  public final TorraFenTextView txtFormStatus;

  /**
   * Private so that bind, which has already null-checked each view, is the only way to build an
   * instance.
   */
  private LayoutTorraFenFormControlBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnFormCollectResponses, @NonNull LinearLayout btnFormDelete,
      @NonNull LinearLayout btnFormDuplicate, @NonNull LinearLayout btnFormEdit,
      @NonNull LinearLayout btnFormLiveResponses,
      @NonNull TorraFenTextView btnFormOfflineResponsesSync,
      @NonNull ImageView btnFormOptionBack, @NonNull LinearLayout btnFormPreview,
      @NonNull LinearLayout btnFormResponses, @NonNull LinearLayout btnFormShare,
      @NonNull ImageView imgFormControlHeaderImage,
      @NonNull RelativeLayout layoutContainerFormControlToolbar,
      @NonNull RelativeLayout layoutFormControlContainer,
      @NonNull SwitchCompat switchFormControlStatus, @NonNull AppBarLayout toolBarContainer,
      @NonNull TorraFenTextView txtFormControlSubTitle,
      @NonNull TorraFenBoldTextView txtFormControlTitle,
      @NonNull TorraFenTextView txtFormResponseCount,
      @NonNull View txtFormResponseCountNewNotification,
      @NonNull TorraFenTextView txtFormStatus) {
    this.rootView = rootView;
    this.btnFormCollectResponses = btnFormCollectResponses;
    this.btnFormDelete = btnFormDelete;
    this.btnFormDuplicate = btnFormDuplicate;
    this.btnFormEdit = btnFormEdit;
    this.btnFormLiveResponses = btnFormLiveResponses;
    this.btnFormOfflineResponsesSync = btnFormOfflineResponsesSync;
    this.btnFormOptionBack = btnFormOptionBack;
    this.btnFormPreview = btnFormPreview;
    this.btnFormResponses = btnFormResponses;
    this.btnFormShare = btnFormShare;
    this.imgFormControlHeaderImage = imgFormControlHeaderImage;
    this.layoutContainerFormControlToolbar = layoutContainerFormControlToolbar;
    this.layoutFormControlContainer = layoutFormControlContainer;
    this.switchFormControlStatus = switchFormControlStatus;
    this.toolBarContainer = toolBarContainer;
    this.txtFormControlSubTitle = txtFormControlSubTitle;
    this.txtFormControlTitle = txtFormControlTitle;
    this.txtFormResponseCount = txtFormResponseCount;
    this.txtFormResponseCountNewNotification = txtFormResponseCountNewNotification;
    this.txtFormStatus = txtFormStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same stored view on every call; bind cast it, so its static type is
    // RelativeLayout rather than View.
    return rootView;
  }

  @NonNull
  public static LayoutTorraFenFormControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorraFenFormControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment: the inflater still builds layout parameters suited to
    // the given parent, and the view is added by hand below so that the inflated root, not the
    // parent, goes on to bind.
    View root = inflater.inflate(R.layout.layout_survey_heart_form_control, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since parent is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorraFenFormControlBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that was not found, for the error message below.
    int id;
    // Each lookup sets id first and breaks out on null, in field order; with both btn_form_delete
    // and txt_form_status absent, id still holds btn_form_delete when the break happens, so the
    // error names that one.
    missingId: {
      id = R.id.btn_form_collect_responses;
      // The found view is assigned to the declared type with no check in this method, so a view
      // with this ID but a different class fails with ClassCastException.
      LinearLayout btnFormCollectResponses = ViewBindings.findChildViewById(rootView, id);
      if (btnFormCollectResponses == null) {
        break missingId;
      }

      id = R.id.btn_form_delete;
      LinearLayout btnFormDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnFormDelete == null) {
        break missingId;
      }

      id = R.id.btn_form_duplicate;
      LinearLayout btnFormDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (btnFormDuplicate == null) {
        break missingId;
      }

      id = R.id.btn_form_edit;
      LinearLayout btnFormEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnFormEdit == null) {
        break missingId;
      }

      id = R.id.btn_form_live_responses;
      LinearLayout btnFormLiveResponses = ViewBindings.findChildViewById(rootView, id);
      if (btnFormLiveResponses == null) {
        break missingId;
      }

      id = R.id.btn_form_offline_responses_sync;
      TorraFenTextView btnFormOfflineResponsesSync = ViewBindings.findChildViewById(rootView, id);
      if (btnFormOfflineResponsesSync == null) {
        break missingId;
      }

      id = R.id.btn_form_option_back;
      ImageView btnFormOptionBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFormOptionBack == null) {
        break missingId;
      }

      id = R.id.btn_form_preview;
      LinearLayout btnFormPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnFormPreview == null) {
        break missingId;
      }

      id = R.id.btn_form_responses;
      LinearLayout btnFormResponses = ViewBindings.findChildViewById(rootView, id);
      if (btnFormResponses == null) {
        break missingId;
      }

      id = R.id.btn_form_share;
      LinearLayout btnFormShare = ViewBindings.findChildViewById(rootView, id);
      if (btnFormShare == null) {
        break missingId;
      }

      id = R.id.img_form_control_header_image;
      ImageView imgFormControlHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (imgFormControlHeaderImage == null) {
        break missingId;
      }

      id = R.id.layout_container_form_control_toolbar;
      RelativeLayout layoutContainerFormControlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerFormControlToolbar == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than searched for; a root that is
      // not a RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout layoutFormControlContainer = (RelativeLayout) rootView;

      id = R.id.switch_form_control_status;
      SwitchCompat switchFormControlStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchFormControlStatus == null) {
        break missingId;
      }

      id = R.id.tool_bar_container;
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      id = R.id.txt_form_control_sub_title;
      TorraFenTextView txtFormControlSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormControlSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_form_control_title;
      TorraFenBoldTextView txtFormControlTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormControlTitle == null) {
        break missingId;
      }

      id = R.id.txt_form_response_count;
      TorraFenTextView txtFormResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFormResponseCount == null) {
        break missingId;
      }

      id = R.id.txt_form_response_count_new_notification;
      View txtFormResponseCountNewNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtFormResponseCountNewNotification == null) {
        break missingId;
      }

      id = R.id.txt_form_status;
      TorraFenTextView txtFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtFormStatus == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root is passed twice, once as
      // rootView and once as layoutFormControlContainer.
      return new LayoutTorraFenFormControlBinding((RelativeLayout) rootView,
          btnFormCollectResponses, btnFormDelete, btnFormDuplicate, btnFormEdit,
          btnFormLiveResponses, btnFormOfflineResponsesSync, btnFormOptionBack, btnFormPreview,
          btnFormResponses, btnFormShare, imgFormControlHeaderImage,
          layoutContainerFormControlToolbar, layoutFormControlContainer, switchFormControlStatus,
          toolBarContainer, txtFormControlSubTitle, txtFormControlTitle, txtFormResponseCount,
          txtFormResponseCountNewNotification, txtFormStatus);
    }
    // Turns the numeric ID captured at the break into its resource name, of the form
    // package:id/entry, so the message names the missing view as it appears in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without the share button fails with "Missing required view with ID: "
    // followed by the name ending in id/btn_form_share.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
