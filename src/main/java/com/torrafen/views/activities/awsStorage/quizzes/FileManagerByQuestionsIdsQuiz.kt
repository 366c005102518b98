/*
 * Shows the questions of one quiz and lets the user select them for delete or download. onCreate
 * reads the quiz id, type and title from the intent and shows a loading dialog. It then posts the
 * id to getQuestionsByFormId with the stored Bearer token, and PostFormCallback handles the reply.
 * Each toggle keeps question ids, numeric keys and one request body per question in step, and
 * clearSelection empties all three and resets the screen. Tapping a question opens
 * FileManagerByRespondentsIdsQuiz with that question and the parent quiz's details.
 */
package com.torrafen.views.activities.awsStorage.quizzes

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityQuizBinding
import api.ApiHolder
import com.torrafen.R
import com.torrafen.modules.PostFormID
import com.torrafen.modules.QuestionsItemQuiz
import com.torrafen.modules.ResourceByQuizQuestionIdsBody
import com.torrafen.modules.RespondentsItemQuiz
import language.LanguageHelper
import selection.QuestionsSelectAllListener
import quizstorage.DeleteClickListener
import quizstorage.PostFormCallback
import quizstorage.QuestionsClickListener
import quizstorage.QuizViewModel
import dialogs.LoadingDialog2
import listeners.QuizItemListener
import adapters.QuestionsAdapter

class FileManagerByQuestionsIdsQuiz : AppCompatActivity(), QuizItemListener {

     var respondentsList: List<RespondentsItemQuiz>? = null
     /**
      * Its size is the target toggleSelection compares against when setting the select-all box.
      */
     var questionItems = ArrayList<QuestionsItemQuiz>()
     var selectableItems = ArrayList<Any>()
     /**
      * Still null when it is handed to QuestionsAdapter in onCreate.
      */
     var respondentItems: ArrayList<Any>? = null
     val selectedPositions = ArrayList<Int>()
     val selectedQuestionIds = ArrayList<String>()
      val selectedKeys = ArrayList<Long>()
      /**
       * Holds one ResourceByQuizQuestionIdsBody per selected question, pairing parentFormId with
       * the question id. Whether it is empty decides if the action bar shows.
       */
      val resourceBodies = ArrayList<ResourceByQuizQuestionIdsBody>()

    private lateinit var viewModel: QuizViewModel

     lateinit var boxLoadingDialog: LoadingDialog2
    private lateinit var adapter: QuestionsAdapter
    private var checkListenerActive = true
    lateinit var quizTitle: String
    private lateinit var formType: String
    private var unusedCount: Int = 0
    /**
     * Set from the "Quiz_ID" extra, and used by every request body and by the next screen's
     * intent.
     */
    lateinit var parentFormId: String

    lateinit var binding: ActivityQuizBinding


