/*
 * Adapts six ResponsesOverview observers to Kotlin's Function1, so one class can take Resource,
 * Boolean, List or Form values and return the chosen handler's result. The fragment and the
 * selector are fixed when the object is built.
 */
package com.torrafen.refactor.views.responses.fragments;

import com.torrafen.refactor.common.Resource;
import com.torrafen.refactor.models.dbmodels.Form;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches an observed value to the ResponsesOverview handler selected by classId.
public final class ResponsesOverviewFunction1 implements Function1 {
    public final int classId;
    public final ResponsesOverview overview;

    public ResponsesOverviewFunction1(ResponsesOverview overview, int classId) {
        this.classId = classId;
        this.overview = overview;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast follows the selector: 0 and 2 expect a Resource, 1 a Boolean, 3 and 4 a List,
        // and 5 or any value outside 0..4 a Form. For example, classId 1 given a List throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                return ResponsesOverview.onResponseFromServerChanged(this.overview, (Resource) obj);
            case 1:
                return ResponsesOverview.onResponseOverviewLoadingChanged(this.overview, (Boolean) obj);
            case 2:
                return ResponsesOverview.onStatusResponseChanged(this.overview, (Resource) obj);
            case 3:
                return ResponsesOverview.onResponseAnalyticsChanged(this.overview, (List) obj);
            case 4:
                return ResponsesOverview.onResponsesListChanged(this.overview, (List) obj);
            default:
                return ResponsesOverview.onFormFromLocalChanged(this.overview, (Form) obj);
        }
    }
}
