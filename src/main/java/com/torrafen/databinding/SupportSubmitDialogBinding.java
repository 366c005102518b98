/*
 * Binds a dialog layout, a CardView root with a tick image and four text views, to typed fields.
 * inflate builds the tree and passes it to bind. bind looks up five children, reuses the root as
 * containerPublishSuccessScreen and returns the instance. A child that is not found produces a
 * NullPointerException naming its resource. Fields are set only in the private constructor, and
 * bind is its only caller.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class SupportSubmitDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TorraFenBoldTextView buttonClose;

  /**
   * The same object as the root returned by getRoot(); bind assigns the root to both.
   */
  @NonNull
  public final CardView containerPublishSuccessScreen;

  @NonNull
  public final ImageView imageViewTick;

  @NonNull
  public final TorraFenTextView messageText;

  @NonNull
  public final TorraFenTextView progressText;

  @NonNull
  public final TorraFenBoldTextView titleText;

  private SupportSubmitDialogBinding(@NonNull CardView rootView,
      @NonNull TorraFenBoldTextView buttonClose,
      @NonNull CardView containerPublishSuccessScreen, @NonNull ImageView imageViewTick,
      @NonNull TorraFenTextView messageText, @NonNull TorraFenTextView progressText,
      @NonNull TorraFenBoldTextView titleText) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.containerPublishSuccessScreen = containerPublishSuccessScreen;
    this.imageViewTick = imageViewTick;
    this.messageText = messageText;
    this.progressText = progressText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportSubmitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportSubmitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(AppResources.layout.support_submit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportSubmitDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds that child's resource ID.
    int id;
    missingId: {
      id = AppResources.id.button_close;
      TorraFenBoldTextView buttonClose = (TorraFenBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this step never breaks out of the block.
      // If button_close is missing, this cast is never reached and the message names button_close.
      CardView containerPublishSuccessScreen = (CardView) rootView;

      id = AppResources.id.imageViewTick;
      ImageView imageViewTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewTick == null) {
        break missingId;
      }

      id = AppResources.id.messageText;
      TorraFenTextView messageText = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = AppResources.id.progressText;
      TorraFenTextView progressText = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = AppResources.id.titleText;
      // titleText and buttonClose must both be the bold text view class or a subclass. A plain
      // TorraFenTextView at either ID fails its cast with ClassCastException.
      TorraFenBoldTextView titleText = (TorraFenBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SupportSubmitDialogBinding((CardView) rootView, buttonClose,
          containerPublishSuccessScreen, imageViewTick, messageText, progressText, titleText);
    }
    // If id has no resource name, getResourceName throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
