/*
 * One Kotlin Function1 class serves as four DashboardActivity callbacks, chosen by the type code
 * fixed at construction. invoke casts its argument and returns whatever the chosen handler
 * returns.
 */
package com.torrafen.refactor.views.dashboard;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

public final class DashboardResultFunction implements Function1 {
   public final int type;
   public final DashboardActivity activity;

   public DashboardResultFunction(DashboardActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object p) {
      switch (type) {
         case 0: {
            // Unboxing to a primitive throws NullPointerException when p is null, whereas cases 2
            // and default pass the Boolean object on unchanged.
            boolean compatible = (Boolean) p;
            return DashboardActivity.onBooleanResult(activity, compatible);
         }
         case 1: {
            Resource it = (Resource) p;
            return DashboardActivity.onResourceResult(activity, it);
         }
         case 2: {
            Boolean it = (Boolean) p;
            return DashboardActivity.onFlagResult(activity, it);
         }
         // Any type other than 0, 1 or 2 lands here; type 3 and type -1 both call onStatusResult.
         default: {
            Boolean it = (Boolean) p;
            return DashboardActivity.onStatusResult(activity, it);
         }
      }
   }
}
