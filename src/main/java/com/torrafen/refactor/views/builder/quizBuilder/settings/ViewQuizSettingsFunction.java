/*
 * Wraps two ViewQuizSettings handlers as a Kotlin one-argument function so they can be passed as
 * callbacks, and returns the handler's result.
 */
package com.torrafen.refactor.views.builder.quizBuilder.settings;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

public final class ViewQuizSettingsFunction implements Function1 {
  // Picks which handler receives the value
  public final int selector;

  public final ViewQuizSettings settings;

  public ViewQuizSettingsFunction(ViewQuizSettings settings, int selector) {
    this.selector = selector;
    this.settings = settings;
  }

  @Override
  public final Object invoke(Object obj) {
    // Selector 0 casts the argument to String, and any other value casts it to Resource, so an
    // argument of the wrong type throws ClassCastException.
    switch (this.selector) {
      case 0:
        return ViewQuizSettings.onLanguageSelected(this.settings, (String) obj);
      default:
        return ViewQuizSettings.onSettingsSaved(this.settings, (Resource) obj);
    }
  }
}
