/*
 * Lists the questions of one form so the user can pick some and copy them into the form being
 * built. The view model loads the form by id. The observer keeps the first page's non-section
 * questions in questionsItemList and hands them to the adapter. Long presses, the select-all
 * checkbox and results from the question card screen all change selectedQuestionList, a list of
 * question ids. updateMultipleDeleteSelection toggles one id and keeps the import button, its
 * count and the master checkbox in step. The import button appends the chosen questions to
 * FormDataHolder.questionList and returns to FormBuilderContainer.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R
import com.torrafen.databinding.ActivityQuestionsListImportBinding
import com.torrafen.refactor.adapters.ImportQuestionsAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.utilsModels.FormDataHolder
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuestionsListImportActivity : Hilt_QuestionsListImportActivity(), IRecyclerViewListenerKotlin, IRecyclerViewLongPressItemListenerKotlin {
    private lateinit var binding: ActivityQuestionsListImportBinding
    private var importQuestionFormAdapter: ImportQuestionsAdapter? = null
    /**
     * Row positions in the adapter are indexes into this list, so every position-based lookup
     * below depends on the adapter showing this same list.
     */
    private var questionsItemList: List<Questions>? = null
    private var formId = ""
    /**
     * Holds question ids, not Question objects; a question whose id is null can never be selected.
     */
    private var selectedQuestionList: ArrayList<String> = ArrayList()
    /**
     * Set to false only while updateMultipleDeleteSelection sets the master checkbox itself, so
     * that setting it does not run select-all or unselect-all.
     */
    private var clickedSelectAll = true
    private val importQuestionViewModel: ImportQuestionViewModel by viewModels()
    private val boxLoadingDialog: BoxLoadingDialog by lazy { BoxLoadingDialog(this) }

    private fun addObserver() {
        importQuestionViewModel.formFromServer.observe(this, Observer { response ->
            when (response) {
                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    ExtensionUtils.showShortToast(
                        this,
                        response.message ?: getString(R.string.server_error_alert)
                    )
                }
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    // Only the first page is used. If there are no pages, the list becomes null
                    // and the adapter keeps what it showed before.
                    questionsItemList =
                        response.data?.pages?.getOrNull(0)?.questions
                            ?.filter {
                                // The match is case-sensitive, and a question with a null type is
                                // kept.
                                !it.type.equals("SECTION", false)
                            }
                    questionsItemList?.let {
                        importQuestionFormAdapter?.updateList(it)
                    }
                    binding.formTitle.text = response.data?.welcomeScreen?.title
                }
            }
        })
    }

    private fun importQuestionClick() {
        binding.buttonImport.setOnClickListener {
            if (questionsItemList != null && questionsItemList?.isNotEmpty()!!) {
                // filter keeps the same Questions instances, so clearing fields below also changes
                // the entries still held in questionsItemList.
                val includedList = questionsItemList?.filter {
                    selectedQuestionList.contains(it.id)
                }
                includedList?.forEach { question: Questions ->
                    if (question != null) {
                        // The id and the logic links are cleared so the copies do not point at
                        // questions of the source form.
                        question.id = null
                        question.logicQuestionId = null
                        question.targetQuestionId = null
                        question.isLogicEnabled = null
                    }
                    FormDataHolder.questionList.add(question)
                }

            }
            val intent = Intent(this, FormBuilderContainer::class.java)
            intent.putExtra("IS_IMPORT", true)
            // If FormBuilderContainer is already in the back stack, CLEAR_TOP finishes the
            // activities above it, this one included. SINGLE_TOP then hands the intent to that
            // existing instance instead of creating a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    private fun initUI() {
        initializeQuestionsListView()
    }

    private fun initializeQuestionsListView() {
        // Starts with an empty list so the adapter can be built before the server response
        // arrives; the observer fills it later.
        questionsItemList = mutableListOf()
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerDashboardForms.layoutManager = linearLayoutManager

        importQuestionFormAdapter =
            questionsItemList?.let { ImportQuestionsAdapter(it, this, this, this) }
        binding.recyclerDashboardForms.adapter = importQuestionFormAdapter
    }

    private fun selectAllFunction() {
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            var isSnackbarMessageAlreadyShown = false
            // Skips work when updateMultipleDeleteSelection is only syncing the checkbox to the
            // selection count.
            if (!clickedSelectAll)
                return@setOnCheckedChangeListener
            questionsItemList?.indices?.let { indices ->
                if (isChecked) {
                    // Selection goes through the row checkboxes of bound rows; a row with no
                    // bound view holder is selected directly, after the same plan check.
                    indices.forEach {
                        // The comparison ignores case. A null type does not match, so such a
                        // question takes the plain branch below.
                        if (questionsItemList?.get(it)?.type.equals("FILE_UPLOAD", true)) {
                            // On a plan that allows unlimited file-upload questions, these rows
                            // are selected like any other.
                            if (SubscriptionUtils.canAddUnlimitedFUP()) {
                                val holder =
                                    binding.recyclerDashboardForms.findViewHolderForAdapterPosition(
                                        it
                                    )
                                if (holder is ImportQuestionsAdapter.ViewHolder) {
                                    val rowBinding =
                                        holder.binding
                                    rowBinding.selectedCheckBox.isChecked = true
                                } else if (!selectedQuestionList.contains(questionsItemList?.get(it)?.id)) updateMultipleDeleteSelection(it)
                            } else {
                                // The limit is checked against the questions already in
                                // FormDataHolder.questionList, not against the rows selected on
                                // this screen.
                                if (FormUtils.canAddFUP(ExtensionUtils.toArrayList(FormDataHolder.questionList))) {
                                    val holder =
                                        binding.recyclerDashboardForms.findViewHolderForAdapterPosition(
                                            it
                                        )
                                    if (holder is ImportQuestionsAdapter.ViewHolder) {

                                        val rowBinding =
                                            holder.binding
                                        rowBinding.selectedCheckBox.isChecked = true
                                    } else if (!selectedQuestionList.contains(questionsItemList?.get(it)?.id)) updateMultipleDeleteSelection(it)
                                } else {
                                    // This flag is local to one run of the listener, so the
                                    // premium sheet appears at most once per select-all.
                                    if (!isSnackbarMessageAlreadyShown) {
                                        CommonUtils.premiumBottomSheetDialog(this)
                                        isSnackbarMessageAlreadyShown = true
                                        // Unchecking the master box re-enters this listener with
                                        // isChecked false, which unselects every row.
                                        binding.checkBox.isChecked = false
                                    }
                                }
                            }
                        } else {
                            val holder =
                                binding.recyclerDashboardForms.findViewHolderForAdapterPosition(it)
                            if (holder is ImportQuestionsAdapter.ViewHolder) {
                                val rowBinding =
                                    holder.binding
                                rowBinding.selectedCheckBox.isChecked = true
                            } else if (!selectedQuestionList.contains(questionsItemList?.get(it)?.id)) updateMultipleDeleteSelection(it)
                        }
                    }
                } else {
                    indices.forEach {
                        val holder =
                            binding.recyclerDashboardForms.findViewHolderForAdapterPosition(it)
                        if (holder is ImportQuestionsAdapter.ViewHolder) {
                            val rowBinding =
                                holder.binding
                            rowBinding.selectedCheckBox.isChecked = false
                        } else if (selectedQuestionList.contains(questionsItemList?.get(it)?.id)) updateMultipleDeleteSelection(it)
                    }
                }

            }
        }
    }

    private fun updateMultipleDeleteSelection(position: Int) {
        // get(position) throws for an out-of-range index. The exception is only printed, and the
        // UI update below still runs.
        try {
            val question = questionsItemList?.get(position)?.id
            if (!selectedQuestionList.contains(question)) {
                if (question != null) {
                    selectedQuestionList.add(question)
                }
            } else {
                if (question != null) {
                    selectedQuestionList.remove(question)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        importQuestionFormAdapter?.updateLongPressSelectionData(selectedQuestionList)
        // For example, with 3 ids selected this is the import_questions string followed by "(3)".
        val text = getString(R.string.import_questions) + "(" + selectedQuestionList.size + ")"
        when {
            selectedQuestionList.isEmpty() -> {
                binding.buttonImport.visibility = View.GONE
                binding.importTextView.text = getString(R.string.import_questions)
            }
            else -> {
                binding.buttonImport.visibility = View.VISIBLE
                binding.importTextView.text = text
            }
        }
        clickedSelectAll = false
        // Checked only when every listed question is selected, e.g. 5 of 5. The guard around this
        // line stops the select-all listener from reacting.
        binding.checkBox.isChecked =
            questionsItemList != null && selectedQuestionList.size == questionsItemList?.size
        clickedSelectAll = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionsListImportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives an empty id, and the fetch still runs with it.
        formId = intent.getStringExtra("INTENT_FORM_ID") ?: ""
        // The request starts before the observer is attached; the observer receives the latest
        // value once it subscribes.
        importQuestionViewModel.getFormById(formId)
        binding.imgToolbarLongPressBack.setOnClickListener {
            finish()
        }
        // initUI must run before addObserver so the adapter exists when the first Success arrives.
        initUI()
        addObserver()
        importQuestionClick()
        selectAllFunction()
    }

    override fun onItemClickListener(position: Int, parentView: View) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            androidx.core.util.Pair(
                parentView, getString(R.string.constant_question_card_transition_name)
            )
        )
        val intent = Intent(this, ImportQuestionCard::class.java)
        intent.putExtra("INTENT_SELECTED_QUESTION_INDEX", position)
        // The question is sent to the card screen as JSON made with the shared Gson instance.
        intent.putExtra("questions", CommonUtils.gsonForConversion.toJson(questionsItemList?.get(position)))
        val question  = questionsItemList?.get(position)?.id

        // Tells the card screen whether this question's id is currently selected.
        if(selectedQuestionList.contains(question)){
            intent.putExtra("IS_CHECKED", true)
        }else{
            intent.putExtra("IS_CHECKED", false)
        }

        // The options run a shared-element transition from the tapped row to the card.
        cardResultLauncher.launch(intent, options)
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity is started,
     * as registerForActivityResult requires.
     */
    private val cardResultLauncher =
        this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // This is null only when the result carries no intent; with an intent, a missing
                // extra reads as false.
                val isChecked = result.data?.getBooleanExtra("IS_CHECKED", false)
                val position = result.data?.getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1) ?: -1
                // Only a bound row's checkbox is set. If the row has scrolled out of view, the
                // selection stays as it was.
                if (position > -1 && isChecked != null) {
                    val holder =
                        binding.recyclerDashboardForms.findViewHolderForAdapterPosition(position)
                    if (holder is ImportQuestionsAdapter.ViewHolder) {
                        val rowBinding =
                            holder.binding
                        rowBinding.selectedCheckBox.isChecked = isChecked
                    }
                }
            }
        }

    override fun onItemLongPressListener(position: Int, parentView: View) {
        // A long press toggles this row's id in or out of the selection.
        updateMultipleDeleteSelection(position)
    }
}
