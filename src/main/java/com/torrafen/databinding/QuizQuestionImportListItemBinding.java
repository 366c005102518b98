/*
 * Binds one row of the question import list layout to typed view references: a CardView root plus
 * sixteen public fields. The root is aliased by one of those fields and the other fifteen are
 * found by id. inflate builds the row's view tree and passes the root to bind. bind checks each id
 * in a fixed order and calls the private constructor only when all are present. If any view is
 * missing, bind throws with its resource name. No nested bindings are involved, so every field is
 * a direct view of this row.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Every field is final and non-null once built, so a binding describes exactly one inflated row
 * and is never repointed at another tree.
 */
public final class QuizQuestionImportListItemBinding implements ViewBinding {
  /**
   * Same object as cardViewQuestionContainer; getRoot hands it out typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TorraFenBoldTextView btnFormItemShowOption;

  /**
   * Filled from the root itself rather than by id, since the child lookup never matches the view
   * it starts from.
   */
  @NonNull
  public final CardView cardViewQuestionContainer;

  @NonNull
  public final TorraFenTextView edtFormItemHint;

  @NonNull
  public final TorraFenTextView edtFormItemQuestionTitle;

  @NonNull
  public final ImageView imgFormItemIcon;

  @NonNull
  public final LinearLayout linearLayoutFormItemAnswerContainer;

  @NonNull
  public final LinearLayout linearLayoutQuestionControlContainer;

  @NonNull
  public final LinearLayout linearLayoutQuestionParent;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final ImageView quizCorrectAnswerImage;

  /**
   * A list nested inside the row; this class only locates it and sets up nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox selectedCheckBox;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separatorFormItem;

  @NonNull
  public final TorraFenTextView txtFormTitle;

  @NonNull
  public final TorraFenTextView txtQuizCorrectAnswerSelected;

  @NonNull
  public final TorraFenTextView txtQuizCorrectAnswerTitle;

  /**
   * Only bind calls this, after all fifteen lookups have returned non-null views.
   */
  private QuizQuestionImportListItemBinding(@NonNull CardView rootView,
      @NonNull TorraFenBoldTextView btnFormItemShowOption,
      @NonNull CardView cardViewQuestionContainer, @NonNull TorraFenTextView edtFormItemHint,
      @NonNull TorraFenTextView edtFormItemQuestionTitle, @NonNull ImageView imgFormItemIcon,
      @NonNull LinearLayout linearLayoutFormItemAnswerContainer,
      @NonNull LinearLayout linearLayoutQuestionControlContainer,
      @NonNull LinearLayout linearLayoutQuestionParent, @NonNull LinearLayout optionContainer,
      @NonNull ImageView quizCorrectAnswerImage, @NonNull RecyclerView recyclerView,
      @NonNull CheckBox selectedCheckBox, @NonNull View separatorFormItem,
      @NonNull TorraFenTextView txtFormTitle,
      @NonNull TorraFenTextView txtQuizCorrectAnswerSelected,
      @NonNull TorraFenTextView txtQuizCorrectAnswerTitle) {
    this.rootView = rootView;
    this.btnFormItemShowOption = btnFormItemShowOption;
    this.cardViewQuestionContainer = cardViewQuestionContainer;
    this.edtFormItemHint = edtFormItemHint;
    this.edtFormItemQuestionTitle = edtFormItemQuestionTitle;
    this.imgFormItemIcon = imgFormItemIcon;
    this.linearLayoutFormItemAnswerContainer = linearLayoutFormItemAnswerContainer;
    this.linearLayoutQuestionControlContainer = linearLayoutQuestionControlContainer;
    this.linearLayoutQuestionParent = linearLayoutQuestionParent;
    this.optionContainer = optionContainer;
    this.quizCorrectAnswerImage = quizCorrectAnswerImage;
    this.recyclerView = recyclerView;
    this.selectedCheckBox = selectedCheckBox;
    this.separatorFormItem = separatorFormItem;
    this.txtFormTitle = txtFormTitle;
    this.txtQuizCorrectAnswerSelected = txtQuizCorrectAnswerSelected;
    this.txtQuizCorrectAnswerTitle = txtQuizCorrectAnswerTitle;
  }

