/*
 * Hilt entry point on the fragment component whose injectFormDashboard method lets the generated
 * component fill a FormDashboard's injected fields.
 */
package com.torrafen.refactor.views.dashboard.formDashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FormDashboard.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FormDashboard_GeneratedInjector {
  void injectFormDashboard(FormDashboard formDashboard);
}
