/*
 * Routes a click to one of three static handlers on ManageStorageByRespondentIds, chosen by the
 * index fixed at construction, so one listener class serves several buttons of that screen.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form;

import android.view.View;

public final class RespondentsClickListener implements View.OnClickListener {
   public final int index;
   public final ManageStorageByRespondentIds activity;

   public RespondentsClickListener(ManageStorageByRespondentIds manageStorageByRespondentIds, int index) {
      this.index = index;
      this.activity = manageStorageByRespondentIds;
   }

   @Override
   public final void onClick(View view) {
      // The order differs from the other screens: 0 deletes all, 1 goes back, and any other index
      // selects all.
      switch (this.index) {
         case 0:
            ManageStorageByRespondentIds.deleteAllClick(this.activity, view);
            return;
         case 1:
            ManageStorageByRespondentIds.backClick(this.activity, view);
            return;
         default:
            ManageStorageByRespondentIds.selectAllClick(this.activity, view);
            return;
      }
   }
}
