/*
 * Holds a downloaded file's name, Uri and MIME type, and forwards them on click to one of two
 * static ResponseActivity handlers.
 */
package com.torrafen.refactor.views.responses;

import android.net.Uri;
import android.view.View;

// Opens or shares a downloaded file, selected by classId.
public final class ResponseShareClickListener implements View.OnClickListener {
  public final int classId;
  public final ResponseActivity activity;
  public final String fileName;
  public final Uri uri;
  public final String mimeType;

  public ResponseShareClickListener(ResponseActivity activity, String fileName, Uri uri, String mimeType, int classId) {
    this.classId = classId;
    this.activity = activity;
    this.fileName = fileName;
    this.uri = uri;
    this.mimeType = mimeType;
  }

  @Override
  public final void onClick(View it) {
    // Any nonzero classId calls onDownloadedFileShareClick$lambda$0; classId 0 calls
    // onDownloadedFileOpenClick$lambda$1. Both handlers receive the same captured values and the
    // clicked view.
    if (classId != 0) {
      ResponseActivity.onDownloadedFileShareClick$lambda$0(activity, fileName, uri, mimeType, it);
    } else {
      ResponseActivity.onDownloadedFileOpenClick$lambda$1(activity, fileName, uri, mimeType, it);
    }
  }
}
