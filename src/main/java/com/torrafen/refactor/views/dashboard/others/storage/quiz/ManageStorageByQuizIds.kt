/*
 * An Android screen that lists the signed-in user's quizzes and lets the user select some, then
 * download their stored responses as a zip or delete them from the server. On create, the view
 * model is asked to load the quizzes, and three LiveData observers drive the UI: the quiz list
 * fills the adapter, the download result saves a zip into Downloads and offers open or share, and
 * the delete result clears local storage for the chosen ids. Selection lives in two lists,
 * selectedIds and storageUsed, changed by row checkboxes and the select-all box and emptied by
 * updateUI once a download or delete finishes. Click handlers and observers are private extension
 * functions in the companion object, so each runs with the activity as receiver.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R
import com.torrafen.databinding.ActivityAwsResourceManagerBinding
import com.torrafen.databinding.LayoutInflateExportResponseDownloadDialogBinding
import com.torrafen.refactor.adapters.storage.quiz.ManageStorageForQuizAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.repository.UserRepository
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
import okhttp3.ResponseBody

@AndroidEntryPoint
class ManageStorageByQuizIds : Hilt_ManageStorageByQuizIds(), ManageStorageInterface {
    private lateinit var binding: ActivityAwsResourceManagerBinding
    private val manageStorageViewModelForQuiz: ManageStorageViewModelForQuiz by viewModels()
    private lateinit var manageStorageForQuizAdapter: ManageStorageForQuizAdapter
    /**
     * Built on first use rather than at construction, because createBoxLoadingDialog needs the
     * activity as context and string resources.
     */
    private val boxLoadingDialog: BoxLoadingDialog by lazy {
        createBoxLoadingDialog()
    }
    /**
     * Replaced as a whole on each successful load; its size decides when the select-all box is
     * checked.
     */
    private var quizList = listOf<Quiz>()
    /**
     * Ids of checked quizzes in click order; a size of 0 or 1 picks the singular labels in
     * getDeleteString and getDownloadString.
     */
    private val selectedIds = mutableListOf<String>()
    /**
     * Sizes of checked quizzes, summed only by showDeleteDialogBox; a quiz with null storageUsed
     * adds an id but no entry here, so the two lists can differ in length.
     */
    private val storageUsed = mutableListOf<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAwsResourceManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // The load starts before observers are attached; LiveData hands its latest value to an
        // observer once it becomes active, so the result still reaches onQuizListChanged.
        manageStorageViewModelForQuiz.getAllQuizLocally(UserRepository.getUserAccountEmail(this))
        initUI()
        addObserver()
    }

    private fun addObserver(){
        manageStorageViewModelForQuiz.quizLiveData.observe(this,onQuizListChanged())
        manageStorageViewModelForQuiz.downloadQuizResponses.observe(this,onDownloadResult())
        manageStorageViewModelForQuiz.deleteQuizResponse.observe(this,onDeleteResult())
    }

    private fun getDeleteString(): String{
        // For example, 3 selected ids give the delete_all text followed by "(3)".
        val deleteText = if (selectedIds.size <= 1) getString(R.string.delete) else getString(R.string.delete_all)
        return "$deleteText(${selectedIds.size})"
    }

    private fun getDownloadString(): String {
        val downloadText = if(selectedIds.size <=1) getString(R.string.download) else getString(R.string.download_all)
        return "$downloadText(${selectedIds.size})"
    }

    private fun initUI() {
        // Runs first so the lateinit adapter exists before addObserver lets any quiz result reach
        // onQuizListChanged.
        setRecyclerView()
        binding.backArrow.setOnClickListener(onBackClick())
        binding.rootTitle.text = getString(R.string.quiz)
        binding.subRootTittle.text = getString(R.string.quiz)
        binding.subRootSecondtittle.visibility = View.GONE
        binding.selectAllCheckbox.setOnClickListener(onSelectAllClick(binding))
        binding.buttonDeleteAll.setOnClickListener(onDeleteAllClick())
        binding.buttonDownloadAll.setOnClickListener(onDownloadAllClick())
    }


    private fun setRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Starts with the empty quizList; rows arrive later through updateData.
        manageStorageForQuizAdapter = ManageStorageForQuizAdapter(quizList, this)
        binding.recyclerView.adapter = manageStorageForQuizAdapter
    }


    private fun showDeleteDialogBox() {
        val size = this.selectedIds.size
        // Total of the selected sizes, e.g. entries 1000 and 2500 give 3500, which getFileSize
        // formats for the title.
        var sum = 0.toLong()
        this.storageUsed.forEach {storage->
            sum += storage
        }

        val storage = CommonUtils.getFileSize(sum)
        val data = PictureStyleModel()
        data.title = "${getString(R.string.delete_file)} ($storage)"
        data.message = "${getString(R.string.delete_file_text)}\n" +
                getString(R.string.delete_file_download_text)
        data.positiveButtonText = if (size <=1 ) "${getString(R.string.delete)} ($size)" else "${getString(R.string.delete_all)} ($size)"
        data.negativeButtonText = getString(R.string.cancel)
        data.imageId = R.drawable.ic_warning
        val dialog = PictureCardStyleDialog(this,data)
        data.pictureCardClickListener = object: IPictureCardClickListener {
            override fun triggerPositiveButtonAction() {
                // Deletion result comes back through onDeleteResult, which also clears local
                // storage and the selection.
                manageStorageViewModelForQuiz.deleteResponseByQuizIds(this@ManageStorageByQuizIds.selectedIds.toArrayList())
                dialog.dismiss()
            }

            override fun triggerNegativeButtonAction() {
                dialog.dismiss()
            }

        }
        dialog.show()
    }

    private fun showDownloadDialogBox(fileUri: Uri) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        val dialogBinding = LayoutInflateExportResponseDownloadDialogBinding.inflate(layoutInflater)
        alertDialogBuilder.setView(dialogBinding.root)

        val dialog = alertDialogBuilder.create()
        // Not cancelable by back press or outside touch, so the close button is the only way to
        // dismiss it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val fileName = CommonUtils.getFileName(contentResolver,fileUri)

        // Set data in dialog
        dialogBinding.apply {
            this.imgDownloadedFileFormat.setImageResource(R.drawable.ic_zip_icon)
            // Shows the finished state straight away, since the file is already saved when this
            // dialog opens.
            this.layoutDownloadProgressContainer.visibility = View.GONE
            this.layoutDownloadDoneContainer.visibility = View.VISIBLE
            this.txtDownloadedFileName.text = fileName
            this.txtDownloadedFilePath.text = CommonUtils.getFilePath(this@ManageStorageByQuizIds,fileUri)
            this.buttonDownloadedDialogClose.setOnClickListener(onDismissDialogClick(dialog))
        }

        // Get the file extension from the filename
        val fileExtension = fileName?.split(".")?.lastOrNull()
        // Get the MIME type based on the file extension
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        dialogBinding.buttonDownloadedFileShare.setOnClickListener(onShareFileClick(fileUri,mimeType))
        dialogBinding.buttonDownloadedFileOpen.setOnClickListener(onOpenFileClick(fileUri,mimeType))
        dialog.show()
    }

    private fun updateUI() {
        // Both lists are emptied, so the visibility check below always hides the bottom options.
        this.selectedIds.clear()
        this.storageUsed.clear()
        manageStorageForQuizAdapter.updateSelection(this.selectedIds)
        binding.selectAllCheckbox.isChecked = false
        binding.bottomOptions.visibility =
            if (this.selectedIds.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Opens the per-question screen for one quiz, passing its id and title under the "Quiz_ID" and
     * "Quizzes" keys.
     */
    override fun cardViewClickListeners(formId: String, questionTitle: String?, createdDate: String?) {
        val intent = Intent(this, ManageStorageByQuestionIdsQuiz::class.java)
        intent.putExtra("Quiz_ID",formId)
        intent.putExtra("Quizzes",questionTitle)
        startActivity(intent)
    }

    override fun checkBoxClickListener(formId: String, storageUsed: Long?) {
        val ids = this.selectedIds.contains(formId)
        if(ids) {
            this.selectedIds.remove(formId)
            // Removes the first equal value, which keeps the sum right even when two quizzes share
            // the same size.
            storageUsed?.let{this.storageUsed.remove(it)}
            if (this.selectedIds.size != quizList.size) binding.selectAllCheckbox.isChecked =
                false
        } else {
            this.selectedIds.add(formId)
            storageUsed?.let {this.storageUsed.add(it)}
            // Select-all follows the count: with 4 quizzes, checking the fourth one ticks it.
            if (this.selectedIds.size == quizList.size) binding.selectAllCheckbox.isChecked = true
        }
        // The adapter re-renders its checkboxes from the current id list after every toggle.
        manageStorageForQuizAdapter.updateSelection(this.selectedIds)
        // The bottom bar with the delete and download buttons shows only while at least one quiz
        // is selected.
        binding.bottomOptions.visibility =
            if (this.selectedIds.isEmpty()) View.GONE else View.VISIBLE
        binding.deleteText.text = getDeleteString()
        binding.downloadText.text = getDownloadString()
    }

    companion object{
        @JvmStatic
        private fun ManageStorageByQuizIds.onShareFileClick(fileUri: Uri, mimeType: String?)  = View.OnClickListener {
            CommonUtils.shareDownloadedFile(fileUri,mimeType,this)
        }


        @JvmStatic
        private fun ManageStorageByQuizIds.onOpenFileClick(fileUri: Uri, mimeType: String?)  = View.OnClickListener {
            CommonUtils.openDownloadedFile(fileUri,mimeType,this)
        }

        @JvmStatic
        private fun ManageStorageByQuizIds.onDownloadResult() = Observer<Resource<out Any>> { result ->
            when(result) {
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    // Timestamp keeps each export name distinct, giving quiz text, underscore,
                    // yyyyMMdd_HHmmss and ".zip".
                    val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                    val fileName =  "${getString(R.string.quiz)}_"+timestamp+".zip"
                    // Returns the saved file's Uri or null; the dialog is shown only for a
                    // non-null Uri.
                    val responses = CommonUtils.saveFileInDownloads(this,fileName,".zip",result.data as ResponseBody?)
                    responses?.let {
                        showDownloadDialogBox(it)
                    }
                    // The selection is reset after success and error alike, so buttons and counts
                    // start fresh.
                    updateUI()
                }
                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    Toast.makeText(
                        this,
                        result.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                    updateUI()
                }
            }
        }

        @JvmStatic
        private fun ManageStorageByQuizIds.onDeleteAllClick()= View.OnClickListener {
            showDeleteDialogBox()
        }

        @JvmStatic
        private fun ManageStorageByQuizIds.onSelectAllClick(binding: ActivityAwsResourceManagerBinding) = View.OnClickListener {
            if (binding.selectAllCheckbox.isChecked) {
                for (i in this.quizList) {
                    // Skips quizzes already picked by hand, so their sizes are not added to
                    // storageUsed twice.
                    if (!this.selectedIds.contains(i.id)) {
                        this.selectedIds.add(i.id)
                        i.storageUsed?.let {
                            this.storageUsed.add(
                                it
                            )
                        }
                    }
                }
            }
            else {
                // Unchecking clears every selection, including ones made row by row.
                this.selectedIds.clear()
                this.storageUsed.clear()
            }
            manageStorageForQuizAdapter.updateSelection(this.selectedIds)
            binding.bottomOptions.visibility =
                if (this.selectedIds.isEmpty()) View.GONE else View.VISIBLE
            binding.deleteText.text = getDeleteString()
            binding.downloadText.text = getDownloadString()
        }

        @JvmStatic
        private fun ManageStorageByQuizIds.onBackClick()= View.OnClickListener{
            finish()
        }

        @JvmStatic
        private fun ManageStorageByQuizIds.onDismissDialogClick(dialog: AlertDialog) = View.OnClickListener {
            dialog.dismiss()
        }

        @JvmStatic
        private fun ManageStorageByQuizIds.onQuizListChanged() = Observer<Resource<out Any>> {result->
            when(result) {
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    // Null data becomes an empty list before the cast, so the adapter never gets
                    // null.
                    this.quizList = (result.data ?: listOf<Quiz>()) as List<Quiz>
                    this.manageStorageForQuizAdapter.updateData(this.quizList)
                }
                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    Toast.makeText(this, result.message.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }

        @JvmStatic
        private fun ManageStorageByQuizIds.createBoxLoadingDialog(): BoxLoadingDialog {
            val loadingDialog = BoxLoadingDialog(this)
            loadingDialog.setLoadingMessage(getString(R.string.please_wait)) // Set initial loading message
            loadingDialog.setCancelable(false) // Make the dialog non-cancelable
            return loadingDialog
        }

        @JvmStatic
        private fun ManageStorageByQuizIds.onDownloadAllClick() = View.OnClickListener {
            // Reachable only while the bottom bar is visible, that is with at least one id
            // selected.
            manageStorageViewModelForQuiz.downloadResponsesByQuizIds(this.selectedIds.toArrayList())
        }

        @JvmStatic
        private fun ManageStorageByQuizIds.onDeleteResult() = Observer<Resource<out Any>> {result->
            when(result) {
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    // Copied before updateUI clears selectedIds, so the local clear receives the
                    // ids that were deleted and not an emptied list.
                    val selectedIdCopy = ArrayList(this.selectedIds)
                    this.manageStorageViewModelForQuiz.clearQuizStorageLocally(selectedIdCopy.toArrayList())
                    updateUI()
                    Toast.makeText(this, getString(R.string.Removed_files_from_server), Toast.LENGTH_SHORT).show()
                }
                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    // On failure nothing is cleared locally, but the selection is still reset.
                    Toast.makeText(this, result.message.toString(), Toast.LENGTH_SHORT).show()
                    updateUI()
                }
            }
        }


    }
}
