/*
 * A dialog offering two form types, general and quiz, with a transparent window background. A tap
 * on either button reports the choice to the listener given to the constructor and then closes the
 * dialog.
 */
package com.torrafen.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.torrafen.R;
import com.torrafen.refactor.views.interfaces.FormTypeSelectionListener;

public class FormTypeSelectionDialog extends Dialog {

    private final FormTypeSelectionListener formTypeSelectionListener;

    public FormTypeSelectionDialog(Context context, FormTypeSelectionListener formTypeSelectionListener) {
        super(context);
        this.formTypeSelectionListener = formTypeSelectionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_inflate_survey_heart_form_type_chooser);

        // Clearing the window background leaves only the inflated layout visible.
        setDialogTransparent();
        initializeUI();
    }

    private void setDialogTransparent() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Each button calls its listener method before dismiss, so the listener runs while the dialog
     * is still showing. The listener must be non-null.
     */
    private void initializeUI() {
        findViewById(R.id.button_general_form_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formTypeSelectionListener.onGeneralFormSelected();
                dismiss();
            }
        });
        findViewById(R.id.button_quiz_form_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formTypeSelectionListener.onQuizSelected();
                dismiss();
            }
        });
    }
}
