/*
 * Click listener that carries a target Uri and a name, and passes both, with the activity and the
 * clicked view, to either the open or the share handler of ManageStorageByFormsIds, depending on
 * the stored index.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form;

import android.net.Uri;
import android.view.View;

public final class FormsUriClickListener implements View.OnClickListener {
   public final int index;
   public final Uri $targetUri;
   public final ManageStorageByFormsIds activity;
   public final String name;

   public FormsUriClickListener(Uri uri, String string, ManageStorageByFormsIds manageStorageByFormsIds, int index) {
      this.index = index;
      this.$targetUri = uri;
      this.name = string;
      this.activity = manageStorageByFormsIds;
   }

   @Override
   public final void onClick(View view) {
      // Index 0 opens the file; every other index shares it.
      switch (this.index) {
         case 0:
            ManageStorageByFormsIds.onOpenDownloadedFileClick(this.$targetUri, this.name, this.activity, view);
            return;
         default:
            ManageStorageByFormsIds.onShareDownloadedFileClick(this.$targetUri, this.name, this.activity, view);
            return;
      }
   }
}
