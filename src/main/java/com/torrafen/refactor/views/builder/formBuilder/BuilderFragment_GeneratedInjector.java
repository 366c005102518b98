/*
 * Entry point installed in Hilt's fragment component; calling injectBuilderFragment with a
 * fragment fills that fragment's injected members from the component's bindings.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BuilderFragment.class
)
public interface BuilderFragment_GeneratedInjector {
  void injectBuilderFragment(BuilderFragment builderFragment);
}
