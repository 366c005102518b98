/*
 * Saves a downloaded export from a Retrofit response into a Downloads folder, then turns a
 * progress dialog into a done view with open and share buttons. exportResponse is the entry point:
 * it writes the file first, or goes straight to the done view when a URI from an earlier export is
 * passed in. writeToStorage picks the file name, copies the stream and makes a shareable URI, and
 * initializeDownloadedDialogUI fills the dialog and records the URI in the field for the matching
 * format.
 */
package com.torrafen.kotlin_migration.utils

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.torrafen.R
import com.torrafen.controllers.util.Helper
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class WriteFileToStorage(
    val context: Context,
    val response: Response<ResponseBody>
) {

    /**
     * Hold the last URI shown for each format; initializeDownloadedDialogUI sets the one matching
     * the format and leaves the others as they are.
     */
    private var CSVFileURI: Uri? = null
    private var PDFFileURI: Uri? = null
    private var XLSXFileURI: Uri? = null

    private fun writeToStorage(
        fileFormat: String,
        downloadAlertDialogLayout: View,
        downloadDialog: AlertDialog,
        response: Response<ResponseBody>
    ) {
        // Returns before any file is made when the body stream reports no bytes available, leaving
        // the dialog as it is.
        if (response.body()?.byteStream()?.available() == 0) return

        var inputStream: InputStream? = null

        try {
            inputStream = response.body()?.byteStream()
            // The default name is the current time in milliseconds plus the format, e.g. 12345 and
            // pdf give 12345.pdf.
            var fileName: String = System.currentTimeMillis()
                .toString() + "." + fileFormat
            if (!response.headers()["Content-Disposition"].isNullOrEmpty()) {
                // Strips the attachment prefix and keeps only the last path part via File.name,
                // e.g. attachment; filename=dir/report.csv gives report.csv; an empty result, . or
                // .. keeps the default name.
                val headerFileName = File(
                    response.headers()["Content-Disposition"]
                        ?.replace("attachment; filename=", "").toString()
                ).name
                if (headerFileName.isNotEmpty() && headerFileName != "." && headerFileName != "..") {
                    fileName = headerFileName
                }
            }

            // From Android 10 the app's own external Downloads folder is used; earlier versions
            // write to the shared public Downloads folder.
            val file: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File(
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    fileName
                )
            } else {
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    fileName
                )
            }

            // Append is false, so a file of the same name is overwritten; bytes are copied in
            // 4096-byte chunks until read returns -1.
            FileOutputStream(file.path, false).use { outputStream ->
                val buf = ByteArray(4096)
                var len = 0
                while (inputStream!!.read(buf).also { len = it } != -1) {
                    outputStream.write(buf, 0, len)
                }
                outputStream.flush()
            }
            var fileUri: Uri? = null
            // From Android 7 a FileProvider content URI is needed to share the file with other
            // apps; its authority is the package name plus .provider, which must match a provider
            // declared for the app.
            fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            } else {
                Uri.fromFile(file)
            }
            initializeDownloadedDialogUI(fileUri, downloadDialog, downloadAlertDialogLayout, fileFormat)
        }catch (e: Exception) {
            // Any failure in naming, writing or URI creation only closes the dialog; the finally
            // block still closes the input stream.
            downloadDialog.dismiss()
        } finally {
            inputStream?.close()
        }

    }

    fun exportResponse(fileFormat: String, fileURI: Uri?, downloadDialog: AlertDialog, downloadAlertDialogLayout: View) {
        if (fileURI == null) // Export only when file doesn't exists
            if (Helper.isDeviceOnline(context)) // check internet connection
                writeToStorage(fileFormat, downloadAlertDialogLayout, downloadDialog, response)
            else {
                // download dialog will certainly be displayed, so dismiss it.
                downloadDialog.dismiss()
                Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show()
            }
        else // File has been already exported, no need to export it again.
            initializeDownloadedDialogUI(fileURI, downloadDialog, downloadAlertDialogLayout, fileFormat)
    }

    private fun initializeDownloadedDialogUI(
        fileUri: Uri,
        downloadDialog: AlertDialog,
        downloadAlertDialogLayout: View,
        fileFormat: String
    ) {
        // show the 'done' view of the dialog
        downloadDialog.setCancelable(true)
        downloadDialog.setCanceledOnTouchOutside(true)
        downloadAlertDialogLayout.findViewById<View>(R.id.layout_download_progress_container).visibility =
            View.GONE
        downloadAlertDialogLayout.findViewById<View>(R.id.layout_download_done_container).visibility =
            View.VISIBLE

        val mime = MimeTypeMap.getSingleton()
        // The MIME type comes from the URI's extension, e.g. a name ending in .pdf gives pdf and
        // then application/pdf; an unknown extension gives null.
        val ext = fileUri.toString().let { MimeTypeMap.getFileExtensionFromUrl(it) }
        val type = mime.getMimeTypeFromExtension(ext)

        // Specify the file format thumbnail
        val imageFileFormat =
            downloadAlertDialogLayout.findViewById<ImageView>(R.id.img_downloaded_file_format)
        // Only pdf, csv and xlsx set a thumbnail and store the URI; any other format leaves both
        // unchanged.
        when ("." + fileFormat) {
            ".pdf" -> {
                PDFFileURI = fileUri
                imageFileFormat.setImageResource(R.drawable.ic_pdf_icon)
            }
            ".csv" -> {
                CSVFileURI = fileUri
                imageFileFormat.setImageResource(R.drawable.ic_csv_icon)
            }
            ".xlsx" -> {
                XLSXFileURI = fileUri
                imageFileFormat.setImageResource(R.drawable.ic_xlsx_icon)
            }
        }
        // The event name is the format plus a suffix, e.g. csv_export_success.
        Helper.sendFirebaseEvent(context, fileFormat + "_export_success")

        // Show the file name and the location to store the downloaded file
        val downloadedFileName =
            downloadAlertDialogLayout.findViewById<TextView>(R.id.txt_downloaded_file_name)
        // For a content URI this is the last segment of the URI path, not of the file system path.
        downloadedFileName.text = File(fileUri.path!!).name
        val downloadedFileStorageLocation =
            downloadAlertDialogLayout.findViewById<TextView>(R.id.txt_downloaded_file_path)
        downloadedFileStorageLocation.text =
            context.getString(R.string.location) + ": " + fileUri.path

        // Open the downloaded file.
        downloadAlertDialogLayout.findViewById<View>(R.id.button_downloaded_file_open)
            .setOnClickListener {
                val openFileIntent =
                    Intent(Intent.ACTION_VIEW)
                openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                openFileIntent.setDataAndType(fileUri, type)
                // NEW_TASK is needed because the context may not be an activity; the read grant
                // lets the chosen viewer open the content URI.
                openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Try to open the downloaded file with an applicable viewer
                try {
                    context.startActivity(openFileIntent)
                    Helper.sendFirebaseEvent(context, "${fileFormat}_export_open")
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.failed, Toast.LENGTH_LONG).show()
                }
            }

        // Close the dialog
        downloadAlertDialogLayout.findViewById<View>(R.id.button_downloaded_dialog_close)
            .setOnClickListener { downloadDialog.dismiss() }

        // Handle Share intent
        downloadAlertDialogLayout.findViewById<View>(R.id.button_downloaded_file_share)
            .setOnClickListener {

                val shareFileIntent =
                    Intent(Intent.ACTION_SEND)
                // Assigning flags replaces any earlier ones, so the read grant has to be added
                // after this line, as it is below.
                shareFileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                shareFileIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                shareFileIntent.type = type
                shareFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Try to open share dialog with specific file format
                try {
                    context.startActivity(shareFileIntent)
                    Helper.sendFirebaseEvent(context, fileFormat + "_export_share")
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.failed, Toast.LENGTH_LONG).show()
                }
            }
    }
}
