/*
 * Runnable that runs one of two DashboardActivity tasks, picked by the type code given at
 * construction.
 */
package com.torrafen.refactor.views.dashboard;

public final class DashboardRunnable implements Runnable {
   public final int type;
   public final DashboardActivity activity;

   public DashboardRunnable(DashboardActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (type) {
         case 0: {
            DashboardActivity.runScheduledTask(activity);
            return;
         }
         // Every type except 0 runs runPendingTask, so type 1 and type 5 behave the same.
         default: {
            DashboardActivity.runPendingTask(activity);
            return;
         }
      }
   }
}
