/*
 * Binds a card-shaped list item to thirteen child views: four ImageView views, two LinearLayout
 * containers and seven TorraFenTextView views, plus the CardView root. inflate turns the layout
 * resource into a view tree and passes its root to bind, while bind alone can wrap a root that
 * already exists. bind looks the children up one by one in field order. Only if all thirteen are
 * present does it cast the root to CardView and call the private constructor; otherwise it throws
 * a NullPointerException naming the first missing id. Every reference is final, so one binding
 * always describes one fixed view tree.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutTorraFenFormSingleListViewAdapterBinding implements ViewBinding {
  /**
   * The CardView root stays private and is exposed through getRoot, whose return type is narrowed
   * to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgGridImage;

  @NonNull
  public final ImageView imgLongPressSelection;

  @NonNull
  public final ImageView imgPublishedStatusIcon;

  @NonNull
  public final ImageView imgShareCollab;

  @NonNull
  public final LinearLayout layoutGridTextContainer;

  @NonNull
  public final LinearLayout linearLayoutQuizPublishedStatusContainer;

  @NonNull
  public final TorraFenTextView txtGridNewResponse;

  @NonNull
  public final TorraFenTextView txtGridSubTitle;

  @NonNull
  public final TorraFenTextView txtGridTitle;

  @NonNull
  public final TorraFenTextView txtPublishStatus;

  /**
   * The three txtTorraFenForm fields are filled from ids with a different stem, so searching the
   * layout for these field names will not find them; the lookups in bind give the actual ids.
   */
  @NonNull
  public final TorraFenTextView txtTorraFenFormAvailability;

  @NonNull
  public final TorraFenTextView txtTorraFenFormDraft;

  @NonNull
  public final TorraFenTextView txtTorraFenFormStatus;

  /**
   * Takes the root first and then the thirteen children in the same order bind finds them; it
   * performs no checks of its own.
   */
  private LayoutTorraFenFormSingleListViewAdapterBinding(@NonNull CardView rootView,
      @NonNull ImageView imgGridImage, @NonNull ImageView imgLongPressSelection,
      @NonNull ImageView imgPublishedStatusIcon, @NonNull ImageView imgShareCollab,
      @NonNull LinearLayout layoutGridTextContainer,
      @NonNull LinearLayout linearLayoutQuizPublishedStatusContainer,
      @NonNull TorraFenTextView txtGridNewResponse, @NonNull TorraFenTextView txtGridSubTitle,
      @NonNull TorraFenTextView txtGridTitle, @NonNull TorraFenTextView txtPublishStatus,
      @NonNull TorraFenTextView txtTorraFenFormAvailability,
      @NonNull TorraFenTextView txtTorraFenFormDraft,
      @NonNull TorraFenTextView txtTorraFenFormStatus) {
    this.rootView = rootView;
    this.imgGridImage = imgGridImage;
    this.imgLongPressSelection = imgLongPressSelection;
    this.imgPublishedStatusIcon = imgPublishedStatusIcon;
    this.imgShareCollab = imgShareCollab;
    this.layoutGridTextContainer = layoutGridTextContainer;
    this.linearLayoutQuizPublishedStatusContainer = linearLayoutQuizPublishedStatusContainer;
    this.txtGridNewResponse = txtGridNewResponse;
    this.txtGridSubTitle = txtGridSubTitle;
    this.txtGridTitle = txtGridTitle;
    this.txtPublishStatus = txtPublishStatus;
    this.txtTorraFenFormAvailability = txtTorraFenFormAvailability;
    this.txtTorraFenFormDraft = txtTorraFenFormDraft;
    this.txtTorraFenFormStatus = txtTorraFenFormStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false; the caller must place getRoot()
   * in a hierarchy itself.
   */
  @NonNull
  public static LayoutTorraFenFormSingleListViewAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorraFenFormSingleListViewAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource named here is the one whose ids bind expects; passing attachToRoot false
    // keeps the return value the CardView root even when a parent is given.
    View root = inflater.inflate(AppResources.layout.layout_survey_heart_form_single_list_view_adapter, parent, false);
    // Attaching after inflation keeps parent layout params on the root while still handing bind
    // the root itself; this branch requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorraFenFormSingleListViewAdapterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Each of the thirteen lookups sets id before searching, so the error path always reports the
    // lookup that failed. For example, if the first six views are found and txt_grid_new_response
    // is missing, id holds that id and the six remaining text views are not searched.
    missingId: {
      id = AppResources.id.img_grid_image;
      ImageView imgGridImage = ViewBindings.findChildViewById(rootView, id);
      if (imgGridImage == null) {
        break missingId;
      }

      id = AppResources.id.img_long_press_selection;
      ImageView imgLongPressSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgLongPressSelection == null) {
        break missingId;
      }

      id = AppResources.id.img_published_status_icon;
      ImageView imgPublishedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPublishedStatusIcon == null) {
        break missingId;
      }

      id = AppResources.id.img_share_collab;
      ImageView imgShareCollab = ViewBindings.findChildViewById(rootView, id);
      if (imgShareCollab == null) {
        break missingId;
      }

      id = AppResources.id.layout_grid_text_container;
      LinearLayout layoutGridTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridTextContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_quiz_published_status_container;
      LinearLayout linearLayoutQuizPublishedStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuizPublishedStatusContainer == null) {
        break missingId;
      }

      id = AppResources.id.txt_grid_new_response;
      TorraFenTextView txtGridNewResponse = ViewBindings.findChildViewById(rootView, id);
      if (txtGridNewResponse == null) {
        break missingId;
      }

      id = AppResources.id.txt_grid_sub_title;
      TorraFenTextView txtGridSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGridSubTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_grid_title;
      TorraFenTextView txtGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGridTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_publish_status;
      TorraFenTextView txtPublishStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPublishStatus == null) {
        break missingId;
      }

      id = AppResources.id.txt_survey_heart_form_availability;
      TorraFenTextView txtTorraFenFormAvailability = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenFormAvailability == null) {
        break missingId;
      }

      id = AppResources.id.txt_survey_heart_form_draft;
      TorraFenTextView txtTorraFenFormDraft = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenFormDraft == null) {
        break missingId;
      }

      id = AppResources.id.txt_survey_heart_form_status;
      TorraFenTextView txtTorraFenFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenFormStatus == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a CardView; any other type
      // throws ClassCastException after all the lookups have succeeded.
      return new LayoutTorraFenFormSingleListViewAdapterBinding((CardView) rootView, imgGridImage,
          imgLongPressSelection, imgPublishedStatusIcon, imgShareCollab, layoutGridTextContainer,
          linearLayoutQuizPublishedStatusContainer, txtGridNewResponse, txtGridSubTitle,
          txtGridTitle, txtPublishStatus, txtTorraFenFormAvailability, txtTorraFenFormDraft,
          txtTorraFenFormStatus);
    }
    // getResourceName turns the integer id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
