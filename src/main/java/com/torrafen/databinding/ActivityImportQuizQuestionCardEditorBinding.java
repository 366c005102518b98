/*
 * Binds the views of the activity_import_quiz_question_card_editor layout to typed fields. Either
 * inflate overload builds the view tree and hands it to bind. bind finds each required child by
 * ID, wraps the layout_card child in its own nested binding, and passes everything to the private
 * constructor. The root doubles as linearLayoutQuestionCardContainerParent and must be a
 * LinearLayout. A missing child stops binding with a NullPointerException that names that ID.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;

public final class ActivityImportQuizQuestionCardEditorBinding implements ViewBinding {
  /**
   * Same object as linearLayoutQuestionCardContainerParent, since bind passes the one root view
   * for both; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built in bind from the view found under ID layout_card, so the included card's
   * views are reached through it.
   */
  @NonNull
  public final QuizQuestionImportListItemBinding layoutCard;

  @NonNull
  public final LinearLayout linearLayoutQuestionCardContainer;

  @NonNull
  public final LinearLayout linearLayoutQuestionCardContainerParent;

  @NonNull
  public final ScrollView scrollViewQuestionCardContainer;

  private ActivityImportQuizQuestionCardEditorBinding(@NonNull LinearLayout rootView,
      @NonNull QuizQuestionImportListItemBinding layoutCard,
      @NonNull LinearLayout linearLayoutQuestionCardContainer,
      @NonNull LinearLayout linearLayoutQuestionCardContainerParent,
      @NonNull ScrollView scrollViewQuestionCardContainer) {
    this.rootView = rootView;
    this.layoutCard = layoutCard;
    this.linearLayoutQuestionCardContainer = linearLayoutQuestionCardContainer;
    this.linearLayoutQuestionCardContainerParent = linearLayoutQuestionCardContainerParent;
    this.scrollViewQuestionCardContainer = scrollViewQuestionCardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportQuizQuestionCardEditorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the attach branch in the three-argument overload is never taken and
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportQuizQuestionCardEditorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give root layout params suited to
    // parent; attaching is done separately and only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_import_quiz_question_card_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportQuizQuestionCardEditorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.layout_card;
      View layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }
      // Bound straight after its lookup, so any exception from the nested bind propagates before
      // the remaining views are checked.
      QuizQuestionImportListItemBinding binding_layoutCard = QuizQuestionImportListItemBinding.bind(layoutCard);

      id = AppResources.id.linear_layout_question_card_container;
      LinearLayout linearLayoutQuestionCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuestionCardContainer == null) {
        break missingId;
      }

      // No lookup here, so id keeps its previous value; a root that is not a LinearLayout fails at
      // this cast with ClassCastException, not with the missing-view error.
      LinearLayout linearLayoutQuestionCardContainerParent = (LinearLayout) rootView;

      id = AppResources.id.scroll_view_question_card_container;
      ScrollView scrollViewQuestionCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewQuestionCardContainer == null) {
        break missingId;
      }

      return new ActivityImportQuizQuestionCardEditorBinding((LinearLayout) rootView, binding_layoutCard,
          linearLayoutQuestionCardContainer, linearLayoutQuestionCardContainerParent,
          scrollViewQuestionCardContainer);
    }
    // id holds the last ID tried, so the message names the first absent view in lookup order, e.g.
    // only the scroll view missing gives "Missing required view with ID:
    // <package>:id/scroll_view_question_card_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
