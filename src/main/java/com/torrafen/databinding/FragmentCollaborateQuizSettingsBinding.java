/*
 * Holds typed references to ten child views of one inflated layout whose root is a
 * ConstraintLayout, so callers reach them without repeated id lookups. Instances come either from
 * inflate, which inflates the layout resource and passes the result to bind, or from bind applied
 * to a root the caller already has. bind looks up each child by id; only when all ten are found
 * does it call the private constructor, otherwise it throws naming the first id it could not find.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class FragmentCollaborateQuizSettingsBinding implements ViewBinding {
  /**
   * The inflated root, stored after bind casts it to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once from a successful lookup in bind, so callers may
   * use them without null checks.
   */
  @NonNull
  public final TorraFenTextView addCollab;

  @NonNull
  public final CardView cardViewCollab;

  @NonNull
  public final TorraFenTextView collaboratorPermission;

  @NonNull
  public final ImageView imageViewAdd;

  @NonNull
  public final TextView imgAccountInfoOwner;

  @NonNull
  public final LinearLayout linearLayoutNumberQuestion;

  @NonNull
  public final TorraFenTextView ownerEmail;

  @NonNull
  public final RecyclerView recyclerViewCollaborate;

  @NonNull
  public final TorraFenTextView shareOthers;

  @NonNull
  public final TorraFenTextView torraFenTextView5;

  /**
   * Private, so instances can only be made by bind after every required view has been found.
   */
  private FragmentCollaborateQuizSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorraFenTextView addCollab, @NonNull CardView cardViewCollab,
      @NonNull TorraFenTextView collaboratorPermission, @NonNull ImageView imageViewAdd,
      @NonNull TextView imgAccountInfoOwner, @NonNull LinearLayout linearLayoutNumberQuestion,
      @NonNull TorraFenTextView ownerEmail, @NonNull RecyclerView recyclerViewCollaborate,
      @NonNull TorraFenTextView shareOthers, @NonNull TorraFenTextView torraFenTextView5) {
    this.rootView = rootView;
    this.addCollab = addCollab;
    this.cardViewCollab = cardViewCollab;
    this.collaboratorPermission = collaboratorPermission;
    this.imageViewAdd = imageViewAdd;
    this.imgAccountInfoOwner = imgAccountInfoOwner;
    this.linearLayoutNumberQuestion = linearLayoutNumberQuestion;
    this.ownerEmail = ownerEmail;
    this.recyclerViewCollaborate = recyclerViewCollaborate;
    this.shareOthers = shareOthers;
    this.torraFenTextView5 = torraFenTextView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollaborateQuizSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent; the caller must
    // attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollaborateQuizSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while the false flag
    // leaves attaching to the addView call below, which runs only when asked. With attachToParent
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(AppResources.layout.fragment_collaborate_quiz_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollaborateQuizSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the id just tried; when
    // add_collab and cardView_collab resolve but collaborator_permission does not, the exception
    // reports collaborator_permission.
    missingId: {
      id = AppResources.id.add_collab;
      TorraFenTextView addCollab = ViewBindings.findChildViewById(rootView, id);
      if (addCollab == null) {
        break missingId;
      }

      id = AppResources.id.cardView_collab;
      CardView cardViewCollab = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCollab == null) {
        break missingId;
      }

      id = AppResources.id.collaborator_permission;
      TorraFenTextView collaboratorPermission = ViewBindings.findChildViewById(rootView, id);
      if (collaboratorPermission == null) {
        break missingId;
      }

      id = AppResources.id.imageViewAdd;
      ImageView imageViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdd == null) {
        break missingId;
      }

      id = AppResources.id.img_account_info_owner;
      TextView imgAccountInfoOwner = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountInfoOwner == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_number_question;
      LinearLayout linearLayoutNumberQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNumberQuestion == null) {
        break missingId;
      }

      id = AppResources.id.ownerEmail;
      TorraFenTextView ownerEmail = ViewBindings.findChildViewById(rootView, id);
      if (ownerEmail == null) {
        break missingId;
      }

      id = AppResources.id.recyclerViewCollaborate;
      RecyclerView recyclerViewCollaborate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCollaborate == null) {
        break missingId;
      }

      id = AppResources.id.share_others;
      TorraFenTextView shareOthers = ViewBindings.findChildViewById(rootView, id);
      if (shareOthers == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView5;
      TorraFenTextView torraFenTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView5 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast requires the layout root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentCollaborateQuizSettingsBinding((ConstraintLayout) rootView, addCollab,
          cardViewCollab, collaboratorPermission, imageViewAdd, imgAccountInfoOwner,
          linearLayoutNumberQuestion, ownerEmail, recyclerViewCollaborate, shareOthers,
          torraFenTextView5);
    }
    // The numeric id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
