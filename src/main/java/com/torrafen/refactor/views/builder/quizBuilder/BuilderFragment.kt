/*
 * Edits the quiz title, description and question list on the builder tab. It works through the
 * activity-scoped QuizBuilderViewModel and the shared QuizDataHolder.questionList. Title and
 * description keystrokes go straight into the current quiz's WelcomeScreen, which is created if
 * absent. The list adapter is built only when quizData delivers a Success, so a question added
 * before then changes only the list. Questions are added from a bottom sheet, reordered by drag,
 * deleted or duplicated in place, and opened in QuizQuestionCard, whose result decides whether the
 * question at selectedQuestionIndex is removed.
 */
package com.torrafen.refactor.views.builder.quizBuilder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.FragmentQuizBuilderBinding
import com.torrafen.databinding.LayoutInflateTorraFenQuestionListQuizBinding
import com.torrafen.refactor.adapters.QuestionTypesAdapter
import com.torrafen.refactor.adapters.QuizQuestionsListAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.models.dbmodels.WelcomeScreen
import com.torrafen.refactor.models.utilsModels.QuizDataHolder
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionQuizList
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import dagger.hilt.android.AndroidEntryPoint

/**
 * The builder tab: quiz title and description, and the list of questions in
 * QuizDataHolder.questionList. A question is added from the bottom sheet and edited in
 * QuizQuestionCard.
 */
@AndroidEntryPoint
class BuilderFragment : Hilt_BuilderFragment(), IRecyclerViewListenerKotlin {
    private var _binding: FragmentQuizBuilderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * activityViewModels gives this fragment the host activity's instance, so quizData and the add
     * and invalid-index events set by the container reach it here.
     */
    private val quizBuilderViewModel: QuizBuilderViewModel by activityViewModels()
    /**
     * Null until bindQuiz runs on the first successful load, which is why every notify call goes
     * through ?.
     */
    private var questionsListAdapter: QuizQuestionsListAdapter? = null
    /**
     * Index of the question last sent to QuizQuestionCard; onCardResult removes this index on a
     * delete result. -1 until a card is first opened.
     */
    private var selectedQuestionIndex = -1

    /**
     * The question type names shown in the bottom sheet, in the order of AppConstants.quizItemList.
     */
    private val questionTypeNames by lazy { createLazyValue() }

