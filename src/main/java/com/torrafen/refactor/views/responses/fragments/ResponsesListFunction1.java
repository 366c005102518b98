/*
 * Adapts two ResponsesList observers to Kotlin's Function1, so one class can receive a List or a
 * Boolean and return the handler's result.
 */
package com.torrafen.refactor.views.responses.fragments;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches an observed value to the ResponsesList handler selected by classId.
public final class ResponsesListFunction1 implements Function1 {
    public final int classId;
    public final ResponsesList list;

    public ResponsesListFunction1(ResponsesList list, int classId) {
        this.classId = classId;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 casts to List and any other value casts to Boolean; a mismatched argument throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                return ResponsesList.onResponsesChanged(this.list, (List) obj);
            default:
                return ResponsesList.onLoadingChanged(this.list, (Boolean) obj);
        }
    }
}
