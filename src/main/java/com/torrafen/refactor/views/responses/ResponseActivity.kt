/*
 * Shows a form's responses inside a navigation host and lets the user export them. On creation it
 * puts the form id from the launching intent into ResponsesViewModel, asks for the first page of
 * responses and observes two LiveData streams from that view model. The first successful fetch
 * decides, once, whether the bottom navigation is set up or the graph restarts at the responses
 * list with the bar hidden. Excel and CSV exports ask the view model to download, and its Loading,
 * Error and Success states drive a progress-then-done dialog, while PDF export hands off to
 * PdfWebView.
 */
package com.torrafen.refactor.views.responses

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.databinding.ActivityNewResponseAnalyzeBinding
import com.torrafen.databinding.LayoutInflateExportResponseDownloadDialogBinding
import com.torrafen.databinding.LayoutInflateQuizExportBottomSheetOptionBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.utils.AdUtils
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.webviews.PdfWebView
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody

@AndroidEntryPoint
class ResponseActivity : Hilt_ResponseActivity() {

    /**
     * Activity-scoped view model holding the form id, the fetched form and both observed streams;
     * addObserver subscribes to it.
     */
    private val responsesViewModel: ResponsesViewModel by viewModels()
    /**
     * Makes onResponseFetchState configure navigation only on the first Success; later Success
     * emissions leave the graph and bottom bar untouched.
     */
    private var serverResponseObserved: Boolean = false

    lateinit var binding: ActivityNewResponseAnalyzeBinding

