/*
 * An Android screen that lists the stored answers of several respondents to one question, lets the
 * user tick some of them, and then downloads or deletes their files in bulk. The form and question
 * ids come from the launching intent and drive the view model's page requests. Scrolling near the
 * end of the list asks for more pages. Ticks from row checkboxes and the select-all box both feed
 * one shared id list, which sets the adapter's checked state, the bottom action bar and the button
 * labels. The download and delete results each end in updateUI, which empties that selection
 * again.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form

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
import com.torrafen.refactor.adapters.storage.form.ManageStorageByRespondentIdsAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Response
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
class ManageStorageByRespondentIds : Hilt_ManageStorageByRespondentIds(), ManageStorageInterface {

    private lateinit var binding: ActivityAwsResourceManagerBinding
    lateinit var formId: String
    lateinit var questionId: String
    private lateinit var formTitle: String
    private lateinit var questionTitle: String
    lateinit var manageStorageAdapter: ManageStorageByRespondentIdsAdapter
    val manageStorageViewModel: ManageStorageViewModel by viewModels()
    /**
     * Built on first use, when a download or delete result first reports loading. It cannot be
     * cancelled, so it stays up until the matching success or error result dismisses it.
     */
    private val boxLoadingDialog: BoxLoadingDialog by lazy {
        val dialog = BoxLoadingDialog(this)
        dialog.setLoadingMessage(getString(R.string.please_wait))
        dialog.setCancelable(false)
        dialog
    }

    /**
     * Replaced as a whole on each successful page result. The select-all logic and the delete-size
     * sum read from it.
     */
    private var responseList: List<Response> = listOf()
    /**
     * The one shared selection of respondent ids. Row clicks, select-all and updateUI all change
     * it, and the same list is then handed to the adapter.
     */
    private val selectedRespondentIds = mutableListOf<String>()

    override fun cardViewClickListeners(
        formId: String,
        questionTitle: String?,
        createdDate: String?
    ) {
        //function is not in use
    }

    /**
     * The first parameter is handled as a respondent id and toggled in the selection; storageUsed
     * is not read. For example, with 5 loaded responses and 4 ticked, ticking the fifth makes the
     * size 5, which equals 5, so select-all becomes checked. Unticking any row then clears
     * select-all.
     */
    override fun checkBoxClickListener(formId: String, storageUsed: Long?) {

        val isSelected = selectedRespondentIds.contains(formId)
        if (isSelected) {
            selectedRespondentIds.remove(formId)
            if (selectedRespondentIds.size != responseList.size)
                binding.selectAllCheckbox.isChecked = false
        } else {
            selectedRespondentIds.add(formId)
            if (selectedRespondentIds.size == responseList.size)
                binding.selectAllCheckbox.isChecked = true
        }

        manageStorageAdapter.updateRespondentIds(selectedRespondentIds)
        binding.bottomOptions.visibility =
            if (selectedRespondentIds.isEmpty()) View.GONE else View.VISIBLE

        binding.deleteText.text = getDeleteString()
        binding.downloadText.text = getDownloadString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAwsResourceManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        getExtraDataFromIntent()
        manageStorageViewModel.getResponsesByPage(formId, questionId)
        // initUI creates the adapter before addObserver registers observers. Those observers touch
        // the lateinit adapter as soon as a value is delivered.
        initUI()
        addObserver()
    }

    private fun addObserver() {
        manageStorageViewModel.responseByPage.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    manageStorageAdapter.setLoading(true)
                }

                is Resource.Success -> {
                    manageStorageAdapter.setLoading(false)
                    // A null data payload becomes an empty list, so the select-all and delete-size
                    // code never see null.
                    responseList = it.data ?: listOf()
                    manageStorageAdapter.submitList(responseList)
                }

                is Resource.Error -> {
                    manageStorageAdapter.setLoading(false)
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        manageStorageViewModel.downloadAwsFilesByRespondent.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }

                is Resource.Success -> {
                    boxLoadingDialog.dismiss()

                    // Stamping the name with the current time keeps repeated downloads from
                    // reusing one file name.
                    val timestamp =
                        SimpleDateFormat(
                            "yyyyMMdd_HHmmss",
                            Locale.getDefault()
                        ).format(Date())
                    val fileName = getString(R.string.response) + "_" + timestamp + ".zip"
                    val fileUri = CommonUtils.saveFileInDownloads(this, fileName, ".zip", it.data)
                    // If saving returns no Uri, no dialog is shown, but the selection is still
                    // reset below.
                    fileUri?.let { it1 -> showDownloadDialogBox(it1) }

                    updateUI()
                }

                is Resource.Error -> {
                    boxLoadingDialog.dismiss()

                    updateUI()
                    Toast.makeText(this, it.message.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }

        manageStorageViewModel.deleteAwsFilesByRespondent.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }

                is Resource.Success -> {
                    boxLoadingDialog.dismiss()

                    updateUI()
                    Toast.makeText(
                        this,
                        getString(R.string.Removed_files_from_server),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is Resource.Error -> {
                    boxLoadingDialog.dismiss()

                    updateUI()
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Picks the singular label for 0 or 1 selected ids and the plural label otherwise, then
     * appends the count. For example, 3 selected ids give the delete_all text followed by "(3)".
     */
    private fun getDeleteString(): String {

        val deleteString = getString(
            if (selectedRespondentIds.size <= 1)
                R.string.delete
            else
                R.string.delete_all
        )

        return deleteString + "(" + selectedRespondentIds.size + ")"
    }

    private fun getDownloadString(): String {
        val downloadString = getString(
            if (selectedRespondentIds.size <= 1)
                R.string.download
            else
                R.string.download_all
        )

        return downloadString + "(" + selectedRespondentIds.size + ")"
    }

    private fun getExtraDataFromIntent() {
        // Calling toString on a missing extra gives the text "null" instead of throwing. So every
        // one of these lateinit fields is always set.
        questionTitle = intent.getStringExtra("questions_title").toString()
        questionId = intent.getStringExtra("question_id").toString()
        formId = intent.getStringExtra("form_id").toString()
        formTitle = intent.getStringExtra("Forms").toString()
    }

    private fun initUI() {
        setOnRecyclerView()

        binding.backArrow.setOnClickListener {
            finish()
        }

        binding.subRootTittle.text = formTitle
        binding.subRootSecondtittle.text = questionTitle

        binding.selectAllCheckbox.setOnClickListener {

            if (binding.selectAllCheckbox.isChecked) {
                // Ids that are already selected are skipped, so ticking select-all never adds the
                // same id twice.
                responseList.forEach { response ->
                    if (!selectedRespondentIds.contains(response.id))
                        selectedRespondentIds.add(response.id)
                }
            } else {
                // Unticking select-all drops every id, including ids no longer in responseList.
                selectedRespondentIds.clear()
            }

            manageStorageAdapter.updateRespondentIds(selectedRespondentIds)

            binding.bottomOptions.visibility =
                if (selectedRespondentIds.isEmpty()) View.GONE else View.VISIBLE

            binding.deleteText.text = getDeleteString()
            binding.downloadText.text = getDownloadString()
        }

        // The download uses whatever ids are selected at click time. The bottom bar holding this
        // button is only visible while the selection is non-empty.
        binding.buttonDownloadAll.setOnClickListener {
            manageStorageViewModel.downloadAwsFilesByRespondent(
                questionId,
                selectedRespondentIds
            )
        }

        binding.buttonDeleteAll.setOnClickListener {
            showDeleteDialogBox()
        }
    }

    private fun setOnRecyclerView() {
        manageStorageAdapter = ManageStorageByRespondentIdsAdapter(this, this)
        val recyclerViewList = binding.recyclerView
        recyclerViewList.layoutManager = LinearLayoutManager(this)
        recyclerViewList.adapter = manageStorageAdapter

        recyclerViewList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItemPosition =
                    (recyclerViewList.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                val totalItemCount = manageStorageAdapter.itemCount

                // Another page is requested only while the adapter holds fewer rows than the
                // server total. With 30 rows held, the request fires while the last fully visible
                // position is 19 or more.
                if (manageStorageViewModel.responseByPage.value is Resource.Loading) {
                    return
                }

                if (totalItemCount < manageStorageViewModel.totalResponseCount) {
                    if (lastVisibleItemPosition >= totalItemCount - 11) {
                        manageStorageViewModel.getResponsesByPage(formId, questionId)
                    }
                }
            }
        })
    }

    /**
     * Builds a confirmation card for the current selection and starts the delete only on the
     * positive button. The size shown counts only answers whose questionId matches this screen's
     * question.
     */
    private fun showDeleteDialogBox() {
        /* Putting together the size of all the responses*/
        var filesSize = 0L
        selectedRespondentIds.forEach { it1 ->
            responseList.find { it.id == it1 }?.responses?.forEach {
                if (it.questionId == questionId)
                    // Each matching answer must carry a fileSize, because the non-null assertion
                    // throws otherwise. For example, two selected respondents with 1000 and 2500
                    // bytes give a filesSize of 3500, which is then formatted for display.
                    filesSize += it.fileSize!!
            }
        }
        var readableFileSize = CommonUtils.getFileSize(filesSize)
        var selectedResponseCount = selectedRespondentIds.size
        val pictureStyleModel = PictureStyleModel()
        pictureStyleModel.title = getString(R.string.delete_file) + "(${readableFileSize})"
        pictureStyleModel.message =
            getString(R.string.delete_file_text) + "\n" + getString(
                R.string.delete_file_download_text
            )
        pictureStyleModel.positiveButtonText =
            if (selectedResponseCount <= 1)
                getString(R.string.delete) + " (" + selectedResponseCount + ")"
            else
                getString(R.string.delete_all) + " (" + selectedResponseCount + ")"
        pictureStyleModel.negativeButtonText = getString(R.string.cancel)
        pictureStyleModel.imageId = R.drawable.ic_warning

        val dialog = PictureCardStyleDialog(this, pictureStyleModel)

        // The listener is attached after the dialog exists, so both callbacks can dismiss it.
        pictureStyleModel.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerNegativeButtonAction() {
                dialog.dismiss()
            }

            override fun triggerPositiveButtonAction() {
                // The selection is not cleared here. The delete observer's success or error branch
                // calls updateUI for that.
                manageStorageViewModel.deleteAwsFilesByRespondent(
                    questionId,
                    selectedRespondentIds
                )

                dialog.dismiss()
            }
        }

        dialog.show()
    }

    /**
     * Shows the finished-download view of the export dialog for a saved file. It hides the
     * progress part and offers close, share and open actions for the Uri.
     */
    private fun showDownloadDialogBox(fileUri: Uri) {
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogBinding = LayoutInflateExportResponseDownloadDialogBinding.inflate(layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        val dialog = dialogBuilder.create()
        val fileName = CommonUtils.getFileName(contentResolver, fileUri)
        dialogBinding.imgDownloadedFileFormat.setImageResource(R.drawable.ic_zip_icon)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialogBinding.layoutDownloadProgressContainer.visibility = View.GONE
        dialogBinding.layoutDownloadDoneContainer.visibility = View.VISIBLE
        dialogBinding.txtDownloadedFileName.text = fileName
        dialogBinding.txtDownloadedFilePath.text = CommonUtils.getFilePath(this, fileUri)
        dialogBinding.buttonDownloadedDialogClose.setOnClickListener {
            dialog.dismiss()
        }
        // The extension is the text after the last dot. For example, "a.b.zip" gives "zip", which
        // is mapped to a MIME type. The result is null when there is no name or the extension is
        // unknown.
        val extension = fileName?.split(".")?.last()
        val mimeType: String? =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        dialogBinding.buttonDownloadedFileShare.setOnClickListener {
            CommonUtils.shareDownloadedFile(fileUri, mimeType, this)
        }

        dialogBinding.buttonDownloadedFileOpen.setOnClickListener {
            CommonUtils.openDownloadedFile(fileUri, mimeType, this)
        }

        dialog.show()
    }

    /**
     * Runs after every download or delete result. The selection is always empty after clear, so
     * the bottom bar always ends up hidden and select-all unchecked.
     */
    private fun updateUI() {
        selectedRespondentIds.clear()
        manageStorageAdapter.updateRespondentIds(selectedRespondentIds)
        binding.selectAllCheckbox.isChecked = false
        binding.bottomOptions.visibility =
            if (selectedRespondentIds.isEmpty()) View.GONE else View.VISIBLE
    }
}
