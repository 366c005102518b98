/*
 * Gives typed access to two ImageViews and three TorraFenTextViews inside an inflated tree whose
 * root is a CardView rather than a LinearLayout. inflate passes the new root to bind, which looks
 * up the five children in field order and either builds the instance or throws, naming the first
 * missing ID. getRoot returns the CardView type, so callers can use CardView methods without a
 * cast.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenIndividualResponseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewSignature;

  @NonNull
  public final TorraFenTextView txtQuizAnswerPercentage;

  @NonNull
  public final TorraFenTextView txtQuizAnswerTime;

  @NonNull
  public final TorraFenTextView txtQuizUserInfoText;

  private LayoutInflateTorraFenIndividualResponseBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewSignature,
      @NonNull TorraFenTextView txtQuizAnswerPercentage,
      @NonNull TorraFenTextView txtQuizAnswerTime,
      @NonNull TorraFenTextView txtQuizUserInfoText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewSignature = imageViewSignature;
    this.txtQuizAnswerPercentage = txtQuizAnswerPercentage;
    this.txtQuizAnswerTime = txtQuizAnswerTime;
    this.txtQuizUserInfoText = txtQuizUserInfoText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenIndividualResponseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the card's XML root are ignored and the result is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenIndividualResponseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves layout params yet returns the card root
    // for bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_individual_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenIndividualResponseBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // A break reaches the throw with id holding the failed lookup; if imageView and
    // imageViewSignature are found but txt_quiz_answer_percentage is not, id holds
    // txt_quiz_answer_percentage.
    missingId: {
      id = AppResources.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.imageViewSignature;
      ImageView imageViewSignature = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSignature == null) {
        break missingId;
      }

      id = AppResources.id.txt_quiz_answer_percentage;
      TorraFenTextView txtQuizAnswerPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizAnswerPercentage == null) {
        break missingId;
      }

      id = AppResources.id.txt_quiz_answer_time;
      TorraFenTextView txtQuizAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizAnswerTime == null) {
        break missingId;
      }

      id = AppResources.id.txt_quiz_user_info_text;
      TorraFenTextView txtQuizUserInfoText = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizUserInfoText == null) {
        break missingId;
      }

      // The CardView cast runs only after all five lookups succeed, so a root of another type
      // throws ClassCastException instead of the missing-ID exception.
      return new LayoutInflateTorraFenIndividualResponseBinding((CardView) rootView, imageView,
          imageViewSignature, txtQuizAnswerPercentage, txtQuizAnswerTime, txtQuizUserInfoText);
    }
    // getResourceName gives the package:type/entry form of the absent ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
