/*
 * Shows the answers to one quiz question as a paged list of respondents, lets the user select
 * respondents, and deletes or downloads their stored files for that question. On create it reads
 * the quiz and question ids from the intent, asks the view model for the first page, then sets up
 * the list and the observers. Scrolling near the end asks for further pages until the adapter
 * holds totalAnswerCount items. The selection lives in selectedRespondentIds, which the select-all
 * checkbox, the adapter's checkbox callback and the delete and download actions all share. Each
 * change is pushed back to the adapter along with the bottom bar and the button labels. Download
 * and delete results arrive as Resource states through LiveData: they show or dismiss a blocking
 * loading dialog and, on success, save a zip to Downloads or clear the selection.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.databinding.ActivityAwsResourceManagerBinding
import com.torrafen.databinding.LayoutInflateExportResponseDownloadDialogBinding
import com.torrafen.refactor.adapters.storage.quiz.ManageStorageByRespondentIdsQuizAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils.toArrayList
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.interfaces.ManageStorageInterface
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class ManageStorageByRespondentIdsQuiz : Hilt_ManageStorageByRespondentIdsQuiz(), ManageStorageInterface {
    private lateinit var binding: ActivityAwsResourceManagerBinding
    private val manageStorageViewModelForQuiz: ManageStorageViewModelForQuiz by viewModels()
    /**
     * getStringExtra(...).toString() turns a missing extra into the text "null" rather than
     * failing, so these four fields are always set once onCreate has run.
     */
    private lateinit var questionTitle: String
    private lateinit var questionId: String
    private lateinit var quizId: String
    private lateinit var quizTitle: String
    private lateinit var manageStorageAdapter: ManageStorageByRespondentIdsQuizAdapter
    /**
     * Built lazily on its first show or dismiss, which happens after the activity has been
     * created; it is not cancelable, so only a Success or Error state closes it.
     */
    private val boxLoadingDialog: BoxLoadingDialog by lazy { createBoxLoadingDialog() }

    /**
     * Holds the latest Success data. Select-all, the delete size total and the checkbox
     * comparisons all read it, so they only see answers that have been loaded.
     */
    private var answerList = listOf<Answer>()

    /**
     * Ids of the selected answers, taken from Answer.id and kept in the order they were added.
     * This same list instance is handed to the adapter on every update.
     */
    private val selectedRespondentIds = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAwsResourceManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        questionTitle = intent.getStringExtra("questions_title").toString()
        questionId =
            intent.getStringExtra("question_id").toString()

        quizId = intent.getStringExtra("Quiz_ID").toString()
        quizTitle =
            intent.getStringExtra("Quizzes").toString()

        // The first page is requested before the observers are attached; LiveData hands its
        // current value to a newly added observer, so an early result still reaches the list.
        manageStorageViewModelForQuiz.getAnswersByPage(quizId, questionId)

        initUI()
        addObserver()
    }

    private fun initUI() {
        setOnRecyclerView()

        binding.backArrow.setOnClickListener { finish() }

        binding.rootTitle.text = getString(R.string.quiz)
        binding.subRootTittle.text = quizTitle
        binding.subRootSecondtittle.text = questionTitle

        // Checking adds every loaded answer id that is not already present, so there are no
        // duplicates; unchecking clears the whole selection. Either way the adapter, the bottom
        // bar and both labels are refreshed.
        binding.selectAllCheckbox.setOnClickListener {
            if (binding.selectAllCheckbox.isChecked) {
                for (answer in answerList) {
                    if (!selectedRespondentIds.contains(answer.id)) {
                        selectedRespondentIds.add(answer.id)
                    }
                }
            } else {
                selectedRespondentIds.clear()
            }

            manageStorageAdapter.updateRespondentIds(selectedRespondentIds)
            binding.bottomOptions.visibility =
                if (selectedRespondentIds.isEmpty()) View.GONE else View.VISIBLE
            binding.deleteText.text = getDeleteText()
            binding.downloadText.text = getDownloadText()
        }

        binding.buttonDeleteAll.setOnClickListener { showDeleteDialogBox() }
        binding.buttonDownloadAll.setOnClickListener {
            manageStorageViewModelForQuiz.downloadFilesByRespondentIds(
                questionId,
                selectedRespondentIds.toArrayList()
            )
        }
    }

    /**
     * With 3 selected this gives the delete_all string plus "(3)"; with 1 or 0 it gives the delete
     * string plus "(1)" or "(0)".
     */
    private fun getDeleteText(): String {
        var text = getString(if (selectedRespondentIds.size > 1) R.string.delete_all else R.string.delete)
        text += "(${selectedRespondentIds.size})"
        return text
    }

    /**
     * Follows the same rule as the delete label, switching between the download_all and download
     * strings at a count above 1.
     */
    private fun getDownloadText(): String {
        var text = getString(if (selectedRespondentIds.size > 1) R.string.download_all else R.string.download)
        text += "(${selectedRespondentIds.size})"
        return text
    }

    private fun setOnRecyclerView() {
        manageStorageAdapter = ManageStorageByRespondentIdsQuizAdapter(this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = manageStorageAdapter

        // Requests the next page of answers while more remain on the server
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val totalItemCount = manageStorageAdapter.itemCount
                // Skips the request while a page is still loading, and once the adapter already
                // holds totalAnswerCount items, so the same page is not asked for twice.
                if (manageStorageViewModelForQuiz.answerByPageResponse.value !is Resource.Loading
                    && totalItemCount < manageStorageViewModelForQuiz.totalAnswerCount
                ) {
                    // Prefetch threshold: with 40 items in the adapter, the next page is requested
                    // once the last fully visible position reaches 29.
                    if (lastVisibleItemPosition >= totalItemCount - 11) {
                        manageStorageViewModelForQuiz.getAnswersByPage(quizId, questionId)
                    }
                }
            }
        })
    }

    private fun addObserver() {
        manageStorageViewModelForQuiz.answerByPageResponse.observe(this) { answerResource ->
            when (answerResource) {
                is Resource.Success -> {
                    manageStorageAdapter.setLoading(false)
                    // Null data counts as an empty list. Each Success replaces both answerList and
                    // the adapter's list with the data exactly as delivered.
                    val value = answerResource.data ?: emptyList()

                    answerList = value
                    manageStorageAdapter.submitList(value)
                }

                is Resource.Error -> {
                    manageStorageAdapter.setLoading(false)
                    Toast.makeText(this, answerResource.message.toString(), Toast.LENGTH_SHORT)
                        .show()
                }

                is Resource.Loading -> manageStorageAdapter.setLoading(true)
            }
        }

        manageStorageViewModelForQuiz.downloadResponsesByRespondentIds.observe(this) { downloadResponse ->
            when (downloadResponse) {
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()

                    // The zip is named from the quiz string, an underscore and the current local
                    // time to the second, so two downloads made within the same second get the
                    // same name.
                    val timeStamp =
                        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                    val uri = CommonUtils.saveFileInDownloads(
                        this,
                        "${getString(R.string.quiz)}_$timeStamp.zip",
                        ".zip", downloadResponse.data
                    )

                    // If saving returns no Uri, no dialog and no message are shown, and the
                    // selection stays as it was.
                    uri?.let { nonNullUri ->
                        showDownloadDialogBox(nonNullUri)
                    }
                }

                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    Toast.makeText(this, downloadResponse.message.toString(), Toast.LENGTH_SHORT)
                        .show()
                    // A failed download clears the selection, while a successful one leaves it in
                    // place.
                    updateUI()
                }

                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }
            }
        }

        manageStorageViewModelForQuiz.deleteResponsesByRespondentIds.observe(this) { deleteResponse ->
            when (deleteResponse) {
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    // After a successful delete the selection is cleared, but the answer list is
                    // not requested again here.
                    updateUI()
                    Toast.makeText(
                        this,
                        getString(R.string.Removed_files_from_server),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    Toast.makeText(this, deleteResponse.message.toString(), Toast.LENGTH_SHORT)
                        .show()
                    updateUI()
                }

                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }
            }
        }
    }

    private fun showDeleteDialogBox() {
        // Adds up, for each selected respondent found in answerList, the fileSize of that
        // respondent's responses to this question; ids not found add 0. Every matching response
        // must carry a fileSize, because !! throws on null. Example: two respondents with 1000 and
        // 2500 bytes pass 3500 to getFileSize.
        val size = CommonUtils.getFileSize(
            selectedRespondentIds.sumOf { respondentId ->
                val answer = answerList.find { it.id == respondentId }
                answer?.responses?.sumOf { response ->
                    if (response.questionId == questionId) {
                        response.fileSize!!
                    } else {
                        0L
                    }
                } ?: 0L
            }
        )

        val fileCount = selectedRespondentIds.size
        val pictureStyleModel = PictureStyleModel().apply {
            title = "${getString(R.string.delete_file)}($size)"
            message =
                "${getString(R.string.delete_file_text)}\n${getString(R.string.delete_file_download_text)}"
            positiveButtonText =
                getString(if (fileCount > 1) R.string.delete_all else R.string.delete) + " ($fileCount)"
            negativeButtonText = getString(R.string.cancel)
            imageId = R.drawable.ic_warning
        }

        val pictureCardStyleDialog = PictureCardStyleDialog(this, pictureStyleModel)
        // The positive button sends a copy of the current selection to the view model and then
        // closes the dialog; the result reaches the deleteResponsesByRespondentIds observer.
        pictureStyleModel.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss()
            }

            override fun triggerPositiveButtonAction() {
                manageStorageViewModelForQuiz.deleteFilesByRespondentIds(
                    questionId, selectedRespondentIds.toArrayList()
                )
                pictureCardStyleDialog.dismiss()
            }
        }
        pictureCardStyleDialog.show()
    }

    private fun showDownloadDialogBox(fileUri: Uri) {
        val builder = AlertDialog.Builder(this)
        val dialogDownloadBinding =
            LayoutInflateExportResponseDownloadDialogBinding.inflate(layoutInflater)
        val dialog = builder.let {
            it.setView(dialogDownloadBinding.root)
            it.create()
        }
        // Neither back nor an outside touch closes the dialog, so the Close button is the only way
        // out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val fileName = CommonUtils.getFileName(this.contentResolver, fileUri)
        // The extension is the text after the last dot, so a name without a dot gives the whole
        // name as the extension.
        val fileExtension = fileName?.split(".")?.last()
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)

        // The download dialog is shown straight in its finished state: the progress container is
        // hidden and the done container shows the saved file's name and path.
        dialogDownloadBinding.imgDownloadedFileFormat.setImageResource(R.drawable.ic_zip_icon)
        dialogDownloadBinding.apply {
            layoutDownloadProgressContainer.visibility = View.GONE
            layoutDownloadDoneContainer.visibility = View.VISIBLE

            txtDownloadedFileName.text = fileName
            txtDownloadedFilePath.text = CommonUtils.getFilePath(
                this@ManageStorageByRespondentIdsQuiz, fileUri
            )

            buttonDownloadedDialogClose.setOnClickListener {
                dialog.dismiss()
            }

            buttonDownloadedFileShare.setOnClickListener {
                CommonUtils.shareDownloadedFile(fileUri, mimeType, this@ManageStorageByRespondentIdsQuiz)
            }

            buttonDownloadedFileOpen.setOnClickListener {
                CommonUtils.openDownloadedFile(fileUri, mimeType, this@ManageStorageByRespondentIdsQuiz)
            }
        }
        dialog.show()
    }

    /**
     * Empties the selection and shows the empty state: the bottom bar is hidden and both labels
     * end in "(0)".
     */
    private fun updateUI() {
        selectedRespondentIds.clear()
        manageStorageAdapter.updateRespondentIds(selectedRespondentIds)
        binding.bottomOptions.visibility =
            if (selectedRespondentIds.isEmpty()) View.GONE else View.VISIBLE
        binding.deleteText.text = getDeleteText()
        binding.downloadText.text = getDownloadText()
    }

    private fun createBoxLoadingDialog(): BoxLoadingDialog {
        return BoxLoadingDialog(this).apply {
            setLoadingMessage(getString(R.string.please_wait))
            setCancelable(false)
        }
    }

    /**
     * Toggles the respondent id given as formId and keeps the select-all checkbox in step with the
     * count. For example, with 5 answers loaded and 4 selected, tapping the fifth makes 5 equal 5
     * and checks the box; removing one afterwards unchecks it.
     */
    override fun checkBoxClickListener(formId: String, storageUsed: Long?) {
        if (selectedRespondentIds.contains(formId)) {
            selectedRespondentIds.remove(formId)
            if (selectedRespondentIds.size != answerList.size) binding.selectAllCheckbox.isChecked =
                false
        } else {
            selectedRespondentIds.add(formId)
            if (selectedRespondentIds.size == answerList.size) binding.selectAllCheckbox.isChecked =
                true
        }
        manageStorageAdapter.updateRespondentIds(selectedRespondentIds)
        binding.bottomOptions.visibility =
            if (selectedRespondentIds.isEmpty()) View.GONE else View.VISIBLE
        binding.downloadText.text = getDownloadText()
        binding.deleteText.text = getDeleteText()
    }

    override fun cardViewClickListeners(formId: String, questionTitle: String?, createdDate: String?) {}
}
