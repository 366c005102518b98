/*
 * Shows one respondent's quiz submission: loadResponses takes the respondent at respondentIndex
 * from respondents, fills the header and score card, and builds one AnswerModel per question
 * through buildAnswerModel for a single IndividualAnswerAdapter that later calls update in place.
 * onCreateView must run first, because binding, downloadDialog and downloadDialogBinding are
 * lateinit fields it sets. It also reads the form id and owner flag from the activity intent,
 * builds a bearer token from preferences, and observes the DAO data for the form. downloadFile
 * starts an export in the activity-scoped view model and mirrors its downloadState in a
 * bottom-sheet dialog, and back presses route to the overview destination.
 */
package com.torrafen.views.fragments

import adapters.FileOpenClickListener
import adapters.FileShareClickListener
import adapters.IndividualAnswerAdapter
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ResponseActionListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.modules.AnswerModel
import com.torrafen.modules.ChoicesItemQuiz
import com.torrafen.modules.QuestionsItemQuiz
import com.torrafen.modules.RespondentsItemQuiz
import com.torrafen.modules.ResponsesItemQuiz
import com.torrafen.modules.Results
import com.torrafen.views.activities.AnswerAnalyzeActivityKotlin
import databinding.DownloadDialogBinding
import databinding.FragmentIndividualAnswerKotlinBinding
import dialogs.EditMarksDialog
import evaluation.QuizEvaluator
import listeners.ActionClickListener
import listeners.FragmentClickListener
import listeners.MarksSavedListener
import listeners.ResponseClickListener
import listeners.ResponsesObserver
import listeners.SearchTextWatcher
import utils.DownloadState
import utils.SharedStore
import viewmodels.AnswerAnalyzeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Passed as the listener argument to IndividualAnswerAdapter, so it supplies the
 * onDownloadRequested and onEditMarksClicked callbacks of ResponseActionListener.
 */
class IndividualAnswerFragmentKotlin : Fragment(), ResponseActionListener {

    @JvmField
    var responses: List<ResponsesItemQuiz>? = null
    private var currentRespondent: RespondentsItemQuiz? = null
    private var isActive = true
    /**
     * activityViewModels hands back the instance owned by the host activity, so read-only mode,
     * showEmail and download state are shared with that activity and its other fragments.
     */
    val viewModel: AnswerAnalyzeViewModel by activityViewModels()
    /**
     * Created in onCreateView and reused by every downloadFile call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var downloadDialog: BottomSheetDialog
    private lateinit var downloadDialogBinding: DownloadDialogBinding
    private val snackbar: Snackbar? = null
    private var adapter: IndividualAnswerAdapter? = null

    private lateinit var binding_: FragmentIndividualAnswerKotlinBinding
    /**
     * Delegates to binding_, so any view access before onCreateView throws.
     */
    private val binding: FragmentIndividualAnswerKotlinBinding
        get() = binding_
    private var respondents: ArrayList<RespondentsItemQuiz>? = null
    private var totalResponses = 0
    /**
     * The position in respondents that loadResponses displays and that the marks dialog receives;
     * an index outside the list throws IndexOutOfBoundsException, which loadResponses does not
     * catch.
     */
    private var respondentIndex = 0
    private var questions: ArrayList<QuestionsItemQuiz>? = null
    private var answerModels: ArrayList<AnswerModel>? = null
    private var authToken: String?=""
    private var formId: String? = ""
    /**
     * Nullable: it stays null when the activity or its intent is absent, and only an explicit
     * false hides the delete button.
     */
    private var isOwner: Boolean? = false

    /**
     * findNavController throws IllegalStateException when the fragment has no NavHost, which the
     * back callback in onCreate swallows. The bottom navigation is restored only outside read-only
     * mode.
     */
    fun navigateToOverview() {
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(R.id.navigation_overview, null, null)

        if (!viewModel.isReadOnly) {
            activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.visibility = View.VISIBLE
        }
    }

