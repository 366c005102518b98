/*
 * Gives typed access to the views of one list-item layout whose root is a CardView. Both inflate
 * methods build the tree from R.layout.layout_survey_heart_templates_list and call bind. bind
 * finds an image, a title container and three custom text views, in that order, and passes them
 * with the root to the private constructor. A failed lookup ends in an exception rather than a
 * binding with null fields.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutTorraFenTemplatesListBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView, so callers can use card methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgTemplateTorraFen;

  @NonNull
  public final RelativeLayout layoutTemplateTitleContainer;

  @NonNull
  public final TorraFenTextView txtTemplateDescriptionText;

  @NonNull
  public final TorraFenTextView txtTemplateLabelText;

  @NonNull
  public final TorraFenTextView txtTemplateTitleText;

  private LayoutTorraFenTemplatesListBinding(@NonNull CardView rootView,
      @NonNull ImageView imgTemplateTorraFen,
      @NonNull RelativeLayout layoutTemplateTitleContainer,
      @NonNull TorraFenTextView txtTemplateDescriptionText,
      @NonNull TorraFenTextView txtTemplateLabelText,
      @NonNull TorraFenTextView txtTemplateTitleText) {
    this.rootView = rootView;
    this.imgTemplateTorraFen = imgTemplateTorraFen;
    this.layoutTemplateTitleContainer = layoutTemplateTitleContainer;
    this.txtTemplateDescriptionText = txtTemplateDescriptionText;
    this.txtTemplateLabelText = txtTemplateLabelText;
    this.txtTemplateTitleText = txtTemplateTitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorraFenTemplatesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the caller adds the root itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorraFenTemplatesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the card itself. When attachToParent is
    // true, addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_survey_heart_templates_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorraFenTemplatesListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any lookup jump past the constructor call with id still holding the
    // id that failed. For example, with the label text view absent, the first three lookups
    // succeed and id is left at R.id.txt_template_label_text.
    missingId: {
      id = R.id.img_template_survey_heart;
      ImageView imgTemplateTorraFen = ViewBindings.findChildViewById(rootView, id);
      if (imgTemplateTorraFen == null) {
        break missingId;
      }

      id = R.id.layout_template_title_container;
      RelativeLayout layoutTemplateTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplateTitleContainer == null) {
        break missingId;
      }

      id = R.id.txt_template_description_text;
      TorraFenTextView txtTemplateDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (txtTemplateDescriptionText == null) {
        break missingId;
      }

      id = R.id.txt_template_label_text;
      TorraFenTextView txtTemplateLabelText = ViewBindings.findChildViewById(rootView, id);
      if (txtTemplateLabelText == null) {
        break missingId;
      }

      id = R.id.txt_template_title_text;
      TorraFenTextView txtTemplateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (txtTemplateTitleText == null) {
        break missingId;
      }

      // Casts the root given to bind, so a root that is not a CardView throws ClassCastException.
      return new LayoutTorraFenTemplatesListBinding((CardView) rootView, imgTemplateTorraFen,
          layoutTemplateTitleContainer, txtTemplateDescriptionText, txtTemplateLabelText,
          txtTemplateTitleText);
    }
    // Builds the message from the resource name, e.g.
    // "com.torrafen:id/txt_template_title_text", rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
