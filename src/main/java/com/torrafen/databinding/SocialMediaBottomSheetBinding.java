/*
 * Binds social_media_bottom_sheet to typed fields: six ImageViews, a message text, a bold title
 * and a plain view. inflate inflates the layout, optionally adds it to a parent, then hands the
 * root to bind. bind resolves all nine children by ID before constructing the object. A missing
 * child ends binding with a NullPointerException naming that child's resource, so a binding never
 * exists with a null field.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class SocialMediaBottomSheetBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it, and getRoot exposes that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeAlert;

  /**
   * imageViewFacebook through imageViewYoutube are declared as plain ImageView, so any ImageView
   * subclass in the layout with these IDs passes the casts in bind.
   */
  @NonNull
  public final ImageView imageViewFacebook;

  @NonNull
  public final ImageView imageViewInstagram;

  @NonNull
  public final ImageView imageViewLinkedIn;

  @NonNull
  public final ImageView imageViewTwitter;

  @NonNull
  public final ImageView imageViewYoutube;

  @NonNull
  public final TorraFenTextView messageText;

  @NonNull
  public final TorraFenBoldTextView torraFenBoldTextView6;

  /**
   * Declared as View because bind never casts it; only its presence is checked.
   */
  @NonNull
  public final View view14;

  private SocialMediaBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeAlert, @NonNull ImageView imageViewFacebook,
      @NonNull ImageView imageViewInstagram, @NonNull ImageView imageViewLinkedIn,
      @NonNull ImageView imageViewTwitter, @NonNull ImageView imageViewYoutube,
      @NonNull TorraFenTextView messageText,
      @NonNull TorraFenBoldTextView torraFenBoldTextView6, @NonNull View view14) {
    this.rootView = rootView;
    this.closeAlert = closeAlert;
    this.imageViewFacebook = imageViewFacebook;
    this.imageViewInstagram = imageViewInstagram;
    this.imageViewLinkedIn = imageViewLinkedIn;
    this.imageViewTwitter = imageViewTwitter;
    this.imageViewYoutube = imageViewYoutube;
    this.messageText = messageText;
    this.torraFenBoldTextView6 = torraFenBoldTextView6;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialMediaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the sheet detached and without parent layout params; placing it in a view tree is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialMediaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the sheet's own ConstraintLayout and
    // bind can cast it. Adding to the parent is done separately and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.social_media_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialMediaBottomSheetBinding bind(@NonNull View rootView) {
    // Left holding the ID of the lookup that failed. For instance, with close_alert and
    // imageViewFacebook found but imageViewInstagram missing, the error reports imageViewInstagram
    // even if later views are absent too.
    int id;
    missingId: {
      // close_alert, torraFenBoldTextView6 and view14 are the same IDs that
      // ResponseShareBottomSheetBinding binds. Each lookup searches only below the rootView passed
      // in, so the two layouts do not affect each other.
      id = AppResources.id.close_alert;
      ImageView closeAlert = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeAlert == null) {
        break missingId;
      }

      id = AppResources.id.imageViewFacebook;
      // Each lookup is followed at once by its null check, so once one ID is missing the later IDs
      // are never searched.
      ImageView imageViewFacebook = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewFacebook == null) {
        break missingId;
      }

      id = AppResources.id.imageViewInstagram;
      ImageView imageViewInstagram = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewInstagram == null) {
        break missingId;
      }

      id = AppResources.id.imageViewLinkedIn;
      ImageView imageViewLinkedIn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLinkedIn == null) {
        break missingId;
      }

      id = AppResources.id.imageViewTwitter;
      ImageView imageViewTwitter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwitter == null) {
        break missingId;
      }

      id = AppResources.id.imageViewYoutube;
      ImageView imageViewYoutube = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewYoutube == null) {
        break missingId;
      }

      id = AppResources.id.messageText;
      TorraFenTextView messageText =
          (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = AppResources.id.torraFenBoldTextView6;
      TorraFenBoldTextView torraFenBoldTextView6 =
          (TorraFenBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (torraFenBoldTextView6 == null) {
        break missingId;
      }

      id = AppResources.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // All nine lookups have returned non-null by this point. The root cast to ConstraintLayout
      // happens last and throws ClassCastException if the layout's root is another type.
      return new SocialMediaBottomSheetBinding((ConstraintLayout) rootView, closeAlert,
          imageViewFacebook, imageViewInstagram, imageViewLinkedIn, imageViewTwitter,
          imageViewYoutube, messageText, torraFenBoldTextView6, view14);
    }
    // Only a break reaches this line; getResourceName converts the int ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
