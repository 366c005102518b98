/*
 * Shows one form respondent's answers and lets the user download a file from the response into a
 * bottom sheet that tracks progress. onCreateView reads the owner flag from the intent and the
 * form id and API token from shared preferences. It builds the download sheet and observes two
 * view model LiveData sources; each responses update rebinds the header and hands the views to the
 * view model to render the questions. requestDownload checks the storage permission and the
 * network, then calls downloadFile. downloadFile starts the download in the view model and
 * collects its state flow to drive the sheet.
 */
package com.torrafen.views.ui.individual

import databinding.IndividualBinding
import databinding.DownloadDialogBinding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.modules.QuestionsItem
import com.torrafen.modules.RespondentsItem
import com.torrafen.modules.ResponsesItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import utils.DownloadState
import utils.SharedStore

import helpers.DialogHelper

import listeners.DownloadRequestListener

import viewmodels.OverviewViewModel

import dialogs.LoadingDialog2

import java.io.File

/**
 * Implements DownloadRequestListener so the answer list can pass a file name and URL back here to
 * download.
 */
class IndividualFragment : Fragment(), DownloadRequestListener {
    private var currentIndex = 0
    private val viewModel by activityViewModels<OverviewViewModel>()
    /**
     * The binding is nullable, so code that runs after the view is gone can check for null first.
     */
    private var isInitialized = true
    private var respondents = arrayListOf<RespondentsItem>()
    private var responses = arrayListOf<ResponsesItem>()
    private var questions = arrayListOf<QuestionsItem>()
    /**
     * The sheet and its binding are created together in onCreateView; downloadFile reads both.
     */
    private var adapter: LoadingDialog2? = null
    private var binding: IndividualBinding? = null
    private var formId = ""
    private var responseCount = 0
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var isOwner: Boolean? = false
    private var headerTextView: TextView? = null
    private var footerTextView: TextView? = null
    /**
     * This is set only inside the withAttachedContext block in onCreateView, so reading it before
     * that block has run throws UninitializedPropertyAccessException.
     */
    private lateinit var downloadDialogBinding: DownloadDialogBinding
    private var dialogHelper: DialogHelper? = null
    private var snackbar: Snackbar? = null
    private var authorizationHeader = ""

