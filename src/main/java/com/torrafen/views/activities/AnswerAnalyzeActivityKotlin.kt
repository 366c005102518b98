/*
 * Shows result analysis for one form, named by the required INTENT_FORM_ID extra, with a bottom
 * navigation bar over a nav-hosted fragment graph. onCreate builds the view binding by hand and
 * gets the AnswerAnalyzeViewModel. Online, it sends a publishForm request with the menu disabled
 * and a progress row shown; offline, it loads the stored form record and observes stored
 * responses. downloadExportFile shows a locked progress dialog and hands it to a DownloadCallback,
 * and showDownloadSuccess fills in the finished state of that same dialog view. The companion
 * flags and formID are static, so every instance shares them.
 */
package com.torrafen.views.activities

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrafen.R
import com.torrafen.modules.PostFormID
import common.SharedStore
import common.ShareFileListener
import answeranalyze.AnswerAnalyzeViewModel
import answeranalyze.DismissListener
import answeranalyze.DownloadCallback
import answeranalyze.ResponseCallback
import listeners.NavItemSelectedListener
import java.io.File
import observers.AnswerObserver
import files.OpenFileListener
import network.ApiClient
import databinding.AnswerAnalyzeBinding

class AnswerAnalyzeActivityKotlin : AppCompatActivity() {
    lateinit var binding: AnswerAnalyzeBinding
    /**
     * Nullable because it comes from intent?.getBooleanExtra; the publish menu item is removed
     * only when this is exactly false, so null keeps the item.
     */
    var isOwner: Boolean? = false

    /**
     * Process-wide state shared by all instances; onCreate, onPause and onResume write some of
     * these flags.
     */
    companion object {
        var isPendingResume = false
        var isCreating = false
        var isResumed = false
        var isLanguageApplied = true
        /**
         * Set in onCreate from the intent; reading it before any onCreate has run throws
         * UninitializedPropertyAccessException, and a newer instance overwrites it.
         */
        lateinit var formID: String
    }

    lateinit var answerAnalyzeActivityViewModel: AnswerAnalyzeViewModel
    lateinit var navController: NavController
    lateinit var bottomNavigationView: BottomNavigationView

    // Shows the finished state of the export dialog for the downloaded file
    fun showDownloadSuccess(uri: Uri, dialog: AlertDialog, view: View, extension: String) {
        // downloadExportFile made the dialog non-cancelable; these calls restore dismissal once
        // the file is done.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        view.findViewById<View>(R.id.layout_download_progress_container).visibility = View.GONE
        view.findViewById<View>(R.id.layout_download_done_container).visibility = View.VISIBLE
        // The MIME type comes from the URI text, e.g. a URI ending in report.pdf gives extension
        // pdf and application/pdf, and it is passed to the open and share listeners.
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        val fileFormatImage = view.findViewById<ImageView>(R.id.img_downloaded_file_format)
        // Exact, case-sensitive match on the passed extension; any other value leaves the image as
        // the layout set it.
        when (extension) {
            ".xlsx" -> fileFormatImage.setImageResource(R.drawable.ic_xlsx_icon)
            ".pdf" -> fileFormatImage.setImageResource(R.drawable.ic_pdf_icon)
            ".csv" -> fileFormatImage.setImageResource(R.drawable.ic_csv_icon)
        }
        // The event name is the extension plus a suffix, e.g. .csv gives .csv_quiz_export_success.
        SharedStore.logEvent(this, extension + "_quiz_export_success")
        (view.findViewById<View>(R.id.txt_downloaded_file_name) as TextView).text = File(uri.path).name
        (view.findViewById<View>(R.id.txt_downloaded_file_path) as TextView).text =
            getString(R.string.location) + ": " + uri.path
        view.findViewById<View>(R.id.button_downloaded_file_open)
            .setOnClickListener(OpenFileListener(uri, mimeType, this, extension, 1))
        view.findViewById<View>(R.id.button_downloaded_dialog_close)
            .setOnClickListener(DismissListener(dialog, 0))
        view.findViewById<View>(R.id.button_downloaded_file_share)
            .setOnClickListener(ShareFileListener(uri, mimeType, this, extension, 1))
    }

