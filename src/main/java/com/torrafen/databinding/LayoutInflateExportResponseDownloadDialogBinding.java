/*
 * Binds a dialog layout rooted in a LinearLayout with eight children: two image views, four custom
 * text views and two linear containers, one for download progress and one for completion. inflate
 * builds the tree and hands it to bind. bind checks the eight ids in sequence and creates the
 * wrapper only when every one resolves; otherwise it throws, naming the first absent id. The class
 * only hands out references and changes nothing on the views, so filling in text or switching
 * between the two containers happens wherever the binding is used.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateExportResponseDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonDownloadedDialogClose;

  @NonNull
  public final TorraFenTextView buttonDownloadedFileOpen;

  @NonNull
  public final TorraFenTextView buttonDownloadedFileShare;

  @NonNull
  public final ImageView imgDownloadedFileFormat;

  /**
   * Bound together with the progress container below; this class does not decide which of the two
   * is shown.
   */
  @NonNull
  public final LinearLayout layoutDownloadDoneContainer;

  @NonNull
  public final LinearLayout layoutDownloadProgressContainer;

  @NonNull
  public final TorraFenTextView txtDownloadedFileName;

  @NonNull
  public final TorraFenTextView txtDownloadedFilePath;

  /**
   * Arguments must arrive in the same order bind passes them. The four TorraFenTextView parameters
   * share a type, as do the two LinearLayout containers, so swapping two of them would still
   * compile and bind the wrong view to a field.
   */
  private LayoutInflateExportResponseDownloadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonDownloadedDialogClose,
      @NonNull TorraFenTextView buttonDownloadedFileOpen,
      @NonNull TorraFenTextView buttonDownloadedFileShare,
      @NonNull ImageView imgDownloadedFileFormat,
      @NonNull LinearLayout layoutDownloadDoneContainer,
      @NonNull LinearLayout layoutDownloadProgressContainer,
      @NonNull TorraFenTextView txtDownloadedFileName,
      @NonNull TorraFenTextView txtDownloadedFilePath) {
    this.rootView = rootView;
    this.buttonDownloadedDialogClose = buttonDownloadedDialogClose;
    this.buttonDownloadedFileOpen = buttonDownloadedFileOpen;
    this.buttonDownloadedFileShare = buttonDownloadedFileShare;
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
  public static LayoutInflateExportResponseDownloadDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateExportResponseDownloadDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attach stays false, and the
    // optional addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_inflate_export_response_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateExportResponseDownloadDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before checking. For example, if only the file path label is
    // absent, the first seven checks pass, id ends at txt_downloaded_file_path, and the thrown
    // message names that id.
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

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new LayoutInflateExportResponseDownloadDialogBinding((LinearLayout) rootView,
          buttonDownloadedDialogClose, buttonDownloadedFileOpen, buttonDownloadedFileShare,
          imgDownloadedFileFormat, layoutDownloadDoneContainer, layoutDownloadProgressContainer,
          txtDownloadedFileName, txtDownloadedFilePath);
    }
    // Only the break path reaches here; getResourceName converts the stored numeric id into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