    companion object{
        const val zero = 0
        /**
         * Resets the whole selection: the three lists are emptied, the adapter gets the now-empty
         * id list, select-all is unticked and the loading dialog is dismissed. Because the list
         * was just cleared, the action bar always ends up GONE. Needs onCreate to have run, since
         * adapter, binding and the dialog are lateinit.
         */
        fun clearSelection(activity: FileManagerByQuestionsIdsQuiz) {
            val selectedQuestionIds = activity.selectedQuestionIds
            selectedQuestionIds.clear()
            activity.selectedKeys.clear()
            activity.resourceBodies.clear()
            activity.adapter.selectedQuestionIds = selectedQuestionIds
            activity.adapter.refresh()
            activity.binding.selectAllCheckBox.isChecked = false
            activity.boxLoadingDialog.dismiss()
            activity.binding.actionLayout.visibility = if (selectedQuestionIds.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Here formId is the question id and type is its title. Both go to the respondent screen
     * together with the parent quiz's id, type and title.
     */
    override fun openQuestions(formId: String, type: String) {
        val intent = Intent(this, FileManagerByRespondentsIdsQuiz::class.java)
        intent.putExtra("questions_title", type)
        intent.putExtra("question_id", formId)

        intent.putExtra("date_created", null as String?)
        intent.putExtra("type", formType)
        intent.putExtra("Quiz_ID",parentFormId)
        intent.putExtra("Quizzes", quizTitle)
        startActivity(intent)
    }

    override fun toggleSelection(Id: Long?, formId: String) {


        // A fresh body is built on every call. On deselect, ArrayList.remove finds the stored body
        // through the equals of ResourceByQuizQuestionIdsBody.
        val resourceBody = ResourceByQuizQuestionIdsBody()
        resourceBody.formIds = parentFormId
        resourceBody.questionId = formId

        if (selectedQuestionIds.contains(formId)) {
            selectedQuestionIds.remove(formId)
            resourceBodies.remove(resourceBody)
            selectedKeys.remove(Id)
        } else {
            selectedQuestionIds.add(formId)
            // A null Id adds no key, so selectedKeys can end up shorter than selectedQuestionIds.
            Id?.let { selectedKeys.add(it) }
            resourceBodies.add(resourceBody)
        }

        // Update adapter selection state and refresh
        adapter.selectedQuestionIds = selectedQuestionIds
        adapter.refresh()

        // The bar and select-all follow resourceBodies, while the labels count
        // selectedQuestionIds.
        binding.actionLayout.visibility = if (resourceBodies.isEmpty()) View.GONE else View.VISIBLE

        checkListenerActive = false
        // Sync select-all checkbox
        binding.selectAllCheckBox.isChecked = resourceBodies.size == questionItems.size
        checkListenerActive = true

        // Update button texts
        binding.deleteText.text = getDeleteLabel()
        binding.downloadText.text = getDownloadLabel()
    }

    /**
     * Uses the singular label for 0 or 1 selected and the plural above that, so 2 selected gives
     * the delete_all string + "(2)".
     */
    private fun getDeleteLabel(): String {
        return getString(if (selectedQuestionIds.size <= 1) R.string.delete else R.string.delete_all) + "(${selectedQuestionIds.size})"
    }

    private fun getDownloadLabel(): String {
        return getString(if (selectedQuestionIds.size <= 1) R.string.download else R.string.download_all) + "(${selectedQuestionIds.size})"
    }




    @SuppressLint("SetTextI18n", "InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {

        binding = ActivityQuizBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[QuizViewModel::class.java]

        boxLoadingDialog = LoadingDialog2(this@FileManagerByQuestionsIdsQuiz)
        boxLoadingDialog.setMessage(getString(R.string.please_wait))
        boxLoadingDialog.setCancelable(false)


        // A missing extra becomes the text "null" through toString, and that text is then posted
        // as the form id.
        parentFormId = intent.getStringExtra("Quiz_ID").toString()
        formType = intent.getStringExtra("type").toString()
        quizTitle = intent.getStringExtra("Quizzes").toString()


        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = QuestionsAdapter(this, this, selectedPositions, selectableItems, respondentItems)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        boxLoadingDialog.show()
        val appTokenSharedPreferences: SharedPreferences? =
            getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
        val apiToken = "Bearer ${appTokenSharedPreferences?.getString("QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", "")}"
        val postFormID = PostFormID(parentFormId)
        // Queued asynchronously with a JSON content type, and PostFormCallback receives this
        // activity to handle the reply.
        ApiHolder.getApiService().getQuestionsByFormId(postFormID, apiToken, "application/json")
            .enqueue(PostFormCallback(this))

        binding.titleText.text = this@FileManagerByQuestionsIdsQuiz.getString(R.string.quiz)
        binding.subtitleText.text = this@FileManagerByQuestionsIdsQuiz.getString(R.string.quiz)
        binding.infoText.text = quizTitle
        binding.backButton.setOnClickListener(QuestionsClickListener(this, 0))
        binding.deleteButton.setOnClickListener(DeleteClickListener(this, 0))
        binding.selectAllCheckBox.setOnCheckedChangeListener(QuestionsSelectAllListener(1, this))
        binding.downloadButton.setOnClickListener(QuestionsClickListener(this, 1))

    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getLanguage(newBase)))
    }


}
