/*
 * Lists the questions of one form and lets the user select several of them or open one to see its
 * respondents. onCreate reads the form id and titles from the intent and shows the loading dialog.
 * It then enqueues getFormQuestions with a QuestionsLoadCallback that holds this activity; the
 * adapter starts on an empty list. Selection lives in three collections that onItemToggled updates
 * together and resetSelection clears together: question ids in selectedFormIds, form/question
 * pairs in selectedQuestions and non-null row ids in selectedRowIds. onFormClick passes the form
 * and question identifiers on to FileManagerByRespondentsIds.
 */
package com.torrafen.views.activities.awsStorage.forms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ActivityFileManagerBinding
import network.ApiClient
import com.torrafen.R
import com.torrafen.modules.ArrayListOfQuestions
import com.torrafen.modules.PostFormID
import com.torrafen.modules.QuestionsItem
import com.torrafen.modules.RespondentsItem
import utils.SharedPreferencesHelper
import viewmodels.FileManagerViewModel
import viewmodels.QuestionsBackListener
import viewmodels.QuestionsCheckListener
import viewmodels.QuestionsLoadCallback
import dialogs.LoadingDialog2
import interfaces.ItemSelectionListener
import adapters.ActionClickListener
import adapters.QuestionsAdapter
import adapters.SecondaryClickListener

class FileManagerByQuestionsIds : AppCompatActivity(), ItemSelectionListener {

    companion object {
        const val zero = 0
        fun showToast(
            fileManagerByQuestionsIds: FileManagerByQuestionsIds,
            activity: FileManagerByQuestionsIds,
            string: String
        ) {
            // Shows string as a short toast in the context of activity.
            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
        }

        /**
         * Dismisses the loading dialog, clears all three selection lists and unticks select-all,
         * since zero == 1 is always false. It then redraws the adapter against the now-empty list;
         * the bottom bar is hidden because selectedQuestions is empty.
         */
        fun resetSelection(activity: FileManagerByQuestionsIds) {
            activity.boxLoadingDialog.dismiss()
            activity.selectedQuestions.clear()
            activity.selectedRowIds.clear()
            activity.selectedFormIds.clear()
            activity.binding.selectAllCheckBox.isChecked = zero == 1
            activity.adapter.selectedItems = activity.selectedFormIds
            activity.adapter.notifyDataSetChanged()
            activity.binding.bottomBar.isVisible = activity.selectedQuestions.isNotEmpty()
        }
    }

    /**
     * Wraps the base context with the stored language before onCreate, as on the form list screen.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(SharedPreferencesHelper.wrap(newBase, SharedPreferencesHelper.getLanguage(newBase)))
    }

    lateinit var responseViewModel: FileManagerViewModel
    lateinit var boxLoadingDialog: LoadingDialog2
    lateinit var adapter: QuestionsAdapter
    lateinit var formTitle: String
    lateinit var binding: ActivityFileManagerBinding

    /**
     * Compared against selectedFormIds.size in onItemToggled to decide the select-all state;
     * onCreate itself does not fill it.
     */
    var questions = ArrayList<QuestionsItem>()


    // Selection management
    val selectedFormIds = ArrayList<String>()

    var counter = 0
    /**
     * Both selectedItems and respondentItems are still null when onCreate passes them to
     * QuestionsAdapter.
     */
    var selectedItems: ArrayList<Any>? = null
    var positions = arrayListOf<Int>()
    var respondentItems: List<RespondentsItem>? = null
    lateinit var respondents: List<RespondentsItem>