    /**
     * An isEvaluated of exactly false shows the pending panel and returns early, while null counts
     * as evaluated. The evaluated path force-unwraps total, correct, wrong and skipped, so each
     * must be present.
     */
    private fun bindScoreCard(results: Results) {
        if (results.isEvaluated != null && results.isEvaluated == false) {
            binding.scoreCardContainer.linearLayoutPendingInfoContainer.visibility = View.VISIBLE
            binding.scoreCardContainer.linearLayoutScoreCardContainer.visibility = View.GONE
            return
        }

        binding.scoreCardContainer.linearLayoutPendingInfoContainer.visibility = View.GONE
        binding.scoreCardContainer.linearLayoutScoreCardContainer.visibility = View.VISIBLE

        val r = binding.scoreCardContainer.circularProgressScoreSummaryPercentage
        var h: String
        val total = results.total!!
        val correct = results.correct!!
        val wrong = results.wrong!!
        val skipped = results.skipped!!

        // Percentage bands are checked top-down: 10 takes the first colour, 45 falls in 40 to 60,
        // and 100 in the last band; a negative value lands in the first branch, so only values
        // above 100 reach the else.
        val percentage = SharedStore.percentage(total, correct)

        if (percentage < 25) {
            h = "#f44336"
        } else if (percentage >= 25 && percentage < 40) {
            h = "#ff9800"
        } else if (percentage >= 40 && percentage < 60) {
            h = "#ffc107"
        } else if (percentage >= 60 && percentage < 80) {
            h = "#ffeb3b"
        } else if (percentage >= 80 && percentage < 90) {
            h = "#8bc34a"
        } else if (percentage >= 90 && percentage <= 100) {
            h = "#4caf50"
        } else {
            h = "#ffc107"
        }

        // parseColor turns the chosen hex string into an ARGB int, which is applied to both
        // circular progress views below.
        val colorStateList = Color.parseColor(h)
        r.setProgressWithAnimation(percentage.toFloat())
        r.color = (colorStateList)
        // The pattern 0.# keeps at most one decimal, so 66.666 becomes "66.7" and 50.0 becomes
        // "50"; an exact zero is written directly as "0%".
        val decimalFormat = DecimalFormat("0.#")
        if(percentage.toDouble().equals(0.0)){
            binding.scoreCardContainer.txtScorePercentage.text = "0%"
        }else{
            binding.scoreCardContainer.txtScorePercentage.text = decimalFormat.format(percentage.toDouble()) + "%"
        }
        binding.scoreCardContainer.txtScoreCorrectCount.text = correct.toString()
        binding.scoreCardContainer.txtScoreTotal.text = total.toString()
        // Unlike txtScorePercentage, this text is not run through decimalFormat, so it shows
        // whatever toString gives for the returned value.
        binding.scoreCardContainer.txtScoreCorrectPercentage.text = percentage.toString() + "%"
        binding.scoreCardContainer.txtScoreValue.text = correct.toString()
        binding.scoreCardContainer.txtScoreWrongPercentage.text = SharedStore.percentage(total, wrong).toString() + "%"
        binding.scoreCardContainer.txtScoreWrongCount.text = wrong.toString()
        binding.scoreCardContainer.txtScoreSkippedPercentage.text = SharedStore.percentage(total, skipped).toString() + "%"
        binding.scoreCardContainer.txtScoreSkippedCount.text = skipped.toString()

        val ct = binding.scoreCardContainer.circularProgressScoreValue
        ct.color = (colorStateList)
        // The score circle is always filled to 100; only its colour carries the result.
        ct.progress = (100.toFloat())

        // the denomination is only shown when every question is a section or a choice question
        var type = false
        // With a null list the denomination row stays as laid out. With an empty list type stays
        // true and the row is shown. One question of any other type keeps it hidden. This method
        // only ever sets it to VISIBLE.
        if (questions != null) {
            type = true
            for (q in questions!!) {
                if (q.getType() != "SECTION" && q.getType() != "MULTIPLE_CHOICE"
                    && q.getType() != "DROPDOWN_CHOICE"
                ) {
                    type = false
                }
            }
        }

        if (type) {
            binding.scoreCardContainer.linearLayoutScoreDenomination.visibility = View.VISIBLE
        }
    }

    /**
     * Forwards straight to downloadFile.
     */
    override fun onDownloadRequested(fileName: String, url: String) {
        downloadFile(fileName, url)

    }

