/*
 * Entry point installed in the fragment component; injectThemesFragment fills a ThemesFragment's
 * injected members from that component.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ThemesFragment.class
)
public interface ThemesFragment_GeneratedInjector {
  void injectThemesFragment(ThemesFragment themesFragment);
}