    /**
     * Registered as a property so registration happens while the fragment is created; registering
     * after it reaches STARTED throws.
     */
    private val questionCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onCardResult(it) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentQuizBuilderBinding.inflate(inflater, container, false)
        initUI()
        addObserver()
        return binding.root
    }

    /**
     * The order must match AppConstants.quizItemList, because the sheet pairs names and icons by
     * index and a click maps its position back through that list: position 2 shows the
     * multiple-choice name and adds quizItemList[2]. Being lazy, getString runs only when the
     * sheet is first shown and the fragment is attached.
     */
    private fun createLazyValue(): Array<String> = arrayOf(
        getString(R.string.short_answer),
        getString(R.string.long_answer),
        getString(R.string.multiple_choice),
        getString(R.string.drop_down),
        getString(R.string.picture_choice),
        getString(R.string.file_upload),
        getString(R.string.section)
    )

    private fun initUI() {
        binding.recyclerViewFormQuestions.layoutManager = LinearLayoutManager(context)
        // Every change writes the whole text into the quiz; setText in bindQuiz also fires this
        // watcher and writes the loaded values back.
        binding.edtFormComposeTitle.addTextChangedListener {
            welcomeScreen()?.title = it.toString()
        }
        binding.edtFormComposeDescription.addTextChangedListener {
            welcomeScreen()?.description = it.toString()
        }
        // Hiding the guide here lasts only for this view; nothing is stored.
        binding.layoutLongPressGuide.setOnClickListener { onViewClick(it) }
        // Long press on a question drags it to a new place in the list.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            // Called repeatedly during one drag; each call moves the question from its current
            // position to the target's in the shared list first, so the adapter's data and the
            // drawn rows stay in step.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                // A holder without a bound position reports NO_POSITION (-1); refusing the move
                // leaves the list untouched.
                if (from < 0 || to < 0) return false
                // removeAt then add at `to` works in both directions: with [A,B,C], a move from 0
                // to 2 gives [B,C,A], and a move from 2 to 0 gives [C,A,B].
                val question = QuizDataHolder.questionList.removeAt(from)
                QuizDataHolder.questionList.add(to, question)
                questionsListAdapter?.notifyItemMoved(from, to)
                return true
            }

            // Runs once when the drag ends, so the full rebind happens once instead of on every
            // step.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // The numbers shown on the cards follow the new order.
                questionsListAdapter?.notifyDataSetChanged()
            }

            // Swipe directions are 0, so no swipe starts and this stays empty.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(binding.recyclerViewFormQuestions)
    }

    /**
     * Attaching a new WelcomeScreen when the quiz has none keeps the title and description typed
     * before one existed.
     */
    private fun welcomeScreen(): WelcomeScreen? {
        val quiz = quizBuilderViewModel.currentQuiz()
        if (quiz.welcomeScreen == null) quiz.welcomeScreen = WelcomeScreen()
        return quiz.welcomeScreen
    }

    private fun addObserver() {
        // viewLifecycleOwner stops these observers at onDestroyView, when binding becomes null,
        // and a recreated view registers fresh ones without duplicates.
        quizBuilderViewModel.quizData.observe(viewLifecycleOwner) { onResourceChanged(it) }
        quizBuilderViewModel.addItemClickedEvent.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        quizBuilderViewModel.invalidQuestionIndex.observe(viewLifecycleOwner) { onCountChanged(it) }
    }

    private fun onResourceChanged(resource: Resource<Quiz>) {
        // Loading and Error are shown by the container; here only a Success with non-null data
        // binds the tab.
        if (resource is Resource.Success) {
            resource.data?.let { bindQuiz(it) }
        }
    }

    /**
     * The add-question button of the container (or its tour) asks for the question type sheet.
     */
    private fun onLoadingChanged(clicked: Boolean) {
        if (clicked) showQuestionTypesSheet()
    }

    /**
     * An invalid question reported by the quiz check is scrolled to and opened.
     */
    private fun onCountChanged(index: Int) {
        // The index comes from the view model while the list can change meanwhile, so it is
        // checked; a negative value means no invalid question.
        if (index >= 0 && index < QuizDataHolder.questionList.size) {
            binding.recyclerViewFormQuestions.scrollToPosition(index)
            // No clicked view is passed, so the card opens without a shared-element transition and
            // with clicked view id -1.
            openQuestionCard(index, null, -1)
        }
    }

    private fun onViewClick(view: View) {
        binding.layoutLongPressGuide.visibility = View.GONE
    }

    private fun bindQuiz(quiz: Quiz) {
        // setText fires the watchers from initUI, which write these same values back into the
        // welcome screen.
        binding.edtFormComposeTitle.setText(quiz.welcomeScreen?.title)
        binding.edtFormComposeDescription.setText(quiz.welcomeScreen?.description)
        if (quiz.lastEditedBy.isNullOrEmpty()) {
            binding.rootLastEdit.visibility = View.GONE
        } else {
            binding.rootLastEdit.visibility = View.VISIBLE
            binding.lastEditedBy.text = quiz.lastEditedBy
        }
        // Values starting with "http" load as they are. Other non-empty values except
        // "classic_theme" are appended to the thumbnail path under IMAGE_PATH_URL. Empty values
        // and "classic_theme" leave the preview untouched.
        if (quiz.theme.startsWith("http")) {
            Picasso.get().load(quiz.theme).fit().centerCrop().into(binding.imgBuilderSettingThemePreview)
        } else if (quiz.theme.isNotEmpty() && quiz.theme != "classic_theme") {
            Picasso.get().load(AppConstants.IMAGE_PATH_URL + "/thumbnail_512_342/" + quiz.theme)
                .fit().centerCrop().into(binding.imgBuilderSettingThemePreview)
        }
        // The adapter gets QuizDataHolder.questionList itself, so the in-place edits in this class
        // appear after a notify call; each Success builds a new adapter.
        questionsListAdapter = QuizQuestionsListAdapter(requireContext(), QuizDataHolder.questionList, this)
        binding.recyclerViewFormQuestions.adapter = questionsListAdapter
    }

    private fun showQuestionTypesSheet() {
        // While detached there is no activity, and no sheet is shown.
        val activity = activity ?: return
        val dialog = BottomSheetDialog(activity)
        val sheetBinding = LayoutInflateTorraFenQuestionListQuizBinding.inflate(layoutInflater)
        dialog.setContentView(sheetBinding.root)
        // Names, icons and types all follow quizItemList order, so one clicked position indexes
        // all three.
        sheetBinding.listViewInflateFormItems.adapter = QuestionTypesAdapter(
            activity,
            questionTypeNames,
            AppConstants.quizItemList.map { CommonUtils.getQuestionIcon(it) }.toIntArray(),
            arrayOf("1", "4")
        )
        sheetBinding.listViewInflateFormItems.setOnItemClickListener { _, _, position, _ ->
            onBottomSheetItemClick(dialog, position)
        }
        sheetBinding.cardViewImport.setOnClickListener { onBottomSheetOptionClick(dialog) }
        dialog.show()
    }

    private fun onBottomSheetItemClick(dialog: BottomSheetDialog, position: Int) {
        // The sheet closes before any path, including the premium refusal below.
        dialog.dismiss()
        val type = AppConstants.quizItemList[position]
        FirebaseUtils.logEvent(context, "sh_quiz_builder_add_$type")
        // A file-upload question is added only when QuizUtils.canAddFUP allows it for the current
        // list; otherwise the premium sheet shows and the list stays as it was.
        if (type == "FILE_UPLOAD" && !QuizUtils.canAddFUP(QuizDataHolder.questionList)) {
            activity?.let { CommonUtils.premiumBottomSheetDialog(it) }
            return
        }
        val question = QuizQuestions()
        question.type = type
        question.title = ""
        question.description = ""
        // A SECTION keeps QuizQuestions' default isRequired; every other type starts as not
        // required.
        if (type != "SECTION") {
            question.isRequired = false
        }
        // Only the two text types get a maximum length here; other types keep their defaults.
        when (type) {
            "SHORT_TEXT" -> question.maxValue = AppConstants.SHORT_ANSWER_QUIZ_MAX_LENGTH
            "LONG_TEXT" -> question.maxValue = AppConstants.LONG_ANSWER_QUIZ_MAX_LENGTH
        }
        QuizDataHolder.questionList.add(question)
        // Appended at the end, so its index is size - 1: with 3 questions already present, the new
        // one is index 3.
        val index = QuizDataHolder.questionList.size - 1
        questionsListAdapter?.notifyItemInserted(index)
        binding.recyclerViewFormQuestions.scrollToPosition(index)
        // The new question opens at once, and openQuestionCard stores its index so that a delete
        // result removes it again.
        openQuestionCard(index, null, -1)
    }

    /**
     * The import row of the bottom sheet lists the other quizzes of this user.
     */
    private fun onBottomSheetOptionClick(dialog: BottomSheetDialog) {
        dialog.dismiss()
        FirebaseUtils.logEvent(context, "sh_quiz_builder_import_questions")
        val intent = Intent(context, ImportQuestionQuizList::class.java)
        intent.putExtra("form_id", quizBuilderViewModel.currentQuiz().id)
        // Started without the launcher, so no result comes back to this fragment.
        startActivity(intent)
    }

    private fun openQuestionCard(index: Int, view: View?, clickedViewId: Int) {
        // Stored before launch because the result callback receives no index.
        selectedQuestionIndex = index
        val intent = Intent(context, QuizQuestionCard::class.java)
        intent.putExtra("INTENT_SELECTED_QUESTION_INDEX", index)
        intent.putExtra("INTENT_FORM_RESPONSE_COUNT", quizBuilderViewModel.currentQuiz().responseCount)
        intent.putExtra("INTENT_QUESTION_CARD_CLICKED_VIEW_ID", clickedViewId)
        val activity = activity
        // The shared-element transition uses the clicked view and the transition name
        // R.string.constant_question_card_transition_name; without a view or an activity, a plain
        // launch is used.
        if (view != null && activity != null) {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, view, getString(R.string.constant_question_card_transition_name)
            )
            questionCardLauncher.launch(intent, options)
        } else {
            questionCardLauncher.launch(intent)
        }
    }

    private fun onCardResult(result: ActivityResult) {
        // A delete result removes the stored index if it is still in range. RESULT_OK only redraws
        // the list. Any other code leaves the list as drawn.
        if (result.resultCode == AppConstants.RESULT_CODE_QUESTION_CARD_DELETE_SUCCESS) {
            if (selectedQuestionIndex >= 0 && selectedQuestionIndex < QuizDataHolder.questionList.size) {
                QuizDataHolder.questionList.removeAt(selectedQuestionIndex)
            }
            questionsListAdapter?.notifyDataSetChanged()
        } else if (result.resultCode == Activity.RESULT_OK) {
            questionsListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Clicks on a question of the list: its delete and duplicate buttons act here, any other view
     * opens the question card with that view's id.
     */
    override fun onItemClickListener(position: Int, parentView: View?) {
        // Out-of-range positions, for example a click on a row that was just removed, are ignored.
        if (position < 0 || position >= QuizDataHolder.questionList.size) return
        when (parentView?.id) {
            R.id.btn_delete_form_item -> {
                val question = QuizDataHolder.questionList[position]
                // A question that has an id cannot be deleted once the quiz has responses. One
                // without an id can still be deleted.
                if (quizBuilderViewModel.currentQuiz().responseCount > 0 && !question.id.isNullOrEmpty()) {
                    context?.let { ExtensionUtils.showShortToast(it, getString(R.string.quiz_has_answers)) }
                    return
                }
                QuizDataHolder.questionList.removeAt(position)
                // A full refresh instead of notifyItemRemoved, so the numbers on the later cards
                // are redrawn.
                questionsListAdapter?.notifyDataSetChanged()
            }
            R.id.btn_duplicate_form_item -> {
                val gson = CommonUtils.gsonForConversion
                // The JSON round trip builds a separate object graph, so edits to the copy or its
                // choices leave the original unchanged.
                val copy = gson.fromJson(gson.toJson(QuizDataHolder.questionList[position]), QuizQuestions::class.java)
                // Clearing the ids makes the copy and its choices look new; with a null id, the
                // check above also lets the copy be deleted when responses exist.
                copy.id = null
                copy.choices.forEach { it.id = null }
                // The copy sits directly after its original, shifting later questions down by one.
                QuizDataHolder.questionList.add(position + 1, copy)
                questionsListAdapter?.notifyDataSetChanged()
            }
            else -> openQuestionCard(position, parentView, parentView?.id ?: -1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        _binding = null
    }
}
