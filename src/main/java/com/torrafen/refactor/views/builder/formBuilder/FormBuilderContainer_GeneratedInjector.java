/*
 * Entry point on the activity component; Hilt_FormBuilderContainer.inject casts its component to
 * this interface and calls injectFormBuilderContainer on itself to fill the activity's injected
 * fields.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FormBuilderContainer.class
)
public interface FormBuilderContainer_GeneratedInjector {
  void injectFormBuilderContainer(FormBuilderContainer formBuilderContainer);
}
