/*
 * Keeps typed references to the views of the theme image-selection screen: toolbar parts, a back
 * button, a title, a grid and a progress indicator. inflate inflates the layout and passes its
 * root to bind. bind looks up seven children by id in a fixed order and builds the binding only
 * when every one is found. Otherwise it throws a NullPointerException naming the first missing id.
 * Fields are final, so the binding stays attached to one view tree.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenThemeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnTorraFenThemeBack;

  @NonNull
  public final GridView gridviewTorraFenImageSelection;

  @NonNull
  public final LinearLayout layoutTorraFenThemeToolbar;

  @NonNull
  public final ProgressBar progressCircularImageSelectionDialog;

  /**
   * An androidx Toolbar, looked up by root_Toolbar.
   */
  @NonNull
  public final Toolbar rootToolbar;

  /**
   * An AppBarLayout despite its name, found by the id toolbar. It is a different view from
   * rootToolbar.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final TorraFenTextView txtFormThemeTitle;

  private LayoutInflateTorraFenThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnTorraFenThemeBack, @NonNull GridView gridviewTorraFenImageSelection,
      @NonNull LinearLayout layoutTorraFenThemeToolbar,
      @NonNull ProgressBar progressCircularImageSelectionDialog, @NonNull Toolbar rootToolbar,
      @NonNull AppBarLayout toolbar, @NonNull TorraFenTextView txtFormThemeTitle) {
    this.rootView = rootView;
    this.btnTorraFenThemeBack = btnTorraFenThemeBack;
    this.gridviewTorraFenImageSelection = gridviewTorraFenImageSelection;
    this.layoutTorraFenThemeToolbar = layoutTorraFenThemeToolbar;
    this.progressCircularImageSelectionDialog = progressCircularImageSelectionDialog;
    this.rootToolbar = rootToolbar;
    this.toolbar = toolbar;
    this.txtFormThemeTitle = txtFormThemeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the screen's root, not the parent. Any parent given
    // supplies layout params. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenThemeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out on a null result leaves id at the first
    // missing view and skips the constructor.
    missingId: {
      // The resource ids here do not match the field names; for example, btnTorraFenThemeBack
      // comes from btn_survey_heart_theme_back. Search by the id string when tracing a field to
      // the layout.
      id = AppResources.id.btn_survey_heart_theme_back;
      ImageView btnTorraFenThemeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTorraFenThemeBack == null) {
        break missingId;
      }

      id = AppResources.id.gridview_survey_heart_image_selection;
      GridView gridviewTorraFenImageSelection = ViewBindings.findChildViewById(rootView, id);
      if (gridviewTorraFenImageSelection == null) {
        break missingId;
      }

      id = AppResources.id.layout_survey_heart_theme_toolbar;
      LinearLayout layoutTorraFenThemeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTorraFenThemeToolbar == null) {
        break missingId;
      }

      id = AppResources.id.progress_circular_image_selection_dialog;
      ProgressBar progressCircularImageSelectionDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularImageSelectionDialog == null) {
        break missingId;
      }

      id = AppResources.id.root_Toolbar;
      Toolbar rootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbar == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_theme_title;
      TorraFenTextView txtFormThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormThemeTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // bound view is not a RelativeLayout.
      return new LayoutInflateTorraFenThemeBinding((RelativeLayout) rootView,
          btnTorraFenThemeBack, gridviewTorraFenImageSelection, layoutTorraFenThemeToolbar,
          progressCircularImageSelectionDialog, rootToolbar, toolbar, txtFormThemeTitle);
    }
    // Reports the full resource name of the failed id, such as package:id/toolbar if the app bar
    // is missing, instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
