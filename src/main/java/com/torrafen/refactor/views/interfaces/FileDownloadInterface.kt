/*
 * Asks the listener to download the file at a URL, which may be null.
 */
package com.torrafen.refactor.views.interfaces

interface FileDownloadInterface {
    fun onClickedDownload(fileUrl: String?)
}
