/*
 * Exposes three LinearLayout children of a LinearLayout-rooted layout, named for CSV, PDF and XLSX
 * export. Either inflate overload creates the view tree and hands it to bind; bind can also be
 * called on a view inflated elsewhere. bind fetches the three children in that order and builds
 * the holder only if none is missing.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;

public final class LayoutInflateQuizExportBottomSheetOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonBottomSheetExportCsv;

  @NonNull
  public final LinearLayout buttonBottomSheetExportPdf;

  @NonNull
  public final LinearLayout buttonBottomSheetExportXlsx;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private LayoutInflateQuizExportBottomSheetOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonBottomSheetExportCsv,
      @NonNull LinearLayout buttonBottomSheetExportPdf,
      @NonNull LinearLayout buttonBottomSheetExportXlsx) {
    this.rootView = rootView;
    this.buttonBottomSheetExportCsv = buttonBottomSheetExportCsv;
    this.buttonBottomSheetExportPdf = buttonBottomSheetExportPdf;
    this.buttonBottomSheetExportXlsx = buttonBottomSheetExportXlsx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateQuizExportBottomSheetOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes have no container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateQuizExportBottomSheetOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(AppResources.layout.layout_inflate_quiz_export_bottom_sheet_option, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateQuizExportBottomSheetOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With the csv view present but both pdf and xlsx missing, the break after the pdf lookup
    // leaves id set to button_bottom_sheet_export_pdf, and that name appears in the error.
    missingId: {
      id = AppResources.id.button_bottom_sheet_export_csv;
      LinearLayout buttonBottomSheetExportCsv = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetExportCsv == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutInflateQuizExportBottomSheetOptionBinding((LinearLayout) rootView,
          buttonBottomSheetExportCsv, buttonBottomSheetExportPdf, buttonBottomSheetExportXlsx);
    }
    // getResourceName gives the id's package:type/entry name, making the exception name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
