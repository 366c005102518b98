/*
 * Shows the form editor screen. It binds the title, description and settings of a form, lists its
 * questions for editing and reordering, and opens an editor activity for a chosen question. The
 * question list lives in the static NewFormBuilderActivity.questionsList, and the same list object
 * is handed to the adapter. Form data and flags are shared with other screens through the
 * activity-scoped FormBuilderViewModel and NewFormBuilderActivity's static flags. onCreateView
 * must run first, because it creates the binding, adapter, touch callback and result launcher that
 * every other method uses.
 */
package com.torrafen.views.activities.formBuilder

import a_2.e
import adapters.FormQuestionsAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.torrafen.R
import com.torrafen.modules.ChoicesItem
import com.torrafen.modules.Form
import com.torrafen.modules.QuestionsItem
import com.torrafen.refactor.views.customViews.TorraFenMaterialEditText
import com.torrafen.refactor.views.customViews.TorraFenTextView

import d.d_2

import databinding.FragmentFormBuilderBinding

import dialogs.LoadingDialog

import formbuilder.AddQuestionGuideListener
import formbuilder.DescriptionTextWatcher
import formbuilder.FormBuilderViewModel
import formbuilder.FormDetailsCallback
import formbuilder.FormPreviewGuideListener
import formbuilder.TitleTextWatcher

import java.util.ArrayList

import listeners.OnQuestionCardClickListener

import network.RetrofitClient

import org.json.JSONException

import r4.a_2

import utils.AppUtils
import utils.ChoicesUtils
import utils.QuestionItemTouchCallback

import w9.s_2

import z2.f_2
import z2.j_2

class FormBuilderFragment : Fragment(), OnQuestionCardClickListener {
    /**
     * Holds the view binding. The binding getter throws if it is read before onCreateView assigns
     * this field.
     */
    private var _binding: FragmentFormBuilderBinding? = null
    private val binding get() = _binding!!
    /**
     * The view model is scoped to the activity, so the form, the title and the isFormInitialized
     * flag outlive a re-created view of this fragment.
     */
    private val viewModel: FormBuilderViewModel by activityViewModels()
    /**
     * Created in onCreateView and made non-cancelable. It is handed to viewModel.showLoadingDialog
     * while the details of an edited form are requested.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Registered in onCreateView. onItemClick launches through it, and a call made before
     * registration does nothing because of the safe call.
     */
    private var questionCardLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The index in questionsList of the question last sent to the editor, or -1 before any. It is
     * set by onItemClick and addQuestion.
     */
    private var selectedPosition: Int = -1
    /**
     * Becomes true once formChangeState reports pending changes, and nothing in this class sets it
     * back. It is passed to consolidateFormData after each editor result.
     */
    private var hasPendingChanges: Boolean = false

    private var questionsAdapter: FormQuestionsAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * setupItemTouchHelper reads this, so it may only be called after onCreateView has assigned
     * it.
     */
    private lateinit var touchEventCallback: QuestionItemTouchCallback

    /**
     * Holds the time of the last onItemClick call. Clicks that arrive less than
     * clickDebounceInterval (1000 ms) after it are ignored.
     */
    private var lastClickTime: Long = 0
    private val clickDebounceInterval: Long = 1000

    /**
     * Placed between the fixed image base path and a theme name that is neither a URL nor a
     * built-in theme.
     */
    private val mediaPathPrefix: String = "/mobile/"

