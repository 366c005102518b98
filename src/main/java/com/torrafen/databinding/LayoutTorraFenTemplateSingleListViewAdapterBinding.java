/*
 * Gives typed access to the views of a card-rooted layout: an image, a text container and four
 * text views. inflate builds the tree from the layout resource and passes its root to bind, which
 * looks up the six ids under that root in a fixed order and constructs the binding only when all
 * are found. The first missing id is turned into its resource name and thrown in a
 * NullPointerException, so a returned instance holds no null fields.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutTorraFenTemplateSingleListViewAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgGridImage;

  @NonNull
  public final LinearLayout layoutGridTextContainer;

  @NonNull
  public final TorraFenTextView txtGridNewResponse;

  @NonNull
  public final TorraFenTextView txtGridSubTitle;

  @NonNull
  public final TorraFenTextView txtGridTitle;

  @NonNull
  public final TorraFenTextView txtTorraFenFormStatus;

  /**
   * Private, so bind is its only caller; bind passes the CardView root and then the six found
   * views in exactly this order.
   */
  private LayoutTorraFenTemplateSingleListViewAdapterBinding(@NonNull CardView rootView,
      @NonNull ImageView imgGridImage, @NonNull LinearLayout layoutGridTextContainer,
      @NonNull TorraFenTextView txtGridNewResponse, @NonNull TorraFenTextView txtGridSubTitle,
      @NonNull TorraFenTextView txtGridTitle,
      @NonNull TorraFenTextView txtTorraFenFormStatus) {
    this.rootView = rootView;
    this.imgGridImage = imgGridImage;
    this.layoutGridTextContainer = layoutGridTextContainer;
    this.txtGridNewResponse = txtGridNewResponse;
    this.txtGridSubTitle = txtGridSubTitle;
    this.txtGridTitle = txtGridTitle;
    this.txtTorraFenFormStatus = txtTorraFenFormStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root in a
   * container itself.
   */
  @NonNull
  public static LayoutTorraFenTemplateSingleListViewAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching happens afterward, and a null
   * parent with attachToParent true throws at addView.
   */
  @NonNull
  public static LayoutTorraFenTemplateSingleListViewAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_survey_heart_template_single_list_view_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, or the cast in the return statement throws ClassCastException
   * after all six lookups pass; each found view must also match the declared class of its local.
   */
  @NonNull
  public static LayoutTorraFenTemplateSingleListViewAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first absent view's
    // id.
    missingId: {
      id = AppResources.id.img_grid_image;
      ImageView imgGridImage = ViewBindings.findChildViewById(rootView, id);
      if (imgGridImage == null) {
        break missingId;
      }

      id = AppResources.id.layout_grid_text_container;
      LinearLayout layoutGridTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridTextContainer == null) {
        break missingId;
      }

      id = AppResources.id.txt_grid_new_response;
      TorraFenTextView txtGridNewResponse = ViewBindings.findChildViewById(rootView, id);
      if (txtGridNewResponse == null) {
        break missingId;
      }

      id = AppResources.id.txt_grid_sub_title;
      TorraFenTextView txtGridSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGridSubTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_grid_title;
      TorraFenTextView txtGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGridTitle == null) {
        break missingId;
      }

      // The id and the field have different names; callers use the field, while the layout must
      // declare this id.
      id = AppResources.id.txt_survey_heart_form_status;
      TorraFenTextView txtTorraFenFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTorraFenFormStatus == null) {
        break missingId;
      }

      return new LayoutTorraFenTemplateSingleListViewAdapterBinding((CardView) rootView,
          imgGridImage, layoutGridTextContainer, txtGridNewResponse, txtGridSubTitle, txtGridTitle,
          txtTorraFenFormStatus);
    }
    // Reached only through a break; for example, a layout lacking txt_grid_title yields a message
    // ending in that entry name after the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
