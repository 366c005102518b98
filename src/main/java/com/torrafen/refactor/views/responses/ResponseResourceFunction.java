/*
 * Wraps two ResponseActivity Resource handlers behind Kotlin's one-argument function type, so that
 * either can be passed where a Function1 is expected.
 */
package com.torrafen.refactor.views.responses;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

// Dispatches a Resource to one of two ResponseActivity callbacks, selected by classId.
public final class ResponseResourceFunction implements Function1 {
  public final int classId;
  public final ResponseActivity activity;

  public ResponseResourceFunction(ResponseActivity activity, int classId) {
    this.classId = classId;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object it) {
    // Any nonzero classId, not just 1, selects invoke$lambda$18$lambda$15; only 0 reaches
    // invoke$lambda$18$lambda$8. A non-Resource argument throws ClassCastException.
    if (classId != 0) {
      return ResponseActivity.invoke$lambda$18$lambda$15(activity, (Resource) it);
    }
    return ResponseActivity.invoke$lambda$18$lambda$8(activity, (Resource) it);
  }
}
