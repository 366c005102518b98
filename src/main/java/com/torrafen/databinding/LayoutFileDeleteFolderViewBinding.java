/*
 * Wraps the folder-deletion row layout and exposes its nine views as typed fields. Both inflate
 * overloads end in bind. bind searches the root's children for each required id in a fixed order
 * and throws, naming the first id it cannot find. It creates the binding only when every view is
 * found. Because the constructor is private and only bind calls it, every public field is non-null
 * once an instance exists.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutFileDeleteFolderViewBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, and getRoot returns it; it is never
   * searched for as a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout fileDeleteFolderViewContainer;

  @NonNull
  public final ImageView fileFolderView;

  @NonNull
  public final TorraFenTextView fileFolderViewFolderName;

  @NonNull
  public final TorraFenTextView fileFormCreatedDate;

  @NonNull
  public final TorraFenTextView fileViewFolderSize;

  @NonNull
  public final View view17;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument needs its own
   * null check.
   */
  private LayoutFileDeleteFolderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout fileDeleteFolderViewContainer, @NonNull ImageView fileFolderView,
      @NonNull TorraFenTextView fileFolderViewFolderName,
      @NonNull TorraFenTextView fileFormCreatedDate,
      @NonNull TorraFenTextView fileViewFolderSize, @NonNull View view17) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.fileDeleteFolderViewContainer = fileDeleteFolderViewContainer;
    this.fileFolderView = fileFolderView;
    this.fileFolderViewFolderName = fileFolderViewFolderName;
    this.fileFormCreatedDate = fileFormCreatedDate;
    this.fileViewFolderSize = fileViewFolderSize;
    this.view17 = view17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileDeleteFolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the XML root's
    // layout_width and layout_height are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileDeleteFolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attachToParent is true, so the parent only supplies
    // layout params. The addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_file_delete_folder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileDeleteFolderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so after a break id names the view that was not
    // found. For example, if cardView is present but check_box is not, id is left at
    // AppResources.id.check_box.
    missingId: {
      id = AppResources.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = AppResources.id.file_delete_folder_view_container;
      ConstraintLayout fileDeleteFolderViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileDeleteFolderViewContainer == null) {
        break missingId;
      }

      id = AppResources.id.file_folder_view;
      ImageView fileFolderView = ViewBindings.findChildViewById(rootView, id);
      if (fileFolderView == null) {
        break missingId;
      }

      id = AppResources.id.file_folder_view_folder_name;
      TorraFenTextView fileFolderViewFolderName = ViewBindings.findChildViewById(rootView, id);
      if (fileFolderViewFolderName == null) {
        break missingId;
      }

      id = AppResources.id.file_form_created_date;
      TorraFenTextView fileFormCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (fileFormCreatedDate == null) {
        break missingId;
      }

      id = AppResources.id.file_view_folder_size;
      TorraFenTextView fileViewFolderSize = ViewBindings.findChildViewById(rootView, id);
      if (fileViewFolderSize == null) {
        break missingId;
      }

      id = AppResources.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new LayoutFileDeleteFolderViewBinding((ConstraintLayout) rootView, cardView, checkBox,
          fileDeleteFolderViewContainer, fileFolderView, fileFolderViewFolderName,
          fileFormCreatedDate, fileViewFolderSize, view17);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
