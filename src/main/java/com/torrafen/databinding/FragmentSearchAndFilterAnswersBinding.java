/*
 * Wraps the view tree of the answers search-and-filter screen so callers reach its views through
 * fifteen typed final fields instead of repeated ID lookups. Both inflate overloads build the tree
 * from one layout resource and pass its root to bind. bind looks up every required view by ID,
 * stops and throws at the first one absent, and otherwise hands them all to the private
 * constructor. A finished instance holds fixed references, and its root CoordinatorLayout backs
 * both getRoot and layoutContainerResponses.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class FragmentSearchAndFilterAnswersBinding implements ViewBinding {
  /**
   * This is the same object as layoutContainerResponses, because bind passes the cast root view to
   * both constructor arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnAnswerFilter;

  @NonNull
  public final ImageView btnAnswerSearch;

  @NonNull
  public final ImageView btnMultipleDelete;

  @NonNull
  public final ImageView btnResponseBack;

  @NonNull
  public final TorraFenAutoCompleteEditTextView edtToolbarSearch;

  @NonNull
  public final TextView filtersCountIcon;

  /**
   * bind does not look this field up by ID; it assigns the root view itself here.
   */
  @NonNull
  public final CoordinatorLayout layoutContainerResponses;

  @NonNull
  public final LinearLayout layoutDefaultToolBarContainer;

  @NonNull
  public final RelativeLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutMultipleDeleteToolBarContainer;

  @NonNull
  public final RecyclerView listViewFormResponses;

  @NonNull
  public final ImageView searchQuestionImage;

  @NonNull
  public final TorraFenTextView txtCenterLaunchNoResults;

  @NonNull
  public final TorraFenTextView txtTorraFenFormResponseTitle;

  @NonNull
  public final TorraFenTextView txtTorraFenMultipleDeleteSelectedCount;

  /**
   * Private, so bind is the only way to get an instance. It stores the references as given and
   * relies on bind having already rejected every null.
   */
  private FragmentSearchAndFilterAnswersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnAnswerFilter, @NonNull ImageView btnAnswerSearch,
      @NonNull ImageView btnMultipleDelete, @NonNull ImageView btnResponseBack,
      @NonNull TorraFenAutoCompleteEditTextView edtToolbarSearch,
      @NonNull TextView filtersCountIcon, @NonNull CoordinatorLayout layoutContainerResponses,
      @NonNull LinearLayout layoutDefaultToolBarContainer, @NonNull RelativeLayout layoutFilter,
      @NonNull LinearLayout layoutMultipleDeleteToolBarContainer,
      @NonNull RecyclerView listViewFormResponses, @NonNull ImageView searchQuestionImage,
      @NonNull TorraFenTextView txtCenterLaunchNoResults,
      @NonNull TorraFenTextView txtTorraFenFormResponseTitle,
      @NonNull TorraFenTextView txtTorraFenMultipleDeleteSelectedCount) {
    this.rootView = rootView;
    this.btnAnswerFilter = btnAnswerFilter;
    this.btnAnswerSearch = btnAnswerSearch;
    this.btnMultipleDelete = btnMultipleDelete;
    this.btnResponseBack = btnResponseBack;
    this.edtToolbarSearch = edtToolbarSearch;
    this.filtersCountIcon = filtersCountIcon;
    this.layoutContainerResponses = layoutContainerResponses;
    this.layoutDefaultToolBarContainer = layoutDefaultToolBarContainer;
    this.layoutFilter = layoutFilter;
    this.layoutMultipleDeleteToolBarContainer = layoutMultipleDeleteToolBarContainer;
    this.listViewFormResponses = listViewFormResponses;
    this.searchQuestionImage = searchQuestionImage;
    this.txtCenterLaunchNoResults = txtCenterLaunchNoResults;
    this.txtTorraFenFormResponseTitle = txtTorraFenFormResponseTitle;
    this.txtTorraFenMultipleDeleteSelectedCount = txtTorraFenMultipleDeleteSelectedCount;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast to use the
   * root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params declared on the XML root are not applied and the view is
   * attached nowhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentSearchAndFilterAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAndFilterAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; a non-null parent only supplies
    // layout params for the root, and the attach happens once, just below.
    View root = inflater.inflate(AppResources.layout.fragment_search_and_filter_answers, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is absent the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a CoordinatorLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentSearchAndFilterAnswersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    // Each failed lookup breaks out to the shared error code after this block, while a full match
    // returns from inside the block and never reaches that code.
    missingId: {
      id = AppResources.id.btn_answer_filter;
      // A view found with this ID but of another class throws ClassCastException at this
      // assignment and never reaches the null check.
      ImageView btnAnswerFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerFilter == null) {
        break missingId;
      }

      id = AppResources.id.btn_answer_search;
      ImageView btnAnswerSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerSearch == null) {
        break missingId;
      }

      id = AppResources.id.btn_multiple_delete;
      ImageView btnMultipleDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnMultipleDelete == null) {
        break missingId;
      }

      id = AppResources.id.btn_response_back;
      ImageView btnResponseBack = ViewBindings.findChildViewById(rootView, id);
      if (btnResponseBack == null) {
        break missingId;
      }

      id = AppResources.id.edt_toolbar_search;
      TorraFenAutoCompleteEditTextView edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolbarSearch == null) {
        break missingId;
      }

      id = AppResources.id.filters_count_icon;
      TextView filtersCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (filtersCountIcon == null) {
        break missingId;
      }

      // The cast runs only after six lookups. With a wrong root type, a view missing among those
      // six gives the missing-view error, and otherwise this line throws ClassCastException.
      CoordinatorLayout layoutContainerResponses = (CoordinatorLayout) rootView;

      id = AppResources.id.layout_default_tool_bar_container;
      LinearLayout layoutDefaultToolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultToolBarContainer == null) {
        break missingId;
      }

      id = AppResources.id.layout_filter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = AppResources.id.layout_multiple_delete_tool_bar_container;
      LinearLayout layoutMultipleDeleteToolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultipleDeleteToolBarContainer == null) {
        break missingId;
      }

      id = AppResources.id.listView_form_responses;
      RecyclerView listViewFormResponses = ViewBindings.findChildViewById(rootView, id);
      if (listViewFormResponses == null) {
        break missingId;
      }

      id = AppResources.id.searchQuestionImage;
      ImageView searchQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (searchQuestionImage == null) {
        break missingId;
      }

      id = AppResources.id.txt_center_launch_no_results;
      TorraFenTextView txtCenterLaunchNoResults = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterLaunchNoResults == null) {
        break missingId;
      }

      id = AppResources.id.txt_survey_heart_form_response_title;
      TorraFenTextView txtTorraFenFormResponseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenFormResponseTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_survey_heart_multiple_delete_selected_count;
      TorraFenTextView txtTorraFenMultipleDeleteSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenMultipleDeleteSelectedCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. rootView is cast again for the private
      // root field, so it is the same object as layoutContainerResponses.
      return new FragmentSearchAndFilterAnswersBinding((CoordinatorLayout) rootView, btnAnswerFilter,
          btnAnswerSearch, btnMultipleDelete, btnResponseBack, edtToolbarSearch, filtersCountIcon,
          layoutContainerResponses, layoutDefaultToolBarContainer, layoutFilter,
          layoutMultipleDeleteToolBarContainer, listViewFormResponses, searchQuestionImage,
          txtCenterLaunchNoResults, txtTorraFenFormResponseTitle,
          txtTorraFenMultipleDeleteSelectedCount);
    }
    // id still holds the failed lookup's ID. For example, if every view through btn_response_back
    // is found but edt_toolbar_search is not, the message ends with that ID's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned on failure, so no caller ever gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
