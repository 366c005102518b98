/*
 * Kotlin one-argument callback that casts its argument to Resource and passes it, with the
 * activity, to a result handler of ManageStorageByQuestionIds chosen by the stored index,
 * returning that handler's result.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

public final class QuestionsResourceFunction implements Function1 {
   public final int index;
   public final ManageStorageByQuestionIds activity;

   public QuestionsResourceFunction(ManageStorageByQuestionIds manageStorageByQuestionIds, int index) {
      this.index = index;
      this.activity = manageStorageByQuestionIds;
   }

   @Override
   public final Object invoke(Object value) {
      // Index 0 handles the form result and 1 the delete result; any other index goes to the
      // download result handler.
      switch (this.index) {
         case 0:
            return ManageStorageByQuestionIds.onFormResultChanged(this.activity, (Resource) value);
         case 1:
            return ManageStorageByQuestionIds.onDeleteResultChanged(this.activity, (Resource) value);
         default:
            return ManageStorageByQuestionIds.onDownloadResultChanged(this.activity, (Resource) value);
      }
   }
}
