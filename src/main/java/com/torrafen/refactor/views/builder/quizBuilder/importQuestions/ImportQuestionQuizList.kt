/*
 * Loads every quiz of the signed-in account through ImportQuestionViewModel and keeps only the
 * valid ones other than the quiz whose id arrived in form_id. An empty list reveals the centre
 * message. A tap maps the adapter position back from the list's end and opens
 * QuestionsListImportActivity for that quiz, while the toolbar opens SearchQuestionQuiz or closes
 * the screen. initUI runs before addObserver, so the adapter exists when the first list arrives;
 * with no adapter the list would be stored but not shown.
 */
package com.torrafen.refactor.views.builder.quizBuilder.importQuestions

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.databinding.ActivityImportQuestionAllQuizBinding
import com.torrafen.refactor.adapters.ImportQuestionQuizAdapter
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the user's other valid quizzes to import questions from; the quiz twin of
 * ImportQuestionFormList.
 */
@AndroidEntryPoint
class ImportQuestionQuizList : Hilt_ImportQuestionQuizList(), IRecyclerViewListenerKotlin {

    private lateinit var binding: ActivityImportQuestionAllQuizBinding
    private var importQuestionQuizAdapter: ImportQuestionQuizAdapter? = null
    /**
     * Starts empty, so the empty message shows until data comes in; clicks are resolved against
     * this same filtered list.
     */
    private var quizList: List<Quiz>? = emptyList()
    private var quizId: String? = ""
    private val importQuestionViewModel: ImportQuestionViewModel by viewModels()

    private fun addObserver() {
        importQuestionViewModel.quizListFromLocal.observe(this) { value ->
            value?.let { onQuestionsLoaded(it) }
        }
    }

    private fun onQuestionsLoaded(quizzes: List<Quiz>) {
        // The quiz being built is never offered as its own import source.
        val filteredList = quizzes.filter { x -> x.isValid && !x.id.equals(quizId, true) }
        binding.txtCenterLaunch.visibility = if (filteredList.isEmpty()) View.VISIBLE else View.GONE
        quizList = filteredList
        importQuestionQuizAdapter?.updateList(filteredList)
    }

    private fun initUI() {
        binding.imgToolbarSearch.setOnClickListener {
            startActivity(Intent(this, SearchQuestionQuiz::class.java))
        }
        binding.imgToolbarLongPressBack.setOnClickListener {
            finish()
        }
        binding.recyclerDashboardForms.layoutManager = LinearLayoutManager(this)
        importQuestionQuizAdapter = ImportQuestionQuizAdapter(quizList, this)
        binding.recyclerDashboardForms.adapter = importQuestionQuizAdapter
        binding.txtCenterLaunch.visibility = if (quizList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImportQuestionAllQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        quizId = intent.getStringExtra("form_id") ?: ""
        // The load starts before the observer is added; LiveData gives a new observer its latest
        // value, so a result that arrives first is not lost.
        importQuestionViewModel.getAllQuizzesFromLocal(UserRepository.getUserAccountEmail(this))
        initUI()
        addObserver()
    }

    /**
     * The adapter shows the list from its end, so position 0 is the last quiz.
     */
    override fun onItemClickListener(position: Int, parentView: View?) {
        val list = quizList ?: return
        // Example: with three quizzes, position 0 maps to index 2 and position 2 to index 0; a
        // position out of range gives null and the tap is ignored.
        val selectedItem = list.getOrNull(list.size - 1 - position) ?: return
        val intent = Intent(this, QuestionsListImportActivity::class.java)
        // The receiving screen reads INTENT_FORM_ID, not the form_id key this screen was opened
        // with.
        intent.putExtra("INTENT_FORM_ID", selectedItem.id)
        startActivity(intent)
    }
}
