/*
 * Lets the user pick an app language from the list Helper supplies, and applies each tap at once
 * by saving the code and setting the locale. The theme passed in chooses one of two modes. With
 * languageDialogTheme, the window takes 85% of the screen height, the header and confirm button
 * are hidden, and a tap reports that language's model to the listener and closes the dialog. With
 * any other theme, taps only change the selection, and the confirm button closes the dialog and
 * reports null.
 */
package com.torrafen.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrafen.R;
import com.torrafen.controllers.interfaces.IRecyclerViewListener;
import com.torrafen.controllers.interfaces.LanguageSelectionListener;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.models.LanguageModel;
import com.torrafen.views.adapters.LanguageListAdapter;

import java.util.ArrayList;

public class LanguageSelectionDialog extends Dialog {

    private int themeStyle;
    private final LanguageSelectionListener languageSelectionListener;
    private LanguageListAdapter languageListAdapter;

    public LanguageSelectionDialog(Context context, int themeStyle, LanguageSelectionListener languageSelectionListener) {
        super(context, themeStyle);
        this.themeStyle = themeStyle;
        this.languageSelectionListener = languageSelectionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_inflate_survey_heart_language_dialog);
        if (themeStyle == R.style.languageDialogTheme) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(getWindow().getAttributes());
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The other window attributes are copied first so that only the height changes; a
            // display 2000 pixels tall gives a dialog 1700 pixels tall.
            layoutParams.height = (int) (displayMetrics.heightPixels * .85f);
            getWindow().setAttributes(layoutParams);
        }
        initializeUI();
    }

    private void initializeUI() {

        RecyclerView recyclerViewLanguages = findViewById(R.id.recycler_view_languages);
        recyclerViewLanguages.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList<LanguageModel> languageList;
        languageList = Helper.getLanguageList();
        languageListAdapter = new LanguageListAdapter(getContext(), languageList, new IRecyclerViewListener() {
            @Override
            public void onItemClickListener(int clickedPosition, View clickedView) {
                LanguageModel languageModel = languageList.get(clickedPosition);
                Helper.sendFirebaseEvent(getContext(), languageModel.languageTitle);
                String selectedLanguageCode = languageModel.languageCode;
                if (languageListAdapter != null)
                    languageListAdapter.updateLanguageSelection(selectedLanguageCode);
                PreferenceStorage.setPreferenceString(getContext(), "SELECTED_LANGUAGE_CODE", selectedLanguageCode);
                Helper.saveSelectedLanguage(getContext(), selectedLanguageCode);
                Helper.setLocaleLanguage(getContext(),selectedLanguageCode);
                if (themeStyle == R.style.languageDialogTheme) {
                    languageSelectionListener.onLanguageSelection(languageModel);
                    dismiss();
                }
            }
        });
        recyclerViewLanguages.setAdapter(languageListAdapter);

        if (themeStyle == R.style.languageDialogTheme) {
            findViewById(R.id.txt_language_header).setVisibility(View.GONE);
            findViewById(R.id.btn_language_selection_confirm).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_language_selection_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Null means no model is passed; any language the user tapped was already
                    // saved when its row was tapped.
                    languageSelectionListener.onLanguageSelection(null);
                }
            });
        }
    }
}
