/*
 * Runs a screen for finding questions, selecting some and handing them to the form builder. Typing
 * fills an autocomplete list. Choosing an entry starts a paged search in ImportQuestionViewModel,
 * whose LiveData results fill the main list, and scrolling to the end asks for further pages. Long
 * presses toggle question ids in selectedQuestionList, which drives the import button, and taps
 * open a card screen whose result ticks the row's checkbox. Import copies the selected items into
 * FormDataHolder and brings FormBuilderContainer back to the front.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.AppResources
import com.torrafen.databinding.ActivitySearchQuestionFormBinding
import com.torrafen.refactor.adapters.ImportQuestionsAdapter
import com.torrafen.refactor.adapters.QuestionAutoCompleteAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.utilsModels.FormDataHolder
import com.torrafen.refactor.utils.AutoCompleteQuestionProvider
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchQuestionForm : Hilt_SearchQuestionForm(), IRecyclerViewLongPressItemListenerKotlin, IRecyclerViewListenerKotlin {

    lateinit var binding: ActivitySearchQuestionFormBinding
    private var importQuestionFormAdapter: ImportQuestionsAdapter? = null
    private var questionAutoCompleteFormAdapter: QuestionAutoCompleteAdapter? = null
    private var recyclerViewScrollListener: RecyclerView.OnScrollListener? = null
    private var textWatcher: TextWatcher? = null
    /**
     * Adapter positions from the click and long-press callbacks index into this list, so it must
     * hold the same items, in the same order, as the results adapter shows.
     */
    private var questionsItemList : List<Questions> = listOf()
    /**
     * When built by searchOnTextChange, index 0 is always the formatted placeholder entry and the
     * remaining entries are matching custom questions; onItemClickListener relies on that layout.
     */
    private var autoSuggestionList: ArrayList<String> = arrayListOf()
    /**
     * Holds question ids, never null ones, because updateMultipleDeleteSelection skips null ids;
     * every edit of the search text empties it.
     */
    private var selectedQuestionList: ArrayList<String> = arrayListOf()

    /**
     * Lazy, so the dialog is built only when the first observed state needs it, after the activity
     * exists.
     */
    private val boxLoadingDialog by lazy {
        BoxLoadingDialog(this)
    }

    private val importQuestionViewModel by viewModels<ImportQuestionViewModel>()


    private fun addObserver(){
        // A Success carrying null data only dismisses the dialog and leaves the current list and
        // adapter untouched.
        importQuestionViewModel.questionFromServer.observe(this){
            when(it){
                is Resource.Error -> {
                    val message = it.message ?: getString(AppResources.string.server_error_alert)
                    ExtensionUtils.showShortToast(this, message)
                    boxLoadingDialog.dismiss()
                }
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    if(it.data != null){
                        questionsItemList = it.data!!
                        importQuestionFormAdapter?.updateList(it.data!!)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchQuestionFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapters are nullable and called with ?., so any update that arrives before initUI
        // has created them is silently dropped.
        initUI()
        addObserver()
    }

    private fun importQuestionClick(){
        binding.buttonImport.setOnClickListener {
            val resultIntent = Intent(this, FormBuilderContainer::class.java)
            // The matching items are changed in place: their ids are set to null, so after one
            // import they no longer match selectedQuestionList, and a second tap adds nothing
            // until the list is reloaded.
            for(item in questionsItemList){
                if(selectedQuestionList.contains(item.id)){
                    item.id = null
                    item.logicQuestionId = null
                    item.targetQuestionId = null
                    item.isLogicEnabled = null
                    FormDataHolder.questionList.add(item)
                }
            }
            resultIntent.putExtra("IS_IMPORT", true)
            // With SINGLE_TOP and CLEAR_TOP, an existing FormBuilderContainer in the task has the
            // activities above it, this one included, finished and receives the intent through
            // onNewIntent instead of being created again.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(resultIntent)
        }
    }

    private fun initAutoSuggestion(){
        val layoutManager = LinearLayoutManager(this)
        binding.recycleViewAutoComplete.layoutManager = layoutManager
        // Passes this activity as the listener, so taps on suggestions also arrive at
        // onItemClickListener.
        questionAutoCompleteFormAdapter = QuestionAutoCompleteAdapter(autoSuggestionList, "", this)
        binding.recycleViewAutoComplete.adapter = questionAutoCompleteFormAdapter
    }

    private fun initInfiniteScroll(){
        recyclerViewScrollListener = object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                // check if array is not empty and lastVisibleItemPosition is equal to adapter last position
                if(!questionsItemList.isNullOrEmpty() && (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == questionsItemList.size - 1)
                    && importQuestionViewModel.loadMore){
                    importQuestionViewModel.pageIndex += 1
                    // Later pages reuse whatever text the search field holds right now.
                    importQuestionViewModel.searchQuestionData(binding.edtToolbarSearch.text.toString())
                }
            }
        }
        binding.recyclerDashboardForms.addOnScrollListener(recyclerViewScrollListener!!)

    }


    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it is started, which the Activity Result API requires.
     */
    private val cardResultLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if(it.resultCode == RESULT_OK){
            val isChecked = it.data?.getBooleanExtra("IS_CHECKED", false)
            val selectedItemPosition = it.data?.getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1)
            // A missing index arrives as the default -1 and is ignored, as is a missing IS_CHECKED
            // extra.
            if(selectedItemPosition != null && selectedItemPosition > -1 && isChecked != null){
                val viewHolder =
                    binding.recyclerDashboardForms.findViewHolderForAdapterPosition(
                        selectedItemPosition
                    )
                // If the row has scrolled off screen, no view holder is found and nothing changes;
                // only the checkbox view is set here, not selectedQuestionList.
                val myViewHolder = viewHolder as? ImportQuestionsAdapter.ViewHolder
                myViewHolder?.binding?.selectedCheckBox?.isChecked = isChecked
            }
        }
    }


    private fun initUI(){
        // Both adapters are created before setSearchUI attaches the text watcher, because the
        // watcher's callbacks use them.
        initializeQuestionsListView()
        initAutoSuggestion()
        setSearchUI()
        initInfiniteScroll()
        importQuestionClick()
    }

    private fun initializeQuestionsListView() {
        binding.searchImageContainer.visibility = View.VISIBLE
        questionsItemList = listOf()
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerDashboardForms.layoutManager = layoutManager
        importQuestionFormAdapter = ImportQuestionsAdapter(questionsItemList, this, this, this)
        binding.recyclerDashboardForms.adapter = importQuestionFormAdapter

    }

    /**
     * Example: for the text "age", the list becomes the placeholder built from "age", followed by
     * every stored custom question containing "age" in any letter case, for instance "Your Age";
     * null entries are dropped by the ?: false.
     */
    private fun searchOnTextChange() {
        val searchString: String = binding.edtToolbarSearch.text.toString()
        autoSuggestionList.clear()
        val placeHolder =
            getString(AppResources.string.search_for_question_forms, searchString)
        autoSuggestionList.add(placeHolder)
        val autoCompleteList = AutoCompleteQuestionProvider().getUserCustomQuestions(this)
        val filteredList: List<String> = autoCompleteList.filter { autoString ->
            autoString?.contains(searchString, true) ?: false
        }
        autoSuggestionList.addAll(filteredList)
        questionAutoCompleteFormAdapter?.updateList(autoSuggestionList, searchString)
    }


    private fun setButtonUI(){
        // Example: with three ids selected, the label reads the import string followed by "(3)";
        // with none, the button is hidden and the plain string is shown.
        val importText = "${getString(AppResources.string.import_questions)}(${selectedQuestionList.size})"
        if(selectedQuestionList.isEmpty()){
            binding.buttonImport.visibility = View.GONE
            val text = getString(AppResources.string.import_questions)
            binding.importTextView.text = text
        }else {
            binding.importTextView.text = importText
            binding.buttonImport.visibility = View.VISIBLE
        }
    }

    private fun setSearchUI() {
        binding.imgToolbarNavigation.setOnClickListener {
            onBackPressed()
        }
        textWatcher = object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit drops the selection and hides the results list; results only reappear
            // once an autocomplete entry is chosen in onItemClickListener.
            override fun afterTextChanged(s: Editable?) {
                binding.noResultFoundContainer.visibility = View.GONE
                importQuestionViewModel.loadMore = true
                selectedQuestionList.clear()
                importQuestionFormAdapter?.updateLongPressSelectionData(selectedQuestionList)
                setButtonUI()
                if (!s.isNullOrEmpty()) {
                    binding.imgToolbarSearch.visibility = View.VISIBLE
                    binding.searchImageContainer.visibility = View.GONE
                } else {
                    binding.imgToolbarSearch.visibility = View.GONE
                    binding.searchImageContainer.visibility = View.VISIBLE
                }

                if (binding.recyclerDashboardForms.visibility == View.VISIBLE) binding.recyclerDashboardForms.visibility =
                    View.GONE

                // A null Editable fails this check and takes the else branch, so the suggestions
                // are shown for it too.
                if (s?.isEmpty() == true) {
                    binding.recycleViewAutoComplete.visibility = View.GONE
                } else {
                    binding.recycleViewAutoComplete.visibility = View.VISIBLE
                    searchOnTextChange()
                }
            }
        }
        binding.edtToolbarSearch.addTextChangedListener(textWatcher)


        binding.imgToolbarSearch.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides this clear icon and the
            // suggestion list.
            binding.edtToolbarSearch.setText("")
        }

        binding.edtToolbarSearch.isFocusable = true
        binding.edtToolbarSearch.isFocusableInTouchMode = true
        binding.edtToolbarSearch.requestFocus()
        CommonUtils.showSoftKeyboard(binding.edtToolbarSearch, this)

    }



    override fun onItemClickListener(position: Int, parentView: View) {
        // Both adapters report to this one listener, so the visibility of the suggestion list
        // decides whether the position refers to a suggestion or to a question.
        if (binding.recycleViewAutoComplete.visibility == View.VISIBLE) {
            importQuestionFormAdapter?.updateList(arrayListOf())
            // Position 0 is the placeholder entry, so the typed text is searched unchanged.
            if (position == 0) {
                questionsItemList = arrayListOf()
                importQuestionViewModel.pageIndex = 0
                importQuestionViewModel.searchQuestionData(binding.edtToolbarSearch.text.toString())
            } else {
                questionsItemList = arrayListOf()
                importQuestionViewModel.pageIndex = 0
                // The watcher is detached while the suggestion is written into the field;
                // otherwise afterTextChanged would clear the selection, hide the results and
                // rebuild the suggestions for the new text.
                textWatcher?.let { binding.edtToolbarSearch.removeTextChangedListener(it) }
                binding.edtToolbarSearch.setText(autoSuggestionList[position].toString())
                // Moves the cursor to the end of the inserted suggestion.
                autoSuggestionList[position]?.length?.let { binding.edtToolbarSearch.setSelection(it) }
                importQuestionViewModel.searchQuestionData(binding.edtToolbarSearch.text.toString())
                textWatcher?.let { binding.edtToolbarSearch.addTextChangedListener(it) }
            }
            binding.recyclerDashboardForms.visibility = View.VISIBLE
            binding.recycleViewAutoComplete.visibility = View.GONE
        }else{
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                Pair.create(parentView, getString(AppResources.string.constant_question_card_transition_name))
            )
            val intent = Intent(this, ImportQuestionCard::class.java)
            intent.putExtra("INTENT_SELECTED_QUESTION_INDEX", position)
            val questions = questionsItemList[position]
            // Passes the current selection state so the card can show it; the card reports it back
            // through cardResultLauncher.
            if(selectedQuestionList.contains(questions.id)){
                intent.putExtra("IS_CHECKED", true)
            }else{
                intent.putExtra("IS_CHECKED", false)
            }
            // The question travels to the card as JSON made with the shared Gson instance.
            intent.putExtra("questions", CommonUtils.gsonForConversion.toJson(questions))
            cardResultLauncher.launch(intent, options)
        }

    }

    override fun onItemLongPressListener(position: Int, parentView: View) {
        updateMultipleDeleteSelection(position)
    }

    private fun updateMultipleDeleteSelection(position: Int) {
        // An out-of-range position throws here and is only printed; the adapter and button are
        // refreshed either way.
        try {
            val id = questionsItemList[position].id
            // Toggles the id: an unselected non-null id is added, a selected one is removed.
            if (!selectedQuestionList.contains(id)) {
                if(id != null){
                    selectedQuestionList.add(id)
                }
            } else selectedQuestionList.remove(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        importQuestionFormAdapter?.updateLongPressSelectionData(selectedQuestionList)
        setButtonUI()
    }

}
