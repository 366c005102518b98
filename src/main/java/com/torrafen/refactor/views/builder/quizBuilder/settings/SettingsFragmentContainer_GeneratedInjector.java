package com.torrafen.refactor.views.builder.quizBuilder.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point interface for the Hilt code generator.
 * <p>
 * This interface is an implementation detail of the code generator and should
 * not be used directly.
 */
@OriginatingElement(topLevelClass = SettingsFragmentContainer.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsFragmentContainer_GeneratedInjector {
  /**
   * Injects the dependencies.
   *
   * @param settingsFragmentContainer The field injected element.
   */
  void injectSettingsFragmentContainer(SettingsFragmentContainer settingsFragmentContainer);
}
