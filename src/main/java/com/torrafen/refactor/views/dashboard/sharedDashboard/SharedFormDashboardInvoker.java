/*
 * Wraps two SharedFormDashboard callbacks behind Kotlin's Function1 so they can be passed where a
 * one-argument function is expected. Type 0 forwards an ArrayList to handleFormList, and any other
 * type forwards a Resource to handleResourceState, returning whatever that handler returns.
 */
package com.torrafen.refactor.views.dashboard.sharedDashboard;

import com.torrafen.refactor.common.Resource;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SharedFormDashboardInvoker implements Function1 {
  public final int switching_field;

  public final SharedFormDashboard dashboard;

  public SharedFormDashboardInvoker(SharedFormDashboard dashboard, int type) {
    this.switching_field = type;
    this.dashboard = dashboard;
  }

  @Override
  public final Object invoke(Object value) {
    switch (switching_field) {
      case 0:
        return SharedFormDashboard.handleFormList(this.dashboard,(ArrayList) value);
      default:
        return SharedFormDashboard.handleResourceState(this.dashboard,(Resource) value);
    }
  }
}
