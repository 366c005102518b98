/*
 * Lists the respondents for one question of a form and tracks which of them the user selects.
 * onCreate reads the form and question identifiers from the intent, wires the toolbar buttons to
 * listener objects and builds RespondentsAdapter over respondents. It then observes the view
 * model's repository data and responses and, with the loading dialog showing, asks the view model
 * to load respondents for the form. onItemToggled keeps selectedFormIds, selectedRowIds and
 * selectedBodies in step, each body pairing questionId with a respondent id, and resetSelection
 * clears all three. Tapping a row opens nothing here.
 */
package com.torrafen.views.activities.awsStorage.forms

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ActivityFileManagerBinding
import com.torrafen.R
import com.torrafen.modules.MultipleRespondentBody
import com.torrafen.modules.RespondentsItem
import utils.SharedPreferencesHelper
import viewmodels.FileManagerViewModel
import viewmodels.RespondentsCheckListener
import observers.RespondentsObserver
import dialogs.LoadingDialog2
import interfaces.ItemSelectionListener
import livedata.RespondentsLiveObserver
import adapters.ActionClickListener
import adapters.RespondentsAdapter
import adapters.SecondaryClickListener
import adapters.TertiaryClickListener

class FileManagerByRespondentsIds : AppCompatActivity(), ItemSelectionListener {

    companion object {
        const val zero = 0

        /**
         * Dismisses the loading dialog shown in onCreate, clears the three selection lists,
         * unticks select-all (zero == 1 is false), redraws the adapter and hides the bottom bar.
         */
        fun resetSelection(activity: FileManagerByRespondentsIds) {
            activity.boxLoadingDialog.dismiss()
            activity.selectedFormIds.clear()
            activity.selectedRowIds.clear()
            activity.selectedBodies.clear()
            activity.binding.selectAllCheckBox.isChecked = zero == 1
            activity.adapter.selectedItems = activity.selectedFormIds
            activity.adapter.notifyDataSetChanged()
            activity.binding.bottomBar.isVisible = activity.selectedFormIds.isNotEmpty()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(SharedPreferencesHelper.wrap(newBase, SharedPreferencesHelper.getLanguage(newBase)))
    }

    lateinit var boxLoadingDialog: LoadingDialog2
    var counter = 0
    lateinit var binding: ActivityFileManagerBinding
    lateinit var formTitle: String
    lateinit var viewModel: FileManagerViewModel
    val selectedFormIds = ArrayList<String>()
    val selectedRowIds = ArrayList<Long?>()
    val selectedBodies = ArrayList<MultipleRespondentBody>()
    /**
     * Starts as an empty list; respondents below copies this reference at construction.
     */
    var respondentItems = emptyList<RespondentsItem>()
    var ignoreCheckChanges = true

    lateinit var parentFormID: String
    lateinit var questionId: String
    lateinit var questionTitle: String
    /**
     * Both fields start as the same empty list, and a later reassignment of one does not change
     * the other.
     */
    var respondents = respondentItems
    lateinit var adapter: RespondentsAdapter

    /**
     * Labels and listeners are set before the adapter exists. The repository data observer is
     * registered before loadRespondents, and the responses observer is registered after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityFileManagerBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Initialize ViewModel
        viewModel = ViewModelProvider(this).get(FileManagerViewModel::class.java)
        boxLoadingDialog = LoadingDialog2(this).apply {
            setMessage(getString(R.string.please_wait))
            setCancelable(false)
        }

        formTitle = intent.getStringExtra("Forms").toString()
        parentFormID = intent.getStringExtra("form_id").toString()
        questionId = intent.getStringExtra("question_id").toString()
        questionTitle = intent.getStringExtra("questions_title").toString()

        //bind label values here
        binding.apply {
            titleView.text = getString(R.string.forms)
            subtitleView.text = formTitle
            secondaryTitleView.text = questionTitle
            selectAllCheckBox.setOnCheckedChangeListener(
                RespondentsCheckListener(
                    0,
                    this@FileManagerByRespondentsIds
                )
            )
            backButton.setOnClickListener(
                ActionClickListener(
                    13,
                    this@FileManagerByRespondentsIds
                )
            )

            deleteButton.setOnClickListener(
                SecondaryClickListener(
                    12,
                    this@FileManagerByRespondentsIds
                )
            )

            downloadButton.setOnClickListener(
                TertiaryClickListener(
                    12,
                    this@FileManagerByRespondentsIds
                )
            )
        }

        // Setup RecyclerView
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter receives questionId and respondents as they are at this point, which is the
        // empty starting list.
        adapter = RespondentsAdapter(
            this,
            questionId,
            respondents,
            this
        )
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@FileManagerByRespondentsIds.adapter
        }

        //bind observer here
        viewModel.repository.data.observe(
            this,
            RespondentsObserver(
                16,
                this
            )
        )
        boxLoadingDialog.show()
        // Only the parent form id is passed; the question id is not part of this load call.
        viewModel.loadRespondents(parentFormID)

        // responses is nullable, and if it is null here no observer is attached.
        viewModel.responses?.observe(
            this,
            RespondentsLiveObserver(
                19,
                this
            )
        )
    }

    /**
     * Looks up a stored body by respondent id case-insensitively, while selectedFormIds uses exact
     * matching. A null remoteId is still added, so selectedRowIds stays the same length as
     * selectedFormIds. For example, toggling "R1" twice first adds the id, the row id and a new
     * body, then removes all three.
     */
    override fun onItemToggled(remoteId: Long?, id: String) {
        val respondentBody = selectedBodies.find { it.respondentId.equals(id, ignoreCase = true) }

        if (selectedFormIds.contains(id)) {
            selectedFormIds.remove(id)
            selectedRowIds.remove(remoteId)
            respondentBody?.let { selectedBodies.remove(it) }
        } else {
            selectedRowIds.add(remoteId)
            selectedFormIds.add(id)

            val body = MultipleRespondentBody()
            body.questionId = questionId
            body.respondentId = id
            selectedBodies.add(body)
        }

        // Unlike the other screens, the bottom bar here follows selectedBodies, which grows and
        // shrinks together with selectedFormIds.
        adapter.selectedItems = selectedFormIds
        adapter.notifyDataSetChanged()

        // Toggle bottom bar visibility
        binding.bottomBar.visibility =
            if (selectedBodies.isNotEmpty()) View.VISIBLE else View.GONE

        // Sync Select All checkbox state
        ignoreCheckChanges = false
        // Ticked only when the selection count equals respondents.size, e.g. 5 of 5.
        binding.selectAllCheckBox.isChecked = selectedFormIds.size == respondents.size
        ignoreCheckChanges = true

        // Update button labels
        binding.deleteLabel.text =getDeleteLabel()
        binding.downloadLabel.text = getDownloadLabel()
    }


    /**
     * For 0 or 1 selected this gives the singular delete string and for 2 or more delete_all,
     * followed by the count in parentheses.
     */
    fun getDeleteLabel(): String {
        val deleteText = getString(if (selectedFormIds.size <= 1) R.string.delete else R.string.delete_all)
        return "$deleteText(${selectedFormIds.size})"
    }

    /**
     * Follows the same rule with the download strings.
     */
    fun getDownloadLabel(): String {
        val downloadText = getString(if (selectedFormIds.size <= 1) R.string.download else R.string.download_all)
        return "$downloadText(${selectedFormIds.size})"
    }

    /**
     * Does nothing, so tapping a respondent opens no further screen.
     */
    override fun onFormClick(formId: String, type: String?) {
    }
}
