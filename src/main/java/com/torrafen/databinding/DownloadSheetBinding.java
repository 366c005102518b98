/*
 * Holds typed references to the views of the download_sheet layout, so callers read them through
 * fields instead of repeating ID lookups. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only when asked, and hand the root to bind, the one place
 * where child views are resolved. bind checks nine child IDs in a fixed order and builds the
 * object only when every one is found; otherwise it throws a NullPointerException naming the first
 * absent ID. The root must be a LinearLayout, because bind casts it to one.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class DownloadSheetBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it; every child field below was found
   * beneath this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonDownloadedDialogClose;

  @NonNull
  public final TorraFenTextView buttonDownloadedFileOpen;

  @NonNull
  public final TorraFenTextView buttonDownloadedFileShare;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView imgDownloadedFileFormat;

  @NonNull
  public final LinearLayout layoutDownloadDoneContainer;

  @NonNull
  public final LinearLayout layoutDownloadProgressContainer;

  @NonNull
  public final TorraFenTextView txtDownloadedFileName;

  @NonNull
  public final TorraFenTextView txtDownloadedFilePath;

  /**
   * Private, so instances come only from bind, after each argument has been found and checked
   * against null.
   */
  private DownloadSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonDownloadedDialogClose,
      @NonNull TorraFenTextView buttonDownloadedFileOpen,
      @NonNull TorraFenTextView buttonDownloadedFileShare, @NonNull ProgressBar downloadProgress,
      @NonNull ImageView imgDownloadedFileFormat,
      @NonNull LinearLayout layoutDownloadDoneContainer,
      @NonNull LinearLayout layoutDownloadProgressContainer,
      @NonNull TorraFenTextView txtDownloadedFileName,
      @NonNull TorraFenTextView txtDownloadedFilePath) {
    this.rootView = rootView;
    this.buttonDownloadedDialogClose = buttonDownloadedDialogClose;
    this.buttonDownloadedFileOpen = buttonDownloadedFileOpen;
    this.buttonDownloadedFileShare = buttonDownloadedFileShare;
    this.downloadProgress = downloadProgress;
    this.imgDownloadedFileFormat = imgDownloadedFileFormat;
    this.layoutDownloadDoneContainer = layoutDownloadDoneContainer;
    this.layoutDownloadProgressContainer = layoutDownloadProgressContainer;
    this.txtDownloadedFileName = txtDownloadedFileName;
    this.txtDownloadedFilePath = txtDownloadedFilePath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without layout params from a parent; the
    // caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach stays
    // false here; the explicit addView below does the attaching, so it happens at most once.
    View root = inflater.inflate(AppResources.layout.download_sheet, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent reaches parent.addView
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DownloadSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The label lets any failed lookup jump past the constructor call to the throw below, and id
    // still holds the ID of that lookup. For example, if both downloadProgress and
    // txt_downloaded_file_name are absent, downloadProgress is checked first and is the one
    // reported.
    missingId: {
      id = AppResources.id.button_downloaded_dialog_close;
      ImageView buttonDownloadedDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadedDialogClose == null) {
        break missingId;
      }

      id = AppResources.id.button_downloaded_file_open;
      TorraFenTextView buttonDownloadedFileOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadedFileOpen == null) {
        break missingId;
      }

      id = AppResources.id.button_downloaded_file_share;
      TorraFenTextView buttonDownloadedFileShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadedFileShare == null) {
        break missingId;
      }

      id = AppResources.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = AppResources.id.img_downloaded_file_format;
      ImageView imgDownloadedFileFormat = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadedFileFormat == null) {
        break missingId;
      }

      id = AppResources.id.layout_download_done_container;
      LinearLayout layoutDownloadDoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadDoneContainer == null) {
        break missingId;
      }

      id = AppResources.id.layout_download_progress_container;
      LinearLayout layoutDownloadProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadProgressContainer == null) {
        break missingId;
      }

      id = AppResources.id.txt_downloaded_file_name;
      TorraFenTextView txtDownloadedFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadedFileName == null) {
        break missingId;
      }

      id = AppResources.id.txt_downloaded_file_path;
      TorraFenTextView txtDownloadedFilePath = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadedFilePath == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; if rootView is not a LinearLayout, this cast
      // throws ClassCastException instead of the missing-ID error.
      return new DownloadSheetBinding((LinearLayout) rootView, buttonDownloadedDialogClose,
          buttonDownloadedFileOpen, buttonDownloadedFileShare, downloadProgress,
          imgDownloadedFileFormat, layoutDownloadDoneContainer, layoutDownloadProgressContainer,
          txtDownloadedFileName, txtDownloadedFilePath);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message; the
    // local shares the label's name, but Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
