/*
 * Turns the themes layout into typed references to its root and five child views. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind can also
 * be called on its own, with a root inflated elsewhere. It looks the children up one at a time and
 * either returns a new binding holding all of them in final fields or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class FragmentThemesBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout only after all five lookups succeed, so a layout
   * whose root is another type fails with a ClassCastException rather than a missing-ID error.
   */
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

  private FragmentThemesBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on: the parent only supplies layout parameters, and the view is
    // added in the next step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.fragment_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemesBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Breaking out skips the remaining lookups and falls through to the error path with id still
    // holding the view that was not found; if the recycler view is absent, for example, the last
    // three lookups never run and the error names that view.
    missingId: {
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

      return new FragmentThemesBinding((RelativeLayout) rootView, btnTorraFenThemeBack,
          gridviewTorraFenImageSelection, layoutTorraFenThemeToolbar,
          progressCircularImageSelectionDialog, txtFormThemeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
