/*
 * Adapts a Kotlin one-argument callback to the fragment's opening date or opening time handler,
 * and returns whatever that handler returns.
 */
package com.torrafen.refactor.views.builder.quizBuilder.settings;

import kotlin.jvm.functions.Function1;

public final class ControlQuizSettingsLongFunction implements Function1 {
  // Picks which handler receives the value
  public final int selector;

  public final ControlQuizSettings settings;

  public ControlQuizSettingsLongFunction(ControlQuizSettings settings, int selector) {
    this.selector = selector;
    this.settings = settings;
  }

  @Override
  public final Object invoke(Object obj) {
    // The argument is cast to Long and unboxed, so a null or non-Long value throws. Selector 0
    // picks the date handler, and any other value picks the time handler.
    switch (this.selector) {
      case 0:
        return ControlQuizSettings.onOpeningDatePicked(this.settings, ((Long) obj).longValue());
      default:
        return ControlQuizSettings.onOpeningTimePicked(this.settings, ((Long) obj).longValue());
    }
  }
}
