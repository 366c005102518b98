/*
 * Declares the entry point that Hilt's activity component implements. Hilt_FormControl.inject
 * casts its component to this interface to fill FormControl's injected members.
 */
package com.torrafen.refactor.views.formControl;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FormControl.class
)
public interface FormControl_GeneratedInjector {
  void injectFormControl(FormControl formControl);
}
