/*
 * Binds the quiz themes layout: a back image, a RecyclerView, a toolbar row, a progress bar and a
 * title text under a RelativeLayout root. inflate inflates the layout and passes the root to bind,
 * which looks up the five children in order and builds the binding only when all of them exist.
 * Otherwise bind throws, naming the first id not found. Fields are set once in the private
 * constructor and never reassigned.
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

public final class FragmentQuizThemesBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as RelativeLayout.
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

  /**
   * Private, so bind, which checks every argument for null first, is the only place instances are
   * made.
   */
  private FragmentQuizThemesBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentQuizThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params for parent without
    // adding it; the addView below does that only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_quiz_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizThemesBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the id just tried, which the
    // code after the block turns into the error message.
    missingId: {
      // The ids looked up here are named differently from the fields they fill, so trace a field
      // through this lookup rather than by matching its name to a layout id.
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

      // The root cast comes last, after all five lookups, so a root of the wrong type throws
      // ClassCastException only when every child was found.
      return new FragmentQuizThemesBinding((RelativeLayout) rootView, btnTorraFenThemeBack,
          gridviewTorraFenImageSelection, layoutTorraFenThemeToolbar,
          progressCircularImageSelectionDialog, txtFormThemeTitle);
    }
    // If, for example, txt_form_theme_title is absent, the four earlier lookups succeed, id is
    // left as that id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
