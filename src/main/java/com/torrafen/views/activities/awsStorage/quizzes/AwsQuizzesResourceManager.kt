/*
 * Lists the account's quizzes in a vertical RecyclerView and tracks which ones the user has ticked
 * for delete or download. onCreate reads the account key and API token from the "torraFenKey"
 * preferences and shows a loading dialog. It then queues the repository's getQuizzes call, whose
 * reply goes to QuizListCallback. Tapping a row opens FileManagerByQuestionsIdsQuiz with the quiz
 * id, name and the "type" this screen received. Each toggle keeps two parallel selection lists in
 * step, then refreshes the adapter, action bar, select-all box and button labels.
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
import com.torrafen.R
import com.torrafen.modules.GetQuizBody
import com.torrafen.modules.Quiz
import com.torrafen.modules.QuizAppDataFetch
import language.LanguageHelper
import quizstorage.QuizListCallback
import quizstorage.QuizViewModel
import quizstorage.SelectAllListener
import dialogs.LoadingDialog2
import listeners.QuizItemListener
import adapters.ActionClickListener
import adapters.ItemClickListener
import adapters.OptionClickListener
import adapters.QuizzesAdapter

class AwsQuizzesResourceManager : AppCompatActivity(), QuizItemListener  {

     /**
      * This is the same list instance handed to QuizzesAdapter in onCreate, and its size is what
      * toggleSelection compares against for select-all.
      */
     var quizzes: MutableList<Quiz> = mutableListOf()
     /**
      * Runs parallel to selectedIds: every toggle adds or removes one entry in both, but
      * membership is decided only by the form id.
      */
     val selectedFormIds = ArrayList<String>()
     val selectedIds = ArrayList<Long?>()
    private lateinit var boxLoadingDialog: LoadingDialog2
    private lateinit var quizViewModel: QuizViewModel
    /**
     * Holds the "type" extra as text. A missing extra becomes the string "null" through toString,
     * and that string is forwarded to the next screen.
     */
    private lateinit var rootTittle : String
    private var checkListenerActive = true
    private lateinit var adapter: QuizzesAdapter



     lateinit var binding: ActivityQuizBinding


    companion object{
        const val zero = 0
    }

    override fun openQuestions(formId: String, quizName: String) {
        val intent = Intent(this, FileManagerByQuestionsIdsQuiz::class.java)
        intent.putExtra("Quiz_ID", formId)

        intent.putExtra("type", rootTittle)

        intent.putExtra("Quizzes", quizName)

        intent.putExtra("date_created", null as String?)

        startActivity(intent)
    }
    /**
     * If formId is already selected, both it and the first matching Id are removed. Otherwise both
     * are appended. The two lists stay in step only while each Id pairs with a single form id.
     */
    override fun toggleSelection(Id: Long?, formId: String) {
        if (selectedFormIds.contains(formId)) {
            selectedIds.remove(Id)
            selectedFormIds.remove(formId)
        } else {
            selectedFormIds.add(formId)
            selectedIds.add(Id)
        }

        // Update adapter selection state
        adapter.selectedFormIds = selectedFormIds
        adapter.refresh()

        // The delete/download bar is visible only while at least one quiz is selected.
        binding.actionLayout.visibility = if (selectedFormIds.isEmpty()) View.GONE else View.VISIBLE

        // Worked case: with 3 quizzes loaded, ticking the third gives 3 == 3 and checks
        // select-all. Unticking any one of them sets it back to false.
        checkListenerActive = false
        // Sync select-all checkbox
        binding.selectAllCheckBox.isChecked = selectedFormIds.size == quizzes.size
        checkListenerActive = true

        // Update button texts
        binding.deleteText.text = getDeleteLabel()
        binding.downloadText.text = getDownloadLabel()
    }
    /**
     * Uses the singular label for zero or one selected and the plural label above that, then
     * appends the count. One selected gives the delete string + "(1)", and four give the
     * delete_all string + "(4)".
     */
    private fun getDeleteLabel(): String {
        return getString(if (selectedFormIds.size <= 1) R.string.delete else R.string.delete_all) + "(${selectedFormIds.size})"
    }

    private fun getDownloadLabel(): String {
        return getString(if (selectedFormIds.size <= 1) R.string.download else R.string.download_all) + "(${selectedFormIds.size})"
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {

        binding = ActivityQuizBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        rootTittle = intent.getStringExtra("type").toString()
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        quizViewModel = ViewModelProvider(this, viewModelFactory)[QuizViewModel::class.java]
        boxLoadingDialog = LoadingDialog2(this@AwsQuizzesResourceManager)
        boxLoadingDialog.setMessage(getString(R.string.please_wait))
        boxLoadingDialog.setCancelable(false)

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = QuizzesAdapter(this, this, quizzes)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // The dialog is non-cancelable and is shown before the request is queued.
        boxLoadingDialog.show()
        val appDataSharedPreferences: SharedPreferences? =
            getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
        // Both reads use the same "torraFenKey" preferences file. Only the keys differ.
        val getTokenId = appDataSharedPreferences?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()
        // The stored account key is wrapped in QuizAppDataFetch and then GetQuizBody to form the
        // request body. If the preferences object were null, the safe call plus toString would
        // yield the text "null".
        val appDataFetch = QuizAppDataFetch(getTokenId)
        val body = GetQuizBody(appDataFetch)
        val appTokenSharedPreferences: SharedPreferences? =
            getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
        val apiToken = "Bearer ${appTokenSharedPreferences?.getString("QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", "")}"
        // enqueue runs the call asynchronously, and QuizListCallback, given this activity,
        // receives the result.
        quizViewModel.repository.getQuizzes(body,apiToken).enqueue(QuizListCallback(this@AwsQuizzesResourceManager))

        binding.titleText.text = this@AwsQuizzesResourceManager.getString(R.string.quiz)
        binding.subtitleText.text = this@AwsQuizzesResourceManager.getString(R.string.quiz)
        binding.infoText.visibility = View.GONE
        binding.backButton.setOnClickListener(ItemClickListener(14, this))
        binding.downloadButton.setOnClickListener(OptionClickListener(13, this))
        binding.deleteButton.setOnClickListener(ActionClickListener(13, this))
        binding.selectAllCheckBox.setOnCheckedChangeListener(
            SelectAllListener(
                zero, this, binding
            )
        )

    }




    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getLanguage(newBase)))
    }


}
