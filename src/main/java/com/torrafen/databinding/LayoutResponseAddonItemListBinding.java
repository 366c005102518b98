/*
 * Provides typed references into a list-item layout rooted in a ConstraintLayout: a CardView, an
 * inner ConstraintLayout, one TorraFenTextView and two TorraFenBoldTextView views. Views reach
 * bind either freshly inflated or from an existing root. bind checks the five children in order
 * and returns a binding only when all of them exist. The first absent child aborts with a
 * NullPointerException carrying its resource name, and no binding object is created.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutResponseAddonItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnGetPlan;

  /**
   * An inner ConstraintLayout found by id below the root; it is distinct from rootView, which is
   * private and reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TorraFenTextView descriptionResponseAddOn;

  @NonNull
  public final TorraFenBoldTextView priceResponseAddOn;

  @NonNull
  public final TorraFenBoldTextView responsesDetailsResponseAddOn;

  /**
   * Receives views already checked by bind; the parameter order matches the order of lookups
   * there.
   */
  private LayoutResponseAddonItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnGetPlan, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TorraFenTextView descriptionResponseAddOn,
      @NonNull TorraFenBoldTextView priceResponseAddOn,
      @NonNull TorraFenBoldTextView responsesDetailsResponseAddOn) {
    this.rootView = rootView;
    this.btnGetPlan = btnGetPlan;
    this.constraintLayout2 = constraintLayout2;
    this.descriptionResponseAddOn = descriptionResponseAddOn;
    this.priceResponseAddOn = priceResponseAddOn;
    this.responsesDetailsResponseAddOn = responsesDetailsResponseAddOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResponseAddonItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the optional parent without attaching, then adds the root to it only when
   * attachToParent is true; a true flag with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static LayoutResponseAddonItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_response_addon_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResponseAddonItemListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. If btnGetPlan,
    // constraintLayout2 and descriptionResponseAddOn are found but priceResponseAddOn is not, the
    // break leaves id at price_response_add_on and responses_details_response_add_on is never
    // looked up.
    missingId: {
      id = AppResources.id.btn_get_plan;
      CardView btnGetPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPlan == null) {
        break missingId;
      }

      id = AppResources.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = AppResources.id.description_response_add_on;
      TorraFenTextView descriptionResponseAddOn = ViewBindings.findChildViewById(rootView, id);
      if (descriptionResponseAddOn == null) {
        break missingId;
      }

      id = AppResources.id.price_response_add_on;
      TorraFenBoldTextView priceResponseAddOn = ViewBindings.findChildViewById(rootView, id);
      if (priceResponseAddOn == null) {
        break missingId;
      }

      id = AppResources.id.responses_details_response_add_on;
      TorraFenBoldTextView responsesDetailsResponseAddOn = ViewBindings.findChildViewById(rootView, id);
      if (responsesDetailsResponseAddOn == null) {
        break missingId;
      }

      return new LayoutResponseAddonItemListBinding((ConstraintLayout) rootView, btnGetPlan,
          constraintLayout2, descriptionResponseAddOn, priceResponseAddOn,
          responsesDetailsResponseAddOn);
    }
    // Reached only by a break, so id is the id of the view just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
