/*
 * Kotlin one-argument callback that casts its argument to Resource and hands it, with the
 * activity, to one of three static handlers on ManageStorageByFormsIds picked by the stored index,
 * returning whatever that handler returns.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

public final class FormsResourceFunction implements Function1 {
   public final int index;
   public final ManageStorageByFormsIds activity;

   public FormsResourceFunction(ManageStorageByFormsIds manageStorageByFormsIds, int index) {
      this.index = index;
      this.activity = manageStorageByFormsIds;
   }

   @Override
   public final Object invoke(Object value) {
      // Index 0 handles the form list and 1 the delete result; any other index falls to the
      // download handler. A non-null argument that is not a Resource fails the cast with
      // ClassCastException.
      switch (this.index) {
         case 0:
            return ManageStorageByFormsIds.handleFormListResponse(this.activity, (Resource) value);
         case 1:
            return ManageStorageByFormsIds.handleDeleteResponse(this.activity, (Resource) value);
         default:
            return ManageStorageByFormsIds.handleDownloadResponse(this.activity, (Resource) value);
      }
   }
}
