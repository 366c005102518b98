/*
 * Wraps the views of the activity_login layout in one object whose fields give typed, non-null
 * access to each required child. inflate() builds the view tree from that layout, optionally adds
 * it to a parent, and hands the root to bind(); bind() can also be called directly on a tree
 * inflated elsewhere. bind() resolves each id in a fixed order. It either passes all the found
 * views to the private constructor or, at the first id it cannot find, throws with that id's
 * resource name. Once built, a binding holds only final references and never looks anything up
 * again, so it reflects the tree as it was when bind() ran.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Holds one final reference per required view of the login layout, plus the root. Instances come
 * only from bind(), because the constructor is private and both inflate overloads end in bind().
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot(). It is the view passed to bind(), cast to
   * ConstraintLayout there, not a view found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under id account_exist_sign_in. Field names here drop the underscores of their ids,
   * so search the layout by the id rather than the field name.
   */
  @NonNull
  public final TorraFenTextView accountExistSignIn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout dotIndicatorView;

  @NonNull
  public final ConstraintLayout emailContainer;

  /**
   * Found under id email_id. The TextInputLayout for the email is the separate field
   * emailTextContainer, found under its own id.
   */
  @NonNull
  public final TextInputEditText emailId;

  @NonNull
  public final TextInputLayout emailTextContainer;

  @NonNull
  public final TorraFenTextView fillAll;

  @NonNull
  public final TorraFenTextView forgetPassword;

  @NonNull
  public final TorraFenTextView googleUser;

  /**
   * imageView1Capital, imageView1Number, imageView1Special and imageView8Char come from ids
   * imageView_1Capital, imageView_1Number, imageView_1Special and imageView_8Char. Each shares its
   * suffix with a TorraFenTextView field further down.
   */
  @NonNull
  public final ImageView imageView1Capital;

  @NonNull
  public final ImageView imageView1Number;

  @NonNull
  public final ImageView imageView1Special;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView8Char;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewError;

  @NonNull
  public final ImageView imageViewGmailLogin;

  @NonNull
  public final TorraFenTextView invalidEmail;

  @NonNull
  public final TorraFenTextView invalidPassword;

  @NonNull
  public final TorraFenTextView noAccountFound;

  @NonNull
  public final TorraFenTextView noAccountFoundSignUp;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TorraFenTextView passwordDontMatch;

  @NonNull
  public final ConstraintLayout passwordValidations;

  /**
   * Found under id policy_Container, whose capital C becomes lower case in the field name.
   */
  @NonNull
  public final ConstraintLayout policyContainer;

  /**
   * Field and id are both spelled resendContainter. bind() looks up exactly that id, so changing
   * the spelling in the layout alone makes bind() throw.
   */
  @NonNull
  public final CardView resendContainter;

  @NonNull
  public final TorraFenTextView resendText;

  @NonNull
  public final TextInputEditText retypePassword;

  @NonNull
  public final TextInputLayout retypePasswordContainer;

  /**
   * Not the same as rootView. This field comes from the id lookup for root_container, while
   * rootView is whatever view bind() received.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout sentMailContainer;

  @NonNull
  public final TorraFenTextView signInNext;

  @NonNull
  public final TorraFenTextView torraFenTextView4;

  @NonNull
  public final TorraFenTextView torraFenTextView8;

  @NonNull
  public final TorraFenTextView textView;

  /**
   * textView1Capital, textView1Number, textView1Special and textView8Char come from ids with an
   * underscore after textView. They pair by suffix with the four ImageView fields above.
   */
  @NonNull
  public final TorraFenTextView textView1Capital;

  @NonNull
  public final TorraFenTextView textView1Number;

  @NonNull
  public final TorraFenTextView textView1Special;

  @NonNull
  public final TorraFenTextView textView8Char;

  @NonNull
  public final TorraFenTextView textViewMailSentTo;

  @NonNull
  public final TorraFenTextView textViewPrivacyPolicy;

  @NonNull
  public final TorraFenTextView textViewSignUPBlue;

  @NonNull
  public final TorraFenTextView textViewSignUp;

  @NonNull
  public final TorraFenTextView textViewSignUsingEmail;

  @NonNull
  public final TorraFenTextView textViewTermsOfUse;

  /**
   * view and view2 are typed as plain View, so only View methods are available on them without a
   * cast. Any view class carrying those ids satisfies bind().
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * The only ViewPager2 here. It is looked up last in bind(), so every other id has to resolve
   * before a missing viewPager is reported.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind() calls this, so a binding never holds a null view. The parameters are positional,
   * and many share a type (TorraFenTextView, ImageView, ConstraintLayout). Swapping two
   * arguments here or at the call in bind() still compiles but silently wires a field to the wrong
   * view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorraFenTextView accountExistSignIn, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout dotIndicatorView,
      @NonNull ConstraintLayout emailContainer, @NonNull TextInputEditText emailId,
      @NonNull TextInputLayout emailTextContainer, @NonNull TorraFenTextView fillAll,
      @NonNull TorraFenTextView forgetPassword, @NonNull TorraFenTextView googleUser,
      @NonNull ImageView imageView1Capital, @NonNull ImageView imageView1Number,
      @NonNull ImageView imageView1Special, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView8Char, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewError, @NonNull ImageView imageViewGmailLogin,
      @NonNull TorraFenTextView invalidEmail, @NonNull TorraFenTextView invalidPassword,
      @NonNull TorraFenTextView noAccountFound,
      @NonNull TorraFenTextView noAccountFoundSignUp, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordContainer, @NonNull TorraFenTextView passwordDontMatch,
      @NonNull ConstraintLayout passwordValidations, @NonNull ConstraintLayout policyContainer,
      @NonNull CardView resendContainter, @NonNull TorraFenTextView resendText,
      @NonNull TextInputEditText retypePassword,
      @NonNull TextInputLayout retypePasswordContainer, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout sentMailContainer, @NonNull TorraFenTextView signInNext,
      @NonNull TorraFenTextView torraFenTextView4,
      @NonNull TorraFenTextView torraFenTextView8, @NonNull TorraFenTextView textView,
      @NonNull TorraFenTextView textView1Capital,
      @NonNull TorraFenTextView textView1Number,
      @NonNull TorraFenTextView textView1Special, @NonNull TorraFenTextView textView8Char,
      @NonNull TorraFenTextView textViewMailSentTo,
      @NonNull TorraFenTextView textViewPrivacyPolicy,
      @NonNull TorraFenTextView textViewSignUPBlue, @NonNull TorraFenTextView textViewSignUp,
      @NonNull TorraFenTextView textViewSignUsingEmail,
      @NonNull TorraFenTextView textViewTermsOfUse, @NonNull View view, @NonNull View view2,
      @NonNull ViewPager2 viewPager) {
    // One-to-one assignments. Since every field is final, this is the only place any of them is
    // set. The order of these lines does not matter; only the order of the parameters does.
    this.rootView = rootView;
    this.accountExistSignIn = accountExistSignIn;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.dotIndicatorView = dotIndicatorView;
    this.emailContainer = emailContainer;
    this.emailId = emailId;
    this.emailTextContainer = emailTextContainer;
    this.fillAll = fillAll;
    this.forgetPassword = forgetPassword;
    this.googleUser = googleUser;
    this.imageView1Capital = imageView1Capital;
    this.imageView1Number = imageView1Number;
    this.imageView1Special = imageView1Special;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView8Char = imageView8Char;
    this.imageViewBack = imageViewBack;
    this.imageViewError = imageViewError;
    this.imageViewGmailLogin = imageViewGmailLogin;
    this.invalidEmail = invalidEmail;
    this.invalidPassword = invalidPassword;
    this.noAccountFound = noAccountFound;
    this.noAccountFoundSignUp = noAccountFoundSignUp;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.passwordDontMatch = passwordDontMatch;
    this.passwordValidations = passwordValidations;
    this.policyContainer = policyContainer;
    this.resendContainter = resendContainter;
    this.resendText = resendText;
    this.retypePassword = retypePassword;
    this.retypePasswordContainer = retypePasswordContainer;
    this.rootContainer = rootContainer;
    this.sentMailContainer = sentMailContainer;
    this.signInNext = signInNext;
    this.torraFenTextView4 = torraFenTextView4;
    this.torraFenTextView8 = torraFenTextView8;
    this.textView = textView;
    this.textView1Capital = textView1Capital;
    this.textView1Number = textView1Number;
    this.textView1Special = textView1Special;
    this.textView8Char = textView8Char;
    this.textViewMailSentTo = textViewMailSentTo;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewSignUPBlue = textViewSignUPBlue;
    this.textViewSignUp = textViewSignUp;
    this.textViewSignUsingEmail = textViewSignUsingEmail;
    this.textViewTermsOfUse = textViewTermsOfUse;
    this.view = view;
    this.view2 = view2;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot() to ConstraintLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The tree gets no parent to take layout parameters from
   * and is not attached anywhere, so to show it the caller has to place getRoot() somewhere
   * itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced for addView. With attachToParent false, parent may be null and only influences
   * the root's layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build the root's LayoutParams from it, while the attaching happens
    // explicitly on the next lines.
    View root = inflater.inflate(AppResources.layout.activity_login, parent, false);
    if (attachToParent) {
      // Appends root as the last child of parent, as the one-argument ViewGroup.addView does.
      parent.addView(root);
    }
    // Runs whether or not root was attached. bind() only searches beneath root, so attaching does
    // not change which views it finds.
    return bind(root);
  }

  /**
   * Works on a tree that has already been inflated, from any source. rootView must be a
   * ConstraintLayout and must contain each required id. Each call does fresh lookups and returns a
   * new binding object.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception.
    int id;
    // The labelled block gives failures one shared exit. The return inside it is reached only when
    // every lookup succeeds, and each break skips straight past the block to the exception, with
    // id still holding the current lookup.
    missingId: {
      // id is overwritten before each lookup, so at any break it names exactly the lookup that
      // failed. For example, if cardView is absent, id still holds AppResources.id.cardView and
      // the exception message names that resource.
      id = AppResources.id.account_exist_sign_in;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view that has this id but a different class raises ClassCastException here,
      // not the missing-view exception.
      TorraFenTextView accountExistSignIn = ViewBindings.findChildViewById(rootView, id);
      if (accountExistSignIn == null) {
        break missingId;
      }

      id = AppResources.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Found by id like the others and kept apart from rootView even though both are
      // ConstraintLayout. getRoot() returns rootView, never this field.
      id = AppResources.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = AppResources.id.dotIndicatorView;
      LinearLayout dotIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicatorView == null) {
        break missingId;
      }

      id = AppResources.id.email_container;
      ConstraintLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = AppResources.id.email_id;
      TextInputEditText emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      id = AppResources.id.emailTextContainer;
      TextInputLayout emailTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailTextContainer == null) {
        break missingId;
      }

      id = AppResources.id.fill_all;
      TorraFenTextView fillAll = ViewBindings.findChildViewById(rootView, id);
      if (fillAll == null) {
        break missingId;
      }

      id = AppResources.id.forget_password;
      TorraFenTextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = AppResources.id.googleUser;
      TorraFenTextView googleUser = ViewBindings.findChildViewById(rootView, id);
      if (googleUser == null) {
        break missingId;
      }

      id = AppResources.id.imageView_1Capital;
      ImageView imageView1Capital = ViewBindings.findChildViewById(rootView, id);
      if (imageView1Capital == null) {
        break missingId;
      }

      id = AppResources.id.imageView_1Number;
      ImageView imageView1Number = ViewBindings.findChildViewById(rootView, id);
      if (imageView1Number == null) {
        break missingId;
      }

      id = AppResources.id.imageView_1Special;
      ImageView imageView1Special = ViewBindings.findChildViewById(rootView, id);
      if (imageView1Special == null) {
        break missingId;
      }

      id = AppResources.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = AppResources.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = AppResources.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = AppResources.id.imageView_8Char;
      ImageView imageView8Char = ViewBindings.findChildViewById(rootView, id);
      if (imageView8Char == null) {
        break missingId;
      }

      id = AppResources.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = AppResources.id.imageView_error;
      ImageView imageViewError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewError == null) {
        break missingId;
      }

      id = AppResources.id.imageViewGmailLogin;
      ImageView imageViewGmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGmailLogin == null) {
        break missingId;
      }

      id = AppResources.id.invalid_email;
      TorraFenTextView invalidEmail = ViewBindings.findChildViewById(rootView, id);
      if (invalidEmail == null) {
        break missingId;
      }

      id = AppResources.id.invalid_password;
      TorraFenTextView invalidPassword = ViewBindings.findChildViewById(rootView, id);
      if (invalidPassword == null) {
        break missingId;
      }

      id = AppResources.id.no_account_found;
      TorraFenTextView noAccountFound = ViewBindings.findChildViewById(rootView, id);
      if (noAccountFound == null) {
        break missingId;
      }

      id = AppResources.id.no_account_found_sign_up;
      TorraFenTextView noAccountFoundSignUp = ViewBindings.findChildViewById(rootView, id);
      if (noAccountFoundSignUp == null) {
        break missingId;
      }

      id = AppResources.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = AppResources.id.password_container;
      TextInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = AppResources.id.password_dont_match;
      TorraFenTextView passwordDontMatch = ViewBindings.findChildViewById(rootView, id);
      if (passwordDontMatch == null) {
        break missingId;
      }

      id = AppResources.id.password_validations;
      ConstraintLayout passwordValidations = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidations == null) {
        break missingId;
      }

      id = AppResources.id.policy_Container;
      ConstraintLayout policyContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyContainer == null) {
        break missingId;
      }

      id = AppResources.id.resendContainter;
      CardView resendContainter = ViewBindings.findChildViewById(rootView, id);
      if (resendContainter == null) {
        break missingId;
      }

      id = AppResources.id.resend_text;
      TorraFenTextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = AppResources.id.retype_password;
      TextInputEditText retypePassword = ViewBindings.findChildViewById(rootView, id);
      if (retypePassword == null) {
        break missingId;
      }

      id = AppResources.id.retype_password_container;
      TextInputLayout retypePasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (retypePasswordContainer == null) {
        break missingId;
      }

      id = AppResources.id.root_container;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = AppResources.id.sentMailContainer;
      ConstraintLayout sentMailContainer = ViewBindings.findChildViewById(rootView, id);
      if (sentMailContainer == null) {
        break missingId;
      }

      id = AppResources.id.sign_in_next;
      TorraFenTextView signInNext = ViewBindings.findChildViewById(rootView, id);
      if (signInNext == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView4;
      TorraFenTextView torraFenTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView4 == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView8;
      TorraFenTextView torraFenTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView8 == null) {
        break missingId;
      }

      id = AppResources.id.textView;
      TorraFenTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = AppResources.id.textView_1Capital;
      TorraFenTextView textView1Capital = ViewBindings.findChildViewById(rootView, id);
      if (textView1Capital == null) {
        break missingId;
      }

      id = AppResources.id.textView_1Number;
      TorraFenTextView textView1Number = ViewBindings.findChildViewById(rootView, id);
      if (textView1Number == null) {
        break missingId;
      }

      id = AppResources.id.textView_1Special;
      TorraFenTextView textView1Special = ViewBindings.findChildViewById(rootView, id);
      if (textView1Special == null) {
        break missingId;
      }

      id = AppResources.id.textView_8Char;
      TorraFenTextView textView8Char = ViewBindings.findChildViewById(rootView, id);
      if (textView8Char == null) {
        break missingId;
      }

      id = AppResources.id.textView_mail_sent_to;
      TorraFenTextView textViewMailSentTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewMailSentTo == null) {
        break missingId;
      }

      id = AppResources.id.textView_privacyPolicy;
      TorraFenTextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      id = AppResources.id.textViewSignUPBlue;
      TorraFenTextView textViewSignUPBlue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUPBlue == null) {
        break missingId;
      }

      id = AppResources.id.textViewSignUp;
      TorraFenTextView textViewSignUp = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUp == null) {
        break missingId;
      }

      id = AppResources.id.textViewSignUsingEmail;
      TorraFenTextView textViewSignUsingEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUsingEmail == null) {
        break missingId;
      }

      id = AppResources.id.textView_termsOfUse;
      TorraFenTextView textViewTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsOfUse == null) {
        break missingId;
      }

      id = AppResources.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = AppResources.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required id was found.
      id = AppResources.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a ConstraintLayout. Passing another view type
      // fails here with ClassCastException, after all the lookups have already succeeded.
      // Arguments follow the constructor's parameter order exactly.
      return new ActivityLoginBinding((ConstraintLayout) rootView, accountExistSignIn, cardView,
          constraintLayout, dotIndicatorView, emailContainer, emailId, emailTextContainer, fillAll,
          forgetPassword, googleUser, imageView1Capital, imageView1Number, imageView1Special,
          imageView3, imageView4, imageView5, imageView8Char, imageViewBack, imageViewError,
          imageViewGmailLogin, invalidEmail, invalidPassword, noAccountFound, noAccountFoundSignUp,
          password, passwordContainer, passwordDontMatch, passwordValidations, policyContainer,
          resendContainter, resendText, retypePassword, retypePasswordContainer, rootContainer,
          sentMailContainer, signInNext, torraFenTextView4, torraFenTextView8, textView,
          textView1Capital, textView1Number, textView1Special, textView8Char, textViewMailSentTo,
          textViewPrivacyPolicy, textViewSignUPBlue, textViewSignUp, textViewSignUsingEmail,
          textViewTermsOfUse, view, view2, viewPager);
    }
    // Reached only through a break, with id left at the failed lookup. getResourceName turns the
    // numeric id into its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException with the resource name appended. Callers of
    // either inflate() overload or of bind() therefore see the same exception type for any absent
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