    /**
     * The activity is attached to the context that SharedStore.wrap returns for the saved
     * language, not to the raw base context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(SharedStore.wrap(newBase, SharedStore.getSavedLanguage(newBase)))
    }

    /**
     * The isInitialized guard makes a call before onCreate has built binding do nothing instead of
     * throwing; onCreate uses it to disable the items while the publish request is pending.
     */
    fun setMenuItemsEnabled(enabled: Boolean) {
        if (::binding.isInitialized) {
            for (i in 0 until binding.bottomNavigation.menu.size()) {
                binding.bottomNavigation.menu.getItem(i).isEnabled = enabled
            }
        }
    }

    /**
     * Needs binding and the view model, both set in onCreate, so it must run after onCreate.
     */
    fun setupBottomNavigation() {
        bottomNavigationView = binding.bottomNavigation
        // Only owners may publish results
        if (isOwner == false && bottomNavigationView.menu.findItem(R.id.navigation_publish) != null) {
            bottomNavigationView.menu.removeItem(R.id.navigation_publish)
        }
        // The graph is inflated and set on the controller of nav_launch_fragment, and the bar is
        // then tied to that controller so item taps navigate.
        navController = Navigation.findNavController(this, R.id.nav_launch_fragment)
        val navGraph = navController.navInflater.inflate(R.navigation.answer_analyze_navigation)
        navController.setGraph(navGraph, null)
        NavigationUI.setupWithNavController(bottomNavigationView, navController)
        bottomNavigationView.apply {
            NavigationUI.setupWithNavController(this, navController)
            // Setting this listener replaces the item-selected listener that
            // setupWithNavController installed on the bar.
            setOnItemSelectedListener(NavItemSelectedListener(15, this@AnswerAnalyzeActivityKotlin))
        }
        // In overview mode the overview item is selected first, then the bar is hidden so no other
        // tab can be picked.
        if (answerAnalyzeActivityViewModel.isOverviewMode) {
            bottomNavigationView.selectedItemId = R.id.navigation_overview
            bottomNavigationView.visibility = View.GONE
        } else {
            bottomNavigationView.visibility = View.VISIBLE
        }
    }

