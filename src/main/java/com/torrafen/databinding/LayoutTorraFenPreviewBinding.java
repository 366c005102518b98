/*
 * Binds the preview layout: a RelativeLayout root holding a FloatingActionButton and a WebView
 * that are looked up by ID. The inflate overloads inflate the root unattached, optionally add it
 * to the parent, and delegate to bind. bind returns a binding only when both children exist.
 * Otherwise it throws a NullPointerException naming the first child it could not find.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.AppResources;

public final class LayoutTorraFenPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnBuilderAddFormItem;

  @NonNull
  public final WebView webviewLoadUrl;

  private LayoutTorraFenPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnBuilderAddFormItem, @NonNull WebView webviewLoadUrl) {
    this.rootView = rootView;
    this.btnBuilderAddFormItem = btnBuilderAddFormItem;
    this.webviewLoadUrl = webviewLoadUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorraFenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorraFenPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root instead of the parent, so bind
    // searches the right tree.
    View root = inflater.inflate(AppResources.layout.layout_survey_heart_preview, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorraFenPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the missing child's ID,
    // which is used for the error below.
    missingId: {
      id = AppResources.id.btn_builder_addFormItem;
      FloatingActionButton btnBuilderAddFormItem = ViewBindings.findChildViewById(rootView, id);
      if (btnBuilderAddFormItem == null) {
        break missingId;
      }

      id = AppResources.id.webview_load_url;
      WebView webviewLoadUrl = ViewBindings.findChildViewById(rootView, id);
      if (webviewLoadUrl == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutTorraFenPreviewBinding((RelativeLayout) rootView, btnBuilderAddFormItem,
          webviewLoadUrl);
    }
    // Converts the ID into its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
