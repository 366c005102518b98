/*
 * Receives the selected LanguageModel.
 */
package com.torrafen.controllers.interfaces;

import com.torrafen.models.LanguageModel;

public interface LanguageSelectionListener {
    void onLanguageSelection(LanguageModel languageModel);
}
