/*
 * Wraps a question import card layout, a LinearLayout root holding a scroll view, an inner
 * container and a nested card layout with its own binding. The inflate overloads create the view
 * tree and call bind. bind finds the nested card by id and binds it with
 * QuestionImportListItemBinding.bind, then resolves the remaining children, and throws with the
 * name of the first id it cannot find. The root is also exposed as
 * linearLayoutQuestionCardContainerParent.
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

public final class QuestionImportCardInflateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuestionImportListItemBinding layoutCard;

  @NonNull
  public final LinearLayout linearLayoutQuestionCardContainer;

  @NonNull
  public final LinearLayout linearLayoutQuestionCardContainerParent;

  @NonNull
  public final ScrollView scrollViewQuestionCardContainer;

  private QuestionImportCardInflateBinding(@NonNull LinearLayout rootView,
      @NonNull QuestionImportListItemBinding layoutCard,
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
  public static QuestionImportCardInflateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionImportCardInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a given parent only supplies layout params, and
    // attaching with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(AppResources.layout.question_import_card_inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionImportCardInflateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = AppResources.id.layout_card;
      // Looked up as a plain View because only its own root is needed here; its children are
      // checked by the nested bind on the next lines.
      View layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the container and
      // scroll view ids are checked, so a broken nested card is reported ahead of a missing outer
      // view.
      QuestionImportListItemBinding binding_layoutCard = QuestionImportListItemBinding.bind(layoutCard);

      id = AppResources.id.linear_layout_question_card_container;
      LinearLayout linearLayoutQuestionCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuestionCardContainer == null) {
        break missingId;
      }

      // This is the root cast, not a lookup, so it is the same object getRoot returns. Because it
      // runs before the scroll view lookup, a root of another type throws ClassCastException even
      // when that child is missing.
      LinearLayout linearLayoutQuestionCardContainerParent = (LinearLayout) rootView;

      id = AppResources.id.scroll_view_question_card_container;
      ScrollView scrollViewQuestionCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewQuestionCardContainer == null) {
        break missingId;
      }

      return new QuestionImportCardInflateBinding((LinearLayout) rootView, binding_layoutCard,
          linearLayoutQuestionCardContainer, linearLayoutQuestionCardContainerParent,
          scrollViewQuestionCardContainer);
    }
    // If layout_card and the container are present but scroll_view_question_card_container is not,
    // id still holds that id and the message ends with
    // <package>:id/scroll_view_question_card_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
