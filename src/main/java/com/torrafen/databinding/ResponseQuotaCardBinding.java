/*
 * Wraps the response_quota_card layout so callers reach its views through typed fields instead of
 * repeated ID lookups. Callers either call inflate, which builds the layout and hands the new root
 * to bind, or call bind directly on a view tree they already have. bind finds each child by ID and
 * casts it to its declared widget type. Only then does it run the private constructor, so every
 * instance holds non-null references.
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
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ResponseQuotaCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TorraFenBoldTextView btnBuyResponses;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout responseQuotaLayout;

  @NonNull
  public final TorraFenTextView torraFenTextView17;

  @NonNull
  public final TorraFenTextView torraFenTextView18;

  @NonNull
  public final TorraFenBoldTextView textResponseCount;

  @NonNull
  public final TorraFenTextView textUpgradeButton;

  private ResponseQuotaCardBinding(@NonNull LinearLayout rootView,
      @NonNull TorraFenBoldTextView btnBuyResponses,
      @NonNull LinearLayout responseQuotaLayout,
      @NonNull TorraFenTextView torraFenTextView17,
      @NonNull TorraFenTextView torraFenTextView18,
      @NonNull TorraFenBoldTextView textResponseCount,
      @NonNull TorraFenTextView textUpgradeButton) {
    this.rootView = rootView;
    this.btnBuyResponses = btnBuyResponses;
    this.responseQuotaLayout = responseQuotaLayout;
    this.torraFenTextView17 = torraFenTextView17;
    this.torraFenTextView18 = torraFenTextView18;
    this.textResponseCount = textResponseCount;
    this.textUpgradeButton = textUpgradeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResponseQuotaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResponseQuotaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false keeps it from
    // attaching. The add below happens only on request, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.response_quota_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResponseQuotaCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and the block is left, it still holds
    // the ID of the view that was not found.
    int id;
    missingId: {
      id = AppResources.id.btn_buy_responses;
      TorraFenBoldTextView btnBuyResponses =
          (TorraFenBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBuyResponses == null) {
        break missingId;
      }

      // The root itself serves as responseQuotaLayout, so no lookup can fail here. A root that is
      // not a LinearLayout throws ClassCastException on this cast instead.
      LinearLayout responseQuotaLayout = (LinearLayout) rootView;

      id = AppResources.id.torraFenTextView17;
      TorraFenTextView torraFenTextView17 =
          (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView17 == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView18;
      TorraFenTextView torraFenTextView18 =
          (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView18 == null) {
        break missingId;
      }

      id = AppResources.id.textResponseCount;
      TorraFenBoldTextView textResponseCount =
          (TorraFenBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (textResponseCount == null) {
        break missingId;
      }

      id = AppResources.id.textUpgradeButton;
      TorraFenTextView textUpgradeButton =
          (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (textUpgradeButton == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null, which is what lets every public field
      // be declared @NonNull.
      return new ResponseQuotaCardBinding((LinearLayout) rootView, btnBuyResponses,
          responseQuotaLayout, torraFenTextView17, torraFenTextView18, textResponseCount,
          textUpgradeButton);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form for the message.
    // For example, a card lacking textUpgradeButton fails only after the four earlier lookups
    // succeed, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
