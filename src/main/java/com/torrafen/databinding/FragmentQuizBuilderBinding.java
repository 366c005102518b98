/*
 * Wraps the inflated quiz-builder layout in one object whose public final fields hold each needed
 * view, found once by id, so callers need not call findViewById themselves. Both inflate methods
 * inflate the layout and hand its root to bind. bind looks up every required descendant in a fixed
 * order and passes them all to the private constructor. It either returns a binding in which every
 * field is non-null or throws, naming the first id it could not find; the fields never change
 * after construction.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenMaterialEditText;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class FragmentQuizBuilderBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; layoutRelativeBuilderRoot below refers to this
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TorraFenMaterialEditText edtFormComposeDescription;

  @NonNull
  public final TorraFenMaterialEditText edtFormComposeTitle;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imgBuilderSettingThemePreview;

  @NonNull
  public final TorraFenTextView lastEditedBy;

  @NonNull
  public final LinearLayout lastEditedLinearLayout;

  @NonNull
  public final LinearLayout layoutLongPressGuide;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout layoutRelativeBuilderRoot;

  @NonNull
  public final LinearLayout linearLayoutFormTitleBar;

  @NonNull
  public final RecyclerView recyclerViewFormQuestions;

  @NonNull
  public final ConstraintLayout rootLastEdit;

  @NonNull
  public final TorraFenTextView torraFenTextView8;

  @NonNull
  public final CollapsingToolbarLayout toolBarCollapse;

  @NonNull
  public final AppBarLayout toolBarContainer;

  /**
   * Private so that bind is the only path to an instance, and bind reaches this call only after
   * every lookup has returned a non-null view.
   */
  private FragmentQuizBuilderBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TorraFenMaterialEditText edtFormComposeDescription,
      @NonNull TorraFenMaterialEditText edtFormComposeTitle, @NonNull ImageView imageView18,
      @NonNull ImageView imgBuilderSettingThemePreview, @NonNull TorraFenTextView lastEditedBy,
      @NonNull LinearLayout lastEditedLinearLayout, @NonNull LinearLayout layoutLongPressGuide,
      @NonNull RelativeLayout layoutRelativeBuilderRoot,
      @NonNull LinearLayout linearLayoutFormTitleBar,
      @NonNull RecyclerView recyclerViewFormQuestions, @NonNull ConstraintLayout rootLastEdit,
      @NonNull TorraFenTextView torraFenTextView8,
      @NonNull CollapsingToolbarLayout toolBarCollapse, @NonNull AppBarLayout toolBarContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.edtFormComposeDescription = edtFormComposeDescription;
    this.edtFormComposeTitle = edtFormComposeTitle;
    this.imageView18 = imageView18;
    this.imgBuilderSettingThemePreview = imgBuilderSettingThemePreview;
    this.lastEditedBy = lastEditedBy;
    this.lastEditedLinearLayout = lastEditedLinearLayout;
    this.layoutLongPressGuide = layoutLongPressGuide;
    this.layoutRelativeBuilderRoot = layoutRelativeBuilderRoot;
    this.linearLayoutFormTitleBar = linearLayoutFormTitleBar;
    this.recyclerViewFormQuestions = recyclerViewFormQuestions;
    this.rootLastEdit = rootLastEdit;
    this.torraFenTextView8 = torraFenTextView8;
    this.toolBarCollapse = toolBarCollapse;
    this.toolBarContainer = toolBarContainer;
  }

  /**
   * Returns the root typed as RelativeLayout rather than plain View, so callers can use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * and the view is left unattached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentQuizBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent; parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(AppResources.layout.fragment_quiz_builder, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBuilderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break leaves the block it still names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a full run
    // reaches the return. Checks run in this order, so if both the description and title views
    // were absent, the description id is the one reported.
    missingId: {
      id = AppResources.id.coordinator_layout;
      // findChildViewById returns null when no descendant of rootView carries the id; a view with
      // the id but of another class would instead fail this assignment with a ClassCastException.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.edt_form_compose_description;
      TorraFenMaterialEditText edtFormComposeDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtFormComposeDescription == null) {
        break missingId;
      }

      id = AppResources.id.edt_form_compose_title;
      TorraFenMaterialEditText edtFormComposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtFormComposeTitle == null) {
        break missingId;
      }

      id = AppResources.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = AppResources.id.img_builder_setting_theme_preview;
      ImageView imgBuilderSettingThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (imgBuilderSettingThemePreview == null) {
        break missingId;
      }

      id = AppResources.id.last_edited_by;
      TorraFenTextView lastEditedBy = ViewBindings.findChildViewById(rootView, id);
      if (lastEditedBy == null) {
        break missingId;
      }

      id = AppResources.id.lastEditedLinearLayout;
      LinearLayout lastEditedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastEditedLinearLayout == null) {
        break missingId;
      }

      id = AppResources.id.layout_long_press_guide;
      LinearLayout layoutLongPressGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutLongPressGuide == null) {
        break missingId;
      }

      // The root needs no null check, but if the layout's root is not a RelativeLayout this cast
      // throws ClassCastException, and only after the eight lookups above have succeeded.
      RelativeLayout layoutRelativeBuilderRoot = (RelativeLayout) rootView;

      id = AppResources.id.linear_layout_form_title_bar;
      LinearLayout linearLayoutFormTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFormTitleBar == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view_form_questions;
      RecyclerView recyclerViewFormQuestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFormQuestions == null) {
        break missingId;
      }

      id = AppResources.id.root_last_edit;
      ConstraintLayout rootLastEdit = ViewBindings.findChildViewById(rootView, id);
      if (rootLastEdit == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView8;
      TorraFenTextView torraFenTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView8 == null) {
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

      // The root is cast again for the private rootView field, so both root fields end up holding
      // the same object.
      return new FragmentQuizBuilderBinding((RelativeLayout) rootView, coordinatorLayout,
          edtFormComposeDescription, edtFormComposeTitle, imageView18, imgBuilderSettingThemePreview,
          lastEditedBy, lastEditedLinearLayout, layoutLongPressGuide, layoutRelativeBuilderRoot,
          linearLayoutFormTitleBar, recyclerViewFormQuestions, rootLastEdit, torraFenTextView8,
          toolBarCollapse, toolBarContainer);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if no descendant has id tool_bar_container, all earlier lookups pass and the
    // message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
