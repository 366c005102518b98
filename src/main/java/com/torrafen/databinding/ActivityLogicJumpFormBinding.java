/*
 * Binds the activity_logic_jump_form layout's views to fourteen typed public fields plus a
 * ConstraintLayout root. The inflate overloads build the tree from that layout and pass it to
 * bind. bind looks up every field's view by ID in a fixed order and stops at the first one that is
 * absent. Otherwise it hands all of them to the private constructor. The root must be a
 * ConstraintLayout, because bind casts it when constructing. Callers reach the child views through
 * the public fields and the root through getRoot.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityLogicJumpFormBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorraFenTextView addFilter;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout questionSelection;

  @NonNull
  public final RecyclerView recyclerViewOptionList;

  @NonNull
  public final CardView removeLogic;

  @NonNull
  public final CardView saveLogic;

  @NonNull
  public final ConstraintLayout textTypeQuestionContainer;

  @NonNull
  public final TorraFenTextView textViewChoiceText;

  @NonNull
  public final TorraFenTextView textviewSelectedQuestion;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view under ID toolbar must be that class for
   * bind's assignment to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityLogicJumpFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorraFenTextView addFilter, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView imageView19, @NonNull ImageView imageViewIcon,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout questionSelection, @NonNull RecyclerView recyclerViewOptionList,
      @NonNull CardView removeLogic, @NonNull CardView saveLogic,
      @NonNull ConstraintLayout textTypeQuestionContainer,
      @NonNull TorraFenTextView textViewChoiceText,
      @NonNull TorraFenTextView textviewSelectedQuestion, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addFilter = addFilter;
    this.appBarLayout = appBarLayout;
    this.imageView19 = imageView19;
    this.imageViewIcon = imageViewIcon;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.questionSelection = questionSelection;
    this.recyclerViewOptionList = recyclerViewOptionList;
    this.removeLogic = removeLogic;
    this.saveLogic = saveLogic;
    this.textTypeQuestionContainer = textTypeQuestionContainer;
    this.textViewChoiceText = textViewChoiceText;
    this.textviewSelectedQuestion = textviewSelectedQuestion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogicJumpFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so parent is never touched on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogicJumpFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the root is added to parent just below, and
    // only if attachToParent is true, which requires parent to be non-null then.
    View root = inflater.inflate(AppResources.layout.activity_logic_jump_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogicJumpFormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // Lookups run in the same order as the constructor's parameters, and id is reassigned before
    // each one so the error path can name the view that failed.
    missingId: {
      id = AppResources.id.add_filter;
      // findChildViewById returns a generic type that is checked on assignment, so a view of
      // another class under add_filter throws ClassCastException rather than taking the
      // missing-view path.
      TorraFenTextView addFilter = ViewBindings.findChildViewById(rootView, id);
      if (addFilter == null) {
        break missingId;
      }

      id = AppResources.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = AppResources.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = AppResources.id.questionSelection;
      LinearLayout questionSelection = ViewBindings.findChildViewById(rootView, id);
      if (questionSelection == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view_option_list;
      RecyclerView recyclerViewOptionList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOptionList == null) {
        break missingId;
      }

      id = AppResources.id.removeLogic;
      CardView removeLogic = ViewBindings.findChildViewById(rootView, id);
      if (removeLogic == null) {
        break missingId;
      }

      id = AppResources.id.save_logic;
      CardView saveLogic = ViewBindings.findChildViewById(rootView, id);
      if (saveLogic == null) {
        break missingId;
      }

      id = AppResources.id.textTypeQuestionContainer;
      ConstraintLayout textTypeQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (textTypeQuestionContainer == null) {
        break missingId;
      }

      id = AppResources.id.textViewChoiceText;
      TorraFenTextView textViewChoiceText = ViewBindings.findChildViewById(rootView, id);
      if (textViewChoiceText == null) {
        break missingId;
      }

      id = AppResources.id.textview_selected_question;
      TorraFenTextView textviewSelectedQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelectedQuestion == null) {
        break missingId;
      }

      // Last check: reaching the constructor means all fourteen lookups returned non-null views.
      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast only here, after every child is found, so a root of the wrong type shows
      // up as ClassCastException only once all children exist.
      return new ActivityLogicJumpFormBinding((ConstraintLayout) rootView, addFilter, appBarLayout,
          imageView19, imageViewIcon, linearLayout4, linearLayout5, questionSelection,
          recyclerViewOptionList, removeLogic, saveLogic, textTypeQuestionContainer,
          textViewChoiceText, textviewSelectedQuestion, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name, and can itself throw Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
