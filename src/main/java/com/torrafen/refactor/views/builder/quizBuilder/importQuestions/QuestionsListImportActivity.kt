/*
 * Lets the user pick questions from an existing quiz and copy them into the quiz being built. On
 * create, the activity asks the view model for the quiz named by the intent's form id. The
 * observer then fills the adapter with the first page's non-section questions. Selection is kept
 * as question ids in `selectedQuestionList`, and list long presses, the select-all checkbox and
 * the detail card's result all update it. Importing copies the selected questions into
 * `QuizDataHolder.questionList` and returns to the builder.
 */
package com.torrafen.refactor.views.builder.quizBuilder.importQuestions

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R.string
import com.torrafen.databinding.ActivityQuizQuestionsListImportBinding
import com.torrafen.refactor.adapters.ImportQuizQuestionAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.models.utilsModels.QuizDataHolder
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuestionsListImportActivity : Hilt_QuestionsListImportActivity(),
    IRecyclerViewLongPressItemListenerKotlin, IRecyclerViewListenerKotlin {

    private lateinit var binding: ActivityQuizQuestionsListImportBinding
    private lateinit var importQuizQuestionAdapter : ImportQuizQuestionAdapter
    /**
     * Set to an empty list by `initializeQuestionsListView`, then replaced on each successful
     * load; list positions index into it.
     */
    private var questionsItemList: List<QuizQuestions>? = null

    private val importQuestionViewModel: ImportQuestionViewModel by viewModels()
    /**
     * Falls back to an empty string when the launching intent has no form id, and that empty id is
     * still passed to the view model.
     */
    private var quizId : String = ""

    /**
     * Created only on first use, so it is built by whichever comes first: a loading state, an
     * error, a success or `onDestroy`.
     */
    private val boxLoadingDialog by lazy {
        createBoxLoadingDialog()
    }

    private fun createBoxLoadingDialog(): BoxLoadingDialog {
        return BoxLoadingDialog(this@QuestionsListImportActivity)
    }

    /**
     * Ids of the selected questions; adding and removing happen only in
     * `updateMultipleDeleteSelection`, which toggles each id.
     */
    private val selectedQuestionList: ArrayList<String> = arrayListOf()
    /**
     * When false, the select-all listener ignores check changes made by code rather than by the
     * user.
     */
    private var clickedSelectAll = true

    private fun addObserver() {
        importQuestionViewModel.quizFromServer.observe(this) { quizResource ->
            when (quizResource) {
                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    // A null server message falls back to the generic server error text.
                    val message =
                        quizResource.message ?: getString(string.server_error_alert)
                    ExtensionUtils.showShortToast(
                        this,
                        message
                    )
                }

                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }

                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    val data = quizResource.data
                    val firstPage = data?.pages?.getOrNull(0)
                    // Only the first page is read, and any question typed exactly `SECTION` is
                    // dropped, since `ignoreCase` is false; a missing page or question list leaves
                    // `questionsItemList` null.
                    questionsItemList = firstPage?.questions?.filter {
                        !it.type.equals(
                            "SECTION",
                            false
                        )
                    }

                    questionsItemList?.let { importQuizQuestionAdapter.updateList(it) }
                    // A null title clears the header text.
                    binding.formTitle.text = data?.welcomeScreen?.title
                }
            }
        }
    }

    private val cardResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { cardResult ->
            if (cardResult.resultCode == RESULT_OK) {
                // Both extras fall back to defaults when the card returns no data, and a missing
                // index becomes -1.
                val isChecked = cardResult.data?.getBooleanExtra("IS_CHECKED", false)
                val questionIndex = cardResult.data?.getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1)

                if (questionIndex != null) {
                    // An index of -1 means no question was reported, so nothing changes.
                    if (questionIndex > -1 && isChecked != null) {
                        val holder = binding.recyclerDashboardForms
                            .findViewHolderForAdapterPosition(questionIndex)
                                as? ImportQuizQuestionAdapter.ViewHolder
                        // Only a row that is currently bound has a holder; an off-screen row is
                        // left as it is.
                        holder?.binding?.selectedCheckBox?.isChecked = isChecked
                    }
                }
            }
        }

    private fun importQuestionClick (){
        binding.buttonImport.setOnClickListener {
            questionsItemList?.forEach { allQuestionsItem ->
                val id = allQuestionsItem.id
                // Questions are matched by id, so this check must run before the id is cleared on
                // the next line.
                if (selectedQuestionList.contains(id)){
                    // Clearing the id changes the object shared with the adapter's list, and the
                    // copy placed in the holder carries no id.
                    allQuestionsItem.id = null
                    QuizDataHolder.questionList.add(allQuestionsItem)
                }
            }

            val intents =
                Intent(this@QuestionsListImportActivity, QuizBuilderContainer::class.java)
            intents.putExtra("IS_IMPORT", true)
            // `CLEAR_TOP` with `SINGLE_TOP` brings back an existing builder instance already on
            // the stack instead of stacking a new one, and `IS_IMPORT` tells it the holder has new
            // questions.
            intents.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intents.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intents)
        }
    }


    private fun initUI() {
        initializeQuestionsListView()
    }

    private fun initializeQuestionsListView() {
        questionsItemList = emptyList()
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerDashboardForms.layoutManager = layoutManager
        // The same activity serves as context and as both click and long-press listener.
        importQuizQuestionAdapter =
            ImportQuizQuestionAdapter(
                questionsItemList ?: emptyList(),
                this,
                this,
                this
            )
        binding.recyclerDashboardForms.adapter = importQuizQuestionAdapter
    }

    private fun selectAllFunction() {
        binding.checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!clickedSelectAll) return@setOnCheckedChangeListener
            if (isChecked) {
                var isLimitDialogShown = false
                // A bound row is only checked here through its checkbox, while a row with no
                // holder is toggled directly, and only when its id is not yet selected, so the
                // toggle adds rather than removes it.
                for (i in questionsItemList?.indices ?: emptyList()) {
                    val questionData = questionsItemList?.get(i)
                    // File-upload questions are allowed without limit, or while
                    // `QuizUtils.canAddFUP` accepts the current holder list; otherwise they are
                    // skipped.
                    if (questionData?.type.equals("FILE_UPLOAD", true)) {
                        if (SubscriptionUtils.canAddUnlimitedFUP()) {
                            val holder = binding.recyclerDashboardForms
                                .findViewHolderForAdapterPosition(i)
                                    as? ImportQuizQuestionAdapter.ViewHolder
                            holder?.binding?.selectedCheckBox?.isChecked = true
                            if (holder == null && !selectedQuestionList.contains(questionData?.id)) updateMultipleDeleteSelection(i)
                        } else if (QuizUtils.canAddFUP(QuizDataHolder.questionList)) {
                            val holder = binding.recyclerDashboardForms
                                .findViewHolderForAdapterPosition(i)
                                    as? ImportQuizQuestionAdapter.ViewHolder
                            holder?.binding?.selectedCheckBox?.isChecked = true
                            if (holder == null && !selectedQuestionList.contains(questionData?.id)) updateMultipleDeleteSelection(i)
                        } else {
                            // The premium sheet is shown at most once per select-all pass, and the
                            // select-all box is unchecked again.
                            if (!isLimitDialogShown) {
                                CommonUtils.premiumBottomSheetDialog(this@QuestionsListImportActivity)
                                binding.checkBox.isChecked = false
                                isLimitDialogShown = true
                            }
                        }
                    } else {
                        val holder = binding.recyclerDashboardForms
                            .findViewHolderForAdapterPosition(i)
                                as? ImportQuizQuestionAdapter.ViewHolder
                        holder?.binding?.selectedCheckBox?.isChecked = true
                        if (holder == null && !selectedQuestionList.contains(questionData?.id)) updateMultipleDeleteSelection(i)
                    }
                }
            } else {
                for (i in questionsItemList?.indices ?: emptyList()) {
                    val holder = binding.recyclerDashboardForms
                        .findViewHolderForAdapterPosition(i) as? ImportQuizQuestionAdapter.ViewHolder
                    holder?.binding?.selectedCheckBox?.isChecked = false
                    // Off-screen rows are toggled only if their id is selected, so the toggle
                    // removes it.
                    if (holder == null && selectedQuestionList.contains(questionsItemList?.get(i)?.id)) updateMultipleDeleteSelection(i)
                }
            }
        }
    }

    /**
     * Used as the toolbar back button's click listener and closes only this screen.
     */
    private var toolBarBack: (View) -> Unit = {
        finish()
    }

    private fun updateMultipleDeleteSelection(position: Int) {
        // An out-of-range position is caught and printed, and the UI below still refreshes.
        try {
            val questionId = questionsItemList?.get(position)?.id
            if (!selectedQuestionList.contains(questionId)) {
                // A null id is never added to the selection.
                if (questionId != null) {
                    selectedQuestionList.add(questionId)
                }
            } else {
                selectedQuestionList.remove(questionId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        importQuizQuestionAdapter.updateLongPressSelectionData(selectedQuestionList)
        // For example, three selected ids give the import label followed by "(3)".
        val importQuestionCount =
            getString(string.import_questions) + "(" + selectedQuestionList.size + ")"


        // The import button stays hidden while nothing is selected.
        if (selectedQuestionList.isEmpty()) {
            binding.buttonImport.visibility = View.GONE
            binding.importTextView.text = getString(string.import_questions)

        } else {
            binding.buttonImport.visibility = View.VISIBLE
            binding.importTextView.text = importQuestionCount
        }
        clickedSelectAll = false
        // The box is checked only when every listed question is selected, for example 4 of 4; with
        // a null list the sizes never match. The flag around this write keeps the listener from
        // acting on it.
        binding.checkBox.isChecked = selectedQuestionList.size == questionsItemList?.size
        clickedSelectAll = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizQuestionsListImportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fetch starts here, before the observer is attached below, and the observer still
        // receives the latest value once it is registered.
        quizId = intent.getStringExtra("INTENT_FORM_ID") ?: ""
        importQuestionViewModel.getQuizById(quizId)

        binding.imgToolbarLongPressBack.setOnClickListener(toolBarBack)

        initUI()
        addObserver()
        importQuestionClick()
        selectAllFunction()
    }

    override fun onDestroy() {
        super.onDestroy()
        boxLoadingDialog.dismiss()
    }

    /**
     * Opens the detail card with a shared-element transition, passing the position, the question
     * as Gson JSON and whether its id is selected; the card's answer comes back through
     * `cardResultLauncher`.
     */
    override fun onItemClickListener(position: Int, parentView: View) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            Pair.create(
                parentView,
                getString(string.constant_question_card_transition_name)
            )
        )
        val intent =
            Intent(this, ImportQuestionCard::class.java)
        intent.putExtra("INTENT_SELECTED_QUESTION_INDEX", position)
        intent.putExtra(
            "questions",
            CommonUtils.gsonForConversion.toJson(questionsItemList?.get(position))
        )
        if (selectedQuestionList.contains(questionsItemList?.get(position)?.id))
            intent.putExtra("IS_CHECKED", true)
        else {
            intent.putExtra("IS_CHECKED", false)
        }
        cardResultLauncher.launch(intent, options)
    }

    /**
     * A long press toggles that row's selection.
     */
    override fun onItemLongPressListener(position: Int, parentView: View) {
        updateMultipleDeleteSelection(position)
    }

}
