/*
 * Routes a click to one of three static handlers on ManageStorageByQuestionIds, based on the index
 * given at construction, so one class can back several buttons of that screen.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form;

import android.view.View;

public final class QuestionsClickListener implements View.OnClickListener {
   public final int index;
   public final ManageStorageByQuestionIds activity;

   public QuestionsClickListener(ManageStorageByQuestionIds manageStorageByQuestionIds, int index) {
      this.index = index;
      this.activity = manageStorageByQuestionIds;
   }

   @Override
   public final void onClick(View view) {
      // Index 0 is the back arrow and 1 deletes all; every other index, negative ones included,
      // selects all.
      switch (this.index) {
         case 0:
            ManageStorageByQuestionIds.onBackArrowClick(this.activity, view);
            return;
         case 1:
            ManageStorageByQuestionIds.onDeleteAllClick(this.activity, view);
            return;
         default:
            ManageStorageByQuestionIds.onSelectAllClick(this.activity, view);
            return;
      }
   }
}
