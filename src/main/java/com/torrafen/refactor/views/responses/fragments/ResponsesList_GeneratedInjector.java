/*
 * Declares the fragment-component entry point whose single method lets the injection graph fill in
 * a ResponsesList fragment.
 */
package com.torrafen.refactor.views.responses.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ResponsesList.class
)
@GeneratedEntryPoint
public interface ResponsesList_GeneratedInjector {
  void injectResponsesList(ResponsesList responsesList);
}
