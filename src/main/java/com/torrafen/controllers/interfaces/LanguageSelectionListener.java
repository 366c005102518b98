package com.torrafen.controllers.interfaces;

import com.torrafen.modules.LanguageModel;

public interface LanguageSelectionListener {
    void onLanguageSelection(LanguageModel languageModel);
}
