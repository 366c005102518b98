/*
 * Declares the fragment-component entry point whose single method lets the injection graph fill in
 * the dependencies of a SearchAndFilterResponses fragment.
 */
package com.torrafen.refactor.views.responses.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchAndFilterResponses.class
)
@GeneratedEntryPoint
public interface SearchAndFilterResponses_GeneratedInjector {
  void injectSearchAndFilterResponses(SearchAndFilterResponses searchAndFilterResponses);
}
