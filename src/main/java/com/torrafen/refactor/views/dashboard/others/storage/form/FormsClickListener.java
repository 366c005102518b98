/*
 * Routes a click to one of three static handlers on ManageStorageByFormsIds. The handler is chosen
 * by the index fixed at construction, so one listener class can serve several buttons of that
 * screen.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form;

import android.view.View;

public final class FormsClickListener implements View.OnClickListener {
   public final int index;
   public final ManageStorageByFormsIds activity;

   public FormsClickListener(ManageStorageByFormsIds manageStorageByFormsIds, int index) {
      this.index = index;
      this.activity = manageStorageByFormsIds;
   }

   @Override
   public final void onClick(View view) {
      // Index 0 goes back and 1 deletes all; any other value, negative ones included, selects all.
      switch (this.index) {
         case 0:
            ManageStorageByFormsIds.onBackClick(this.activity, view);
            return;
         case 1:
            ManageStorageByFormsIds.onDeleteAllClick(this.activity, view);
            return;
         default:
            ManageStorageByFormsIds.onSelectAllClick(this.activity, view);
            return;
      }
   }
}
