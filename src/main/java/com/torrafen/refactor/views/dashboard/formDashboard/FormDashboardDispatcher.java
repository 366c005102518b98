/*
 * Routes Kotlin function callbacks to static FormDashboard handlers, picking one of five by an
 * action id fixed at construction and casting the value to that handler's parameter type.
 */
package com.torrafen.refactor.views.dashboard.formDashboard;

import com.torrafen.refactor.common.Resource;
import com.torrafen.refactor.models.utilsModels.FilteredList;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared callback; actionId selects which FormDashboard handler receives the value.
public final class FormDashboardDispatcher implements Function1 {

    /**
     * 0 to 3 pick named handlers; any other id reaches onDraftListChanged.
     */
    public final int actionId;

    public final FormDashboard dashboard;

    public FormDashboardDispatcher(FormDashboard formDashboard, int i) {
        this.actionId = i;
        this.dashboard = formDashboard;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                return FormDashboard.handleDeleteResource(this.dashboard, (Resource) obj);
            case 1:
                // The Boolean is passed boxed rather than unboxed, so a null value reaches the
                // handler instead of failing here.
                return FormDashboard.onLongPressResetRequested(this.dashboard, (Boolean) obj);
            case 2:
                return FormDashboard.handleRefreshResource(this.dashboard, (Resource) obj);
            case 3:
                return FormDashboard.onFormListFiltered(this.dashboard, (FilteredList) obj);
            default:
                return FormDashboard.onDraftListChanged(this.dashboard, (List) obj);
        }
    }
}
