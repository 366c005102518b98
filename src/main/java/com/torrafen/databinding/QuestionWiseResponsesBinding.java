/*
 * Holds typed references to the views of the question_wise_responses layout, whose root is a
 * RelativeLayout holding an app bar, a spinner and a RecyclerView. inflate builds the layout and
 * hands its root to bind. bind fetches nine required children by resource id, takes the root
 * itself as layoutHomeContainer, and throws a NullPointerException naming the first missing id.
 * The private constructor means every instance comes from bind with all fields non-null.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class QuestionWiseResponsesBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as layoutHomeContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout2;

  @NonNull
  public final ImageView imageBack;

  /**
   * Not found by id: bind sets it from the root itself.
   */
  @NonNull
  public final RelativeLayout layoutHomeContainer;

  @NonNull
  public final LinearLayout layoutSpinnerTorraFenIndividualQuestion;

  @NonNull
  public final RecyclerView listViewFormResponses;

  @NonNull
  public final Spinner spinnerTorraFenIndividualQuestion;

  /**
   * Bound to the id title_text. titleText1 below holds the separate id titleText, so these field
   * names do not match their ids one to one.
   */
  @NonNull
  public final TorraFenTextView titleText;

  /**
   * Bound to the id titleText, which is a different view from the one in the titleText field.
   */
  @NonNull
  public final TorraFenTextView titleText1;

  @NonNull
  public final CollapsingToolbarLayout toolBarCollapse;

  @NonNull
  public final AppBarLayout toolBarContainer;

  private QuestionWiseResponsesBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout2, @NonNull ImageView imageBack,
      @NonNull RelativeLayout layoutHomeContainer,
      @NonNull LinearLayout layoutSpinnerTorraFenIndividualQuestion,
      @NonNull RecyclerView listViewFormResponses,
      @NonNull Spinner spinnerTorraFenIndividualQuestion, @NonNull TorraFenTextView titleText,
      @NonNull TorraFenTextView titleText1, @NonNull CollapsingToolbarLayout toolBarCollapse,
      @NonNull AppBarLayout toolBarContainer) {
    this.rootView = rootView;
    this.coordinatorLayout2 = coordinatorLayout2;
    this.imageBack = imageBack;
    this.layoutHomeContainer = layoutHomeContainer;
    this.layoutSpinnerTorraFenIndividualQuestion = layoutSpinnerTorraFenIndividualQuestion;
    this.listViewFormResponses = listViewFormResponses;
    this.spinnerTorraFenIndividualQuestion = spinnerTorraFenIndividualQuestion;
    this.titleText = titleText;
    this.titleText1 = titleText1;
    this.toolBarCollapse = toolBarCollapse;
    this.toolBarContainer = toolBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionWiseResponsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionWiseResponsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and attaching happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.question_wise_responses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. If the first two lookups succeed and the root is another
   * type, the cast for layoutHomeContainer throws ClassCastException before the remaining lookups
   * run.
   */
  @NonNull
  public static QuestionWiseResponsesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    // Lookups run in the order written, and each null breaks out to the throw with id left at the
    // failing view. For example, a layout lacking tool_bar_container passes the first eight
    // lookups and reports tool_bar_container.
    missingId: {
      id = AppResources.id.coordinatorLayout2;
      CoordinatorLayout coordinatorLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout2 == null) {
        break missingId;
      }

      id = AppResources.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only below rootView.
      RelativeLayout layoutHomeContainer = (RelativeLayout) rootView;

      id = AppResources.id.layout_spinner_survey_heart_individual_question;
      LinearLayout layoutSpinnerTorraFenIndividualQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerTorraFenIndividualQuestion == null) {
        break missingId;
      }

      id = AppResources.id.listView_form_responses;
      RecyclerView listViewFormResponses = ViewBindings.findChildViewById(rootView, id);
      if (listViewFormResponses == null) {
        break missingId;
      }

      id = AppResources.id.spinner_survey_heart_individual_question;
      Spinner spinnerTorraFenIndividualQuestion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTorraFenIndividualQuestion == null) {
        break missingId;
      }

      id = AppResources.id.title_text;
      TorraFenTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A different id from title_text above; the layout must contain both.
      id = AppResources.id.titleText;
      TorraFenTextView titleText1 = ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_collapse;
      CollapsingToolbarLayout toolBarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCollapse == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_container;
      AppBarLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      return new QuestionWiseResponsesBinding((RelativeLayout) rootView, coordinatorLayout2,
          imageBack, layoutHomeContainer, layoutSpinnerTorraFenIndividualQuestion,
          listViewFormResponses, spinnerTorraFenIndividualQuestion, titleText, titleText1,
          toolBarCollapse, toolBarContainer);
    }
    // Reached only through a break. getResourceName expands id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
