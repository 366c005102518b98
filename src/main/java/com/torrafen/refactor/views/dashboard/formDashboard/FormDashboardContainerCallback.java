/*
 * Routes values from Kotlin function callbacks to static FormDashboardContainer handlers, so one
 * class serves eleven observers. Each instance is built with a container and an action id, both
 * fixed for its lifetime. invoke casts the incoming Object to the type the chosen handler expects
 * and returns that handler's result. A value whose type doesn't match its id throws
 * ClassCastException at the cast.
 */
package com.torrafen.refactor.views.dashboard.formDashboard;

import com.torrafen.refactor.common.Resource;
import com.torrafen.refactor.models.utilsModels.FilteredList;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared callback; actionId selects which FormDashboardContainer handler receives the value.
public final class FormDashboardContainerCallback implements Function1 {

    /**
     * Values 0 to 9 pick a named handler; any other value, including negatives, falls through to
     * onSecondTextChanged.
     */
    public final int actionId;

    public final FormDashboardContainer container;

    public FormDashboardContainerCallback(FormDashboardContainer formDashboardContainer, int i) {
        this.actionId = i;
        this.container = formDashboardContainer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                return FormDashboardContainer.onFirstListChanged(this.container, (List) obj);
            case 1:
                // Unboxing here means a null Boolean throws NullPointerException before the
                // handler is reached; ids 3 to 6 behave the same way.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return FormDashboardContainer.onFirstFlagChanged(this.container, booleanValue);
            case 2:
                return FormDashboardContainer.onResourceChanged(this.container, (Resource) obj);
            case 3:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                return FormDashboardContainer.onSecondFlagChanged(this.container, booleanValue2);
            case 4:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                return FormDashboardContainer.onThirdFlagChanged(this.container, booleanValue3);
            case 5:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                return FormDashboardContainer.onFourthFlagChanged(this.container, booleanValue4);
            case 6:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                return FormDashboardContainer.onFifthFlagChanged(this.container, booleanValue5);
            case 7:
                return FormDashboardContainer.onFirstTextChanged(this.container, (String) obj);
            case 8:
                return FormDashboardContainer.onFilteredListChanged(this.container, (FilteredList) obj);
            case 9:
                return FormDashboardContainer.onSecondListChanged(this.container, (List) obj);
            // Reached for every id outside 0 to 9, for example 10 or -1, and the value is cast to
            // String.
            default:
                return FormDashboardContainer.onSecondTextChanged(this.container, (String) obj);
        }
    }
}
