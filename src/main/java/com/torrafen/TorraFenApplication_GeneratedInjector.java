/*
 * Declares the member-injection method that the singleton component exposes for
 * TorraFenApplication; Hilt_TorraFenApplication casts its component to this type and calls it from
 * onCreate.
 */
package com.torrafen;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on SingletonComponent, which SingletonC implements so that Hilt_TorraFenApplication
 * can inject TorraFenApplication.
 */
@OriginatingElement(
    topLevelClass = TorraFenApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface TorraFenApplication_GeneratedInjector {
  void injectTorraFenApplication(TorraFenApplication torraFenApplication);
}