    /**
     * Collects everything EditMarksDialog needs from this fragment's state. The form id and edit
     * flag are reread from the activity intent, with editMarks defaulting to true when the extra
     * is missing and null when there is no activity.
     */
    override fun onEditMarksClicked(index: Int, question: QuestionsItemQuiz) {
        SharedStore.logEvent(context, "Quizv2_custom_mark_edit_button")
        val params = EditMarksDialog.Params().apply {
            responderId = currentRespondent?.id
            this.index = index
            this.questions = this@IndividualAnswerFragmentKotlin.questions
            this.respondentIndex = this@IndividualAnswerFragmentKotlin.respondentIndex
            this.respondents = this@IndividualAnswerFragmentKotlin.respondents
            formId = activity?.intent?.getStringExtra("INTENT_FORM_ID")
            editMarks = activity?.intent?.getBooleanExtra("INTENT_EDIT_MARKS", true)
            answers = this@IndividualAnswerFragmentKotlin.answerModels
            isReadOnly = viewModel.isReadOnly
            onSaved = MarksSavedListener(this@IndividualAnswerFragmentKotlin)
        }

        // The dialog is shown only while an activity is attached; otherwise the click does nothing
        // beyond logging the event.
        activity?.let{
            EditMarksDialog(it, params).show()
        }
    }

