/*
 * Holds the analysis screen's state and runs the export download in a coroutine. The repository
 * fetches the file for the given format, form and endpoint type, and WriteFileToStorage then
 * writes the response using the activity's dialog and layout. Failures are only logged, and the
 * progress dialog is then closed if its activity still exists.
 */
package com.torrafen.kotlin_migration.views.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrafen.kotlin_migration.repository.AnalyzeFormsRepository
import com.torrafen.kotlin_migration.utils.WriteFileToStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewResponseAnalyzeViewModel : ViewModel() {

    /**
     * Fixed text exposed read-only through text.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is OverView Fragment"
    }
    val text: LiveData<String> = _text

    private val analyzeFormsRepository = AnalyzeFormsRepository()

    fun downloadFile(
        authHeader: String,
        fileFormat: String,
        formIdParam: String,
        strPath: String,
        context: Context,
        downloadDialog: AlertDialog,
        downloadAlertDialogLayout: View
    ) {
        // viewModelScope cancels this job when the ViewModel is cleared, and the Main dispatcher
        // lets the dialog be touched directly.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response =
                    analyzeFormsRepository.downloadFile(authHeader, fileFormat, formIdParam, strPath)
                val writeResponseBodyToDisk = WriteFileToStorage(
                    context,
                    response
                )
                // On success this coroutine leaves the dialog open and passes it on, so closing it
                // falls to exportResponse.
                writeResponseBodyToDisk.exportResponse(
                    fileFormat,
                    null,
                    downloadDialog,
                    downloadAlertDialogLayout
                )
            } catch (e: Exception) {
                // Any failure in the download or the write is logged and the progress dialog is
                // closed; nothing else is reported to the caller.
                Log.d("Error In Download", e.toString())
                // A destroyed screen (left, or rotated) has already dropped the dialog's window.
                if ((context as? Activity)?.isDestroyed != true) downloadDialog.dismiss()
            }
        }
    }

}