    /**
     * Order matters: the view model must exist before isActive is set, binding before the menu is
     * edited, and formID before either branch uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isOwner = intent?.getBooleanExtra("INTENT_IS_OWNER", false)
        isCreating = false
        isLanguageApplied = true
        // AndroidViewModelFactory scopes the view model to this activity, so it is kept across
        // configuration changes.
        answerAnalyzeActivityViewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(
                application
            )
        ).get(AnswerAnalyzeViewModel::class.java)
        // The binding is built by hand: each required child is looked up, and a missing one throws
        // NullPointerException naming its resource ID.
        val view: View = layoutInflater.inflate(R.layout.activity_answer_analyze_kotlin, null, false)
        val bottomNavigation = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottom_navigation)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bottom_navigation)
            )
        val rootLayout = view as ConstraintLayout
        val progressContainer =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.linear_progress_individual_response_launch)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.linear_progress_individual_response_launch)
                )
        val progressBar =
            ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_individual_response_launch)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.progress_individual_response_launch)
                )
        binding = AnswerAnalyzeBinding(rootLayout, bottomNavigation, rootLayout, progressContainer, progressBar)
        setContentView(rootLayout)
        // Defaults to true when the is_active extra is absent.
        answerAnalyzeActivityViewModel.isActive =
            intent?.getBooleanExtra("is_active", true)
        if (::binding.isInitialized && isOwner == false) {
            if (binding.bottomNavigation.menu.findItem(R.id.navigation_publish) != null) {
                binding.bottomNavigation.menu.removeItem(R.id.navigation_publish)
            }
        }
        // The form id extra is required; if it is missing, !! throws and the activity fails to
        // start.
        formID = intent.getStringExtra("INTENT_FORM_ID")!!

        // Online, the request goes out and its result arrives through ResponseCallback; offline,
        // the stored form record and responses are used instead.
        if(SharedStore.isNetworkAvailable(this)) {
            setMenuItemsEnabled(false)
            binding.linearProgressIndividualResponseLaunch.visibility = View.VISIBLE
            val sharedPreferences = getSharedPreferences(
                "torraFenKey", MODE_PRIVATE
            )
            val token = sharedPreferences?.getString(
                "QUIZZORY_CURRENT_ACCOUNT_API_TOKEN",
                ""
            )
            // The saved account token is prefixed with Bearer and passed to publishForm along with
            // the JSON content type.
            val apiToken = "Bearer $token"
            val getFormID = formID
            val postFormID = PostFormID(getFormID)
            ApiClient.getService().publishForm(postFormID, apiToken, "application/json").enqueue(ResponseCallback(this))
        } else {
            // formRecord is read directly from the local source, while the responses come from a
            // DAO query observed under this activity's lifecycle.
            answerAnalyzeActivityViewModel.formRecord =
                answerAnalyzeActivityViewModel.repository.localSource.getFormRecord(
                    formID
                )
            answerAnalyzeActivityViewModel.resultRepository.dao
                .getResponses(formID)
                .observe(this, AnswerObserver(12, this))
        }

        // Runs in both branches: stores false under the form id as key in the same preferences
        // file (mode 0 equals MODE_PRIVATE), and commit writes synchronously.
        val loginPreference =
            getSharedPreferences("torraFenKey", 0)
        val editor =
            loginPreference?.edit()
        editor?.putBoolean(formID, false)
        editor?.commit()
    }

    override fun onPause() {
        super.onPause()
        // isResumed is static, so it reflects whichever instance paused or resumed last.
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    fun showPublishSuccessDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView: View =
            layoutInflater.inflate(R.layout.layout_inflate_quiz_publish_success_dialog, null)
        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        val dialogWindow = alertDialog.window
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogView.findViewById<View>(R.id.button_results_publish_close)
            .setOnClickListener(DismissListener(alertDialog, 1))

        alertDialog.show()
        SharedStore.logEvent(this, "Quizv2_show_publish_success_dialog")
    }

    /**
     * The dialog is shown first and made non-cancelable so it can't be dismissed mid-request; the
     * same dialog and view go to DownloadCallback, and showDownloadSuccess is the method that
     * unlocks them.
     */
    fun downloadExportFile(extension: String) {
        val alertDialog =
            AlertDialog.Builder(this@AnswerAnalyzeActivityKotlin)
        val dialogView =
            this@AnswerAnalyzeActivityKotlin.layoutInflater.inflate(
                R.layout.layout_inflate_export_response_download_dialog,
                null
            )
        alertDialog.setView(dialogView)
        val exportFileDownloadProgressDialog: AlertDialog =
            alertDialog.create()
        exportFileDownloadProgressDialog.setCancelable(false)
        exportFileDownloadProgressDialog.setCanceledOnTouchOutside(false)
        dialogView.findViewById<View>(R.id.layout_download_progress_container).visibility =
            View.VISIBLE
        exportFileDownloadProgressDialog.show()
        var type = ""
        var authToken = ""

        // Case-insensitive suffix match: .xlsx and .csv both use type excel and .pdf uses
        // pdf-export, while any other extension leaves type and authToken at their initial values.
        when {
            extension.endsWith(".xlsx", true) || extension.endsWith(".csv", true) -> {
                type = "excel"
                authToken = "YOUR_EXCEL_EXPORT_KEY"
            }
            extension.endsWith(".pdf", true) -> {
                type = "pdf-export"
                authToken = "YOUR_PDF_EXPORT_KEY"
            }
        }
        val sharedPreferences = getSharedPreferences(
            "torraFenKey", MODE_PRIVATE
        )
        val token = sharedPreferences?.getString(
            "QUIZZORY_CURRENT_ACCOUNT_API_TOKEN",
            ""
        )
        val apiToken = "Bearer $token"

        if(SharedStore.isNetworkAvailable(this@AnswerAnalyzeActivityKotlin)) {
            // The format sent is the extension without its leading dot, e.g. .xlsx becomes xlsx,
            // along with the form id and the time zone offset.
            ApiClient.getService().exportResponse(
                apiToken, type, extension.drop(1),
                authToken, formID, SharedStore.getTimeZoneOffset()
            ).enqueue(
                DownloadCallback(
                    extension,
                    this@AnswerAnalyzeActivityKotlin,
                    exportFileDownloadProgressDialog,
                    dialogView
                )
            )
        } else {
            // Without a connection, the dialog that was just shown is dismissed and a short toast
            // reports that there is no connection.
            exportFileDownloadProgressDialog.dismiss()
            Toast.makeText(this@AnswerAnalyzeActivityKotlin, R.string.no_connection, Toast.LENGTH_SHORT).show()
        }
    }
}
