/*
 * Keeps the builder screen in step with two shared holders: the activity-scoped
 * FormBuilderViewModel, whose formData receives title and description edits and whose LiveData
 * drive the loading dialog, the question-type sheet and the jump to an invalid question, and
 * FormDataHolder.questionList, which the adapter shows and every add, drag and delete edits
 * directly. Each change to that list is followed by a notify call on questionsAdapter, which is
 * how the cards stay current. openQuestionCard records selectedPosition before launching the
 * editor, and the launcher's callback reads it to know which entry a delete refers to. The adapter
 * is built before the observers are attached, so a form delivered at once can be bound.
 */
package com.torrafen.refactor.views.builder.formBuilder

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.FragmentBuilderBinding
import com.torrafen.databinding.ImportQuestionButtonBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemsBinding
import com.torrafen.refactor.adapters.FormQuestionsListAdapter
import com.torrafen.refactor.adapters.QuestionTypesAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.dbmodels.UserInfoForms
import com.torrafen.refactor.models.utilsModels.FormDataHolder
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.ImportQuestionFormList
import com.torrafen.refactor.views.builder.formBuilder.questionCard.FormQuestionCard
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import dagger.hilt.android.AndroidEntryPoint
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList

/**
 * The builder tab: the form's title and description and its list of questions. New questions come
 * from the question-type sheet that the add button opens; each question opens in FormQuestionCard,
 * which edits FormDataHolder.questionList in place and returns RESULT_OK, or 4008 when the
 * question was deleted.
 */
@AndroidEntryPoint
class BuilderFragment : Hilt_BuilderFragment(), IRecyclerViewListenerKotlin {

    private var _binding: FragmentBuilderBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView; any use outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the same instance and its formData are shared with the other
     * fragments of that activity.
     */
    private val formBuilderViewModel: FormBuilderViewModel by activityViewModels()
    private var questionsAdapter: FormQuestionsListAdapter? = null
    /**
     * Lazy, so the dialog is only created on first show or dismiss; onDestroyView's dismiss
     * creates it if nothing showed it before.
     */
    private val boxLoadingDialog by lazy { BoxLoadingDialog(requireActivity()) }

    /** Index of the question open in the editor. */
    private var selectedPosition = -1

