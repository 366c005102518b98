/*
 * Binds layout_inflate_export_responses_dialog: a LinearLayout root holding two LinearLayout views
 * that bind requires by id. Either inflate overload inflates the layout without attaching it, adds
 * it to parent only when asked, and then calls bind. bind checks the two ids in order and builds
 * the instance only when both are present.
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

import com.torrafen.R;

public final class LayoutInflateExportResponsesDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout buttonExportPdf;

  @NonNull public final LinearLayout buttonExportXlxs;

  private LayoutInflateExportResponsesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonExportPdf, @NonNull LinearLayout buttonExportXlxs) {
    this.rootView = rootView;
    this.buttonExportPdf = buttonExportPdf;
    this.buttonExportXlxs = buttonExportXlxs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateExportResponsesDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateExportResponsesDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens on the next lines, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_inflate_export_responses_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateExportResponsesDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.button_export_pdf;
      LinearLayout buttonExportPdf = ViewBindings.findChildViewById(rootView, id);
      if (buttonExportPdf == null) {
        break missingId;
      }

      // Reached only if button_export_pdf was found. When button_export_xlxs is absent, id already
      // holds R.id.button_export_xlxs at the break, so the message names that view.
      id = R.id.button_export_xlxs;
      LinearLayout buttonExportXlxs = ViewBindings.findChildViewById(rootView, id);
      if (buttonExportXlxs == null) {
        break missingId;
      }

      return new LayoutInflateExportResponsesDialogBinding((LinearLayout) rootView, buttonExportPdf,
          buttonExportXlxs);
    }
    // getResourceName converts the stored id into its package:type/entry name; the exception
    // thrown is a NullPointerException, not a resource or state exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
