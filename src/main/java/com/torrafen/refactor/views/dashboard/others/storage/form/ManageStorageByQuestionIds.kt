/*
 * Shows one form's file-upload and signature questions and lets the user select some or all of
 * them, either to download their files as a zip or to delete them from the server. onCreate reads
 * the form id and title from the intent, asks the view model for the form, builds the list and
 * then subscribes to three result streams: form, download and delete. Row taps and checkbox taps
 * come back through the ManageStorageInterface callbacks. Those callbacks and the select-all box
 * all edit one shared list of selected question ids. After each download or delete result,
 * updateUI empties that selection and hides the bottom bar.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R
import com.torrafen.databinding.ActivityAwsResourceManagerBinding
import com.torrafen.databinding.LayoutInflateExportResponseDownloadDialogBinding
import com.torrafen.refactor.adapters.storage.form.ManageStorageByQuestionIdsAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.interfaces.ManageStorageInterface
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ManageStorageByQuestionIds : Hilt_ManageStorageByQuestionIds(), ManageStorageInterface {

    private val manageStorageViewModel: ManageStorageViewModel by viewModels()
    /**
     * Created on first use and reused by all three streams. It is not cancelable, so the user
     * waits until a Success or Error result dismisses it.
     */
    private val boxLoadingDialog: BoxLoadingDialog by lazy {
        BoxLoadingDialog(this).also {
            it.setLoadingMessage(getString(R.string.please_wait))
            it.setCancelable(false)
        }
    }

    /**
     * Holds only the filtered questions shown in the list. Comparing its size with
     * selectedQuestionIds decides the select-all state and whether a delete removed everything.
     */
    private var questionsList: List<Questions> = emptyList()

    private lateinit var manageStorageAdapter: ManageStorageByQuestionIdsAdapter
    private lateinit var binding: ActivityAwsResourceManagerBinding
    private lateinit var formTitle: String
    private lateinit var FORM_ID: String
    /**
     * The same list instance is handed to the adapter and to the view model calls, so any change
     * here is exactly what the next download or delete request sends.
     */
    private val selectedQuestionIds = mutableListOf<String>()

    private fun addObserver() {
        // Loading shows the blocking dialog, and both Error and Success dismiss it before acting.
        manageStorageViewModel.form.observe(this) {
            when (it) {
                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    Toast.makeText(this, it.message.toString(), Toast.LENGTH_SHORT).show()
                }
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    val data = it.data
                    // Flattens all pages and keeps only questions whose type matches FILE_UPLOAD
                    // or SIGNATURE_QUESTION, ignoring case. A null form or null pages gives an
                    // empty list.
                    questionsList = data?.pages
                        ?.flatMap { page ->
                            page.questions.filter { questions ->
                                questions.type.equals("FILE_UPLOAD", true) ||
                                        questions.type.equals("SIGNATURE_QUESTION", true)
                            }
                        }
                        ?.toMutableList() ?: mutableListOf()
                    manageStorageAdapter.updateQuestionList(questionsList)

                }
            }
        }
        manageStorageViewModel.downloadResponseByQuesIds.observe(this) {
            when (it) {
                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    Toast.makeText(this, it.message.toString(), Toast.LENGTH_SHORT).show()
                    updateUI()
                }
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    // The file name is the questions string, an underscore, the yyyyMMdd_HHmmss
                    // time and .zip, so two saves in the same second would get the same name.
                    val timeStamp =
                        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                    val fileName = "${getString(R.string.questions)}_${timeStamp}.zip"
                    val fileUri = CommonUtils.saveFileInDownloads(
                        this,
                        fileName,
                        ".zip",
                        it.data
                    )
                    // The completion dialog opens only when the save returned a Uri. Otherwise
                    // only the selection is reset.
                    fileUri?.let { uri ->
                        showDownloadDialogBox(uri)
                    }
                    updateUI()
                }
            }
        }
        manageStorageViewModel.deleteResponseByQuestionIds.observe(this) {
            when (it) {
                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    updateUI()
                }
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    val deletedIds = mutableListOf<String>().apply { addAll(selectedQuestionIds) }

                    // Equal sizes mean every listed question was deleted, so the locally stored
                    // storage for the form is cleared and the screen closes. The code after this
                    // if still runs.
                    if (selectedQuestionIds.size == questionsList.size) {
                        manageStorageViewModel.clearFormStorageLocallyByFormId(FORM_ID)
                        finish()
                    } else {
                        // Removes each deleted question from a copy, matching ids while ignoring
                        // case. Ids that no longer match any listed question are skipped.
                        val updatedList = questionsList.toMutableList()
                        selectedQuestionIds.forEach { questionId ->
                            questionsList.find { question -> question.id.equals(questionId,true)}
                                ?.let { question -> updatedList.remove(question) }
                        }
                        questionsList = updatedList.toList()
                        manageStorageAdapter.updateQuestionList(questionsList)
                    }

                    updateUI()
                    Toast.makeText(
                        this,
                        getString(R.string.Removed_files_from_server),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Builds the label as the delete or delete-all string followed by the count in parentheses,
     * with no space. For example, one selected item gives delete plus "(1)", and three give
     * delete_all plus "(3)".
     */
    private val deleteString get() = getString(if (selectedQuestionIds.size <= 1) R.string.delete else R.string.delete_all)
        .let { "$it(${selectedQuestionIds.size})" }

    private val downloadString get() = getString(if (selectedQuestionIds.size <= 1) R.string.download else R.string.download_all)
        .let { "$it(${selectedQuestionIds.size})" }

    /**
     * Needs binding, formTitle and FORM_ID to be set already. It creates the adapter that the
     * observers later call.
     */
    private fun initUI() {
        setOnRecyclerview()
        binding.backArrow.setOnClickListener {
            finish()
        }

        binding?.subRootSecondtittle?.text = formTitle

        binding?.selectAllCheckbox?.setOnClickListener {
            // Checking adds every question id not already selected and skips questions with a null
            // id. Unchecking clears the whole selection. Either way the adapter, the bottom bar
            // and both labels are refreshed.
            if (binding?.selectAllCheckbox?.isChecked == true) {
                questionsList.forEach {
                    if (!selectedQuestionIds.contains(it.id))
                        it.id?.let { it1 ->
                            selectedQuestionIds.add(it1)
                        }
                }
            } else
                selectedQuestionIds.clear()
            manageStorageAdapter.updateQuestionIds(selectedQuestionIds)
            binding?.bottomOptions?.isVisible = selectedQuestionIds.isNotEmpty()
            binding?.deleteText?.text = deleteString
            binding?.downloadText?.text = downloadString
        }

        // Sends the current selection unchanged. The selection is cleared only when a result
        // arrives.
        binding.buttonDownloadAll.setOnClickListener {
            manageStorageViewModel.downloadFormResponsesByQuestionIds(selectedQuestionIds, FORM_ID)
        }
        binding.buttonDeleteAll.setOnClickListener {
            showDeleteDialogBox()
        }


    }


    private fun setOnRecyclerview() {
        // The adapter starts with the list as it is now, normally empty. It is refilled through
        // updateQuestionList when the form arrives.
        manageStorageAdapter = ManageStorageByQuestionIdsAdapter(questionsList, this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = manageStorageAdapter
    }


    private fun showDeleteDialogBox() {
        val selectedItems = selectedQuestionIds.size
        val pictureStyleModel = PictureStyleModel().apply {
            title = getString(R.string.delete_file)
            message =
                getString(R.string.delete_file_text) + "\n" + getString(R.string.delete_file_download_text)
            // Same singular/plural choice as deleteString, but here a space comes before the count
            // in parentheses.
            positiveButtonText = if (selectedItems <= 1)
                getString(R.string.delete) + " (${selectedItems})" else
                getString(R.string.delete_all) + " (${selectedItems})"
            negativeButtonText = getString(R.string.cancel)
            imageId = R.drawable.ic_warning
        }

        val dialog = PictureCardStyleDialog(this, pictureStyleModel)
        // The listener is set on the model after the dialog is built. The positive action sends
        // the current selection for deletion, and the delete observer handles the result.
        pictureStyleModel.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerPositiveButtonAction() {
                manageStorageViewModel.deleteFormResponseByQuestionIds(
                    selectedQuestionIds,
                    FORM_ID
                )
                dialog.dismiss()
            }

            override fun triggerNegativeButtonAction() {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun showDownloadDialogBox(fileUri: Uri) {
        val exportResponseDialog = AlertDialog.Builder(this)
        val dialogBinding = LayoutInflateExportResponseDownloadDialogBinding.inflate(layoutInflater)
        exportResponseDialog.setView(dialogBinding.root)
        val response = exportResponseDialog.create()
        // Neither back nor a touch outside closes it, so only the close button dismisses it.
        response.setCancelable(false)
        response.setCanceledOnTouchOutside(false)

        val fileName = CommonUtils.getFileName(contentResolver, fileUri)
        dialogBinding.imgDownloadedFileFormat.setImageResource(R.drawable.ic_zip_icon)
        // The progress part is hidden and the done part shown, because the file is already saved
        // when this runs.
        dialogBinding.layoutDownloadProgressContainer.isVisible = false
        dialogBinding.layoutDownloadDoneContainer.isVisible = true
        dialogBinding.txtDownloadedFileName.text = fileName
        dialogBinding.txtDownloadedFilePath.text = CommonUtils.getFilePath(this, fileUri)

        dialogBinding.buttonDownloadedDialogClose.setOnClickListener { response.dismiss() }

        // The MIME type comes from the text after the last dot of the saved name, for example
        // "zip" for a name ending in .zip. A null name passes null.
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(fileName?.split(".")?.last())
        dialogBinding.buttonDownloadedFileShare.setOnClickListener {
            CommonUtils.shareDownloadedFile(fileUri, mimeType, this)
        }
        dialogBinding.buttonDownloadedFileOpen.setOnClickListener {
            CommonUtils.openDownloadedFile(fileUri, mimeType, this)
        }
        response.show()
    }


    /**
     * Runs after every download or delete result. It empties the selection, so the bottom bar is
     * hidden and the select-all box is unchecked.
     */
    private fun updateUI() {
        selectedQuestionIds.clear()
        manageStorageAdapter.updateQuestionIds(selectedQuestionIds)
        binding?.selectAllCheckbox?.isChecked = false
        binding?.bottomOptions?.isVisible = selectedQuestionIds.isNotEmpty()
    }

    /**
     * The formId argument is sent as the question_id extra. This screen's own FORM_ID goes as
     * form_id and formTitle as Forms.
     */
    override fun cardViewClickListeners(
        formId: String,
        questionTitle: String?,
        createdDate: String?
    ) {
        val intent = Intent(this, ManageStorageByRespondentIds::class.java)
        intent.putExtra("questions_title", questionTitle)
        intent.putExtra("question_id", formId)
        intent.putExtra("form_id", FORM_ID)
        intent.putExtra("Forms", formTitle)
        startActivity(intent)

    }

    /**
     * Toggles the id in the selection and keeps the select-all box in step by comparing sizes.
     * With three questions and two selected, adding the third checks the box, and removing any one
     * unchecks it.
     */
    override fun checkBoxClickListener(formId: String, storageUsed: Long?) {
        if (selectedQuestionIds.contains(formId)) {
            selectedQuestionIds.remove(formId)
            if (selectedQuestionIds.size != questionsList.size) {
                binding?.selectAllCheckbox?.isChecked = false
            }
        } else {
            selectedQuestionIds.add(formId)
            if (selectedQuestionIds.size == questionsList.size) {
                binding?.selectAllCheckbox?.isChecked = true
            }
        }
        manageStorageAdapter.updateQuestionIds(selectedQuestionIds)
        binding?.bottomOptions?.isVisible = selectedQuestionIds.isNotEmpty()
        binding?.deleteText?.text = deleteString
        binding?.downloadText?.text = downloadString
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAwsResourceManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // toString on a missing extra gives the text "null", so formTitle and FORM_ID are never
        // left unset.
        formTitle = intent.getStringExtra("Forms").toString()
        FORM_ID = intent.getStringExtra("form_id").toString()
        manageStorageViewModel.getSpecificForm(FORM_ID)
        // initUI must run before addObserver, because the observers call the adapter that initUI
        // creates.
        initUI()
        addObserver()
    }
}
