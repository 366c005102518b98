/*
 * An activity for searching quiz questions, selecting some of them and importing them into the
 * quiz builder. Typing in the toolbar field rebuilds a suggestion list. Picking a suggestion asks
 * ImportQuestionViewModel to search, and the observed Resource results fill the question list
 * adapter. Scrolling to the last row raises the view model's page index and searches again while
 * loadMore is true. Long presses toggle question ids in selectedQuestionList, which the text
 * watcher clears on each edit. The import button copies the selected questions into QuizDataHolder
 * and returns to QuizBuilderContainer, while a plain tap opens ImportQuestionCard and its result
 * updates that row's checkbox.
 */
package com.torrafen.refactor.views.builder.quizBuilder.importQuestions

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.AppResources
import com.torrafen.databinding.ActivitySearchQuestionQuizBinding
import com.torrafen.refactor.adapters.ImportQuizQuestionAdapter
import com.torrafen.refactor.adapters.QuestionAutoCompleteAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.models.utilsModels.QuizDataHolder
import com.torrafen.refactor.utils.AutoCompleteQuestionProvider
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchQuestionQuiz : Hilt_SearchQuestionQuiz(), IRecyclerViewLongPressItemListenerKotlin, IRecyclerViewListenerKotlin {
    /**
     * Kept in a field so onItemClickListener can detach the watcher while it writes a suggestion
     * into the field, and then attach it again.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Created on first use, whichever Resource state reaches it first.
     */
    private val boxLoadingDialog: BoxLoadingDialog by lazy {
        BoxLoadingDialog(this)
    }
    private val importQuestionViewModel: ImportQuestionViewModel by viewModels()
    /**
     * The questions currently shown. Each Success result replaces it, and the click and scroll
     * handlers index into it by adapter position, so it must match the adapter's list.
     */
    private var questionsItemList: List<QuizQuestions> = emptyList()
    /**
     * Holds question ids, not positions. A question whose id is null can never be selected, and
     * import matches questions against these ids.
     */
    private var selectedQuestionList = ArrayList<String>()
    /**
     * Index 0 is always the "search for" entry added by searchOnTextChange. onItemClickListener
     * reads the chosen text from this list by position, so it must stay in step with the
     * suggestion adapter.
     */
    private var autoSuggestionList = ArrayList<String>()
    private var recyclerViewScrollListener: RecyclerView.OnScrollListener? = null
    private var questionAutoCompleteFormAdapter: QuestionAutoCompleteAdapter? = null
    private var importQuestionFormAdapter: ImportQuizQuestionAdapter? = null
    /**
     * Assigned in onCreate before initUI; every listener and the result launcher read it, so none
     * of them may run before then.
     */
    lateinit var binding: ActivitySearchQuestionQuizBinding


    /**
     * This will handle the result if user click card and if user change selected item from
     * second screen then update only the checkbox of that particular position.
     */
    private val cardResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // The same extra keys are sent to ImportQuestionCard in onItemClickListener. A missing
            // index defaults to -1, which the check below rejects.
            val isChecked = result.data?.getBooleanExtra("IS_CHECKED", false)
            val position = result.data?.getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1)
            if (position != null && position > -1 && isChecked != null) {
                // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
                // the cast and safe calls leave such rows untouched. Only the checkbox view is set
                // here, not selectedQuestionList.
                val ivRadioOption = binding.recyclerDashboardForms
                    .findViewHolderForAdapterPosition(position)
                        as? ImportQuizQuestionAdapter.ViewHolder
                ivRadioOption?.binding?.selectedCheckBox?.isChecked = isChecked
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchQuestionQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initUI must run after setContentView because each step binds listeners or adapters to
        // inflated views.
        initUI()
        addObserver()
    }

    /**
     * This will handle all the ui initialization
     */
    private fun initUI() {
        initializeQuestionsListView()
        initAutoSuggestion()
        setSearchUI()
        initInfiniteScroll()
        importQuestionClick()
    }

    /**
     * Add Observer for Results
     */
    private fun addObserver() {
        // The activity is the lifecycle owner. A Success with null data only dismisses the dialog
        // and keeps the current list.
        importQuestionViewModel.questionFromServer.observe(this) { result ->
            when (result) {
                is Resource.Loading -> boxLoadingDialog.show()
                is Resource.Error -> {
                    val errorMessage = getString(AppResources.string.server_error_alert)
                    // Shows the server's message when the result has one, and otherwise the
                    // generic server_error_alert string.
                    ExtensionUtils.showShortToast(this, result.message ?: errorMessage)
                    boxLoadingDialog.dismiss()
                }
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    result.data?.let {
                        // The list is replaced wholesale, so whether earlier pages are kept
                        // depends entirely on what the view model emits.
                        questionsItemList = it
                        importQuestionFormAdapter?.updateList(questionsItemList)
                    }
                }
            }
        }
    }

    /**
     * This will handle import question click
     */
    private fun importQuestionClick() {
        binding.buttonImport.setOnClickListener {
            questionsItemList.forEach {
                if (selectedQuestionList.contains(it.id)) {
                    // Clearing the id also mutates the same object that is still held in
                    // questionsItemList, before it is added to the shared holder.
                    it.id = null
                    QuizDataHolder.questionList.add(it)
                }
            }

            val mIntent = Intent(this, QuizBuilderContainer::class.java)
            mIntent.putExtra("IS_IMPORT", true)
            // With both flags, an existing QuizBuilderContainer in the task has the activities
            // above it finished and receives this intent instead of being recreated. IS_IMPORT
            // tells it the list came from here.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(mIntent)
        }

    }

    /**
     * Initialize Auto Suggestion List view
     */
    private fun initAutoSuggestion() {
        binding.recycleViewAutoComplete.layoutManager = LinearLayoutManager(this)
        // The adapter starts with an empty search string. searchOnTextChange later passes it the
        // typed word alongside the new list.
        questionAutoCompleteFormAdapter = QuestionAutoCompleteAdapter(
            suggestionsList = autoSuggestionList,
            searchString = "",
            iRecyclerViewListenerKotlin = this
        )
        binding.recycleViewAutoComplete.adapter = questionAutoCompleteFormAdapter
    }

    /**
     * This will handle infinite scroll listener.
     */
    private fun initInfiniteScroll() {
        recyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(newRecyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(newRecyclerView, dx, dy)
                // Fires once the last fully visible position equals the last index. For example,
                // with 20 questions, position 19 coming into view raises pageIndex from 0 to 1 and
                // searches again with the current text.
                val linearLayoutManager = newRecyclerView.layoutManager as LinearLayoutManager?
                if (questionsItemList.isNotEmpty() && linearLayoutManager != null &&
                    linearLayoutManager.findLastCompletelyVisibleItemPosition() ==
                    questionsItemList.size - 1 && importQuestionViewModel.loadMore
                ) {
                    importQuestionViewModel.pageIndex += 1
                    importQuestionViewModel
                        .searchQuestionData(binding.edtToolbarSearch.text.toString())
                }
            }
        }.also {
            binding.recyclerDashboardForms.addOnScrollListener(it)
        }
    }

    /**
     * Initialize questions listview
     */
    private fun initializeQuestionsListView() {
        // Starts in the empty-search state, with the placeholder shown and no questions.
        binding.searchImageContainer.visibility = View.VISIBLE
        questionsItemList = emptyList()
        binding.recyclerDashboardForms.layoutManager = LinearLayoutManager(this)
        importQuestionFormAdapter = ImportQuizQuestionAdapter(
            questionsItemList = questionsItemList,
            activity = this,
            itemClickListener = this,
            longPressItemListenerKotlin = this
        )
        binding.recyclerDashboardForms.adapter = importQuestionFormAdapter
    }

    /**
     * This will handle search on text change and it will handle search auto suggestion view
     */
    private fun searchOnTextChange() {
        val searchWord = binding.edtToolbarSearch.text.toString()
        autoSuggestionList.clear()
        // The first entry is the formatted "search for" line holding the typed word. Stored custom
        // questions follow, with nulls dropped and kept only if they contain the word
        // case-insensitively. Typing "cap" would keep "Capital cities".
        autoSuggestionList.add(getString(AppResources.string.search_for_question_quiz, searchWord))
        autoSuggestionList.addAll(
            AutoCompleteQuestionProvider().getUserCustomQuestionsQuiz(this).filterNotNull()
                .filter {
                    it.contains(searchWord, ignoreCase = true)
                })
        questionAutoCompleteFormAdapter?.updateList(autoSuggestionList, searchWord)
    }

    /**
     * This will handle button ui
     */
    private fun setButtonUI() {
        // The import_questions string followed by the count in brackets, so three selected
        // questions give that label plus "(3)".
        val numberOfSelectedItem = "${
            getString(AppResources.string.import_questions)
        }" + "(${selectedQuestionList.size})"
        // With nothing selected, the button is hidden and the label falls back to the plain
        // string.
        if (selectedQuestionList.isEmpty()) {
            binding.buttonImport.visibility = View.GONE
            binding.importTextView.text = getString(
                AppResources.string.import_questions
            )
        } else {
            binding.importTextView.text = numberOfSelectedItem
            binding.buttonImport.visibility = View.VISIBLE
        }
    }

    /**
     * This will handle the UI of search view
     */
    private fun setSearchUI() {
        binding.imgToolbarNavigation.setOnClickListener {
            onBackPressed()
        }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit seen by the watcher re-enables paging, drops the selection and
                // refreshes the adapter and the button. It also hides the results list further
                // down, so stale results never show beside new suggestions.
                binding.noResultFoundContainer.visibility = View.GONE
                importQuestionViewModel.loadMore = true
                selectedQuestionList.clear()
                importQuestionFormAdapter
                    ?.updateLongPressSelectionData(selectedQuestionList)
                setButtonUI()
                // Non-empty text shows the clear icon in place of the search placeholder image.
                if (s != null && s.isNotEmpty()) {
                    binding.imgToolbarSearch.visibility = View.VISIBLE
                    binding.searchImageContainer.visibility = View.GONE
                } else {
                    binding.imgToolbarSearch.visibility = View.GONE
                    binding.searchImageContainer.visibility = View.VISIBLE
                }

                if (binding.recyclerDashboardForms.visibility == View.VISIBLE) {
                    binding.recyclerDashboardForms.visibility = View.GONE
                }

                // Empty text hides the suggestions; any other text rebuilds them through
                // searchOnTextChange.
                if (s != null && s.isEmpty()) {
                    binding.recycleViewAutoComplete.visibility = View.GONE
                } else {
                    binding.recycleViewAutoComplete.visibility = View.VISIBLE
                    searchOnTextChange()
                }
            }
        }.also {
            binding.edtToolbarSearch.addTextChangedListener(it)
        }

        binding.imgToolbarSearch.setOnClickListener {
            // Clearing the text fires the watcher, which resets the screen to its empty state.
            binding.edtToolbarSearch.setText("")
        }
        binding.edtToolbarSearch.isFocusable = true
        binding.edtToolbarSearch.isFocusableInTouchMode = true
        // Focuses the field and opens the keyboard so the user can type at once.
        binding.edtToolbarSearch.requestFocus()
        CommonUtils.showSoftKeyboard(binding.edtToolbarSearch, this)
    }

    /**
     * This will toggle the selection of the question at the given position
     * @param itemPosition
     */
    private fun updateMultipleDeleteSelection(itemPosition: Int) {
        try {
            // An index outside questionsItemList throws here. The exception is caught and printed,
            // and the adapter and button are still refreshed afterwards.
            val id = questionsItemList[itemPosition].id
            if (!selectedQuestionList.contains(id)) {
                if (id != null) {
                    selectedQuestionList.add(id)
                }
            } else {
                selectedQuestionList.remove(id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        importQuestionFormAdapter?.updateLongPressSelectionData(selectedQuestionList)
        setButtonUI()
    }

    /**
     * Item click listener
     * @param position
     * @param parentView
     */
    override fun onItemClickListener(position: Int, parentView: View) {
        // Both adapters report taps through this listener, so a visible suggestion list means the
        // position indexes autoSuggestionList. Otherwise it indexes questionsItemList.
        if (binding.recycleViewAutoComplete.visibility == View.VISIBLE) {
            // Old results are cleared and paging restarts at 0 before a new search.
            importQuestionFormAdapter?.updateList(ArrayList())
            // Position 0 is the fixed "search for" entry on top, so
            // the typed text is searched as it is
            if (position == 0) {
                questionsItemList = ArrayList()
                importQuestionViewModel.pageIndex = 0
                importQuestionViewModel.searchQuestionData(binding.edtToolbarSearch.text.toString())
            } else {
                questionsItemList = ArrayList()
                importQuestionViewModel.pageIndex = 0
                // The watcher is detached so setText does not fire afterTextChanged, which would
                // hide the results and rebuild the suggestions. The cursor is then placed after
                // the inserted text.
                textWatcher?.let {
                    binding.edtToolbarSearch.removeTextChangedListener(it)
                }
                binding.edtToolbarSearch.setText(autoSuggestionList[position])
                binding.edtToolbarSearch.setSelection(autoSuggestionList[position].length)
                importQuestionViewModel.searchQuestionData(binding.edtToolbarSearch.text.toString())
                textWatcher?.let {
                    binding.edtToolbarSearch.addTextChangedListener(it)
                }
            }
            // Swaps the suggestions for the results list, which the Success observer fills.
            binding.recyclerDashboardForms.visibility = View.VISIBLE
            binding.recycleViewAutoComplete.visibility = View.GONE
        } else {
            // Shares the tapped card view with ImportQuestionCard under the named transition for
            // the scene animation.
            val options: ActivityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    Pair.create(parentView, getString(AppResources.string.constant_question_card_transition_name))
                )
            val intent = Intent(this, ImportQuestionCard::class.java)
            // The position and checked state are sent out here and read back by
            // cardResultLauncher.
            intent.putExtra("INTENT_SELECTED_QUESTION_INDEX", position)
            val questions = questionsItemList[position]
            if (selectedQuestionList.contains(questions.id)) {
                intent.putExtra("IS_CHECKED", true)
            } else {
                intent.putExtra("IS_CHECKED", false)
            }
            // The question travels as JSON produced with the shared Gson instance.
            intent.putExtra("questions", CommonUtils.gsonForConversion.toJson(questions))
            cardResultLauncher.launch(intent, options)
        }
    }

    /**
     * This will handle Long press click listener
     * @param position
     * @param parentView
     */
    override fun onItemLongPressListener(position: Int, parentView: View) {
        // A long press only toggles selection; it never opens the card.
        updateMultipleDeleteSelection(position)
    }
}
