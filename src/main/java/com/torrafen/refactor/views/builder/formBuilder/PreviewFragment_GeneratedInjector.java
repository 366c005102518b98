/*
 * Entry point in Hilt's fragment component; calling injectPreviewFragment with a fragment fills
 * its injected members from that component.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PreviewFragment.class
)
public interface PreviewFragment_GeneratedInjector {
  void injectPreviewFragment(PreviewFragment previewFragment);
}
