/*
 * Hilt entry point in the activity component. Hilt_RolesActivity.inject() casts its generated
 * component to this interface and calls its one method, guarded to run once.
 */
package com.torrafen.refactor.views.collaborator.roles;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RolesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RolesActivity_GeneratedInjector {
  void injectRolesActivity(RolesActivity rolesActivity);
}
