/*
 * Kotlin Function0 that returns one of three DashboardActivity-provided values, selected by the
 * type code fixed at construction. Each invoke calls the provider method again.
 */
package com.torrafen.refactor.views.dashboard;

import kotlin.jvm.functions.Function0;

public final class DashboardSupplier implements Function0 {
   public final int type;
   public final DashboardActivity activity;

   public DashboardSupplier(DashboardActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (type) {
         case 0: {
            return DashboardActivity.provideLazyValue(activity);
         }
         case 1: {
            return DashboardActivity.provideLazyState(activity);
         }
         // Any type other than 0 or 1, such as 2 or 7, reaches provideLazyResult.
         default: {
            return DashboardActivity.provideLazyResult(activity);
         }
      }
   }
}
