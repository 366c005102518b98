/*
 * Declares the Hilt entry point that the service component implements;
 * Hilt_FirebaseMessagingService.inject casts its component to this interface and calls the method
 * to inject the service.
 */
package com.torrafen.refactor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = FirebaseMessagingService.class
)
@GeneratedEntryPoint
public interface FirebaseMessagingService_GeneratedInjector {
  void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService);
}
