/*
 * Shows the respondents for one question of one quiz and tracks which of them are selected for
 * delete or download. onCreate reads the quiz and question ids and titles from the intent. It
 * attaches RespondentsObserver to the view model's quizzes LiveData and starts loadRespondents in
 * the lifecycle scope. The adapter is built last, over respondentItems and the question id. Each
 * toggle keeps respondent ids, numeric ids and one request body per respondent in step, and
 * clearSelection empties them and resets the screen.
 */
package com.torrafen.views.activities.awsStorage.quizzes

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityQuizBinding
import com.torrafen.R
import com.torrafen.modules.MultipleRespondentBodyQuiz
import com.torrafen.modules.RespondentsItemQuiz
import language.LanguageHelper
import quizstorage.QuizViewModel
import quizstorage.RespondentSelectAllListener
import quizstorage.RespondentsClickListener
import quizstorage.RespondentsObserver
import kotlinx.coroutines.launch
import dialogs.LoadingDialog2
import listeners.QuizItemListener
import adapters.ItemClickListener
import adapters.RespondentsAdapter

class FileManagerByRespondentsIdsQuiz : AppCompatActivity(), QuizItemListener {
     /**
      * This is the same list instance passed to RespondentsAdapter, and its size is the select-all
      * target.
      */
     var respondentItems = ArrayList<RespondentsItemQuiz>()
     var filteredRespondents = ArrayList<RespondentsItemQuiz>()
     val selectedRespondentIds = ArrayList<String>()
     val selectedLongIds = ArrayList<Long?>()
     /**
      * Holds one MultipleRespondentBodyQuiz per selected respondent, each carrying the current
      * questionId.
      */
     val respondentBodies = ArrayList<MultipleRespondentBodyQuiz>()
    private lateinit var viewModel: QuizViewModel

     lateinit var boxLoadingDialog: LoadingDialog2
     var selectedCount = 0
    private var checkListenerActive = true
    private lateinit var adapter: RespondentsAdapter
    lateinit var formId: String
    /**
     * Set from the "question_id" extra in onCreate, and toggleSelection copies it into every body.
     */
    lateinit var questionId: String
    private lateinit var questionTitle: String
    private lateinit var quizTitle: String

     lateinit var binding: ActivityQuizBinding


    companion object{
        const val zero = 0

        fun showToast(activity: FileManagerByRespondentsIdsQuiz, context: Context, message: String) {
            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            toast.show()
        }

        /**
         * Clears all three selection lists and unticks select-all. Since the id list is emptied
         * first, the action bar always ends up GONE. Unlike the questions screen, it leaves the
         * loading dialog untouched. adapter and binding must already be set, so onCreate must have
         * completed.
         */
        fun clearSelection(activity: FileManagerByRespondentsIdsQuiz) {
            val selectedRespondentIds = activity.selectedRespondentIds
            selectedRespondentIds.clear()
            activity.selectedLongIds.clear()
            activity.respondentBodies.clear()
            activity.adapter.selectedRespondentIds = selectedRespondentIds
            val isEmpty = selectedRespondentIds.isEmpty()
            activity.adapter.refresh()
            activity.binding.selectAllCheckBox.isChecked = false
            activity.binding.actionLayout.visibility = if (selectedRespondentIds.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * The interface callback has an empty body, so tapping a respondent opens no screen.
     */
    override fun openQuestions(formId: String, type: String) {}

    /**
     * Here formId is the respondent id. A null Id is still added to selectedLongIds, so that list
     * keeps the same length as selectedRespondentIds. On deselect, the body is removed through
     * equals on MultipleRespondentBodyQuiz.
     */
    override fun toggleSelection(Id: Long?, formId: String) {
        val respondentBody = MultipleRespondentBodyQuiz()
        respondentBody.respondentId = formId
        respondentBody.questionId = questionId

        if (selectedRespondentIds.contains(formId)) {
            selectedRespondentIds.remove(formId)
            selectedLongIds.remove(Id)
            respondentBodies.remove(respondentBody)
        } else {
            selectedRespondentIds.add(formId)
            selectedLongIds.add(Id)
            respondentBodies.add(respondentBody)
        }

        // Update adapter selection state and refresh
        adapter.selectedRespondentIds = selectedRespondentIds
        selectedRespondentIds.isEmpty()
        adapter.refresh()

        binding.actionLayout.visibility = if (respondentBodies.isEmpty()) View.GONE else View.VISIBLE

        // Worked case: with 5 respondents, the fifth selection gives 5 == 5 and ticks select-all.
        checkListenerActive = false
        // Sync select-all checkbox
        binding.selectAllCheckBox.isChecked = selectedRespondentIds.size == respondentItems.size
        checkListenerActive = true

        // Update button texts
        binding.deleteText.text = getDeleteLabel()
        binding.downloadText.text = getDownloadLabel()
    }
    /**
     * One selected gives the delete string + "(1)", and three give the delete_all string + "(3)".
     */
    private fun getDeleteLabel(): String {
        return getString(if (selectedRespondentIds.size <= 1) R.string.delete else R.string.delete_all) + "(${selectedRespondentIds.size})"
    }

    private fun getDownloadLabel(): String {
        return getString(if (selectedRespondentIds.size <= 1) R.string.download else R.string.download_all) + "(${selectedRespondentIds.size})"
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {

        binding = ActivityQuizBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[QuizViewModel::class.java]

        boxLoadingDialog = LoadingDialog2(this@FileManagerByRespondentsIdsQuiz)
        boxLoadingDialog.setMessage(getString(R.string.please_wait))
        boxLoadingDialog.setCancelable(false)


        val type = intent.getStringExtra("type")
         // Missing extras become the text "null" through toString instead of failing.
         quizTitle = intent.getStringExtra("Quizzes").toString()
         formId = intent.getStringExtra("Quiz_ID").toString()
         questionTitle = intent.getStringExtra("questions_title").toString()
         questionId = intent.getStringExtra("question_id").toString()
        // Because this activity is the lifecycle owner, the observer receives updates only while
        // the activity is at least started.
        viewModel.quizzesLiveData().observe(this, RespondentsObserver(this, 0))

        // loadRespondents runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            loadRespondents(this@FileManagerByRespondentsIdsQuiz )
        }


        binding.titleText.text = this@FileManagerByRespondentsIdsQuiz.getString(R.string.quiz)
        binding.subtitleText.text = quizTitle
        binding.infoText.text = questionTitle
        binding.backButton.setOnClickListener(RespondentsClickListener(this, 0))
        binding.deleteButton.setOnClickListener(ItemClickListener(15, this))
        binding.selectAllCheckBox.setOnCheckedChangeListener(
            RespondentSelectAllListener(
                zero, this, binding
            )
        )
        binding.downloadButton.setOnClickListener(RespondentsClickListener(this, 1))


        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // adapter is lateinit and assigned only here, after the listeners are attached.
        // toggleSelection and clearSelection both depend on it being set.
        adapter = RespondentsAdapter(this, questionId, respondentItems, this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter



    }

    /**
     * Replaces the base context with LanguageHelper.wrap's result for the language LanguageHelper
     * reports.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getLanguage(newBase)))
    }
}