    /**
     * Passed to CommonUtils.isStoragePermitted; only WRITE_EXTERNAL_STORAGE is read from the
     * result, and a grant re-runs the export flow from the start so the user need not tap again.
     */
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // Check if the storage permissions were granted
        if (permissions?.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == true) {
            onClickExportResponseData()
        } else {
            // Handle the case where permissions are denied but required
            Toast.makeText(
                this,
                getString(R.string.permission_required),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Inflated anew in startDownloadDialogUI for each Loading state; the Success branch returns
     * early while it is uninitialized, so a Success that arrives with no prior Loading shows
     * nothing.
     */
    private lateinit var downloadBinding: LayoutInflateExportResponseDownloadDialogBinding
    /**
     * Null until the first Loading state; each Loading replaces it with a new dialog.
     */
    private var downloadDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The form id must be set before getData, which fetches responses right after for that id.
        getIntentData()
        binding = ActivityNewResponseAnalyzeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stays hidden until the first successful fetch decides whether navigation is shown.
        binding.bottomNavigationView.visibility = View.GONE
        getData()
        // Registered after the fetch is started; LiveData still delivers the latest value once the
        // activity is started, so an early result is not lost.
        addObserver()
        backPressDispatcher()
        AdUtils.loadAds(this@ResponseActivity, "form_responses")
    }

    private fun backPressDispatcher() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val appNavController = findNavController(R.id.nav_response_fragment)
                // The overview is the start destination in the normal graph, so back there closes
                // the activity.
                if (appNavController.currentDestination?.id == R.id.responses_overview) {
                    finish()
                } else if (appNavController.currentDestination?.id == R.id.responses_list && responsesViewModel.isResponseLimitReached) {
                    finish()
                } else {
                    appNavController.popBackStack()
                }
            }
        })
    }

    private fun getIntentData() {
        // A missing extra becomes an empty string, which is still used for the fetch.
        responsesViewModel.formId = intent.getStringExtra("INTENT_FORM_ID") ?: ""
    }

    private fun getData() {
        responsesViewModel.getResponsesByPage()
    }

    private fun initNavigation() {
        binding.bottomNavigationView.visibility = View.VISIBLE
        val navController = findNavController(R.id.nav_response_fragment)
        NavigationUI.setupWithNavController(binding.bottomNavigationView, navController)

        // Replaces the listener installed by setupWithNavController, so tab navigation is done
        // here by hand; returning false for export leaves the current tab shown as selected.
        binding.bottomNavigationView.setOnItemSelectedListener {
            if (it.itemId == R.id.export_response) {
                onClickExportResponseData()
                return@setOnItemSelectedListener false
            } else {
                navController.navigate(it.itemId)
                return@setOnItemSelectedListener true
            }
        }
        // Detail screens hide the bar and every other destination shows it again.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.question_wise_responses ||
                destination.id == R.id.individual_response ||
                destination.id == R.id.search_response
            ) {
                binding.bottomNavigationView.visibility = View.GONE
            } else {
                binding.bottomNavigationView.visibility = View.VISIBLE
            }
        }
    }

    private fun onClickExportResponseData() {
        // On API 33 and above neither storage permission nor connectivity is checked before the
        // sheet opens; below it both are required, and a missing permission is handled by the
        // launcher callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            showExportBottomSheetOptions()
        } else {
            if (CommonUtils.isStoragePermitted(this, requestMultiplePermissions)) {
                if (CommonUtils.isDeviceOnline(this)) {
                    showExportBottomSheetOptions()
                } else {
                    Snackbar.make(
                        binding.root,
                        getString(R.string.no_connection),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun showExportBottomSheetOptions() {
        val dialog = BottomSheetDialog(
            this,
            R.style.BottomSheetDialogTransparentTheme
        )
        // This local binding shadows the activity's binding field inside this method.
        val binding = LayoutInflateQuizExportBottomSheetOptionBinding.inflate(layoutInflater, null, false)
        dialog.setContentView(binding.root)

        binding.buttonBottomSheetExportXlsx.setOnClickListener {
            FirebaseUtils.logEvent(
                this@ResponseActivity,
                "response_export_excel"
            )
            // ".xlsx".drop(1) gives "xlsx"; both spreadsheet options pass "excel" first and differ
            // only in the extension, "xlsx" here and "csv" below.
            responsesViewModel.downloadResponse("excel", ".xlsx".drop(1))
            dialog.dismiss()
            AdUtils.loadAds(this@ResponseActivity, "download")
        }

        binding.buttonBottomSheetExportPdf.setOnClickListener {
            FirebaseUtils.logEvent(
                this@ResponseActivity,
                "response_export_pdf"
            )
            // PDF export bypasses downloadResponse, so the download dialog below is not used for
            // it.
            val intent = Intent(this, PdfWebView::class.java)
            intent.putExtra("form_id", responsesViewModel.formId)
            intent.putExtra("Forms", responsesViewModel.formFromServer.welcomeScreen?.title)
            intent.putExtra(AppConstants.IS_QUIZ, false)
            startActivity(intent)
            dialog.dismiss()
            AdUtils.loadAds(this@ResponseActivity, "download")
        }

        binding.buttonBottomSheetExportCsv.setOnClickListener {
            FirebaseUtils.logEvent(
                this@ResponseActivity,
                "response_export_csv"
            )
            responsesViewModel.downloadResponse("excel", ".csv".drop(1))
            dialog.dismiss()
            AdUtils.loadAds(this@ResponseActivity, "download")
        }
        dialog.show()
    }

    private fun addObserver() {
        responsesViewModel.responseFromServer.observe(this, ::onResponseFetchState)
        responsesViewModel.downloadResponse.observe(this@ResponseActivity, ::onDownloadStateChanged)
    }

    private fun onResponseFetchState(resource: Resource<*>) {
        when (val response = resource) {
            is Resource.Loading -> {}
            is Resource.Error -> {
                // Uses the server's message when present, otherwise a generic alert.
                ExtensionUtils.showShortToast(
                    this@ResponseActivity,
                    response.message ?: getString(R.string.server_error_alert)
                )
            }

            is Resource.Success -> {
                if (!serverResponseObserved) {
                    // The graph is re-inflated with responses_list as start and replaces the
                    // current one, so only the list is reachable and the bar stays hidden.
                    if (responsesViewModel.isResponseLimitReached) {
                        val navController = findNavController(R.id.nav_response_fragment)
                        val navGraph = navController.navInflater.inflate(R.navigation.response_nav_graph).apply {
                            setStartDestination(R.id.responses_list)
                        }
                        navController.graph = navGraph
                        binding.bottomNavigationView.visibility = View.GONE
                    } else {
                        initNavigation()
                    }
                    // Set after either branch so repeated Success states skip this setup.
                    serverResponseObserved = true
                }
            }
        }
    }

    private fun onDownloadStateChanged(resource: Resource<*>) {
        when (val response = resource) {
            is Resource.Loading -> {
                startDownloadDialogUI()
            }

            is Resource.Error -> {
                // Closes the progress dialog if one was opened; no message is shown.
                downloadDialog?.dismiss()
            }

            is Resource.Success -> {
                if (!::downloadBinding.isInitialized) return
                // Data is read as a pair of the response body and its extension string, such as
                // "csv".
                val responseBody = response.data as Pair<ResponseBody, String>?
                responseBody?.let {
                    FirebaseUtils.logEvent(
                        this@ResponseActivity,
                        "${it.second}_export_success"
                    )

                    // For a form titled "Survey" and extension "csv" this gives "Survey.csv".
                    val fileName =
                        "${responsesViewModel.formFromServer.welcomeScreen?.title}.${responseBody.second}"

                    // If saving returns null, the inner let yields null, which makes the outer let
                    // null too, so the elvis below dismisses the dialog; a null pair is dismissed
                    // the same way.
                    CommonUtils.saveFileInDownloads(
                        this@ResponseActivity,
                        fileName,
                        responseBody.second,
                        responseBody.first
                    )?.let { fileUri ->
                        finishDownloadDialogUI(fileUri)
                    }
                } ?: downloadDialog?.dismiss()
            }
        }
    }

    private fun startDownloadDialogUI() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@ResponseActivity)
        downloadBinding = LayoutInflateExportResponseDownloadDialogBinding.inflate(layoutInflater)
        builder.setView(downloadBinding.root)
        downloadDialog = builder.create()

        // The progress dialog cannot be closed by the user; finishDownloadDialogUI re-enables
        // cancelling.
        downloadDialog?.setCancelable(false)
        downloadDialog?.setCanceledOnTouchOutside(false)

        downloadBinding.layoutDownloadProgressContainer.visibility = View.VISIBLE
        downloadDialog?.show()
    }

    private fun finishDownloadDialogUI(fileUri: Uri) {
        downloadDialog?.setCancelable(true)
        downloadDialog?.setCanceledOnTouchOutside(true)

        downloadBinding.layoutDownloadProgressContainer.visibility = View.GONE
        downloadBinding.layoutDownloadDoneContainer.visibility = View.VISIBLE

        // to open dialog we need MIME type
        val fileName = CommonUtils.getFileName(contentResolver, fileUri)
        // Read once here and reused by both the open and share intents.
        val mimeType = contentResolver.getType(fileUri)
        // Takes the text after the last dot of the saved name, e.g. "Survey.v2.xlsx" gives
        // ".xlsx"; an extension not listed below leaves the layout's default image.
        val fileExtension = ".${fileName?.split(".")?.last()}"
        when (fileExtension) {
            ".xlsx" -> downloadBinding.imgDownloadedFileFormat.setImageResource(
                R.drawable.ic_xlsx_icon
            )

            ".pdf" -> downloadBinding.imgDownloadedFileFormat.setImageResource(
                R.drawable.ic_pdf_icon
            )

            ".csv" -> downloadBinding.imgDownloadedFileFormat.setImageResource(
                R.drawable.ic_csv_icon
            )
        }

        downloadBinding.txtDownloadedFileName.text = fileName
        downloadBinding.txtDownloadedFilePath.text =
            "${getString(R.string.location)}: ${CommonUtils.getFilePath(this, fileUri)}"

        downloadBinding.buttonDownloadedFileOpen.setOnClickListener {
            FirebaseUtils.logEvent(
                this@ResponseActivity,
                "${fileExtension.replace(".", "")}_export_open"
            )
            val openIntent = Intent(Intent.ACTION_VIEW)
            // Assigning flags replaces any earlier ones, so the new-task flag is added afterwards
            // to keep both; the read grant lets the viewer open the content URI.
            openIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            openIntent.setDataAndType(
                fileUri,
                mimeType
            )
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With no app able to handle the MIME type, a failure toast is shown.
            try {
                startActivity(openIntent)
            } catch (e: ActivityNotFoundException) {
                ExtensionUtils.showShortToast(
                    this@ResponseActivity,
                    getString(R.string.failed)
                )
            }
        }

        downloadBinding.buttonDownloadedDialogClose.setOnClickListener {
            downloadDialog?.dismiss()
        }

        downloadBinding.buttonDownloadedFileShare.setOnClickListener {
            FirebaseUtils.logEvent(
                this@ResponseActivity,
                "${fileExtension.replace(".", "")}_export_share"
            )
            val sendIntent = Intent(Intent.ACTION_SEND)
            // Same order as for opening: flags are assigned first, then the read grant is added so
            // neither flag is lost.
            sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            sendIntent.setType(mimeType)
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(sendIntent)
            } catch (e: ActivityNotFoundException) {
                ExtensionUtils.showShortToast(
                    this@ResponseActivity,
                    getString(R.string.failed)
                )
            }
        }
    }
}
