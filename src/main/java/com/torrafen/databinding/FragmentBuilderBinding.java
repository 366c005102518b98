/*
 * Wraps an inflated fragment_builder layout and holds a typed reference to each of its required
 * views, so callers reach them as fields instead of looking them up by id. Both inflate overloads
 * end in bind. bind resolves every view under the root in a fixed order and passes them to the
 * private constructor, so an instance exists only when all views were found. The root must be a
 * RelativeLayout, and it also serves as layoutRelativeBuilderRoot. If any lookup fails, bind
 * throws instead of returning a partly filled object.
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

public final class FragmentBuilderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as
   * layoutRelativeBuilderRoot.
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
   * Not looked up by id: bind fills this with the root view itself, cast to RelativeLayout.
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
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it only stores them.
   */
  private FragmentBuilderBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params built for a
   * container.
   */
  @NonNull
  public static FragmentBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. The parent is still passed so
    // the root's layout params are built for it, and bind receives the new root rather than the
    // parent that inflate returns when it attaches. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(AppResources.layout.fragment_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView in field order and builds the binding only if all are
   * present, so only the first missing view is ever reported. Example: if the layout lacks
   * imageView18, the first four lookups succeed, id is left at AppResources.id.imageView18,
   * control leaves the block, and the exception message ends with that id's resource name.
   */
  @NonNull
  public static FragmentBuilderBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.coordinator_layout;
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

      // The root stands for this field, so there is no lookup and no null check; the cast throws
      // ClassCastException if rootView is not a RelativeLayout.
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

      // Reached only when every lookup returned non-null; this second cast of rootView yields the
      // same object as layoutRelativeBuilderRoot.
      return new FragmentBuilderBinding((RelativeLayout) rootView, coordinatorLayout,
          edtFormComposeDescription, edtFormComposeTitle, imageView18, imgBuilderSettingThemePreview,
          lastEditedBy, lastEditedLinearLayout, layoutLongPressGuide, layoutRelativeBuilderRoot,
          linearLayoutFormTitleBar, recyclerViewFormQuestions, rootLastEdit, torraFenTextView8,
          toolBarCollapse, toolBarContainer);
    }
    // Reached only through a break, so id still holds the lookup that returned null;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a resource error, so code binding
    // a view that may come from another layout must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
