/*
 * Binds the fragment_builder_themes layout under a RelativeLayout root. It gives typed access to a
 * back-button image, a RecyclerView used for image selection, a toolbar row, a progress bar and a
 * title text. The inflate overloads create the root and call bind, which resolves the five views
 * by id in order and constructs the binding only when none is missing. On the first missing view,
 * bind throws NullPointerException carrying that view's resource name.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class FragmentBuilderThemesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnTorraFenThemeBack;

  @NonNull
  public final RecyclerView gridviewTorraFenImageSelection;

  @NonNull
  public final LinearLayout layoutTorraFenThemeToolbar;

  @NonNull
  public final ProgressBar progressCircularImageSelectionDialog;

  @NonNull
  public final TorraFenTextView txtFormThemeTitle;

  private FragmentBuilderThemesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnTorraFenThemeBack,
      @NonNull RecyclerView gridviewTorraFenImageSelection,
      @NonNull LinearLayout layoutTorraFenThemeToolbar,
      @NonNull ProgressBar progressCircularImageSelectionDialog,
      @NonNull TorraFenTextView txtFormThemeTitle) {
    this.rootView = rootView;
    this.btnTorraFenThemeBack = btnTorraFenThemeBack;
    this.gridviewTorraFenImageSelection = gridviewTorraFenImageSelection;
    this.layoutTorraFenThemeToolbar = layoutTorraFenThemeToolbar;
    this.progressCircularImageSelectionDialog = progressCircularImageSelectionDialog;
    this.txtFormThemeTitle = txtFormThemeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuilderThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuilderThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attachToParent is honoured by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_builder_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the two other RelativeLayout bindings, no field here is the root itself. The cast to
   * RelativeLayout happens only at construction, after all five lookups succeeded, so a wrong root
   * type fails there with ClassCastException.
   */
  @NonNull
  public static FragmentBuilderThemesBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Field names here do not follow the id names, so when editing the layout, locate each view
      // by the id assigned just before its lookup, not by the field name.
      id = AppResources.id.btn_survey_heart_theme_back;
      ImageView btnTorraFenThemeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTorraFenThemeBack == null) {
        break missingId;
      }

      id = AppResources.id.gridview_survey_heart_image_selection;
      RecyclerView gridviewTorraFenImageSelection = ViewBindings.findChildViewById(rootView, id);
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

      id = AppResources.id.txt_form_theme_title;
      TorraFenTextView txtFormThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormThemeTitle == null) {
        break missingId;
      }

      return new FragmentBuilderThemesBinding((RelativeLayout) rootView, btnTorraFenThemeBack,
          gridviewTorraFenImageSelection, layoutTorraFenThemeToolbar,
          progressCircularImageSelectionDialog, txtFormThemeTitle);
    }
    // Example: if only the title text is missing, the first four lookups pass, id stays at
    // txt_form_theme_title, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