  /**
   * Returns the CardView that inflate created or that was passed to bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Leaves the row without a parent and without parent-derived layout params; use the
   * three-argument form to supply a parent.
   */
  @NonNull
  public static QuizQuestionImportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizQuestionImportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here; attaching is a separate step below,
    // and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.quiz_question_import_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizQuestionImportListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Each failed lookup breaks out of this block before the return, so only a fully resolved row
    // is ever constructed and id always holds the id that failed. Example: if every view up to
    // option_container is found but quiz_correct_answer_image is missing, the break fires with id
    // set to quiz_correct_answer_image and the remaining lookups are skipped.
    missingId: {
      id = AppResources.id.btn_form_item_show_option;
      // Runs first, so a layout missing this view reports it even if other views are missing as
      // well.
      TorraFenBoldTextView btnFormItemShowOption = ViewBindings.findChildViewById(rootView, id);
      if (btnFormItemShowOption == null) {
        break missingId;
      }

      // No lookup happens here; if the inflated root is not a CardView, this cast throws
      // ClassCastException before the remaining lookups run.
      CardView cardViewQuestionContainer = (CardView) rootView;

      id = AppResources.id.edt_form_item_hint;
      TorraFenTextView edtFormItemHint = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemHint == null) {
        break missingId;
      }

      id = AppResources.id.edt_form_item_question_title;
      TorraFenTextView edtFormItemQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemQuestionTitle == null) {
        break missingId;
      }

      id = AppResources.id.img_form_item_icon;
      ImageView imgFormItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemIcon == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_form_item_answer_container;
      LinearLayout linearLayoutFormItemAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFormItemAnswerContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_question_control_container;
      LinearLayout linearLayoutQuestionControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuestionControlContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_question_parent;
      LinearLayout linearLayoutQuestionParent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuestionParent == null) {
        break missingId;
      }

      id = AppResources.id.option_container;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = AppResources.id.quiz_correct_answer_image;
      ImageView quizCorrectAnswerImage = ViewBindings.findChildViewById(rootView, id);
      if (quizCorrectAnswerImage == null) {
        break missingId;
      }

      id = AppResources.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.selectedCheckBox;
      CheckBox selectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckBox == null) {
        break missingId;
      }

      id = AppResources.id.separator_form_item;
      // Found like the others even though it needs no subclass, so a missing separator still stops
      // the bind.
      View separatorFormItem = ViewBindings.findChildViewById(rootView, id);
      if (separatorFormItem == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_title;
      TorraFenTextView txtFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_quiz_correct_answer_selected;
      TorraFenTextView txtQuizCorrectAnswerSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizCorrectAnswerSelected == null) {
        break missingId;
      }

      id = AppResources.id.txt_quiz_correct_answer_title;
      TorraFenTextView txtQuizCorrectAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizCorrectAnswerTitle == null) {
        break missingId;
      }

      // Casts the root again for the rootView argument, so rootView and cardViewQuestionContainer
      // are the same CardView.
      return new QuizQuestionImportListItemBinding((CardView) rootView, btnFormItemShowOption,
          cardViewQuestionContainer, edtFormItemHint, edtFormItemQuestionTitle, imgFormItemIcon,
          linearLayoutFormItemAnswerContainer, linearLayoutQuestionControlContainer,
          linearLayoutQuestionParent, optionContainer, quizCorrectAnswerImage, recyclerView,
          selectedCheckBox, separatorFormItem, txtFormTitle, txtQuizCorrectAnswerSelected,
          txtQuizCorrectAnswerTitle);
    }
    // Resolves the failing id to its full resource name for the message; it runs only when a break
    // fired.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, so the failing view can be told apart from the other
    // fifteen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
