/*
 * Binds a layout whose LinearLayout root contains two ImageViews, two custom text views, a
 * ConstraintLayout and a plain divider View. inflate creates the tree and passes it to bind, which
 * finds the six children by id in field order. The binding is built only when all six are present;
 * otherwise bind throws with the first missing id. Callers read the final fields to fill the views
 * and use getRoot to place the tree.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenQuestionsMenuFormBinding implements ViewBinding {
  /**
   * bind casts the top view to LinearLayout, so a root of another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInflateMenuIcon;

  @NonNull
  public final TorraFenTextView newText;

  @NonNull
  public final ImageView premiumBadge;

  /**
   * Found by searching under the root, so it is a descendant of the view getRoot returns, not that
   * view itself.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TorraFenTextView txtInflateMenuTitle;

  /**
   * Declared as plain View, so any view class with this id passes bind; the other children must
   * match their declared types or the assignment throws ClassCastException.
   */
  @NonNull
  public final View viewInflateDivider;

  private LayoutInflateTorraFenQuestionsMenuFormBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgInflateMenuIcon, @NonNull TorraFenTextView newText,
      @NonNull ImageView premiumBadge, @NonNull ConstraintLayout rootContainer,
      @NonNull TorraFenTextView txtInflateMenuTitle, @NonNull View viewInflateDivider) {
    this.rootView = rootView;
    this.imgInflateMenuIcon = imgInflateMenuIcon;
    this.newText = newText;
    this.premiumBadge = premiumBadge;
    this.rootContainer = rootContainer;
    this.txtInflateMenuTitle = txtInflateMenuTitle;
    this.viewInflateDivider = viewInflateDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenQuestionsMenuFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenQuestionsMenuFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root, and parent lends layout params
    // only; attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_questions_menu_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenQuestionsMenuFormBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the id that could not be found.
    int id;
    // Each step sets id before searching; for example, if premium_badge is absent, the break
    // leaves id on it, and root_container, txt_inflate_menu_title and view_inflate_divider are
    // never looked up.
    missingId: {
      id = AppResources.id.img_inflate_menu_icon;
      ImageView imgInflateMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInflateMenuIcon == null) {
        break missingId;
      }

      id = AppResources.id.new_text;
      TorraFenTextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      id = AppResources.id.premium_badge;
      ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = AppResources.id.root_container;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = AppResources.id.txt_inflate_menu_title;
      TorraFenTextView txtInflateMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInflateMenuTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_inflate_divider;
      View viewInflateDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewInflateDivider == null) {
        break missingId;
      }

      return new LayoutInflateTorraFenQuestionsMenuFormBinding((LinearLayout) rootView,
          imgInflateMenuIcon, newText, premiumBadge, rootContainer, txtInflateMenuTitle,
          viewInflateDivider);
    }
    // getResourceName converts the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
