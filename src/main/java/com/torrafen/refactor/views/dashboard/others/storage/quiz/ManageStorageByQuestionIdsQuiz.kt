/*
 * Shows a quiz's file-upload and signature questions, lets the user select some of them, and
 * either downloads their stored files as one zip or deletes them from the server. onCreate reads
 * the quiz id and title from the intent, asks the view model for the quiz, then builds the list
 * and attaches observers. Three observed streams (quiz, download, delete) share one loading dialog
 * and feed results back into the adapter. The mutable selectedQuestionIds list is the shared
 * selection state: the checkbox callbacks change it, the download and delete actions read it, and
 * updateUI clears it after each download or delete finishes.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R.drawable
import com.torrafen.R.string
import com.torrafen.databinding.ActivityAwsResourceManagerBinding
import com.torrafen.databinding.LayoutInflateExportResponseDownloadDialogBinding
import com.torrafen.refactor.adapters.storage.quiz.ManageStorageByQuestionIdsQuizAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.QuizQuestions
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
class ManageStorageByQuestionIdsQuiz :  Hilt_ManageStorageByQuestionIdsQuiz(), ManageStorageInterface{

    private val manageStorageViewModelForQuiz: ManageStorageViewModelForQuiz by viewModels()

    /**
     * Built on first use and reused by all three observers; it is not cancelable, so the user
     * cannot dismiss it while a request runs.
     */
    private val boxLoadingDialog by lazy {
        BoxLoadingDialog(this).apply {
            setLoadingMessage(getString(string.please_wait))
            setCancelable(false)
        }
    }

    private lateinit var binding: ActivityAwsResourceManagerBinding
    private lateinit var quizId: String
    private lateinit var quizTitle: String
    /**
     * Starts empty so the adapter can be built in setOnRecyclerView before the quiz arrives; it is
     * replaced with the filtered questions on success and shrunk after a partial delete.
     */
    private var questionList: List<QuizQuestions> = emptyList()
    private lateinit var manageStorageByQuestionIdsQuizAdapter: ManageStorageByQuestionIdsQuizAdapter
    /**
     * Holds question ids, not positions, so it stays valid when questionList is filtered or
     * replaced.
     */
    private val selectedQuestionIds: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAwsResourceManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // A missing extra gives null, and Kotlin's toString on null yields the text "null", so
        // quizId is always a non-null string.
        quizId = intent.getStringExtra("Quiz_ID").toString()
        quizTitle = intent.getStringExtra("Quizzes").toString()
        // addObserver runs after initUI because the Success branches use the lateinit adapter that
        // setOnRecyclerView creates.
        manageStorageViewModelForQuiz.getQuizById(quizId)
        initUI()
        addObserver()
    }

    private fun addObserver() {
        manageStorageViewModelForQuiz.quizResponse.observe(this){

            when(it){
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }

                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    // Only file upload and signature questions hold stored files
                    val questionListTemp = it.data?.pages?.flatMap { page ->
                        page.questions.filter { question ->
                            question.type.equals("FILE_UPLOAD", ignoreCase = true) || question.type.equals("SIGNATURE_QUESTION", ignoreCase = true)
                        }
                    }?.toMutableList() ?: mutableListOf()
                    // For example, pages holding [FILE_UPLOAD, TEXT] and [SIGNATURE_QUESTION] give
                    // a two-item list; null data or no pages gives an empty list.
                    questionList = questionListTemp
                    manageStorageByQuestionIdsQuizAdapter.updateQuestionList(questionListTemp)
                }

                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    Toast.makeText(this,it.message.toString(), Toast.LENGTH_SHORT).show()
                }
            }

        }

        manageStorageViewModelForQuiz.downloadResponsesByQuestionId.observe(this){
            when(it){
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }

                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    // The timestamp is accurate to the second, so repeated downloads get distinct
                    // zip names unless two happen within the same second.
                    val date =  SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                    val fileName =
                        "${getString(string.questions)}_${date}.zip"

                    val fileUri =
                        CommonUtils.saveFileInDownloads(this, fileName, ".zip",it.data)
                    // If the save returns null, no dialog appears, but the selection is still
                    // reset below.
                    if (fileUri != null) showDownloadDialogBox(fileUri)
                    updateUI()
                }

                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    Toast.makeText(this,it.message.toString(), Toast.LENGTH_SHORT).show()
                    updateUI()
                }
            }

        }

        manageStorageViewModelForQuiz.deleteResponsesByQuestionId.observe(this){

            when(it){
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }

                is Resource.Success -> {
                    boxLoadingDialog.dismiss()

                    // Update the dataset by removing the questions with the selected IDs
                    val updatedList = ArrayList<String>()
                    updatedList.addAll(selectedQuestionIds)

                    // This compares counts, not ids, so selecting every listed question counts as
                    // deleting them all: the local storage record for the quiz is cleared and the
                    // screen closes.
                    if (selectedQuestionIds.size == questionList.size) {
                        manageStorageViewModelForQuiz.clearQuizStorageLocallyByQuizId(quizId)
                        finish()
                    } else {
                        // Removes each selected question by a case-insensitive id match. For
                        // example, 3 questions with 1 selected leaves 2 for the adapter; an id
                        // with no match removes nothing.
                        val questionListBeforeDelete = questionList.toMutableList()
                        for (selectedId in selectedQuestionIds) {
                            val questionToRemove = questionList.firstOrNull { question -> question.id.equals(selectedId,ignoreCase = true) }
                            questionListBeforeDelete.remove(questionToRemove)
                        }
                        questionList = questionListBeforeDelete.toList()

                        manageStorageByQuestionIdsQuizAdapter.updateQuestionList(questionList)
                    }

                    updateUI()
                    Toast.makeText(this,getString(string.Removed_files_from_server), Toast.LENGTH_SHORT).show()
                }

                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    Toast.makeText(this,it.message.toString(), Toast.LENGTH_SHORT).show()
                    updateUI()
                }
            }

        }
    }

    /**
     * The text reads delete(n) for zero or one selection and delete_all(n) otherwise, with no
     * space before the parenthesis, while the dialog button adds one.
     */
    private fun getDeleteString() = buildString {
        val baseText = if (selectedQuestionIds.size <= 1)
            getString(string.delete)
        else
            getString(string.delete_all)
        append(baseText)
        append("(${selectedQuestionIds.size}")
        append(")")
    }

    private fun getDownloadString() = buildString {
        val baseText = if (selectedQuestionIds.size <= 1)
            getString(string.download)
        else
            getString(string.download_all)
        append(baseText)
        append("(${selectedQuestionIds.size}")
        append(")")
    }



    private fun initUI() {
        setOnRecyclerView()

        binding.backArrow.setOnClickListener { finish() }
        binding.rootTitle.text = getString(string.quiz)
        binding.subRootTittle.text = getString(string.quiz)
        binding.subRootSecondtittle.text = quizTitle

        // Checking adds every question id not already selected and skips null ids; unchecking
        // clears the whole selection. The adapter, bottom bar and both labels are then synced to
        // the new state.
        binding.selectAllCheckbox.setOnClickListener {
            if (binding.selectAllCheckbox.isChecked) {
                for (form in questionList) {
                    if (!selectedQuestionIds.contains(form.id)) {
                        form.id?.let { it1 -> selectedQuestionIds.add(it1) }
                    }
                }
            } else {
                selectedQuestionIds.clear()
            }
            manageStorageByQuestionIdsQuizAdapter.updateSelectedQuestionIds(selectedQuestionIds)
            binding.bottomOptions.visibility =
                if (selectedQuestionIds.isEmpty()) View.GONE else View.VISIBLE
            binding.deleteText.text = getDeleteString()
            binding.downloadText.text = getDownloadString()
        }

        binding.buttonDeleteAll.setOnClickListener {
            showDeleteDialogBox()
        }

        binding.buttonDownloadAll.setOnClickListener{
            // Passes the live selection list; the zip result comes back through the
            // downloadResponsesByQuestionId observer, which then clears the selection.
            manageStorageViewModelForQuiz.downloadResponsesByQuestionIds(quizId,selectedQuestionIds)
        }
    }


    /**
     * The adapter starts with the empty initial list and is later fed through updateQuestionList
     * rather than being rebuilt.
     */
    private fun setOnRecyclerView() {
        manageStorageByQuestionIdsQuizAdapter =
            ManageStorageByQuestionIdsQuizAdapter(questionList, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = manageStorageByQuestionIdsQuizAdapter
    }

    /**
     * Only the positive button starts the delete; the outcome arrives through the
     * deleteResponsesByQuestionId observer, not here.
     */
    private fun showDeleteDialogBox() {
        val deleteResponseSelectedForms = selectedQuestionIds.size

        val fileDeleteDialogBox = PictureStyleModel()
        fileDeleteDialogBox.title = getString(string.delete_file)

        val deleteFileMessage = getString(string.delete_file_text)

        val deleteFileDownloadMessage = getString(string.delete_file_download_text)

        fileDeleteDialogBox.message = "$deleteFileMessage\n$deleteFileDownloadMessage"

        // For example, two selected ids give the delete_all text followed by " (2)".
        fileDeleteDialogBox.positiveButtonText =
            if (deleteResponseSelectedForms <= 1)
                "${getString(string.delete)} ($deleteResponseSelectedForms)"
            else
                "${getString(string.delete_all)} ($deleteResponseSelectedForms)"

        fileDeleteDialogBox.negativeButtonText = getString(string.cancel)

        fileDeleteDialogBox.imageId = (drawable.ic_warning)

        val deleteFileDialog = PictureCardStyleDialog(this, fileDeleteDialogBox)

        fileDeleteDialogBox.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerNegativeButtonAction() {
                deleteFileDialog.dismiss()
            }

            override fun triggerPositiveButtonAction() {
                manageStorageViewModelForQuiz.deleteResponsesByQuestionIds(quizId, selectedQuestionIds)
                deleteFileDialog.dismiss()
            }
        }

        deleteFileDialog.show()
    }

    /**
     * Opens the export dialog straight in its finished state by hiding the progress container; it
     * cannot be cancelled by back or an outside tap, so it closes only through its close button.
     */
    private fun showDownloadDialogBox(fileUri: Uri) {
        val dialogBuilder = AlertDialog.Builder(this)

        val downloadBottomDialogBox =
            LayoutInflateExportResponseDownloadDialogBinding.inflate(layoutInflater)
        dialogBuilder.setView(downloadBottomDialogBox.root)

        val downloadCompletedAlertDialogBox = dialogBuilder.create()
        with(downloadCompletedAlertDialogBox) {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        val fileName = CommonUtils.getFileName(contentResolver, fileUri)
        val fileType = drawable.ic_zip_icon

        downloadBottomDialogBox.run {
            imgDownloadedFileFormat.setImageResource(fileType)
            layoutDownloadProgressContainer.visibility = View.GONE
            layoutDownloadDoneContainer.visibility = View.VISIBLE
            txtDownloadedFileName.text = fileName
            txtDownloadedFilePath.text = CommonUtils.getFilePath(this@ManageStorageByQuestionIdsQuiz, fileUri)

            buttonDownloadedDialogClose.setOnClickListener { downloadCompletedAlertDialogBox.dismiss() }

            // Takes the text after the last dot, so a name ending in .zip gives "zip" for the MIME
            // lookup; an unknown extension gives a null type, which is passed on to share and
            // open.
            val extension = fileName?.split(".")?.last()
            val fileMimeType =
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

            buttonDownloadedFileShare.setOnClickListener {
                CommonUtils.shareDownloadedFile(
                    fileUri, fileMimeType,
                    this@ManageStorageByQuestionIdsQuiz
                )
            }
            buttonDownloadedFileOpen.setOnClickListener {
                CommonUtils.openDownloadedFile(fileUri, fileMimeType, this@ManageStorageByQuestionIdsQuiz)
            }
        }

        downloadCompletedAlertDialogBox.show()
    }

    /**
     * Called after each download or delete, whether it succeeded or failed: it empties the
     * selection, hides the bottom bar and resets both labels to show (0). The select-all checkbox
     * is left as it was.
     */
    private fun updateUI() {
        selectedQuestionIds.clear()
        manageStorageByQuestionIdsQuizAdapter.updateSelectedQuestionIds(selectedQuestionIds)
        binding.bottomOptions.visibility =
            if (selectedQuestionIds.isEmpty()) View.GONE else View.VISIBLE
        binding.deleteText.text = getDeleteString()
        binding.downloadText.text = getDownloadString()
    }

    /**
     * formId here is a question id; it goes out as "question_id" along with the quiz extras, so
     * the next screen can show that question's respondents.
     */
    override fun cardViewClickListeners(formId: String, questionTitle: String?, createdDate: String?) {
        startActivity(Intent(this,ManageStorageByRespondentIdsQuiz::class.java).apply {
            putExtra("questions_title",questionTitle)
            putExtra("question_id",formId)
            putExtra("Quizzes",quizTitle)
            putExtra("Quiz_ID",quizId)
        })
    }

    /**
     * Toggles one id, and the select-all checkbox follows whether the selected count equals the
     * list size. For example, with 3 questions, selecting the third checks it and deselecting any
     * one unchecks it. The bottom bar is shown only while something is selected.
     */
    override fun checkBoxClickListener(formId: String, storageUsed: Long?) {
        if (selectedQuestionIds.contains(formId)) {
            selectedQuestionIds.remove(formId)
            if (selectedQuestionIds.size != questionList.size)
                binding.selectAllCheckbox.isChecked = false
        } else {
            selectedQuestionIds.add(formId)
            if (selectedQuestionIds.size == questionList.size) {
                binding.selectAllCheckbox.isChecked = true
            }
        }
        manageStorageByQuestionIdsQuizAdapter.updateSelectedQuestionIds(selectedQuestionIds)
        binding.bottomOptions.visibility =
            if (selectedQuestionIds.isEmpty()) View.GONE else View.VISIBLE
        binding.deleteText.text = getDeleteString()
        binding.downloadText.text = getDownloadString()
    }

}