    /**
     * The callback is tied to this fragment's lifecycle, so the dispatcher uses it only while the
     * fragment is started and removes it when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Enabled from the start, so it replaces the default back behaviour with navigation to
            // the overview.
            it.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    try {
                        navigateToOverview()
                    } catch (ignored: IllegalStateException) {
                    }
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_individual_answer_kotlin, container, false)
        binding_ = FragmentIndividualAnswerKotlinBinding.bind(v)

        // The intent extra defaults to false when absent.
        isOwner = if (activity?.intent != null) {
            activity?.intent?.getBooleanExtra("INTENT_IS_OWNER", false)
        } else {
            null
        }

        formId = requireActivity().intent.getStringExtra("INTENT_FORM_ID")

        val pref = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
        // The stored token is prefixed with "Bearer "; when context is null, the template
        // concatenates the text null instead.
        authToken = "Bearer " + pref?.getString("QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", "")

        context?.let {
            downloadDialog = BottomSheetDialog(requireContext())
        }

        // The dialog content is set once here, and downloadFile only toggles views inside this
        // binding.
        downloadDialogBinding = DownloadDialogBinding.inflate(layoutInflater)
        downloadDialog.setContentView(downloadDialogBinding.root)

        val intentFormId = activity?.intent?.getStringExtra("INTENT_FORM_ID")
        // The LiveData is observed with viewLifecycleOwner, so delivery stops when the view is
        // destroyed; a null intent id is turned into the text null by toString.
        viewModel.repository.dao.fetch(intentFormId.toString()).observe(
            viewLifecycleOwner,
            ResponsesObserver(this, 0)
        )

        // The delete button is hidden in read-only mode here and again below when isOwner is
        // false, so either condition hides it.
        if (viewModel.isReadOnly) {
            binding.buttonResponseDelete.visibility = View.GONE
        }

        binding.imageBack.setOnClickListener(FragmentClickListener(this, 0))
        binding.buttonResponseDelete.setOnClickListener(ResponseClickListener(this, 0))
        binding.buttonResponseViewPrevious.setOnClickListener(ActionClickListener(this, 0))
        binding.buttonResponseViewNext.setOnClickListener(FragmentClickListener(this, 1))
        binding.btnFloat.setOnClickListener(ResponseClickListener(this, 1))

        if (isOwner == false) {
            binding.buttonResponseDelete.visibility = View.GONE
        }

        binding.indexText.addTextChangedListener(SearchTextWatcher(this))

        return binding.root
    }

    /**
     * When the activity's static isOwner flag is set and questions exist, every respondent is
     * re-evaluated first. Each respondent gets its results stored into quizData, which
     * bindScoreCard later reads for the current one.
     */
    fun loadResponses() {
        if (AnswerAnalyzeActivityKotlin.isOwner && questions != null) {
            for (i in respondents!!.indices) {
                // The cast requires getResponses to return an ArrayList; another List type throws
                // ClassCastException.
                val results: Results? = QuizEvaluator.evaluate(questions!!, respondents?.get(i)
                    ?.getResponses() as ArrayList<ResponsesItemQuiz>)
                respondents?.get(i)?.getQuizData()?.setResults(results)

            }
        }

        // Only JSONException is caught here, so a null respondents list, a bad index or a missing
        // results object propagates to the caller.
        try {
            currentRespondent = respondents!![respondentIndex]
            try {
                // A submit time that is not a number is ignored, leaving the previous text; a null
                // time still throws NullPointerException from the force-unwrap.
                binding.txtFormSubmitTime.text = SharedStore.formatDate(context, currentRespondent?.submitTime!!.toLong(), true)
            } catch (ignored: NumberFormatException) {
            }

            responses = currentRespondent?.responses

            var userTitle = currentRespondent?.quizData?.getUserInfo()?.getUserInfo1()

            binding.txtUserTitle.text = userTitle


            // The email row is only made visible here, with "-" standing in for a missing address;
            // with showEmail false its visibility is left as laid out.
            if (viewModel.showEmail) {
                         if (currentRespondent?.responderEmail != null) {
                             binding.textEmailAddress.text = currentRespondent?.responderEmail.toString()
                         }
                         else {
                             binding.textEmailAddress.text ="-"
                         }
                         binding.textEmailAddress.visibility =View.VISIBLE
            }

            val userInfo2 = currentRespondent?.quizData?.getUserInfo()?.getUserInfo2()
            // Optional user info lines are hidden when null or empty, so a blank value leaves no
            // empty row.
            if (userInfo2.isNullOrEmpty()) {
                binding.txtUserEmail.visibility = View.GONE

            } else {

                binding.txtUserEmail.visibility = View.VISIBLE
                binding.txtUserEmail.text = currentRespondent?.quizData?.getUserInfo()?.getUserInfo2()
            }

            val userInfo3 = currentRespondent?.quizData?.getUserInfo()?.getUserInfo3()
            if (userInfo3.isNullOrEmpty()) {
                binding.txtUserMobile.visibility = View.GONE
            } else {
                binding.txtUserMobile.visibility = View.VISIBLE
                binding.txtUserMobile.text = currentRespondent?.quizData?.getUserInfo()?.getUserInfo3()
            }

            binding.txtResponseCount.text = " / " + totalResponses.toString()

            bindScoreCard(currentRespondent?.quizData?.results!!)


            // answerModels is rebuilt from scratch on each call, one entry per question in order.
            // A question whose build throws JSONException is skipped, which leaves the list
            // shorter than questions.
            if (responses != null && responses?.isNotEmpty() == true) {
                answerModels = ArrayList()
                for (i in questions!!.indices) {
                    try {

                        answerModels?.add(buildAnswerModel(questions!![i]))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // An existing adapter gets the new lists and a full refresh; otherwise it is
                // created once and attached with a vertical layout manager.
                if (adapter != null) {
                    if (questions != null) {
                        adapter?.questions = questions
                        adapter?.answerModels = answerModels
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    activity?.let {
                        if (questions != null && answerModels != null) {
                            adapter = IndividualAnswerAdapter(it, questions, this, answerModels)
                        }
                    }
                    binding.recycleViewFormResponseView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    binding.recycleViewFormResponseView.adapter = adapter
                }

                binding.txtNoResponseView.visibility = View.GONE
                binding.btnFloat.visibility = View.VISIBLE
            } else {
                binding.txtNoResponseView.visibility = View.VISIBLE
                binding.btnFloat.visibility = View.GONE
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * The export runs in viewModelScope so it is not tied to the fragment. The state is collected
     * in lifecycleScope, and any emitted state first makes sure the dialog is showing.
     */
    fun downloadFile(fileName: String?, url: String?) {
        context?.let {
            viewModel.viewModelScope.launch(Dispatchers.Main){
                viewModel.downloadExport(url, it, fileName)
            }
        }
        lifecycleScope.launch {
            viewModel.downloadState.collect { state ->
                if (!downloadDialog.isShowing) {
                    downloadDialog.show()
                }
                when (state) {
                    is DownloadState.Loading -> {
                        downloadDialogBinding.progress.visibility = View.VISIBLE
                        downloadDialogBinding.layoutDownloaded.visibility = View.GONE
                    }
                    is DownloadState.Success -> {
                        // From API 24 the file is exposed through FileProvider under the authority
                        // package name plus ".provider"; older versions use a plain file URI.
                        val uri = if (Build.VERSION.SDK_INT >= 24) {
                            FileProvider.getUriForFile(requireContext(),   "${activity?.packageName}.provider", state.file)
                        } else {
                            Uri.fromFile(state.file)
                        }
                        if (!downloadDialog.isShowing) {
                            downloadDialog.show()
                        }
                        // The MIME type is looked up from the URI's extension, so a name without a
                        // known extension yields null.
                        val file = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file)
                        // show layout with download details
                        val imgDownloadedFileFormat: ImageView = downloadDialogBinding.imgDownloadedFileFormat
                        imgDownloadedFileFormat.visibility = View.GONE
                        downloadDialogBinding.progress.visibility = View.GONE
                        downloadDialogBinding.layoutDownloaded.visibility = View.VISIBLE
                        // set file name and location
                        val name = File(uri.path!!).name
                        downloadDialogBinding.txtFileName.text = name
                        val location = getString(R.string.location) + ": " + uri.path
                        downloadDialogBinding.txtFileLocation.text = location

                        // set click listeners on the buttons of the file download layout
                        downloadDialogBinding.btnOpen.setOnClickListener(FileOpenClickListener(uri, mimeType, this@IndividualAnswerFragmentKotlin, 10))
                        downloadDialogBinding.btnClose.setOnClickListener {    downloadDialog.dismiss() }
                        downloadDialogBinding.btnShare.setOnClickListener(FileShareClickListener(uri, mimeType, this@IndividualAnswerFragmentKotlin, 10))
                        // A fresh Loading flow is swapped in for later calls. This collector keeps
                        // observing the flow object it started on, since viewModel.downloadState
                        // was read once when collect began.
                        viewModel.downloadState = MutableStateFlow(DownloadState.Loading(0))


                    }
                    is DownloadState.Error ->{
                        // On error the message is shown in a snackbar and the dialog closes.
                        Snackbar.make(binding.root, state.message, Snackbar.LENGTH_SHORT).show()
                        downloadDialog.dismiss()
                    }
                }
            }

        }
    }

    /**
     * Both accessors return lateinit fields, so they throw if called before onCreateView.
     */
    fun getDownloadDialog(): BottomSheetDialog {
        return downloadDialog
    }

    fun getDownloadDialogBinding(): DownloadDialogBinding {
        return downloadDialogBinding
    }

    /**
     * The first response whose questionId equals the question id is used, and later duplicates are
     * ignored. For example, with no matching response the loop finds nothing, answerText becomes
     * the no-answer string, the colour stays the default, and attainedMarks stays empty.
     */
    @Throws(JSONException::class)
    private fun buildAnswerModel(question: QuestionsItemQuiz): AnswerModel {
        var attainedMarks = ""
        var answerText = ""
        var txtColor : Int? = activity?.getColor(R.color.colorNearlyBlack)

        for (i in responses!!.indices) {
            val response: ResponsesItemQuiz = responses!![i]
            if (response.questionId  != question.id) {
                continue
            }

            // A non-empty choice id is matched against the question's choices ignoring case, and
            // choices must be non-null here or the force-unwrap throws. An id with no match falls
            // back to a new ChoicesItemQuiz.
            if (response.choice != null && response.choice!!.length > 0) {
                val choiceId: String? = response.choice
                var choice: ChoicesItemQuiz? = null
                val choices = question.choices

                for (j in choices!!.indices) {
                    if (choices[j].id.equals(choiceId, ignoreCase = true)) {
                        choice = choices[j]
                        break
                    }
                }


                choice = choice ?: ChoicesItemQuiz()


                if (choice.label != null) {
                    answerText += choice.label
                }

                // A choice whose isAnswer is null turns the answer red.
                if (choice.isAnswer == null) {
                    txtColor = activity?.getColor(R.color.colorWrongRed)
                }
            } else {
                if (response.text != null) {
                    answerText += response.text
                }
            }

            // Unlike the check after the loop, this one also colours the answer red, so an empty
            // matched response looks different from a question with no response at all.
            if (answerText.isEmpty()) {
                answerText = getString(R.string.no_answer)
                txtColor = activity?.getColor(R.color.colorWrongRed)
            }

            if (response.marks != null) {
                attainedMarks = response.marks.toString()
            }

            break
        }

        if (answerText.isEmpty()) {
            answerText = getString(R.string.no_answer)
        }

        val answerModel = AnswerModel()
        answerModel.userAnswer = answerText
        // The colour is only set when an activity was available to resolve it; otherwise
        // AnswerModel keeps its own default.
        txtColor?.let { answerModel.color = it }
        answerModel.attainedMarks = attainedMarks

        return answerModel
    }


}