    /**
     * Registered as a field because a launcher must be registered before the fragment is created.
     * The editor changes the list in place, so only a delete needs work here: with
     * selectedPosition 2 and three questions, index 2 is removed; if the list no longer reaches
     * that index, nothing is removed.
     */
    private val questionCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppConstants.RESULT_CODE_QUESTION_CARD_DELETE_SUCCESS && selectedPosition in 0 until FormDataHolder.questionList.size) {
                FormDataHolder.questionList.removeAt(selectedPosition)
            }
            // A full refresh follows every result, because edits made in the editor and the
            // renumbering after a delete can change more than one card.
            questionsAdapter?.notifyDataSetChanged()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBuilderBinding.inflate(inflater, container, false)
        // Runs before addObservers so that questionsAdapter exists when a value already held by
        // formLiveData is delivered on observe.
        initQuestionList()
        // When welcomeScreen is null the typed text is not stored anywhere.
        binding.edtFormComposeTitle.addTextChangedListener { text ->
            formBuilderViewModel.formData.welcomeScreen?.title = text.toString()
        }
        binding.edtFormComposeDescription.addTextChangedListener { text ->
            formBuilderViewModel.formData.welcomeScreen?.description = text.toString()
        }
        binding.imgBuilderSettingThemePreview.setOnClickListener {
            findNavController().navigate(R.id.themesFragment)
        }
        addObservers()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed before the binding is dropped so the dialog does not stay up after the view
        // that showed it is gone.
        boxLoadingDialog.dismiss()
        _binding = null
    }

    private fun initQuestionList() {
        // The adapter receives FormDataHolder.questionList itself, the same list every edit in
        // this class changes.
        questionsAdapter = FormQuestionsListAdapter(
            requireActivity(), FormDataHolder.questionList, formBuilderViewModel.formData.responseCount, this
        )
        binding.recyclerViewFormQuestions.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewFormQuestions.adapter = questionsAdapter
        // Drag directions are up and down and swipe directions are 0, so onSwiped is never
        // reached.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            // Logic jumps only go forward, so questions keep their order once any has logic.
            override fun isLongPressDragEnabled(): Boolean =
                FormDataHolder.questionList.none { it.isLogicEnabled == true }

            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
            ): Boolean {
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                // A holder with no adapter position, such as one being removed or not yet laid
                // out, cancels this step of the drag.
                if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
                // Moves by remove and insert: dragging from 1 to 3 in [A, B, C, D] gives [A, C, D]
                // and then [A, C, D, B].
                val question = FormDataHolder.questionList.removeAt(from)
                FormDataHolder.questionList.add(to, question)
                // Only the moved card is animated here; the numbering refresh waits for clearView.
                recyclerView.adapter?.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            // The numbers on the cards follow the new order once the drag ends.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Posted so the full refresh runs after this callback returns, since RecyclerView
                // rejects data-set changes while it computes a layout or scrolls.
                recyclerView.post { questionsAdapter?.notifyDataSetChanged() }
            }
        }).attachToRecyclerView(binding.recyclerViewFormQuestions)
    }

    private fun addObservers() {
        formBuilderViewModel.formLiveData.observe(viewLifecycleOwner) { handleResourceUpdate(it) }
        // Only true opens the sheet; false and null are ignored.
        formBuilderViewModel.addItemClickedEvent.observe(viewLifecycleOwner) { clicked ->
            if (clicked == true) showQuestionTypesSheet()
        }
        // Indices outside the current list are ignored; a valid one is scrolled into view and
        // opened in the editor without a transition view.
        formBuilderViewModel.invalidQuestionIndex.observe(viewLifecycleOwner) { index ->
            if (index != null && index in 0 until FormDataHolder.questionList.size) {
                binding.recyclerViewFormQuestions.scrollToPosition(index)
                openQuestionCard(index, null)
            }
        }
    }

    private fun handleResourceUpdate(resource: Resource<Form>) {
        when (resource) {
            is Resource.Loading -> boxLoadingDialog.show()
            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                // Falls back to the generic server error text when the resource carries no
                // message.
                ExtensionUtils.showLongToast(requireContext(), resource.message ?: getString(R.string.server_error_alert))
            }
            is Resource.Success -> {
                boxLoadingDialog.dismiss()
                // A success without data only closes the loading dialog.
                resource.data?.let { bindForm(it) }
            }
        }
    }

    private fun bindForm(form: Form) {
        // The texts are set only when they differ, so returning to this tab keeps the cursor.
        if (binding.edtFormComposeTitle.text.toString() != (form.welcomeScreen?.title ?: "")) {
            binding.edtFormComposeTitle.setText(form.welcomeScreen?.title)
        }
        if (binding.edtFormComposeDescription.text.toString() != (form.welcomeScreen?.description ?: "")) {
            binding.edtFormComposeDescription.setText(form.welcomeScreen?.description)
        }
        when {
            // Theme values are tested in order: a value starting with "http" is a full image
            // address, "dark_theme" and the classic or empty theme use local drawables, and any
            // other value is a thumbnail name, so "ocean" loads IMAGE_PATH_URL +
            // "/thumbnail/ocean".
            form.theme.startsWith("http") -> Picasso.get().load(form.theme)
                .placeholder(R.drawable.rectangle_corner_background_white).into(binding.imgBuilderSettingThemePreview)
            form.theme == "dark_theme" ->
                binding.imgBuilderSettingThemePreview.setImageResource(R.drawable.round_corner_background_fill_black)
            form.theme == "classic_theme" || form.theme.isEmpty() ->
                binding.imgBuilderSettingThemePreview.setImageResource(R.drawable.rectangle_corner_background_white)
            else -> Picasso.get().load(AppConstants.IMAGE_PATH_URL + "/thumbnail/" + form.theme)
                .placeholder(R.drawable.rectangle_corner_background_white).into(binding.imgBuilderSettingThemePreview)
        }
        // The last-edit row is hidden for a duplicated form or when no editor is recorded.
        if (form.lastEditedBy != null && !formBuilderViewModel.isDuplicateForm) {
            binding.rootLastEdit.visibility = View.VISIBLE
            binding.lastEditedBy.text = getString(R.string.edit_by_email, form.lastEditedBy)
            // The date line changes only when dateEdited parses as a Long; otherwise it keeps
            // whatever text it held.
            form.dateEdited?.toLongOrNull()?.let {
                binding.torraFenTextView8.text =
                    getString(R.string.last_edited_on, CommonUtils.dateAndTimeFromMilliseconds(it).first)
            }
        } else {
            binding.rootLastEdit.visibility = View.GONE
        }
        // The count is set before the list update so the rebound cards see it.
        questionsAdapter?.responseCount = form.responseCount
        questionsAdapter?.updateList(FormDataHolder.questionList)
    }

    /**
     * The sheet lists AppConstants.formItemList; its empty entry is a spacer row. The header row
     * opens the import of questions from another form.
     */
    private fun showQuestionTypesSheet() {
        // Returns quietly when the fragment is no longer attached to an activity.
        val activity = activity ?: return
        val bottomSheetDialog = BottomSheetDialog(activity)
        val sheetBinding = LayoutInflateTorraFenFormItemsBinding.inflate(layoutInflater)
        val importBinding = ImportQuestionButtonBinding.inflate(layoutInflater)
        val types = AppConstants.formItemList
        // Spacer entries get an empty name and icon 0, so getItemName and getQuestionIcon are only
        // called with real types.
        val names = types.map { if (it.isEmpty()) "" else CommonUtils.getItemName(activity, it) }.toTypedArray()
        val icons = types.map { if (it.isEmpty()) 0 else CommonUtils.getQuestionIcon(it) }.toIntArray()
        // The header is added unselectable, so its taps reach only its own click listener, and
        // item positions count it: with one header, position 3 maps to types[2].
        sheetBinding.listViewInflateFormItems.addHeaderView(importBinding.root, null, false)
        sheetBinding.listViewInflateFormItems.adapter =
            QuestionTypesAdapter(activity, names, icons, formBuilderViewModel.dividers)
        importBinding.root.setOnClickListener {
            bottomSheetDialog.dismiss()
            FirebaseUtils.logEvent(activity, "form_clicked_import_questions")
            // The import screen gets the form id and is started without a result callback, so this
            // fragment receives nothing back from it.
            startActivity(Intent(activity, ImportQuestionFormList::class.java).putExtra("form_id", formBuilderViewModel.formData.id))
        }
        sheetBinding.listViewInflateFormItems.setOnItemClickListener { _, _, position, _ ->
            val type = types[position - sheetBinding.listViewInflateFormItems.headerViewsCount]
            // Tapping a spacer leaves the sheet open.
            if (type.isEmpty()) return@setOnItemClickListener
            bottomSheetDialog.dismiss()
            addQuestion(type)
        }
        bottomSheetDialog.setContentView(sheetBinding.root)
        bottomSheetDialog.show()
    }

    /**
     * Checks plan limits first, then appends a question with type defaults to
     * FormDataHolder.questionList and opens it in the editor.
     */
    fun addQuestion(type: String) {
        val activity = activity ?: return
        // File uploads beyond the plan's allowance lead to the plan offer instead.
        if (type == "FILE_UPLOAD" && !SubscriptionUtils.canAddUnlimitedFUP()
            && !FormUtils.canAddFUP(ExtensionUtils.toArrayList(FormDataHolder.questionList))
        ) {
            CommonUtils.premiumBottomSheetDialog(activity)
            return
        }
        // The types marked new and premium in the sheet need a paid plan.
        if (type in PREMIUM_TYPES && !SubscriptionUtils.canAddPremiumQT()) {
            CommonUtils.premiumBottomSheetDialog(activity)
            return
        }
        // The event name carries the type, for example sh_form_add_question_SLIDER.
        FirebaseUtils.logEvent(activity, "sh_form_add_question_$type")
        val question = Questions().apply {
            this.type = type
            title = ""
            description = ""
            isLogicEnabled = false
            // SECTION entries keep the isRequired value Questions starts with.
            if (type != "SECTION") isRequired = false
        }
        // Starting values by type: text limits of 100 and 10000, star-rating labels, five smiley
        // labels, one agreement label, scale labels "1" through "10", a 0 to 100 slider in steps
        // of 1, and grids with one row and one column, each labelled with the row or column text
        // plus " 1".
        when (type) {
            "SHORT_TEXT" -> question.maxValue = 100
            "LONG_TEXT" -> question.maxValue = 10000
            "STAR_RATING_SCALE" -> question.choices = CommonUtils.getStarRatingOptionLabels(activity).toRealmList()
            "SMILEY" -> question.choices = listOf(R.string.worst, R.string.dislike, R.string.neutral, R.string.like, R.string.best)
                .map { label -> ChoicesItem().apply { this.label = getString(label) } }.toRealmList()
            "AGREEMENT" -> question.choices = realmListOf(ChoicesItem().apply { label = getString(R.string.i_agree) })
            "LINEAR_SCALE" -> question.choices = (1..10).map { ChoicesItem().apply { label = "$it" } }.toRealmList()
            "SLIDER" -> {
                question.sliderMinimumValue = 0
                question.sliderMaximumValue = 100
                question.sliderStepsValue = 1
            }
            "MULTIPLE_CHOICE_GRID", "CHECKBOX_GRID" -> {
                question.rows = realmListOf(ChoicesItem().apply { label = getString(R.string.row) + " 1" })
                question.columns = realmListOf(ChoicesItem().apply { label = getString(R.string.column) + " 1" })
            }
            "FILE_UPLOAD" -> if (!formBuilderViewModel.isFileUploadAdded) {
                // A file upload needs the respondent's name, so the form asks for it.
                formBuilderViewModel.formData.userInfo = UserInfoForms().apply { userInfo1 = getString(R.string.name) }
                // The flag makes only the first file-upload question set userInfo, so later ones
                // do not replace it.
                formBuilderViewModel.isFileUploadAdded = true
            }
        }
        FormDataHolder.questionList.add(question)
        // The new question is last, so with four questions after the add its position is 3.
        val position = FormDataHolder.questionList.size - 1
        questionsAdapter?.notifyItemInserted(position)
        binding.recyclerViewFormQuestions.scrollToPosition(position)
        // From the sixth question on, the toolbar is collapsed.
        if (FormDataHolder.questionList.size > 5) binding.toolBarContainer.setExpanded(false)
        // The editor opens once the new card is laid out.
        Handler(Looper.getMainLooper()).postDelayed({
            // Skipped when the fragment has been removed during the 200 ms wait.
            if (isAdded) openQuestionCard(position, null)
        }, 200)
    }

    private fun openQuestionCard(position: Int, view: View?) {
        // Recorded before launch; the result callback reads it to find a deleted question.
        selectedPosition = position
        val intent = Intent(activity, FormQuestionCard::class.java)
        intent.putExtra("INTENT_SELECTED_QUESTION_INDEX", position)
        intent.putExtra("INTENT_FORM_RESPONSE_COUNT", formBuilderViewModel.formData.responseCount)
        // -1 when the editor is opened without a tapped view.
        intent.putExtra("INTENT_QUESTION_CARD_CLICKED_VIEW_ID", view?.id ?: -1)
        // A shared-element transition is built only when a view is given; with null options the
        // editor launches without one.
        val options = view?.let {
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), it, getString(R.string.constant_question_card_transition_name)
            )
        }
        questionCardLauncher.launch(intent, options)
    }

    override fun onItemClickListener(position: Int, parentView: View?) {
        // Positions outside the list are ignored.
        if (position in 0 until FormDataHolder.questionList.size) openQuestionCard(position, parentView)
    }

    companion object {
        /**
         * FILE_UPLOAD is not listed here; addQuestion checks it separately against a count-based
         * allowance.
         */
        private val PREMIUM_TYPES = setOf("PICTURE_QUESTION", "SLIDER", "AGREEMENT", "SIGNATURE_QUESTION", "RANKING_CHOICE")
    }
}
