/*
 * Click listener that stores a target Uri and a name, and passes them with the activity and the
 * clicked view to the share or open handler of ManageStorageByRespondentIds.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form;

import android.net.Uri;
import android.view.View;

public final class RespondentsUriClickListener implements View.OnClickListener {
   public final int index;
   public final Uri $targetUri;
   public final ManageStorageByRespondentIds activity;
   public final String name;

   public RespondentsUriClickListener(Uri uri, String string, ManageStorageByRespondentIds manageStorageByRespondentIds, int index) {
      this.index = index;
      this.$targetUri = uri;
      this.name = string;
      this.activity = manageStorageByRespondentIds;
   }

   @Override
   public final void onClick(View view) {
      // Index 0 shares the file and every other index opens it, the same order as the questions
      // screen and the reverse of the forms screen.
      switch (this.index) {
         case 0:
            ManageStorageByRespondentIds.shareFileClick(this.$targetUri, this.name, this.activity, view);
            return;
         default:
            ManageStorageByRespondentIds.openFileClick(this.$targetUri, this.name, this.activity, view);
            return;
      }
   }
}
