/*
 * Declares the entry point through which Hilt's activity component injects a FormQuestionCard.
 * Hilt_FormQuestionCard casts its generated component to this interface to call
 * injectFormQuestionCard.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FormQuestionCard.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FormQuestionCard_GeneratedInjector {
  void injectFormQuestionCard(FormQuestionCard formQuestionCard);
}
