/*
 * Gives typed access to the views of the answer quota card, whose root is a LinearLayout. Both
 * inflate overloads build the layout and pass its root to bind. bind looks up five child ids in a
 * fixed order and uses the root itself as responseQuotaLayout. It either returns a binding with
 * every field non-null or throws a NullPointerException that names the first absent id.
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

public final class AnswerQuotaCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TorraFenBoldTextView btnBuyResponses;

  /**
   * This is the same object as rootView. bind casts the root rather than looking up an id, so
   * getRoot() and this field return one instance.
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

  /**
   * The constructor is private, so bind is the one way to make an instance, and it only runs after
   * every lookup has returned non-null.
   */
  private AnswerQuotaCardBinding(@NonNull LinearLayout rootView,
      @NonNull TorraFenBoldTextView btnBuyResponses, @NonNull LinearLayout responseQuotaLayout,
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
  public static AnswerQuotaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerQuotaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params from the parent without
    // adding the root. Adding happens just below, and only on request.
    View root = inflater.inflate(AppResources.layout.answer_quota_card, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerQuotaCardBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the return. id keeps the value that
    // failed, for the message below.
    missingId: {
      id = AppResources.id.btn_buy_responses;
      TorraFenBoldTextView btnBuyResponses = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyResponses == null) {
        break missingId;
      }

      // No lookup is needed here. The cast requires the root to be a LinearLayout and throws
      // ClassCastException otherwise.
      LinearLayout responseQuotaLayout = (LinearLayout) rootView;

      id = AppResources.id.torraFenTextView17;
      TorraFenTextView torraFenTextView17 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView17 == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView18;
      TorraFenTextView torraFenTextView18 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView18 == null) {
        break missingId;
      }

      id = AppResources.id.textResponseCount;
      TorraFenBoldTextView textResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (textResponseCount == null) {
        break missingId;
      }

      id = AppResources.id.textUpgradeButton;
      TorraFenTextView textUpgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (textUpgradeButton == null) {
        break missingId;
      }

      return new AnswerQuotaCardBinding((LinearLayout) rootView, btnBuyResponses,
          responseQuotaLayout, torraFenTextView17, torraFenTextView18, textResponseCount,
          textUpgradeButton);
    }
    // This is reached only through a break. For example, if btn_buy_responses is found but
    // torraFenTextView17 is not, id still holds torraFenTextView17's value and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
