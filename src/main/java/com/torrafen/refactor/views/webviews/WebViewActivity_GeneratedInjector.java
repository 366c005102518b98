/*
 * injectWebViewActivity takes the activity to fill and returns nothing, since the values land in
 * the activity's fields. Hilt_WebViewActivity's injected flag makes each instance receive it once.
 */
package com.torrafen.refactor.views.webviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on ActivityComponent, which the component implements so that Hilt_WebViewActivity can inject
 * WebViewActivity.
 */
@OriginatingElement(
    topLevelClass = WebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
