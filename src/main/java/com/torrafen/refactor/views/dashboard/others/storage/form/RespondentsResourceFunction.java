/*
 * Kotlin one-argument callback that casts its argument to Resource and forwards it, with the
 * activity, to one of three result handlers on ManageStorageByRespondentIds picked by the stored
 * index, returning the handler's result.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

public final class RespondentsResourceFunction implements Function1 {
   public final int index;
   public final ManageStorageByRespondentIds activity;

   public RespondentsResourceFunction(ManageStorageByRespondentIds manageStorageByRespondentIds, int index) {
      this.index = index;
      this.activity = manageStorageByRespondentIds;
   }

   @Override
   public final Object invoke(Object value) {
      // Here index 0 handles the delete result and 1 the form result; any other index goes to the
      // download handler.
      switch (this.index) {
         case 0:
            return ManageStorageByRespondentIds.onDeleteResult(this.activity, (Resource) value);
         case 1:
            return ManageStorageByRespondentIds.onFormResult(this.activity, (Resource) value);
         default:
            return ManageStorageByRespondentIds.onDownloadResult(this.activity, (Resource) value);
      }
   }
}
