/*
 * Click listener holding a target Uri and a name, which it passes together with the activity and
 * the clicked view to the share or open handler of ManageStorageByQuestionIds.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form;

import android.net.Uri;
import android.view.View;

public final class QuestionsUriClickListener implements View.OnClickListener {
   public final int index;
   public final Uri $targetUri;
   public final ManageStorageByQuestionIds activity;
   public final String name;

   public QuestionsUriClickListener(Uri uri, String string, ManageStorageByQuestionIds manageStorageByQuestionIds, int index) {
      this.index = index;
      this.$targetUri = uri;
      this.name = string;
      this.activity = manageStorageByQuestionIds;
   }

   @Override
   public final void onClick(View view) {
      // Unlike the forms listener, index 0 here shares the file and every other index opens it, so
      // callers must pass indexes that match this order.
      switch (this.index) {
         case 0:
            ManageStorageByQuestionIds.onShareFileClick(this.$targetUri, this.name, this.activity, view);
            return;
         default:
            ManageStorageByQuestionIds.onOpenFileClick(this.$targetUri, this.name, this.activity, view);
            return;
      }
   }
}
