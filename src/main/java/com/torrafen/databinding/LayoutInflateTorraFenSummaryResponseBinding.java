/*
 * Keeps typed references to the views of a single summary-response card. inflate inflates the
 * layout and passes its root to bind, or with one argument does so without a parent. bind looks up
 * eleven children by id in a fixed order and uses the root itself as the card holder. It builds
 * the binding only when all eleven are found and otherwise throws a NullPointerException naming
 * the first missing id. Fields are final and fixed at construction.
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

public final class LayoutInflateTorraFenSummaryResponseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewResponse1;

  @NonNull
  public final ImageView imageViewResponse2;

  @NonNull
  public final ImageView imgLongPressSelection;

  @NonNull
  public final LinearLayout layoutFormResponses1;

  @NonNull
  public final LinearLayout layoutFormResponses2;

  /**
   * Refers to the same object as rootView, so responseHolder and getRoot() are interchangeable.
   */
  @NonNull
  public final CardView responseHolder;

  @NonNull
  public final TorraFenTextView txtFormQuestionTitle1;

  @NonNull
  public final TorraFenTextView txtFormQuestionTitle2;

  @NonNull
  public final TorraFenTextView txtFormResponse1;

  @NonNull
  public final TorraFenTextView txtFormResponse2;

  @NonNull
  public final TorraFenTextView txtResponseSubmitTime;

  @NonNull
  public final TorraFenTextView userInfoResponse;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private LayoutInflateTorraFenSummaryResponseBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewResponse1, @NonNull ImageView imageViewResponse2,
      @NonNull ImageView imgLongPressSelection, @NonNull LinearLayout layoutFormResponses1,
      @NonNull LinearLayout layoutFormResponses2, @NonNull CardView responseHolder,
      @NonNull TorraFenTextView txtFormQuestionTitle1,
      @NonNull TorraFenTextView txtFormQuestionTitle2,
      @NonNull TorraFenTextView txtFormResponse1, @NonNull TorraFenTextView txtFormResponse2,
      @NonNull TorraFenTextView txtResponseSubmitTime,
      @NonNull TorraFenTextView userInfoResponse) {
    this.rootView = rootView;
    this.imageViewResponse1 = imageViewResponse1;
    this.imageViewResponse2 = imageViewResponse2;
    this.imgLongPressSelection = imgLongPressSelection;
    this.layoutFormResponses1 = layoutFormResponses1;
    this.layoutFormResponses2 = layoutFormResponses2;
    this.responseHolder = responseHolder;
    this.txtFormQuestionTitle1 = txtFormQuestionTitle1;
    this.txtFormQuestionTitle2 = txtFormQuestionTitle2;
    this.txtFormResponse1 = txtFormResponse1;
    this.txtFormResponse2 = txtFormResponse2;
    this.txtResponseSubmitTime = txtResponseSubmitTime;
    this.userInfoResponse = userInfoResponse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenSummaryResponseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenSummaryResponseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the card root, not the parent. A
    // parent, if given, still supplies layout params for the card. When attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_summary_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenSummaryResponseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. A failed lookup breaks out of the block, skips the
    // constructor and leaves id pointing at the first missing view. Views later in the order are
    // then never searched.
    missingId: {
      id = AppResources.id.imageView_response_1;
      ImageView imageViewResponse1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewResponse1 == null) {
        break missingId;
      }

      id = AppResources.id.imageView_response_2;
      ImageView imageViewResponse2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewResponse2 == null) {
        break missingId;
      }

      id = AppResources.id.img_long_press_selection;
      ImageView imgLongPressSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgLongPressSelection == null) {
        break missingId;
      }

      id = AppResources.id.layout_form_responses1;
      LinearLayout layoutFormResponses1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormResponses1 == null) {
        break missingId;
      }

      id = AppResources.id.layout_form_responses2;
      LinearLayout layoutFormResponses2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormResponses2 == null) {
        break missingId;
      }

      // Not looked up. findChildViewById searches only below the root, so the card root itself
      // fills this field. id is not changed here, and this step can never lead to the error path.
      CardView responseHolder = (CardView) rootView;

      id = AppResources.id.txt_form_question_title1;
      TorraFenTextView txtFormQuestionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFormQuestionTitle1 == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_question_title2;
      TorraFenTextView txtFormQuestionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFormQuestionTitle2 == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_response1;
      TorraFenTextView txtFormResponse1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFormResponse1 == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_response2;
      TorraFenTextView txtFormResponse2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFormResponse2 == null) {
        break missingId;
      }

      id = AppResources.id.txt_response_submit_time;
      TorraFenTextView txtResponseSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (txtResponseSubmitTime == null) {
        break missingId;
      }

      id = AppResources.id.user_info_response;
      TorraFenTextView userInfoResponse = ViewBindings.findChildViewById(rootView, id);
      if (userInfoResponse == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. Casting rootView to CardView throws
      // ClassCastException if bind was given some other view type.
      return new LayoutInflateTorraFenSummaryResponseBinding((CardView) rootView, imageViewResponse1,
          imageViewResponse2, imgLongPressSelection, layoutFormResponses1, layoutFormResponses2,
          responseHolder, txtFormQuestionTitle1, txtFormQuestionTitle2, txtFormResponse1,
          txtFormResponse2, txtResponseSubmitTime, userInfoResponse);
    }
    // Resolves the failed id to a full resource name of the form package:id/entry so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
