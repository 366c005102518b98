/*
 * Builds and holds typed references to the views of the questions fragment layout, so callers use
 * fields instead of repeated id lookups. Creation always ends in bind. Each inflate overload
 * inflates the layout resource, may attach it to a parent, and passes its root to bind, which
 * finds each required child by id and hands them all to the private constructor. The instance
 * keeps no other state: every field is final and set once, so a binding is tied to one inflated
 * view tree. If any required child is absent, bind throws before an instance exists, so a caller
 * never sees a binding with null fields.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot, typed here
 * as RelativeLayout because bind requires the root to be one.
 */
public final class FragmentQuestionsBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the same object as layoutHomeContainer, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnShareSummaryText;

  @NonNull
  public final TorraFenTextView buttonSummaryViewOthers;

  /**
   * Looked up by a resource id whose name does not match this field's name, so searching the
   * layout for the field's name will not find its view.
   */
  @NonNull
  public final TorraFenBoldTextView buttonTorraFenIndividualResponse;

  @NonNull
  public final CoordinatorLayout coordinatorLayout2;

  /**
   * A ConstraintLayout guideline positions sibling views and is not drawn itself; moving it means
   * changing its layout params, not its visibility.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView imageViewPercentage;

  @NonNull
  public final ImageView imageViewPieTop;

  @NonNull
  public final ImageView imageViewSideBar;

  @NonNull
  public final ImageView imgFormItemAttachmentLink;

  @NonNull
  public final ImageView imgFormItemAttachmentWebLinkPreview;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final RelativeLayout layoutHomeContainer;

  /**
   * Like the spinner it wraps and the summary responses layout, this is bound from an id whose
   * resource name differs from the field name.
   */
  @NonNull
  public final LinearLayout layoutSpinnerTorraFenIndividualQuestion;

  @NonNull
  public final NestedScrollView layoutSummaryResultContainer;

  @NonNull
  public final LinearLayout layoutSummaryResults;

  @NonNull
  public final LinearLayout layoutSummaryTextContainer;

  @NonNull
  public final LinearLayout layoutTorraFenSummaryResponses;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutAttachmentWebContainer;

  /**
   * Typed as LinearLayout despite its progress name; only the separate ProgressBar field below has
   * progress methods.
   */
  @NonNull
  public final LinearLayout linearProgressIndividualResponseLaunch;

  /**
   * A RecyclerView despite the listView prefix of its id; it shows no rows until an adapter and a
   * layout manager are set on it.
   */
  @NonNull
  public final RecyclerView listViewFormResponses;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Also a LinearLayout, not a progress widget, so ProgressBar methods cannot be called on it
   * without a compile error.
   */
  @NonNull
  public final LinearLayout progressCircularSummaryResults;

  @NonNull
  public final ProgressBar progressIndividualResponseLaunch;

  @NonNull
  public final CardView resultsView;

  /**
   * Despite its name this is a child found by id, not the binding root; getRoot returns the
   * RelativeLayout instead.
   */
  @NonNull
  public final NestedScrollView rootNest;

  @NonNull
  public final TorraFenTextView skippedText;

  @NonNull
  public final Spinner spinnerTorraFenIndividualQuestion;

  @NonNull
  public final TorraFenTextView titleText;

  @NonNull
  public final CollapsingToolbarLayout toolBarCollapse;

  @NonNull
  public final AppBarLayout toolBarContainer;

  @NonNull
  public final TorraFenTextView txtAttachmentWebDescription;

  @NonNull
  public final TorraFenTextView txtAttachmentWebLink;

  @NonNull
  public final TorraFenTextView txtAttachmentWebTitle;

  @NonNull
  public final TorraFenTextView txtIndividualNoResponses;

  @NonNull
  public final TorraFenTextView txtNoSummaryResults;

  @NonNull
  public final TorraFenTextView txtSummaryQuestionTitle1;

  /**
   * Private so that bind is the only way to create a binding; it only stores its arguments and
   * relies on bind having checked each one for null. Argument order must match the call in bind
   * exactly, since many arguments share a type and a swap would compile yet bind the wrong view.
   */
  private FragmentQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnShareSummaryText,
      @NonNull TorraFenTextView buttonSummaryViewOthers,
      @NonNull TorraFenBoldTextView buttonTorraFenIndividualResponse,
      @NonNull CoordinatorLayout coordinatorLayout2, @NonNull Guideline guideline,
      @NonNull ImageView imageBack, @NonNull ConstraintLayout imageContainer,
      @NonNull ImageView imageViewPercentage, @NonNull ImageView imageViewPieTop,
      @NonNull ImageView imageViewSideBar, @NonNull ImageView imgFormItemAttachmentLink,
      @NonNull ImageView imgFormItemAttachmentWebLinkPreview,
      @NonNull RelativeLayout layoutHomeContainer,
      @NonNull LinearLayout layoutSpinnerTorraFenIndividualQuestion,
      @NonNull NestedScrollView layoutSummaryResultContainer,
      @NonNull LinearLayout layoutSummaryResults,
      @NonNull LinearLayout layoutSummaryTextContainer,
      @NonNull LinearLayout layoutTorraFenSummaryResponses,
      @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutAttachmentWebContainer,
      @NonNull LinearLayout linearProgressIndividualResponseLaunch,
      @NonNull RecyclerView listViewFormResponses, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout progressCircularSummaryResults,
      @NonNull ProgressBar progressIndividualResponseLaunch, @NonNull CardView resultsView,
      @NonNull NestedScrollView rootNest, @NonNull TorraFenTextView skippedText,
      @NonNull Spinner spinnerTorraFenIndividualQuestion, @NonNull TorraFenTextView titleText,
      @NonNull CollapsingToolbarLayout toolBarCollapse, @NonNull AppBarLayout toolBarContainer,
      @NonNull TorraFenTextView txtAttachmentWebDescription,
      @NonNull TorraFenTextView txtAttachmentWebLink,
      @NonNull TorraFenTextView txtAttachmentWebTitle,
      @NonNull TorraFenTextView txtIndividualNoResponses,
      @NonNull TorraFenTextView txtNoSummaryResults,
      @NonNull TorraFenTextView txtSummaryQuestionTitle1) {
    this.rootView = rootView;
    this.btnShareSummaryText = btnShareSummaryText;
    this.buttonSummaryViewOthers = buttonSummaryViewOthers;
    this.buttonTorraFenIndividualResponse = buttonTorraFenIndividualResponse;
    this.coordinatorLayout2 = coordinatorLayout2;
    this.guideline = guideline;
    this.imageBack = imageBack;
    this.imageContainer = imageContainer;
    this.imageViewPercentage = imageViewPercentage;
    this.imageViewPieTop = imageViewPieTop;
    this.imageViewSideBar = imageViewSideBar;
    this.imgFormItemAttachmentLink = imgFormItemAttachmentLink;
    this.imgFormItemAttachmentWebLinkPreview = imgFormItemAttachmentWebLinkPreview;
    this.layoutHomeContainer = layoutHomeContainer;
    this.layoutSpinnerTorraFenIndividualQuestion = layoutSpinnerTorraFenIndividualQuestion;
    this.layoutSummaryResultContainer = layoutSummaryResultContainer;
    this.layoutSummaryResults = layoutSummaryResults;
    this.layoutSummaryTextContainer = layoutSummaryTextContainer;
    this.layoutTorraFenSummaryResponses = layoutTorraFenSummaryResponses;
    this.linearLayout = linearLayout;
    this.linearLayoutAttachmentWebContainer = linearLayoutAttachmentWebContainer;
    this.linearProgressIndividualResponseLaunch = linearProgressIndividualResponseLaunch;
    this.listViewFormResponses = listViewFormResponses;
    this.loadingLayout = loadingLayout;
    this.progressCircularSummaryResults = progressCircularSummaryResults;
    this.progressIndividualResponseLaunch = progressIndividualResponseLaunch;
    this.resultsView = resultsView;
    this.rootNest = rootNest;
    this.skippedText = skippedText;
    this.spinnerTorraFenIndividualQuestion = spinnerTorraFenIndividualQuestion;
    this.titleText = titleText;
    this.toolBarCollapse = toolBarCollapse;
    this.toolBarContainer = toolBarContainer;
    this.txtAttachmentWebDescription = txtAttachmentWebDescription;
    this.txtAttachmentWebLink = txtAttachmentWebLink;
    this.txtAttachmentWebTitle = txtAttachmentWebTitle;
    this.txtIndividualNoResponses = txtIndividualNoResponses;
    this.txtNoSummaryResults = txtNoSummaryResults;
    this.txtSummaryQuestionTitle1 = txtSummaryQuestionTitle1;
  }

  /**
   * Returns the root stored at construction, the same view that was passed to bind, without any
   * lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. Without a parent, the layout params declared on the
   * root in the XML are not resolved against any container, and the view stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly;
   * a null parent is allowed only with false.
   */
  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With true the inflater would
    // attach it itself and return the parent instead, and bind would then search and cast the
    // wrong view. The parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(AppResources.layout.fragment_questions, parent, false);
    // Attaching by hand after inflation keeps the attach choice from changing which view reaches
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw if the layout lacks a required id; by then the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be the root of this layout: each child is searched for among its
   * descendants, and the root itself is cast to RelativeLayout. A view inflated elsewhere works
   * too, as long as its tree matches.
   */
  @NonNull
  public static FragmentQuestionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Labeled block: the return at its end is reached only when every lookup succeeds. Any break
    // skips that return and falls through to the throw below.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it holds the id of the view that
      // was not found.
      id = AppResources.id.btn_share_summary_text;
      // The generic lookup returns the type of the variable it is assigned to. If the view with
      // this id has another class, the assignment fails with a ClassCastException rather than
      // yielding null.
      FloatingActionButton btnShareSummaryText = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first miss, so only one id is reported. For
      // example, if both imageBack and titleText were absent, the error names imageBack, the
      // earlier lookup, and titleText is never checked.
      if (btnShareSummaryText == null) {
        break missingId;
      }

      id = AppResources.id.button_summary_view_others;
      TorraFenTextView buttonSummaryViewOthers = ViewBindings.findChildViewById(rootView, id);
      if (buttonSummaryViewOthers == null) {
        break missingId;
      }

      id = AppResources.id.button_survey_heart_individual_response;
      TorraFenBoldTextView buttonTorraFenIndividualResponse = ViewBindings.findChildViewById(rootView, id);
      if (buttonTorraFenIndividualResponse == null) {
        break missingId;
      }

      id = AppResources.id.coordinatorLayout2;
      CoordinatorLayout coordinatorLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout2 == null) {
        break missingId;
      }

      id = AppResources.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = AppResources.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = AppResources.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = AppResources.id.imageViewPercentage;
      ImageView imageViewPercentage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPercentage == null) {
        break missingId;
      }

      id = AppResources.id.imageViewPieTop;
      ImageView imageViewPieTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPieTop == null) {
        break missingId;
      }

      id = AppResources.id.imageViewSideBar;
      ImageView imageViewSideBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSideBar == null) {
        break missingId;
      }

      id = AppResources.id.img_form_item_attachment_link;
      ImageView imgFormItemAttachmentLink = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemAttachmentLink == null) {
        break missingId;
      }

      id = AppResources.id.img_form_item_attachment_web_link_preview;
      ImageView imgFormItemAttachmentWebLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemAttachmentWebLinkPreview == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout. It runs after
      // the earlier lookups, so a child missing before this point is reported as a missing id
      // first.
      RelativeLayout layoutHomeContainer = (RelativeLayout) rootView;

      id = AppResources.id.layout_spinner_survey_heart_individual_question;
      LinearLayout layoutSpinnerTorraFenIndividualQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerTorraFenIndividualQuestion == null) {
        break missingId;
      }

      id = AppResources.id.layout_summary_result_container;
      NestedScrollView layoutSummaryResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryResultContainer == null) {
        break missingId;
      }

      id = AppResources.id.layout_summary_results;
      LinearLayout layoutSummaryResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryResults == null) {
        break missingId;
      }

      id = AppResources.id.layout_summary_text_container;
      LinearLayout layoutSummaryTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryTextContainer == null) {
        break missingId;
      }

      id = AppResources.id.layout_survey_heart_summary_responses;
      LinearLayout layoutTorraFenSummaryResponses = ViewBindings.findChildViewById(rootView, id);
      if (layoutTorraFenSummaryResponses == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_attachment_web_container;
      LinearLayout linearLayoutAttachmentWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAttachmentWebContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_progress_individual_response_launch;
      LinearLayout linearProgressIndividualResponseLaunch = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndividualResponseLaunch == null) {
        break missingId;
      }

      id = AppResources.id.listView_form_responses;
      RecyclerView listViewFormResponses = ViewBindings.findChildViewById(rootView, id);
      if (listViewFormResponses == null) {
        break missingId;
      }

      id = AppResources.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = AppResources.id.progress_circular_summary_results;
      LinearLayout progressCircularSummaryResults = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularSummaryResults == null) {
        break missingId;
      }

      id = AppResources.id.progress_individual_response_launch;
      ProgressBar progressIndividualResponseLaunch = ViewBindings.findChildViewById(rootView, id);
      if (progressIndividualResponseLaunch == null) {
        break missingId;
      }

      id = AppResources.id.results_view;
      CardView resultsView = ViewBindings.findChildViewById(rootView, id);
      if (resultsView == null) {
        break missingId;
      }

      id = AppResources.id.rootNest;
      NestedScrollView rootNest = ViewBindings.findChildViewById(rootView, id);
      if (rootNest == null) {
        break missingId;
      }

      id = AppResources.id.skipped_text;
      TorraFenTextView skippedText = ViewBindings.findChildViewById(rootView, id);
      if (skippedText == null) {
        break missingId;
      }

      id = AppResources.id.spinner_survey_heart_individual_question;
      Spinner spinnerTorraFenIndividualQuestion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTorraFenIndividualQuestion == null) {
        break missingId;
      }

      id = AppResources.id.titleText;
      TorraFenTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      id = AppResources.id.txt_attachment_web_description;
      TorraFenTextView txtAttachmentWebDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebDescription == null) {
        break missingId;
      }

      id = AppResources.id.txt_attachment_web_link;
      TorraFenTextView txtAttachmentWebLink = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebLink == null) {
        break missingId;
      }

      id = AppResources.id.txt_attachment_web_title;
      TorraFenTextView txtAttachmentWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_individual_no_responses;
      TorraFenTextView txtIndividualNoResponses = ViewBindings.findChildViewById(rootView, id);
      if (txtIndividualNoResponses == null) {
        break missingId;
      }

      id = AppResources.id.txt_no_summary_results;
      TorraFenTextView txtNoSummaryResults = ViewBindings.findChildViewById(rootView, id);
      if (txtNoSummaryResults == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found.
      id = AppResources.id.txt_summary_question_title_1;
      TorraFenTextView txtSummaryQuestionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryQuestionTitle1 == null) {
        break missingId;
      }

      // The root is cast again here rather than reusing layoutHomeContainer; both name the same
      // object. Arguments follow the constructor's parameter order one to one.
      return new FragmentQuestionsBinding((RelativeLayout) rootView, btnShareSummaryText,
          buttonSummaryViewOthers, buttonTorraFenIndividualResponse, coordinatorLayout2,
          guideline, imageBack, imageContainer, imageViewPercentage, imageViewPieTop,
          imageViewSideBar, imgFormItemAttachmentLink, imgFormItemAttachmentWebLinkPreview,
          layoutHomeContainer, layoutSpinnerTorraFenIndividualQuestion,
          layoutSummaryResultContainer, layoutSummaryResults, layoutSummaryTextContainer,
          layoutTorraFenSummaryResponses, linearLayout, linearLayoutAttachmentWebContainer,
          linearProgressIndividualResponseLaunch, listViewFormResponses, loadingLayout,
          progressCircularSummaryResults, progressIndividualResponseLaunch, resultsView, rootNest,
          skippedText, spinnerTorraFenIndividualQuestion, titleText, toolBarCollapse,
          toolBarContainer, txtAttachmentWebDescription, txtAttachmentWebLink,
          txtAttachmentWebTitle, txtIndividualNoResponses, txtNoSummaryResults,
          txtSummaryQuestionTitle1);
    }
    // Reached only through a break. It converts the numeric id to its resource name, in
    // package:id/entry form, so the message is readable; getResourceName itself throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the inflated tree and this class disagree, such as when the layout lacks one of
    // the ids; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
