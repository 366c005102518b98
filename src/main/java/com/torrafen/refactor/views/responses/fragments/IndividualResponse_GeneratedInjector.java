/*
 * Declares the fragment-component entry point whose single method lets the injection graph fill in
 * the dependencies of an IndividualResponse fragment.
 */
package com.torrafen.refactor.views.responses.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = IndividualResponse.class
)
@GeneratedEntryPoint
public interface IndividualResponse_GeneratedInjector {
  void injectIndividualResponse(IndividualResponse individualResponse);
}
