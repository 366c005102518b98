/*
 * Routes a click to one of two static handlers on SharedDashboardContainer, chosen by the integer
 * fixed at construction. Value 0 selects onFirstButtonClick and every other value selects
 * onSecondButtonClick, each receiving the stored container and the clicked view.
 */
package com.torrafen.refactor.views.dashboard.sharedDashboard;

import android.view.View;

public final class DashboardContainerClickListener implements View.OnClickListener {
  public final int switching_field;

  public final SharedDashboardContainer container;

  public DashboardContainerClickListener(SharedDashboardContainer container, int type) {
    this.switching_field = type;
    this.container = container;
  }

  @Override
  public final void onClick(View view) {
    switch (switching_field) {
      case 0:
        SharedDashboardContainer.onFirstButtonClick(this.container,view);
        break;
      default:
        SharedDashboardContainer.onSecondButtonClick(this.container,view);
        break;
    }
  }
}
