/*
 * Receives the downloaded export File, or a cancellation through onCancel.
 */
package com.torrafen.controllers.interfaces;

import java.io.File;

public interface IExportDownloadTaskListener {
    void onDownload(File file);

    void onCancel();
}