    override fun requestDownload(fileName: String, url: String) {
        // From API 33 no storage permission is checked; without a network the call does nothing
        // and shows no message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (SharedStore.isNetworkAvailable(requireContext())) {
                downloadFile(fileName, url)
            }
        } else {
            val isPermissionGranted = if (requireActivity().checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                true
            } else {
                // The permission request is asynchronous, so this call starts no download; the
                // user has to trigger the download again after granting access.
                requireActivity().requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1111
                )
                false
            }

            if (isPermissionGranted) {
                if (SharedStore.isNetworkAvailable(requireContext())) {
                    downloadFile(fileName, url)
                } else {
                    Snackbar.make(
                        binding!!.root,
                        this.getString(R.string.no_connection),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun downloadFile(fileName: String, fileUrl: String) {
        // The view model performs the download, and this fragment only reacts to the states that
        // downloadState emits.
        viewModel.downloadFile2(fileUrl, requireContext(), fileName)
        lifecycleScope.launch {
            // Each call starts another collector, tied to the fragment's lifecycle scope rather
            // than the view's.
            viewModel.downloadState.collect { state ->
                when (state) {
                    is DownloadState.Progress -> {
                        if (bottomSheetDialog != null && !bottomSheetDialog!!.isShowing) {
                            bottomSheetDialog?.show()
                        }
                        // While bytes arrive, the progress spinner is shown and the finished-file
                        // details are hidden.
                        downloadDialogBinding.progressMergingFile.visibility = View.VISIBLE
                        downloadDialogBinding.txtDownloadDetail.visibility = View.GONE
                        // With max set to 100, state.progress is read as a percent, so a value of
                        // 45 fills 45 percent of the bar.
                        downloadDialogBinding.progressDownloadFileBar.max = 100
                        downloadDialogBinding.progressDownloadFileBar.post {
                            downloadDialogBinding.progressDownloadFileBar.progress = state.progress
                        }
                    }

                    is DownloadState.Success -> {
                        // From API 24 the file is shared through a content URI whose FileProvider
                        // authority is the package name plus ".provider". If the fragment is
                        // detached, the URI is null and the sheet's details and buttons are not
                        // updated.
                        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val context = context
                            if (context != null) {
                                FileProvider.getUriForFile(
                                    context,
                                    activity?.packageName + ".provider", state.file
                                )
                            } else {
                                null
                            }
                        } else {
                            Uri.fromFile(
                                state.file
                            )
                        }

                        if (bottomSheetDialog != null && !bottomSheetDialog!!.isShowing) {
                            bottomSheetDialog?.show()
                        }

                        if (uri != null) {
                            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                            val type = MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension(fileExtension)

                            downloadDialogBinding.imgDownloadedFileFormat.visibility = View.GONE
                            downloadDialogBinding.progressMergingFile.visibility = View.GONE
                            downloadDialogBinding.txtDownloadDetail.visibility = View.VISIBLE

                            // File(uri.path).name keeps only the last path segment, and the
                            // location line shows the full URI path.
                            downloadDialogBinding.txtDownloadedFileName.text = File(uri.path).name
                            downloadDialogBinding.txtDownloadedFileLocation.text =
                                getString(R.string.location) + ": " + uri.path

                            downloadDialogBinding.btnOpenExternalApplication.setOnClickListener {
                                dialogHelper?.openFileWithType(uri, type ?: "*/*")
                            }
                            downloadDialogBinding.btnCloseDialog.setOnClickListener {
                                bottomSheetDialog?.dismiss()
                            }
                            downloadDialogBinding.btnShareFile.setOnClickListener {
                                dialogHelper?.shareFileWithType(uri, type ?: "*/*")
                            }
                        }
                        // This swaps in a fresh flow that starts at Progress(0), so a later
                        // download does not see this Success again. The collector that is already
                        // running keeps watching the old flow.
                        viewModel.downloadState = MutableStateFlow(DownloadState.Progress(0))
                    }

                    is DownloadState.Error -> {
                        // Snackbar.make throws IllegalArgumentException when it finds no suitable
                        // parent view, and the exception is swallowed here so a late error does
                        // not crash.
                        try {
                            Snackbar.make(binding!!.root, state.message, Snackbar.LENGTH_SHORT).show()
                            bottomSheetDialog?.dismiss()
                        } catch (ex: IllegalArgumentException) {

                        }

                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = IndividualBinding.inflate(inflater, container, false)
        // The flag is null when there is no activity, and the delete button is hidden only when it
        // is exactly false.
        isOwner = activity?.intent?.getBooleanExtra(
            "INTENT_IS_OWNER",
            false
        )
        // The calls are chained with ?., so when the context is null, toString() on the null
        // result gives the text "null" rather than an empty string.
        formId = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)?.getString(
            "FORM_CURRENT_ID",
            ""
        ).toString()

        // The stored token is prefixed for an HTTP Authorization header, so a token "abc" becomes
        // "Bearer abc".
        authorizationHeader = "Bearer " + context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)?.getString(
            "FORM_CURRENT_ACCOUNT_API_TOKEN",
            ""
        ).toString()
        withAttachedContext {
            dialogHelper = DialogHelper(requireActivity())

            bottomSheetDialog = BottomSheetDialog(requireContext())
            downloadDialogBinding = DownloadDialogBinding.inflate(layoutInflater)
            bottomSheetDialog?.setContentView(downloadDialogBinding.root)
        }

        val root = binding!!.root
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
        }

        // The delete button is hidden in view-only mode or when the user is not the owner; either
        // condition is enough.
        if (viewModel.isViewOnly) {
            binding!!.buttonResponseDelete.visibility = View.GONE
        }

        if (isOwner == false) {
            binding!!.buttonResponseDelete.visibility = View.GONE
        }

        binding!!.btnBackArrow.setOnClickListener {
            activity?.finish()
        }

        // Until responses arrive, only the loading layout shows and the content layout stays
        // invisible, though it still takes up its space.
        binding!!.btnFloat.visibility = View.GONE
        binding!!.linearLayout.visibility = View.VISIBLE
        binding!!.rootCoordinatorLayout.visibility = View.INVISIBLE
        viewModel.respondentDetails?.observe(
            viewLifecycleOwner
        ) {
            // Parses the count back out of the label, so " / 12" becomes "12" and then 12. Any
            // text that is not numeric throws here, because this observer has no try block.
            responseCount =
                binding!!.txtResponseCount.text.toString().trim().replace("/", "").trim().toInt()
        }
        viewModel.responsesData?.observe(
            viewLifecycleOwner
        ) {
            if (binding != null) {
                withAttachedContext {
                    // The layout direction follows the "direction" string resource, so locales
                    // that set it to "rtl" flip the page.
                    binding!!.root.textDirection =
                        if (getString(R.string.direction).equals(
                                "rtl",
                                ignoreCase = true
                            )
                        ) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
                }
                bindResponse()
                // The index label is written before currentIndex is reset to 0, so it shows the
                // position that was used for binding, plus one.
                binding!!.indexText.setText(currentIndex.plus(1).toString())

                currentIndex = 0
                binding?.linearLayout?.visibility = View.GONE
                binding?.btnFloat?.visibility = View.VISIBLE

                // The view model fills the response views and swaps the no-response view against
                // the content layout.
                viewModel.responseQuestion(
                    responses,
                    questions,
                    binding!!.txtNoResponseView,
                    binding!!.rootCoordinatorLayout,
                    requireActivity()
                )

            }
        }

        return root
    }

    private fun bindResponse() {
        try {
            withAttachedContext {
                binding?.let { binding ->
                    questions = viewModel.getQuestion()
                    // This uses the same label parse as the observer, but a NumberFormatException
                    // here is caught and responseCount keeps its last value.
                    responseCount =
                        binding.txtResponseCount.text.toString().trim().replace("/", "").trim().toInt()
                }
            }
        } catch (e: NumberFormatException) {
        }
        // The answers come from the respondent at currentIndex, and the list is cast to ArrayList.
        responses = respondents[currentIndex].responses as ArrayList<ResponsesItem>
        // The count is written back in the " / N" form that the parses above expect, so " / 7"
        // becomes " / 7" again.
        binding!!.txtResponseCount.text = " / " + responseCount.toString()
        withAttachedContext {
            binding?.let { binding ->
                headerTextView = TextView(activity).apply {
                    // The respondent id serves as the published name. The value "Form Responses"
                    // is left out of every label.
                    val publishedName = viewModel.respondentDetails?.value?.data?.id
                    // A missing submit time throws NullPointerException here because of the !!
                    // operator.
                    val submitTime = convertTimeFormat(viewModel.respondentDetails?.value?.data?.submitTime!!)
                    val showOnlySubmitTime = "$submitTime"
                    val showAnonymousUserFrom =
                        if (publishedName == "Form Responses") showOnlySubmitTime else publishedName + ", " + showOnlySubmitTime
                    // Anonymous respondents get the submit time as the title. Their second line
                    // reads "name, time", or just the time when the name is "Form Responses".
                    if (viewModel.isAnonymousUser(respondents[currentIndex])!!) {
                        text = showOnlySubmitTime
                        gravity = Gravity.START

                        bindMarqueeTextView(showOnlySubmitTime, binding.txtFormTitle)
                        bindMarqueeTextView(showAnonymousUserFrom, binding.txtEmailAddress)
                    } else {
                        // This shadows the field with a one-based number, so index 0 yields titles
                        // such as "1, name, time".
                        val currentIndex = currentIndex + 1
                        bindMarqueeTextView(
                            if (publishedName == "Form Responses") "$currentIndex, $submitTime" else "$currentIndex, $publishedName, $submitTime",
                            binding.txtFormTitle
                        )
                        // Named respondents show their email on the second line; a null value at
                        // any level throws NullPointerException.
                        bindMarqueeTextView(viewModel.respondentDetails!!.value!!.data!!.email, binding.txtEmailAddress)
                    }
                }
            }
        }
    }

    // Runs the action only while the fragment is attached to a context
    fun withAttachedContext(action: Context.() -> Unit) {
        if (isAdded && context != null) {
            requireContext().action()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After the fragment is destroyed, the ?. calls on the sheet in downloadFile do nothing.
        bottomSheetDialog = null
    }
}
