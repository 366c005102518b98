/*
 * Binds the answer-row layout to typed fields so callers reach its image view and two text views
 * without looking them up again. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds each required child, casts the root to LinearLayout and returns an instance
 * that holds all of them. If a child is missing, bind throws a NullPointerException that names
 * that child's resource.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class SummaryAnswerTextTypeInflateBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(), which is typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TorraFenTextView txtAnswer;

  @NonNull
  public final TorraFenTextView txtQuizAnswerPercentage;

  private SummaryAnswerTextTypeInflateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TorraFenTextView txtAnswer,
      @NonNull TorraFenTextView txtQuizAnswerPercentage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtAnswer = txtAnswer;
    this.txtQuizAnswerPercentage = txtQuizAnswerPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryAnswerTextTypeInflateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryAnswerTextTypeInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for root, while false stops the
    // inflater from attaching it. Attaching happens by hand below only when asked, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(AppResources.layout.summary_answer_text_type_inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryAnswerTextTypeInflateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds that child's resource ID.
    int id;
    missingId: {
      id = AppResources.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.txt_answer;
      TorraFenTextView txtAnswer = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = AppResources.id.txt_quiz_answer_percentage;
      TorraFenTextView txtQuizAnswerPercentage = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtQuizAnswerPercentage == null) {
        break missingId;
      }

      // All three lookups succeeded to reach this line. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new SummaryAnswerTextTypeInflateBinding((LinearLayout) rootView, imageView, txtAnswer,
          txtQuizAnswerPercentage);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, so the
    // error shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
