/*
 * One checked-change listener serves many screens, with each action number naming a static handler
 * in a different adapter, card or settings class. The two Object fields carry that handler's first
 * two arguments. On a toggle it casts both fields to the types its action expects and passes them
 * on with the button and its new checked state. Callers must pair each action with objects of the
 * matching types, or the cast throws ClassCastException when the button changes.
 */
package com.torrafen.refactor.adapters.storage.form;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.torrafen.databinding.FragmentViewQuizSettingsBinding;
import com.torrafen.databinding.FragmentViewSettingsBinding;
import com.torrafen.databinding.LayoutInflateTorraFenFormItemLinearScaleBinding;
import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding;
import com.torrafen.refactor.adapters.storage.quiz.ManageStorageForQuizAdapter;
import com.torrafen.refactor.models.dbmodels.Form;
import com.torrafen.refactor.models.dbmodels.Questions;
import com.torrafen.refactor.models.dbmodels.Quiz;
import com.torrafen.refactor.views.builder.formBuilder.questionCard.FormQuestionCard;
import com.torrafen.refactor.views.builder.formBuilder.settings.ViewSettings;
import com.torrafen.refactor.views.builder.quizBuilder.settings.ViewQuizSettings;

public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;
    /**
     * The field is cast by action: the Questions item for 0, the adapter for 1 and 2, the
     * FormQuestionCard for 3 to 5, and the settings view for 6 and above.
     */
    public final Object callback;
    public final Object callback2;

    public SettingsCheckedChangeListener(int action,Object callback, Object callback2) {
        this.action = action;
        this.callback = callback;
        this.callback2 = callback2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (action) {
            // For action 0 the argument order is reversed from 1 and 2, so callback holds the
            // Questions item and callback2 holds the adapter.
            case 0:
                ManageStorageByQuestionIdsAdapter.ManageStorageViewHolder.handleCheckChanged((Questions) this.callback, (ManageStorageByQuestionIdsAdapter) this.callback2, button, checked);
                break;
            case 1:
                ManageStorageForFormAdapter.ManageStorageViewHolder.handleCheckChanged((ManageStorageForFormAdapter) this.callback, (Form) this.callback2, button, checked);
                break;
            case 2:
                ManageStorageForQuizAdapter.ManageStorageViewHolder.checkBoxChanged((ManageStorageForQuizAdapter) this.callback, (Quiz) this.callback2, button, checked);
                break;
            case 3:
                FormQuestionCard.onChoiceCheckedChange((FormQuestionCard) this.callback, (LayoutInflateTorraFenFormItemOptionsBinding) this.callback2, button, checked);
                break;
            case 4:
                FormQuestionCard.onRequiredToggled((FormQuestionCard) this.callback, (SwitchCompat) this.callback2, button, checked);
                break;
            case 5:
                FormQuestionCard.onLinearScaleChecked((FormQuestionCard) this.callback, (LayoutInflateTorraFenFormItemLinearScaleBinding) this.callback2, button, checked);
                break;
            case 6:
                ViewSettings.onSettingCheckedChanged((ViewSettings) this.callback, (FragmentViewSettingsBinding) this.callback2, button, checked);
                break;
            // Action 7 and any unlisted value, including negative ones, arrive here, so both
            // fields must then be a ViewQuizSettings and its binding.
            default:
                ViewQuizSettings.onQuizSettingCheckedChanged((ViewQuizSettings) this.callback, (FragmentViewQuizSettingsBinding) this.callback2, button, checked);
                break;
        }
    }
}
