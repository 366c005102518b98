/*
 * Holds typed references to the views of the fragment_form_builder layout, so callers reach them
 * without repeated lookups. Both inflate overloads produce a root view and hand it to bind. bind
 * looks up each required child by ID in a fixed order and calls the private constructor only when
 * every lookup succeeds, so every field of a returned instance is set. If a lookup comes back
 * null, bind stops and throws with the resource name of the first missing ID. The root must be a
 * RelativeLayout, and it is stored both as rootView and as layoutRelativeBuilderRoot.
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

public final class FragmentFormBuilderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; holds the same object as layoutRelativeBuilderRoot, because bind
   * casts the one root view for both.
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

  /**
   * Never looked up by ID: bind casts the root view itself, so this is identical to getRoot().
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
   * Private, so the only way to get an instance is through bind, which calls this only after all
   * lookups returned non-null views; no checks are repeated here.
   */
  private FragmentFormBuilderBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TorraFenMaterialEditText edtFormComposeDescription,
      @NonNull TorraFenMaterialEditText edtFormComposeTitle, @NonNull ImageView imageView18,
      @NonNull ImageView imgBuilderSettingThemePreview, @NonNull TorraFenTextView lastEditedBy,
      @NonNull LinearLayout lastEditedLinearLayout,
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
    this.layoutRelativeBuilderRoot = layoutRelativeBuilderRoot;
    this.linearLayoutFormTitleBar = linearLayoutFormTitleBar;
    this.recyclerViewFormQuestions = recyclerViewFormQuestions;
    this.rootLastEdit = rootLastEdit;
    this.torraFenTextView8 = torraFenTextView8;
    this.toolBarCollapse = toolBarCollapse;
    this.toolBarContainer = toolBarContainer;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, which holds because bind cast
   * the root before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated without parent layout params and the
   * returned root is left unattached.
   */
  @NonNull
  public static FragmentFormBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView and a null parent would throw a NullPointerException there.
   */
  @NonNull
  public static FragmentFormBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: LayoutInflater returns the parent rather than the layout
    // root when attaching, and bind must receive the layout root; the parent is still passed so
    // its layout params apply.
    View root = inflater.inflate(AppResources.layout.fragment_form_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first missing view, and with a ClassCastException
   * if a found view or the root is not of the declared type.
   */
  @NonNull
  public static FragmentFormBuilderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last ID tried after a break leaves
    // the block.
    int id;
    // Any break skips the return at the end of this block and falls to the throw below; for
    // example, if the coordinator layout is found but the description field is not, id still holds
    // edt_form_compose_description when the message is built.
    missingId: {
      id = AppResources.id.coordinator_layout;
      // findChildViewById searches below rootView; the result is cast to the variable's type on
      // assignment.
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

      // No lookup and no id change here, because nothing can be missing: the root itself is the
      // view, and a non-RelativeLayout root fails this cast.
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

      // Reached only when all lookups succeeded, so the constructor never receives null.
      return new FragmentFormBuilderBinding((RelativeLayout) rootView, coordinatorLayout,
          edtFormComposeDescription, edtFormComposeTitle, imageView18, imgBuilderSettingThemePreview,
          lastEditedBy, lastEditedLinearLayout, layoutRelativeBuilderRoot, linearLayoutFormTitleBar,
          recyclerViewFormQuestions, rootLastEdit, torraFenTextView8, toolBarCollapse,
          toolBarContainer);
    }
    // getResourceName turns the failing numeric ID into a readable "package:type/entry" name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
