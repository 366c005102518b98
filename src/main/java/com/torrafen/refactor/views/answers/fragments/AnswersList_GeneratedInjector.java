/*
 * Hilt entry point installed in the fragment component, through which the fields of an AnswersList
 * instance are injected.
 */
package com.torrafen.refactor.views.answers.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AnswersList.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AnswersList_GeneratedInjector {
  void injectAnswersList(AnswersList fragment);
}
