/*
 * Adapts two static update handlers of SharedDashboardContainer to the Kotlin Function1 interface,
 * so one class serves both callbacks. Type 0 casts the argument to String for handleStringUpdate,
 * and any other type casts it to List for handleListUpdate.
 */
package com.torrafen.refactor.views.dashboard.sharedDashboard;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DashboardContainerInvoker implements Function1 {
  public final int switching_field;

  public final SharedDashboardContainer container;

  public DashboardContainerInvoker(SharedDashboardContainer container, int type) {
    this.switching_field = type;
    this.container = container;
  }

  @Override
  public final Object invoke(Object value) {
    switch (switching_field) {
      case 0:
        // An argument of the wrong type for the chosen branch throws ClassCastException at this
        // cast.
        return SharedDashboardContainer.handleStringUpdate(this.container, (String) value);
      default:
        return SharedDashboardContainer.handleListUpdate(this.container, (List) value);
    }
  }
}
