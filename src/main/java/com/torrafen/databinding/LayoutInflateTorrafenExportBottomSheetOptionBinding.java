/*
 * Binds the export bottom sheet layout to typed references for its four export option rows, two
 * image views and two text views. Callers either use one of the two inflate methods, which both
 * end in bind, or call bind on a view they already hold. bind looks up each child by id in a fixed
 * order and then either builds the holder or throws an exception naming the first id it could not
 * find.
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
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * therefore refers to a view that was actually found.
 */
public final class LayoutInflateTorrafenExportBottomSheetOptionBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and handed out through getRoot as ViewBinding
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonBottomSheetExportCsv;

  @NonNull
  public final LinearLayout buttonBottomSheetExportGoogleSheet;

  @NonNull
  public final LinearLayout buttonBottomSheetExportPdf;

  @NonNull
  public final LinearLayout buttonBottomSheetExportXlsx;

  @NonNull
  public final ImageView googleSheetDisconnectedAlertIcon;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final TorraFenBoldTextView newText;

  @NonNull
  public final TorraFenTextView torraFenTextView13;

  private LayoutInflateTorrafenExportBottomSheetOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonBottomSheetExportCsv,
      @NonNull LinearLayout buttonBottomSheetExportGoogleSheet,
      @NonNull LinearLayout buttonBottomSheetExportPdf,
      @NonNull LinearLayout buttonBottomSheetExportXlsx,
      @NonNull ImageView googleSheetDisconnectedAlertIcon, @NonNull ImageView imageView37,
      @NonNull TorraFenBoldTextView newText,
      @NonNull TorraFenTextView torraFenTextView13) {
    this.rootView = rootView;
    this.buttonBottomSheetExportCsv = buttonBottomSheetExportCsv;
    this.buttonBottomSheetExportGoogleSheet = buttonBottomSheetExportGoogleSheet;
    this.buttonBottomSheetExportPdf = buttonBottomSheetExportPdf;
    this.buttonBottomSheetExportXlsx = buttonBottomSheetExportXlsx;
    this.googleSheetDisconnectedAlertIcon = googleSheetDisconnectedAlertIcon;
    this.imageView37 = imageView37;
    this.newText = newText;
    this.torraFenTextView13 = torraFenTextView13;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorrafenExportBottomSheetOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorrafenExportBottomSheetOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attachToParent is true, so the parent only
    // supplies layout params. Attaching happens on the next line, and parent must be non-null in
    // that case or addView throws.
    View root = inflater.inflate(AppResources.layout.layout_inflate_torrafen_export_bottom_sheet_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorrafenExportBottomSheetOptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id is
    // assigned before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = AppResources.id.button_bottom_sheet_export_csv;
      LinearLayout buttonBottomSheetExportCsv = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetExportCsv == null) {
        break missingId;
      }

      id = AppResources.id.button_bottom_sheet_export_google_sheet;
      LinearLayout buttonBottomSheetExportGoogleSheet = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetExportGoogleSheet == null) {
        break missingId;
      }

      id = AppResources.id.button_bottom_sheet_export_pdf;
      LinearLayout buttonBottomSheetExportPdf = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetExportPdf == null) {
        break missingId;
      }

      id = AppResources.id.button_bottom_sheet_export_xlsx;
      LinearLayout buttonBottomSheetExportXlsx = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetExportXlsx == null) {
        break missingId;
      }

      id = AppResources.id.google_sheet_disconnected_alert_icon;
      ImageView googleSheetDisconnectedAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleSheetDisconnectedAlertIcon == null) {
        break missingId;
      }

      id = AppResources.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      id = AppResources.id.new_text;
      TorraFenBoldTextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView13;
      TorraFenTextView torraFenTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView13 == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups succeeded. The cast requires the bound view to
      // be a LinearLayout; otherwise a ClassCastException is thrown instead.
      return new LayoutInflateTorrafenExportBottomSheetOptionBinding((LinearLayout) rootView,
          buttonBottomSheetExportCsv, buttonBottomSheetExportGoogleSheet, buttonBottomSheetExportPdf,
          buttonBottomSheetExportXlsx, googleSheetDisconnectedAlertIcon, imageView37, newText,
          torraFenTextView13);
    }
    // Worked case: if the CSV and Google Sheet rows are found but button_bottom_sheet_export_pdf
    // is not, id still holds the PDF id. The xlsx row and later ids are never checked, and the
    // message ends with a package-qualified name ending in id/button_bottom_sheet_export_pdf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
