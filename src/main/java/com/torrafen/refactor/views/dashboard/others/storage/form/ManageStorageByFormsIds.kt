/*
 * Shows the forms stored for the signed-in account and lets the user select some, download their
 * responses as one zip, or delete them from the server. onCreate starts a local load, and three
 * observed LiveData streams carry Resource states back into handlers. All three handlers share one
 * loading dialog. selectedIDs and storageUsed hold the selection and are filled in step by the
 * checkbox callbacks and the select-all box. updateUI empties both after any download or delete
 * result, and a delete only runs after the user confirms it in a dialog.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form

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
import com.torrafen.refactor.adapters.storage.form.ManageStorageForFormAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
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
class ManageStorageByFormsIds : Hilt_ManageStorageByFormsIds(), ManageStorageInterface {
    /**
     * Source of the form list, download and delete streams, and the target of the load, download,
     * delete and local-clear calls.
     */
    private val manageStorageViewModel: ManageStorageViewModel by viewModels()
    private lateinit var binding : ActivityAwsResourceManagerBinding
    private lateinit var manageStorageAdapter: ManageStorageForFormAdapter
    /**
     * Lazy, so one dialog instance is built on the first Loading state and every handler shows and
     * dismisses that same object.
     */
    private val boxLoadingDialog: BoxLoadingDialog by lazy { createBoxLoadingDialog() }
    /**
     * Last form list delivered on success. Select-all walks it, and its size is compared with
     * selectedIDs to keep the select-all box in step.
     */
    private var formList : List<Form> = emptyList()
    /**
     * Sizes of the selected forms, appended as IDs are added and summed for the delete dialog
     * title.
     */
    private var storageUsed = arrayListOf<Long>()
    /**
     * IDs of the checked forms. This same list object is handed to the adapter and to the view
     * model's download and delete calls.
     */
    private var selectedIDs : ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAwsResourceManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        // Loads the forms for the account email from local storage. The result comes back through
        // formLiveData, observed below.
        manageStorageViewModel.getAllFormsLocally(UserRepository.getUserAccountEmail(this))
        initUI()
        addObserver()
    }

    private fun addObserver() {
        // Each stream emits Resource.Loading, Success or Error, and the method references route
        // each one to its handler.
        manageStorageViewModel.formLiveData.observe(this, ::handleFormListResponse)
        manageStorageViewModel.downloadResponseForForms.observe(this, ::handleDownloadResponse)
        manageStorageViewModel.deleteResponseForForms.observe(this, ::handleDeleteResponse)

    }
    /**
     * On success, writes the response body to Downloads as a zip named from the forms string plus
     * a yyyyMMdd_HHmmss timestamp, shows the result dialog, then resets the selection. Errors
     * toast the message and also reset the selection.
     */
    private fun handleDownloadResponse(responses: Resource<*>) {
        when (responses) {
            is Resource.Loading -> boxLoadingDialog.show()
            is Resource.Success -> {
                boxLoadingDialog.dismiss()

                val timeStamp = SimpleDateFormat(
                    "yyyyMMdd_HHmmss",
                    Locale.getDefault()
                ).format(Date())
                val fileName = getString(string.forms) + "_" + timeStamp + ".zip"

                // A null Uri means nothing usable was saved, so no dialog appears, but updateUI
                // still runs.
                val fileUri: Uri? =
                    CommonUtils.saveFileInDownloads(
                        this,
                        fileName,
                        ".zip",
                        responses.data as ResponseBody
                    )
                fileUri?.let {
                    showDownloadDialogBox(
                        fileUri = it,
                    )
                }
                updateUI()
            }
            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                Toast.makeText(this, responses.message, Toast.LENGTH_SHORT).show()
                updateUI()
            }
        }

    }
    /**
     * On success, clears the deleted forms' local storage, resets the selection and toasts. On
     * error, only the selection is reset.
     */
    private fun handleDeleteResponse(responses: Resource<*>) {
        when (responses) {
            is Resource.Loading -> boxLoadingDialog.show()
            is Resource.Success -> {
                boxLoadingDialog.dismiss()

                // Copies the IDs because updateUI empties selectedIDs right after, and the copy
                // keeps the list given to the view model apart from that clear.
                val idList = ArrayList<String>()
                idList.addAll(selectedIDs)
                manageStorageViewModel.clearFormStorageLocally(idList)

                updateUI()
                Toast.makeText(this, getString(string.Removed_files_from_server), Toast.LENGTH_SHORT).show()

            }
            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                Toast.makeText(this, responses.message, Toast.LENGTH_SHORT).show()
                updateUI()
            }
        }

    }

    /**
     * Null success data becomes an empty list, which the adapter then shows. An error toasts a
     * fixed text and keeps the previous list.
     */
    private fun handleFormListResponse(responses: Resource<*>) {
        when (responses) {
            is Resource.Loading -> boxLoadingDialog.show()
            is Resource.Success -> {
                boxLoadingDialog.dismiss()
                formList = (responses.data as List<Form>?) ?: emptyList()
                manageStorageAdapter.updateFormList(formList)
            }
            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun createBoxLoadingDialog(): BoxLoadingDialog {
        return BoxLoadingDialog(this).apply {
            setLoadingMessage(getString(string.please_wait))
            setCancelable(false)
        }
    }

    /**
     * With 3 selected this gives the delete_all text followed by "(3)". With 1 or 0 selected it
     * gives the delete text with "(1)" or "(0)".
     */
    private fun getDeleteString(): String {
        return "${if (selectedIDs.size > 1) getString(string.delete_all) else getString(string.delete)}(${selectedIDs.size})"
    }

    private fun getDownloadString(): String {
        return "${if (selectedIDs.size > 1) getString(string.download_all) else getString(string.download)}(${selectedIDs.size})"
    }

    /**
     * Must run before addObserver so the adapter exists when handleFormListResponse calls
     * updateFormList.
     */
    private fun initUI() {
        setRecyclerView()

        binding.backArrow.setOnClickListener(::onBackClick)

        binding.rootTitle.text = getString(string.forms)
        binding.subRootTittle.text = getString(string.forms)
        binding.subRootSecondtittle.visibility = View.GONE

        binding.selectAllCheckbox.setOnClickListener { onSelectAllClick(binding, it) }
        binding.buttonDownloadAll.setOnClickListener(::onDownloadAllClick)
        binding.buttonDeleteAll.setOnClickListener(::onDeleteAllClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Checking adds every form not yet selected, along with its size, so nothing is listed twice.
     * Unchecking empties both lists. The bottom bar is hidden whenever nothing is selected.
     */
    private fun onSelectAllClick(binding: ActivityAwsResourceManagerBinding, view: View) {
        if (binding.selectAllCheckbox.isChecked) {
            for (form in formList) {
                if (!selectedIDs.contains(form.id)) {
                    selectedIDs.add(form.id)
                    storageUsed.add(ExtensionUtils.getNonNullLong(form.storageUsed))
                }
            }
        } else {
            selectedIDs.clear()
            storageUsed.clear()
        }

        manageStorageAdapter.updateSelection(selectedIDs)

        binding.bottomOptions.visibility = if (selectedIDs.isEmpty()) View.GONE else View.VISIBLE
        binding.deleteText.text = getDeleteString()
        binding.downloadText.text = getDownloadString()
    }

    /**
     * Sends the current selection, and the outcome arrives on downloadResponseForForms.
     */
    private fun onDownloadAllClick(view: View) {
        manageStorageViewModel.downloadFormResponsesByFormIds(selectedIDs)
    }

    /**
     * Nothing is deleted until the dialog's positive button is pressed.
     */
    private fun onDeleteAllClick(view: View) {
        showDeleteDialogBox()
    }

    /**
     * Built with formList, which is still empty here; the rows are filled once the load succeeds.
     */
    private fun setRecyclerView() {
        manageStorageAdapter = ManageStorageForFormAdapter(formList, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = manageStorageAdapter
    }

    /**
     * The title shows the summed sizes of the selection formatted by CommonUtils.getFileSize. The
     * positive button sends selectedIDs for deletion, with the result coming through
     * deleteResponseForForms.
     */
    private fun showDeleteDialogBox() {
        val size = storageUsed.sum()
        val formattedStorage = CommonUtils.getFileSize(size)
        var currentSize = selectedIDs.size

        val pictureStyleModel = PictureStyleModel().apply {
            title = getString(string.delete_file) + " (" + formattedStorage + ")"
            message =
                getString(string.delete_file_text) + "\n" + getString(
                    string.delete_file_download_text
                )
            // Same wording rule as getDeleteString, with a space before the count.
            positiveButtonText =
                if (currentSize > 1) getString(string.delete_all) + " (" + currentSize + ")"
                else getString(string.delete) + " (" + currentSize + ")"
            negativeButtonText = getString(string.cancel)
            imageId = drawable.ic_warning
        }

        val pictureCardDialog = PictureCardStyleDialog(this, pictureStyleModel)
        // Assigned after the dialog is constructed because the listener refers to
        // pictureCardDialog to dismiss it.
        pictureStyleModel.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerNegativeButtonAction() = pictureCardDialog.dismiss()

            override fun triggerPositiveButtonAction() {
                manageStorageViewModel.deleteFormResponsesByFormIds(selectedIDs)
                pictureCardDialog.dismiss()
            }
        }
        pictureCardDialog.show()
    }

    /**
     * Shows only the finished state, with the progress area hidden, and offers close, share and
     * open actions for the saved zip.
     */
    private fun showDownloadDialogBox(
        fileUri:Uri) {
        val builder = AlertDialog.Builder(this)
        val bindingDownloadDialog =
            LayoutInflateExportResponseDownloadDialogBinding.inflate(layoutInflater)
        builder.setView(bindingDownloadDialog.root)
        val dialog = builder.create()

        // Back presses and outside touches cannot close it, so only the close button dismisses it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val fileName = CommonUtils.getFileName(this.contentResolver, fileUri)
        bindingDownloadDialog.imgDownloadedFileFormat.setImageResource(drawable.ic_zip_icon)
        bindingDownloadDialog.layoutDownloadProgressContainer.visibility = View.GONE
        bindingDownloadDialog.layoutDownloadDoneContainer.visibility = View.VISIBLE

        bindingDownloadDialog.txtDownloadedFileName.text = fileName
        bindingDownloadDialog.txtDownloadedFilePath.text = CommonUtils.getFilePath(this,  fileUri)

        bindingDownloadDialog.buttonDownloadedDialogClose.setOnClickListener { onDismissDialogClick(dialog, it) }

        // The extension is the text after the last dot, so "a.b.zip" gives "zip". A null file name
        // leaves both the extension and the MIME type null, and the type is passed on as nullable.
        val fileExtension = fileName?.split(".")?.last()
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)

        bindingDownloadDialog.buttonDownloadedFileShare.setOnClickListener {
            onShareDownloadedFileClick(fileUri, mimeType, it)
        }

        bindingDownloadDialog.buttonDownloadedFileOpen.setOnClickListener {
            onOpenDownloadedFileClick(fileUri, mimeType, it)
        }

        dialog.show()
    }

    private fun onDismissDialogClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    private fun onShareDownloadedFileClick(
        uri: Uri,
        mimeType: String?,
        view: View
    ) {
        CommonUtils.shareDownloadedFile(uri, mimeType, this)
    }

    private fun onOpenDownloadedFileClick(
        uri: Uri,
        mimeType: String?,
        view: View
    ) {
        CommonUtils.openDownloadedFile(uri, mimeType, this)
    }

    /**
     * Resets the selection after any download or delete outcome. It unchecks select-all and hides
     * the bottom bar, since the list is now empty.
     */
    private fun updateUI() {
        selectedIDs.clear()
        storageUsed.clear()
        manageStorageAdapter.updateSelection(selectedIDs)
        binding.selectAllCheckbox.isChecked = false
        binding.bottomOptions.visibility = if (selectedIDs.isEmpty()) View.GONE else View.VISIBLE
    }

    // callBacks
    override fun cardViewClickListeners(formId: String, questionTitle:String?, createdDate:String?) {
        // Opens ManageStorageByQuestionIds for the tapped form, passing its ID, the forms type
        // string and the question title as extras.
        val intent = Intent(this,ManageStorageByQuestionIds::class.java)
        intent.putExtra("form_id",formId)
        intent.putExtra("type",getString(string.forms))
        intent.putExtra("Forms",questionTitle)
        startActivity(intent)
    }

    /**
     * Toggles one form. Adding it checks select-all when the count reaches formList.size, and
     * removing any form unchecks it. For example, with 3 forms, checking the third sets select-all
     * on, and unchecking any one clears it again.
     */
    override fun checkBoxClickListener(formId: String, storageUsed: Long?) {
        val response = selectedIDs.contains(formId)
        if(response.not()) {
            selectedIDs.add(formId)
            this.storageUsed.add(ExtensionUtils.getNonNullLong(storageUsed))
            if (selectedIDs.size == formList.size)
                binding.selectAllCheckbox.isChecked = true
        } else {
            selectedIDs.remove(formId)
            this.storageUsed.remove(storageUsed)
            if (selectedIDs.size != formList.size)
                binding.selectAllCheckbox.isChecked = false
        }
        manageStorageAdapter.updateSelection(selectedIDs)

        binding.bottomOptions.visibility = if (selectedIDs.isEmpty()) View.GONE else View.VISIBLE

        // Refreshes the button labels with the new count after every toggle.
        binding.deleteText.text = getDeleteString()
        binding.downloadText.text = getDownloadString()
    }

}