    /**
     * Unlike the form list, this screen inflates the binding before super.onCreate, and it
     * enqueues the questions request before the adapter and the toolbar listeners are created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityFileManagerBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Initialize ViewModel
        responseViewModel = ViewModelProvider(this).get(FileManagerViewModel::class.java)
        boxLoadingDialog = LoadingDialog2(this).apply {
            setMessage(getString(R.string.please_wait))
            setCancelable(false)
        }

        // Intent data
        parentFormId = intent.getStringExtra("form_id").toString()
        // Missing extras become the text "null" through toString(), so parentFormId and formTitle
        // are never left uninitialised.
        formTitle = intent.getStringExtra("Forms").toString()
        val typeOfFile = intent.getStringExtra("type").toString()

        // Show loading initially
        boxLoadingDialog.show()

        // API call
        val formId = PostFormID(parentFormId)
        // The token header is built the same way as on the form list, but the body carries only
        // the parent form id.
        val sharedPrefApi = getSharedPreferences("torraFenKey", MODE_PRIVATE)
        val apiToken =
            "Bearer ${sharedPrefApi?.getString(
                "FORM_CURRENT_ACCOUNT_API_TOKEN",
                ""
            ).toString()}"
        // QuestionsLoadCallback receives this activity, whose public adapter, dialog and lists are
        // reachable from it when the response is handled.
        ApiClient.getApiService().getFormQuestions(
            formId,
            apiToken
        ).enqueue(QuestionsLoadCallback(this))



        // Setup RecyclerView
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter gets a new empty list of its own, not the questions field.
        adapter = QuestionsAdapter(
            this,
            this,
            ArrayList(),
            selectedItems,
            respondentItems
        )
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@FileManagerByQuestionsIds.adapter
        }

        // Initialize toolbar elements
        binding.apply {
            titleView.text = getString(R.string.forms)
            // The secondary title shows the form title received under Forms, whereas the form list
            // screen hides it.
            secondaryTitleView.text = formTitle
            subtitleView.text = getString(R.string.forms)

            // Setup select all functionality
            selectAllCheckBox.setOnCheckedChangeListener(
                QuestionsCheckListener(
                    0,
                    this@FileManagerByQuestionsIds
                )
            )


            //setup back btn
            backButton.setOnClickListener(
                QuestionsBackListener(
                    this@FileManagerByQuestionsIds,
                    0
                )
            )

            // Setup action buttons
            deleteButton.setOnClickListener(
                ActionClickListener(
                    12,
                    this@FileManagerByQuestionsIds
                )
            )
            // Each action gets its own listener object; select-all uses QuestionsCheckListener,
            // back uses QuestionsBackListener, and delete and download use code-based listeners.
            downloadButton.setOnClickListener(
                SecondaryClickListener(
                    11,
                    this@FileManagerByQuestionsIds
                )
            )

        }
    }

    /**
     * A fresh ArrayListOfQuestions pair of parentFormId and source is built on every call.
     * Removing it from selectedQuestions relies on ArrayList.remove matching it by equals against
     * the stored pair. A null questionId changes only the id and pair lists, so selectedRowIds can
     * end up shorter than selectedFormIds.
     */
    override fun onItemToggled(questionId: Long?, source: String) {
        val questionObject = ArrayListOfQuestions()
        questionObject.formIds = parentFormId
        questionObject.questionId = source


        if (selectedFormIds.contains(source)) {
            selectedFormIds.remove(source)
            selectedQuestions.remove(questionObject)
            if (questionId != null) {
                selectedRowIds.remove(questionId)
            }
        } else {
            selectedFormIds.add(source)
            selectedQuestions.add(questionObject)
            if (questionId != null) {
                selectedRowIds.add(questionId)
            }
        }

        adapter.selectedItems = selectedFormIds
        adapter.notifyDataSetChanged()

        // Show/Hide bottom bar based on selection
        binding.bottomBar.visibility = if (selectedFormIds.isNotEmpty()) android.view.View.VISIBLE else android.view.View.GONE

        // Update Select All CheckBox
        ignoreCheckChanges = false
        // Ticked only when the count matches questions.size; for example, 4 selected of 4 ticks it
        // and 3 of 4 unticks it.
        binding.selectAllCheckBox.isChecked = selectedFormIds.size == questions.size
        ignoreCheckChanges = true

        // Update delete button text
        binding.deleteLabel.text = getDeleteLabel()

        // Update download button text
        binding.downloadLabel.text = getDownloadLabel()
    }

    /**
     * For 0 or 1 selected this gives the singular delete string and for 2 or more delete_all, with
     * the count in parentheses.
     */
    fun getDeleteLabel(): String {
        val deleteText = getString(if (selectedFormIds.size <= 1) R.string.delete else R.string.delete_all)
        return "$deleteText(${selectedFormIds.size})"
    }

    /**
     * Follows the same singular/_all rule with the download strings.
     */
    fun getDownloadLabel(): String {
        val downloadText = getString(if (selectedFormIds.size <= 1) R.string.download else R.string.download_all)
        return "$downloadText(${selectedFormIds.size})"
    }

    val selectedRowIds = ArrayList<Long?>()
    var ignoreCheckChanges = true
    lateinit var parentFormId: String
    /**
     * Form/question pairs kept in step with selectedFormIds; resetSelection sets the bottom bar
     * from this list.
     */
    val selectedQuestions = ArrayList<ArrayListOfQuestions>()

    /**
     * The formId parameter here carries the question id and is sent as question_id, while the
     * parent form id goes as form_id and the clicked title as questions_title.
     */
    override fun onFormClick(formId: String, questionTitle: String?) {
        val intent = Intent(this, FileManagerByRespondentsIds::class.java)
        intent.putExtra("Forms", formTitle)
        intent.putExtra("questions_title", questionTitle)
        intent.putExtra("form_id", parentFormId)
        intent.putExtra("question_id", formId)
        startActivity(intent)
    }



}
