/*
 * Holds typed references to a linear layout that shows offline, online and total response counts
 * together with add and upload controls. inflate builds the tree from the layout resource and
 * passes it to bind. bind finds each of the six required descendants by id in a fixed order and
 * creates the instance only when all of them are present. Otherwise it throws, naming the first
 * missing id, so a returned binding never has a null field.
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
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenFormOfflineResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TorraFenTextView btnOfflineResponseAdd;

  @NonNull
  public final TorraFenTextView btnOfflineResponseUpload;

  @NonNull
  public final LinearLayout linearLayoutOfflineResponseCountContainer;

  @NonNull
  public final TorraFenTextView txtResponseOfflineCount;

  @NonNull
  public final TorraFenTextView txtResponseOnlineCount;

  @NonNull
  public final TorraFenTextView txtResponseTotalCount;

  private LayoutInflateTorraFenFormOfflineResponseBinding(@NonNull LinearLayout rootView,
      @NonNull TorraFenTextView btnOfflineResponseAdd,
      @NonNull TorraFenTextView btnOfflineResponseUpload,
      @NonNull LinearLayout linearLayoutOfflineResponseCountContainer,
      @NonNull TorraFenTextView txtResponseOfflineCount,
      @NonNull TorraFenTextView txtResponseOnlineCount,
      @NonNull TorraFenTextView txtResponseTotalCount) {
    this.rootView = rootView;
    this.btnOfflineResponseAdd = btnOfflineResponseAdd;
    this.btnOfflineResponseUpload = btnOfflineResponseUpload;
    this.linearLayoutOfflineResponseCountContainer = linearLayoutOfflineResponseCountContainer;
    this.txtResponseOfflineCount = txtResponseOfflineCount;
    this.txtResponseOnlineCount = txtResponseOnlineCount;
    this.txtResponseTotalCount = txtResponseTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenFormOfflineResponseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenFormOfflineResponseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_form_offline_response, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenFormOfflineResponseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves id holding the failed lookup and skips the return; for example, if only
    // txt_response_online_count is absent, the first four checks pass and the message names that
    // id.
    missingId: {
      id = AppResources.id.btn_offline_response_add;
      TorraFenTextView btnOfflineResponseAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnOfflineResponseAdd == null) {
        break missingId;
      }

      id = AppResources.id.btn_offline_response_upload;
      TorraFenTextView btnOfflineResponseUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnOfflineResponseUpload == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_offline_response_count_container;
      LinearLayout linearLayoutOfflineResponseCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOfflineResponseCountContainer == null) {
        break missingId;
      }

      id = AppResources.id.txt_response_offline_count;
      TorraFenTextView txtResponseOfflineCount = ViewBindings.findChildViewById(rootView, id);
      if (txtResponseOfflineCount == null) {
        break missingId;
      }

      id = AppResources.id.txt_response_online_count;
      TorraFenTextView txtResponseOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (txtResponseOnlineCount == null) {
        break missingId;
      }

      id = AppResources.id.txt_response_total_count;
      TorraFenTextView txtResponseTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtResponseTotalCount == null) {
        break missingId;
      }

      return new LayoutInflateTorraFenFormOfflineResponseBinding((LinearLayout) rootView,
          btnOfflineResponseAdd, btnOfflineResponseUpload,
          linearLayoutOfflineResponseCountContainer, txtResponseOfflineCount,
          txtResponseOnlineCount, txtResponseTotalCount);
    }
    // Converts the numeric id into its resource name, so the exception text names the missing view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
