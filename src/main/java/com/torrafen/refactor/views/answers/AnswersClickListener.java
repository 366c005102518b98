/*
 * Click listener serving two unrelated screens through four Object fields whose meaning depends on
 * kind. The first constructor takes a kind and stores an activity, a name, a Uri and a second
 * string for the open and share file handlers; the second fixes kind 2 and stores the parts of a
 * form question card used by the sub-option handler.
 */
package com.torrafen.refactor.views.answers;

import android.net.Uri;
import android.view.View;

import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding;
import com.torrafen.databinding.LayoutInflateTorraFenFormSubItemOptionsBinding;
import com.torrafen.refactor.models.dbmodels.ChoicesItem;
import com.torrafen.refactor.views.builder.formBuilder.questionCard.FormQuestionCard;

public final class AnswersClickListener implements View.OnClickListener {
    // Selects which click handler this listener forwards to; the meaning of the
    // other fields depends on it.
    public final int kind;
    public final Object host;
    public final Object label;
    public final Object payload;
    public final Object extra;

    public AnswersClickListener(AnswersActivity answersActivity, String str, Uri uri, String str2, int i) {
        this.kind = i;
        this.host = answersActivity;
        this.label = str;
        this.payload = uri;
        this.extra = str2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // For kinds 0 and 1, label and extra hold the two Strings set by the first
            // constructor.
            case 0:
                AnswersActivity.onOpenFileClicked((AnswersActivity) this.host, (String) this.label, (Uri) this.payload, (String) this.extra, view);
                return;
            case 1:
                AnswersActivity.onShareFileClicked((AnswersActivity) this.host, (String) this.label, (Uri) this.payload, (String) this.extra, view);
                return;
            // Kind 2, and any kind above 1 given to the first constructor, lands here; the second
            // constructor stores the item-options binding in extra and the sub-item binding in
            // payload, which is why obj4 comes before obj3 in the call.
            default:
                Object obj = this.host;
                Object obj2 = this.label;
                Object obj3 = this.payload;
                Object obj4 = this.extra;
                FormQuestionCard.onSubOptionClick((ChoicesItem) obj, (FormQuestionCard) obj2, (LayoutInflateTorraFenFormItemOptionsBinding) obj4, (LayoutInflateTorraFenFormSubItemOptionsBinding) obj3, view);
                return;
        }
    }

    public AnswersClickListener(FormQuestionCard formQuestionCard, ChoicesItem choicesItem, LayoutInflateTorraFenFormItemOptionsBinding layoutInflateTorraFenFormItemOptionsBinding, LayoutInflateTorraFenFormSubItemOptionsBinding layoutInflateTorraFenFormSubItemOptionsBinding) {
        this.kind = 2;
        this.host = choicesItem;
        this.label = formQuestionCard;
        this.payload = layoutInflateTorraFenFormSubItemOptionsBinding;
        this.extra = layoutInflateTorraFenFormItemOptionsBinding;
    }
}