    // Keeps the parent from stealing touch events while the title or description is edited
    private val touchListener: View.OnTouchListener = View.OnTouchListener { v, _ ->
        v.parent.requestDisallowInterceptTouchEvent(true)
        // Returning false leaves the event to the EditText itself, so focus and cursor placement
        // still work.
        false
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    /**
     * Fills the "last edited" strip from savedForm. The date line and the editor line are built as
     * HTML with bold white values. When the stored current account matches the editor,
     * case-insensitively, "you" replaces the email and both parts are merged into one view. The
     * two HTML strings are then handed to the edit-history screen.
     */
    private fun updateLastEditedInfo() {
        // A copied form shows no last-edit details at all.
        if (NewFormBuilderActivity.isFormCopy) return

        if (viewModel.savedForm?.lastEditedBy != null) {
            binding.rootLastEdit.visibility = View.VISIBLE

            var preValueForLastEditedBy = ""
            // dateEdited holds seconds since the epoch. A non-numeric value throws
            // NumberFormatException, which is swallowed, so the prefix stays empty and
            // torraFenTextView8 keeps its old text.
            viewModel.savedForm?.dateEdited?.let { secondsEpoch ->
                try {
                    val editedDate = AppUtils.formatDate(context, secondsEpoch.toLong())
                    preValueForLastEditedBy = context?.getString(
                        R.string.last_edited_on,
                        "<b><font color='#FFFFFF'>$editedDate</font></b>"
                    ).toString()
                    binding.torraFenTextView8.text = HtmlCompat.fromHtml(
                        preValueForLastEditedBy, HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                } catch (ex: NumberFormatException) {
                }
            }

            var updatedDateTimeBindValue = activity?.getString(
                R.string.edit_by_email,
                "<b><font color='#FFFFFF'>" + viewModel.savedForm?.lastEditedBy + "</font></b>"
            ).toString()
            //if the signed-in user's email is the form's last editor, show "you" instead of the email.
            if (viewModel.savedForm?.lastEditedBy?.equals(
                    context?.getSharedPreferences(
                        "torraFenKey",
                        Context.MODE_PRIVATE
                    )?.getString(
                        "SURVEY_HEART_CURRENT_ACCOUNT_KEY", ""
                    ).toString(), ignoreCase = true
                ) == true
            ) {
                updatedDateTimeBindValue = activity?.getString(
                    R.string.edit_by_email,
                    "<b><font color='#FFFFFF'>" + getString(
                        R.string.you
                    ) + "</font></b>"
                ).toString()
                // When the signed-in account is the last editor, the separate editor line is
                // hidden and the date plus "you" are shown together in torraFenTextView8.
                binding.lastEditedBy.visibility = View.GONE
                binding.torraFenTextView8.text = HtmlCompat.fromHtml(
                    preValueForLastEditedBy + updatedDateTimeBindValue,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
            // The editor line is set in both cases, even when the view was just hidden.
            binding.lastEditedBy.text =
                HtmlCompat.fromHtml(
                    updatedDateTimeBindValue,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            // Each call replaces the listener, so navigation carries the strings from the latest
            // call.
            binding.rootLastEdit.setOnClickListener {
                val action1 =
                    FormBuilderFragmentDirections.actionBuilderFragmentToEditHistoryFragment(
                        preValueForLastEditedBy, updatedDateTimeBindValue
                    )
                findNavController().navigate(action1)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated by hand and every required child is looked up; a missing one throws
        // an NPE that names the resource, so a layout mismatch fails at once.
        val view: View = inflater.inflate(R.layout.fragment_form_builder, container, false)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val coordLayout: CoordinatorLayout = a_2.e(view, R.id.coordinator_layout)
            ?: throw missingView(R.id.coordinator_layout)
        val edtFormComposeDescription: TorraFenMaterialEditText =
            a_2.e(view, R.id.edt_form_compose_description)
                ?: throw missingView(R.id.edt_form_compose_description)
        val edtFormComposeTitle: TorraFenMaterialEditText =
            a_2.e(view, R.id.edt_form_compose_title)
                ?: throw missingView(R.id.edt_form_compose_title)
        val imageView18: ImageView = a_2.e(view, R.id.imageView18)
            ?: throw missingView(R.id.imageView18)
        val imgBuilderSettingThemePreview: ImageView =
            a_2.e(view, R.id.img_builder_setting_theme_preview)
                ?: throw missingView(R.id.img_builder_setting_theme_preview)
        val lastEditedBy: TorraFenTextView = a_2.e(view, R.id.last_edited_by)
            ?: throw missingView(R.id.last_edited_by)
        val lastEditedLinearLayout: LinearLayout = a_2.e(view, R.id.lastEditedLinearLayout)
            ?: throw missingView(R.id.lastEditedLinearLayout)
        // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
        val mainFragmentContainer: RelativeLayout = view as RelativeLayout
        val nestedScrollView1: LinearLayout = a_2.e(view, R.id.linear_layout_form_title_bar)
            ?: throw missingView(R.id.linear_layout_form_title_bar)
        val questionsRecyclerView: RecyclerView =
            a_2.e(view, R.id.recycler_view_form_questions)
                ?: throw missingView(R.id.recycler_view_form_questions)
        val rootLastEdit: ConstraintLayout = a_2.e(view, R.id.root_last_edit)
            ?: throw missingView(R.id.root_last_edit)
        val torraFenTextView8: TorraFenTextView = a_2.e(view, R.id.torraFenTextView8)
            ?: throw missingView(R.id.torraFenTextView8)
        val toolbarContainer: CollapsingToolbarLayout = a_2.e(view, R.id.tool_bar_collapse)
            ?: throw missingView(R.id.tool_bar_collapse)
        val toolbarLayout: AppBarLayout = a_2.e(view, R.id.tool_bar_container)
            ?: throw missingView(R.id.tool_bar_container)
        // The arguments must match the binding constructor's parameter order. The root is passed
        // twice, once as the root and once as the main container.
        _binding = FragmentFormBuilderBinding(
            mainFragmentContainer,
            coordLayout,
            edtFormComposeDescription,
            edtFormComposeTitle,
            imageView18,
            imgBuilderSettingThemePreview,
            lastEditedBy,
            lastEditedLinearLayout,
            mainFragmentContainer,
            nestedScrollView1,
            questionsRecyclerView,
            rootLastEdit,
            torraFenTextView8,
            toolbarContainer,
            toolbarLayout
        )

        // The adapter gets the shared questionsList object, so later additions to that list appear
        // once the adapter is notified.
        questionsAdapter = FormQuestionsAdapter(
            requireActivity(), viewModel.responseCount, this,
            NewFormBuilderActivity.questionsList, binding.coordinatorLayout
        )

        // hasLogicQuestion is recomputed after every change to the list (here and in the result
        // handler, addQuestion and loadQuestions).
        questionsAdapter?.hasLogicQuestion = questionsAdapter?.checkLogicQuestion() ?: false
        binding.recyclerViewFormQuestions.adapter = questionsAdapter

        // Creates the callback and a first helper. setupItemTouchHelper immediately replaces that
        // helper with one configured for the current logic state.
        touchEventCallback = QuestionItemTouchCallback(questionsAdapter)
        itemTouchHelper = ItemTouchHelper(touchEventCallback)
        setupItemTouchHelper()

        binding.edtFormComposeDescription.addTextChangedListener(
            DescriptionTextWatcher(this)
        )
        binding.edtFormComposeTitle.addTextChangedListener(TitleTextWatcher(this))
        (activity as NewFormBuilderActivity).run {
            // Shows at most one first-run guide per view creation. The add-question guide comes
            // first; once its flag is set, a later creation shows the preview guide. Each flag is
            // written before its guide is shown, so a guide never reappears even if it is
            // dismissed early.
            if (getSharedPreferences(
                    "torraFenKey",
                    Context.MODE_PRIVATE
                )?.getBoolean("ADD_QUESTION_GUIDE", false) != true
            ) {
                getSharedPreferences(
                    "torraFenKey",
                    Context.MODE_PRIVATE
                )?.edit()?.run {
                    putBoolean("ADD_QUESTION_GUIDE", true)
                    // commit writes synchronously, so the flag is stored before the guide starts.
                    commit()
                }
                val addQuestionTarget = j_2(
                    (this@run).binding.fabAddQuestion,
                    "+ " + getString(R.string.add_question),
                    getString(R.string.tap_to_add_question)
                )
                addQuestionTarget.f = R.color.colorPrimary
                addQuestionTarget.g = android.R.color.white
                addQuestionTarget.h = true
                addQuestionTarget.c = 58
                f_2.f(this, addQuestionTarget, AddQuestionGuideListener(this))

            } else if (getSharedPreferences(
                    "torraFenKey",
                    Context.MODE_PRIVATE
                )?.getBoolean("FORM_PREVIEW", false) != true
            ) {
                // When the bottom navigation view is null, the preview flag is left unset and the
                // guide is tried again on the next creation.
                if (bottomNavigationView != null) {
                    getSharedPreferences(
                        "torraFenKey",
                        Context.MODE_PRIVATE
                    )?.edit()?.run {
                        putBoolean("FORM_PREVIEW", true)
                        commit()
                    }
                    val previewTarget = j_2(
                        (this@run).requireBottomNavigationView().findViewById<View>(R.id.builderPreviewFragment),
                        getString(R.string.live_preview),
                        getString(R.string.tap_to_form_preview)
                    )
                    previewTarget.f = R.color.colorPrimary
                    previewTarget.g = android.R.color.white
                    previewTarget.h = true
                    previewTarget.c = 58
                    f_2.f(this, previewTarget, FormPreviewGuideListener(this))
                }
            }
        }


        // Non-cancelable and unaffected by outside taps, so the user cannot dismiss it while form
        // details load.
        loadingDialog = LoadingDialog(requireActivity()).apply {
            setCancelable(false)
        }
        loadingDialog!!.setCanceledOnTouchOutside(false)


        binding.edtFormComposeTitle.setOnTouchListener(touchListener)
        binding.edtFormComposeTitle.setText(viewModel.formTitle)
        binding.edtFormComposeTitle.isFocusable = true

        binding.edtFormComposeDescription.setOnTouchListener(touchListener)
        binding.edtFormComposeDescription.setText(viewModel.formDescription)

        // The form is loaded only once per view model. An edit binds the local form and then
        // requests the full details from the server, with FormDetailsCallback handling the reply.
        // A draft or template binds the form and loads the questions of its first page. Any other
        // case only marks the form initialized. Later view creations just refresh the last-edit
        // strip.
        if (viewModel.form != null) {
            if (!viewModel.isFormInitialized) {
                if (NewFormBuilderActivity.isEditForm) {
                    bindForm(viewModel.form!!)
                    viewModel.showLoadingDialog(getString(R.string.loading), loadingDialog)
                    val formId = viewModel.form!!.id
                    // The header is "Bearer " followed by the token stored for the current
                    // account.
                    val authHeader = "Bearer " + requireContext().getSharedPreferences(
                        "torraFenKey",
                        Context.MODE_PRIVATE
                    )?.getString(
                        "FORM_CURRENT_ACCOUNT_API_TOKEN", ""
                    )
                    RetrofitClient.getApiService().getFormDetails(
                        formId,
                        authHeader,
                        "application/json"
                    ).enqueue(FormDetailsCallback(this))
                } else if (requireActivity().intent.getBooleanExtra(
                        "INTENT_DRAFT_FORM", false
                    ) || requireActivity().intent.getBooleanExtra(
                        "INTENT_TEMPLATE_FORM", false
                    )
                ) {
                    // Templates force the welcome screen and question numbers on before bindForm,
                    // so the view model picks up these values.
                    if (requireActivity().intent.getBooleanExtra(
                            "INTENT_TEMPLATE_FORM", false
                        )
                    ) {
                        viewModel.form?.welcomeScreen?.showScreen = true
                        viewModel.form?.setting?.showQuestionNumber = true
                    }
                    bindForm(viewModel.form!!)
                    // For a draft that already has an id, the observer switches the builder into
                    // edit mode once the DAO reports the form as saved.
                    if (requireActivity().intent.getBooleanExtra(
                            "INTENT_DRAFT_FORM", false
                        ) && !viewModel.form!!.id.isNullOrEmpty()
                    ) {
                        var formCreateAPICallSuccess = false
                        viewModel.repository.formDao.isFormSaved(viewModel.form?.id!!)
                            .observe(viewLifecycleOwner) { saved ->
                                if (saved == true) {
                                    formCreateAPICallSuccess = true
                                    NewFormBuilderActivity.isEditForm = true
                                }
                            }
                        if (formCreateAPICallSuccess) {
                            NewFormBuilderActivity.isEditForm = true
                        }
                    }

                    // savedForm points to the same Form object, and updateLastEditedInfo reads its
                    // editor and date.
                    viewModel.savedForm = viewModel.form

                    try {
                        // Only the first page's questions are loaded. If pages or the first page
                        // is null, null is passed and loadQuestions does nothing.
                        loadQuestions((if (viewModel.form!!.pages?.get(0) !=
                            null
                        ) viewModel.form!!.pages?.get(
                            0
                        )?.questions else null) as java.util.ArrayList<QuestionsItem>?)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The form's theme is copied into the activity-wide formTheme that the preview
                    // below reads.
                    if (viewModel.form!!.theme != null) {
                        NewFormBuilderActivity.formTheme = viewModel.form!!.theme!!
                    }
                }
                // Set after every branch, so re-created views skip loading and go to the else
                // branch.
                viewModel.isFormInitialized = true
            } else {
                updateLastEditedInfo()
            }
        }
        // Chooses the theme preview. A value starting with "http" is used as it is. "dark_theme"
        // and "classic_theme" map to local drawables. Any other name, such as "ocean.jpg", gets
        // the fixed base path plus "/mobile/" in front of it and then follows the same steps as
        // the URL case.
        if (NewFormBuilderActivity.formTheme.startsWith("http")) {
            val themeRequest = s_2.d().g(NewFormBuilderActivity.formTheme)
            themeRequest.g(R.drawable.rectangle_corner_background_white)
            themeRequest.c = true
            themeRequest.a()
            themeRequest.d(binding.imgBuilderSettingThemePreview, null)
        } else {
            when (NewFormBuilderActivity.formTheme) {
                "dark_theme" -> {
                    binding.imgBuilderSettingThemePreview.setImageResource(R.drawable.round_corner_background_fill_black)
                }
                "classic_theme" -> {
                    binding.imgBuilderSettingThemePreview.setImageResource(R.drawable.rectangle_corner_background_white)
                }
                else -> {
                    val themeRequest = s_2.d()
                        .g("https://media.example/public/images" + mediaPathPrefix + NewFormBuilderActivity.formTheme)
                    themeRequest.g(R.drawable.rectangle_corner_background_white)
                    themeRequest.c = true
                    themeRequest.a()
                    themeRequest.d(binding.imgBuilderSettingThemePreview, null)
                }
            }
        }
        // Handles the result of the question editor; result codes other than RESULT_OK are
        // ignored. The editor's pending-changes extra is merged into formChangeState, then the
        // form data is consolidated, the logic flag is recomputed and the adapter's j() is called.
        questionCardLauncher =
            registerForActivityResult(d_2()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // A true second value sticks: (x, true) is left alone, while (x, false) or (x,
                    // null) becomes (x, extra value).
                    if (viewModel.formChangeState.value?.second != true) {
                        viewModel.formChangeState.value = Pair(
                            viewModel.formChangeState.value?.first,
                            it.data?.getBooleanExtra(
                                "INTENT_HAS_PENDING_CHANGES", false
                            )
                        )
                    }
                    if (NewFormBuilderActivity.questionsList.isNotEmpty()) {
                        viewModel.consolidateFormData(hasPendingChanges)
                        questionsAdapter?.hasLogicQuestion = questionsAdapter?.checkLogicQuestion() ?: false
                        questionsAdapter?.j()
                    } else {
                        if (NewFormBuilderActivity.isEditForm) {
                            viewModel.consolidateFormData(hasPendingChanges)
                        } else {
                            viewModel.consolidateFormData(hasPendingChanges)
                        }
                        questionsAdapter?.hasLogicQuestion = questionsAdapter?.checkLogicQuestion() ?: false
                        questionsAdapter?.j()
                    }
                }
            }

        // A true first value refreshes the last-edit strip, and a true second value sets
        // hasPendingChanges. Every non-null emission rebuilds the touch helper so drag rules
        // follow the current logic state.
        viewModel.formChangeState.observe(viewLifecycleOwner) { pair ->
            pair?.let {
                if (it.first == true) updateLastEditedInfo()
                if (it.second == true) hasPendingChanges = true

                setupItemTouchHelper()
            }
        }

        // Only a true value rebuilds the helper; false and null are ignored.
        viewModel.logicChanged.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    setupItemTouchHelper()
                }
            }
        }

        return binding.root
    }

    /**
     * Opens the question editor for a position. A position at or beyond the list size does
     * nothing. A null view means a programmatic open, as from addQuestion, and launches without a
     * shared-element transition.
     */
    override fun onItemClick(view: View?, position: Int, clickedViewId: Int) {
        if (System.currentTimeMillis() - lastClickTime >= clickDebounceInterval) {
            selectedPosition = position
            if (NewFormBuilderActivity.questionsList.size > position) {
                val surveyQuestionObj: QuestionsItem = NewFormBuilderActivity.questionsList[position]
                val intentForEditor = Intent(context, QuestionCardEditorActivityKotlin::class.java)
                intentForEditor.putExtra("INTENT_QUESTION_CARD_CLICKED_VIEW_ID", clickedViewId)
                intentForEditor.putExtra(
                    "INTENT_EDIT_FORM",
                    NewFormBuilderActivity.isEditForm
                )
                intentForEditor.putExtra(
                    "FORM_TYPE",
                    NewFormBuilderActivity.formType
                )
                // Forwards the activity's own response-count extra, defaulting to 0. The view
                // model's count is sent separately under "response_count".
                intentForEditor.putExtra(
                    "INTENT_FORM_RESPONSE_COUNT",
                    activity?.intent?.getIntExtra(
                        "INTENT_FORM_RESPONSE_COUNT", 0
                    )
                )
                intentForEditor.putExtra("response_count", viewModel.responseCount)
                intentForEditor.putExtra("INTENT_SELECTED_QUESTION_INDEX", selectedPosition)
                // With a view, the card is animated into the editor under the shared transition
                // name.
                if (view != null) {
                    var options: ActivityOptionsCompat? = null
                    activity?.let { it3 ->
                        val transitionName =
                            getString(R.string.constant_question_card_transition_name)
                        options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            it3, androidx.core.util.Pair(view, transitionName)
                        )
                    }
                    questionCardLauncher?.launch(intentForEditor, options)
                } else {
                    questionCardLauncher?.launch(intentForEditor, null)
                }
            }
        }
        // The time is refreshed on every call, including ignored ones, so taps closer than one
        // second apart keep being ignored.
        lastClickTime = System.currentTimeMillis()
    }

    /**
     * Detaches the old helper before a new one is attached, so that only one helper handles drags
     * on the RecyclerView. hasLogicQuestions becomes true when any question has logic enabled, and
     * the same callback is reused.
     */
    private fun setupItemTouchHelper() {
        itemTouchHelper?.let { oldHelper ->
            oldHelper.attachToRecyclerView(null)
        }
        touchEventCallback.run {
            hasLogicQuestions =
                NewFormBuilderActivity.questionsList.firstOrNull { it.isLogicEnabled == true } != null
            itemTouchHelper = ItemTouchHelper(this)
        }
        itemTouchHelper?.attachToRecyclerView(binding.recyclerViewFormQuestions)
    }

    /**
     * Appends a new question with empty title and description, logic disabled and defaults that
     * depend on its type. It selects the question in the adapter and opens the editor for it 200
     * ms later.
     */
    fun addQuestion(type: String) {
        val questionObj = QuestionsItem()
        try {
            questionObj.type = type
            questionObj.title = ""
            questionObj.isLogicEnabled = false
            questionObj.description = ""
            when (questionObj.type) {
                "SMILEY" -> questionObj.choices = ChoicesUtils.getSmileyChoices(requireContext())
                "STAR_RATING_SCALE" -> {
                    questionObj.choices = ChoicesUtils.getStarRatingChoices(requireContext())
                }
                "LONG_TEXT" -> {
                    questionObj.maxValue = 10000
                }
                "SHORT_TEXT" -> {
                    questionObj.maxValue = 100
                }
                "LINEAR_SCALE" -> {
                    // Index 0 is skipped, so the scale gets ten choices labelled "1" to "10".
                    val choices = ArrayList<ChoicesItem>()
                    for (i in 0 until 11) {
                        if (i > 0) {
                            val item = ChoicesItem()
                            item.label = i.toString()
                            choices.add(item)
                        }
                    }
                    questionObj.choices = choices
                }
                "MULTIPLE_CHOICE_GRID", "CHECKBOX_GRID" -> {
                    // Grids start with one row and one column, such as "Row 1" and "Column 1"
                    // taken from string resources.
                    questionObj.rows =
                        ArrayList<ChoicesItem>().apply { add(ChoicesItem(null, getString(R.string.row) + " 1")) }
                    questionObj.columns =
                        ArrayList<ChoicesItem>().apply { add(ChoicesItem(null, getString(R.string.column) + " 1")) }
                }
                else -> {
                    //do nothing
                }
            }
            // SECTION items keep the default required value of QuestionsItem.
            if (questionObj.type != "SECTION") {
                questionObj.required = false
            }
            NewFormBuilderActivity.questionsList.add(questionObj)

            // Select the newly added question
            selectedPosition = NewFormBuilderActivity.questionsList.size - 1

            // Points the adapter at the new last index, recomputes the logic flag and calls l()
            // with that index before updateSelectedItem.
            questionsAdapter?.apply {
                selectedIndex = selectedPosition

                hasLogicQuestion = checkLogicQuestion()

                l(selectedIndex)
                updateSelectedItem()
            }
            // When the sixth question is added, the app bar collapses to give the list more room.
            if (NewFormBuilderActivity.questionsList.size > 5) {
                binding.toolBarContainer.setExpanded(false)
            }

            // The lambda reads selectedPosition when it runs, passes a null view and -1 as the
            // clicked view id, and is subject to the one-second debounce.
            Handler(Looper.getMainLooper()).postDelayed({
                onItemClick(null, selectedPosition, -1)
            }, 200)
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
    }

    /**
     * Replaces the shared list with a new ArrayList of copies, skipping null entries. The adapter
     * is then pointed at the new object, because the list it held is no longer the shared one. A
     * null argument changes nothing.
     */
    private fun loadQuestions(questionsItems: ArrayList<QuestionsItem>?) {
        questionsItems?.let {
            try {
                NewFormBuilderActivity.questionsList = ArrayList()
                for (i in questionsItems.indices) {
                    val localQuestionObject: QuestionsItem? =
                        questionsItems[i]?.copy()
                    localQuestionObject?.let {
                        NewFormBuilderActivity.questionsList.add(localQuestionObject)
                    }
                }
                questionsAdapter?.apply {
                    questionsList = NewFormBuilderActivity.questionsList
                    hasLogicQuestion = checkLogicQuestion()

                    j()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    //region ViewBind Methods
    private fun bindForm(form: Form) {
        // A copy gets the copy suffix after its welcome-screen title.
        if (NewFormBuilderActivity.isFormCopy) {
            binding.edtFormComposeTitle.setText(
                "${form.welcomeScreen?.title} (" + getString(R.string.copy) + ")"
            )
        } else {
            binding.edtFormComposeTitle.setText(form.welcomeScreen?.title)
        }
        binding.edtFormComposeDescription.setText(form.welcomeScreen?.description)
        // Each boolean uses == true, so a missing settings block or null field becomes false.
        viewModel.collectEmail = form.setting?.isEmail == true
        viewModel.allowMultipleSubmit = form.setting?.allowMultipleSubmit == true
        viewModel.showWelcomeScreen = form.welcomeScreen?.showScreen == true
        viewModel.welcomeButtonText = form.welcomeScreen?.buttonText
        viewModel.isShuffled = form.setting?.isShuffled == true
        viewModel.allowSummaryView = form.setting?.allowSummaryView == true
        viewModel.showQuestionNumber = form.setting?.showQuestionNumber == true
        viewModel.showCorrectAnswer = form.setting?.isShowCorrectAnswer == true
        viewModel.showLogo = form.setting?.isShowLogo == true
        viewModel.showEstimatedTime = form.setting?.showEstimatedTime == true

        viewModel.showQuestionCount = form.setting?.showQuestionCount == true
        viewModel.confirmationMessage = form.setting?.confirmationMessage
        viewModel.allowResponseEdit = form.setting?.allowResponseEdit == true
        // A copy drops the passcode.
        viewModel.passcode = if (!NewFormBuilderActivity.isFormCopy) {
            form.setting?.passcode
        } else {
            null
        }
        viewModel.formOpeningTime = form.setting?.formOpeningTime
        viewModel.formClosingTime = form.setting?.formClosingTime
        viewModel.collaborators = form.collaborators
        // The activity theme changes only when the form has a non-null theme.
        form.theme?.let { NewFormBuilderActivity.formTheme = it }
    }
    //endregion ViewBind Methods
}
