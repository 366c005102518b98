/*
 * Shows the responses to one question in a paged list, with a spinner for switching questions. The
 * adapter is fed from the activity-scoped ResponsesViewModel. onCreateView reads the question id,
 * then builds the adapter before the spinner, because the spinner's listener forwards the chosen
 * question id to that adapter. Observers push each new response list and loading flag into the
 * adapter. Scrolling near the end asks the view model for the next page, which comes back through
 * the same observer. Tapping an item opens the individual-response screen with that response's id,
 * while "-1" as the question id hides the spinner and shows the title instead.
 */
package com.torrafen.refactor.views.responses.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.databinding.QuestionWiseResponsesBinding
import com.torrafen.refactor.adapters.responses.QuestionsWiseAdapter
import com.torrafen.refactor.models.apiResponse.ResponseAnalytics
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.dbmodels.Response
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.responses.ResponsesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuestionWiseResponses : Hilt_QuestionWiseResponses(), IRecyclerViewListenerKotlin {

    private var _binding: QuestionWiseResponsesBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private val args :QuestionWiseResponsesArgs by navArgs()
    private val responsesViewModel: ResponsesViewModel by activityViewModels ()

    /**
     * Assigned in onCreateView before initUI runs, because the adapter constructor and the spinner
     * both read it.
     */
    private lateinit var questionId: String
    private val questionString = ArrayList<String>()
    private var adapter: QuestionsWiseAdapter? = null
    /**
     * Local copy of the last list sent to the adapter; the scroll check and the click handler both
     * index into it.
     */
    private var responsesList = emptyList<Response>()

    private var totalItemCount = 0
    private var lastVisibleItemPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = QuestionWiseResponsesBinding.inflate(inflater, container, false)
        // Must come before initUI, which builds the adapter and the spinner from this id.
        questionId = args.QUESTIONID
        initUI()
        addObserver()
        return binding.root
    }

    private fun addObserver() {
        responsesViewModel.responsesList.observe(viewLifecycleOwner) { responsesList ->
            if (responsesList.isEmpty() && responsesViewModel.isLoading.value == false) {
            }
            // A fresh mutable copy is submitted, while the same list is kept for mapping click
            // positions back to responses.
            this.responsesList = responsesList
            adapter?.submitList(responsesList.toMutableList())
        }
        responsesViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            adapter?.setLoading(isLoading)
        }
    }

    private fun initUI() {
        setRecyclerViewAdapter()
        // A real question id shows the spinner for switching questions, while "-1" shows the title
        // and hides the spinner.
        if (questionId != "-1") {
            binding.titleText.visibility = View.GONE
            spinnerUI()
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.spinnerTorraFenIndividualQuestion.visibility =
                View.GONE
            adapter?.setQuestionId(questionId)
        }
        binding.imageBack.setOnClickListener { findNavController().popBackStack() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setRecyclerViewAdapter() {
        // The adapter stays null when there is no context, and every later adapter call uses ?.,
        // so those calls then do nothing.
        adapter = context?.let {
            QuestionsWiseAdapter(
                questionId, (responsesViewModel.listResponseCount),
                (responsesViewModel.formFromServer),
                this, it,
                (responsesViewModel.responseAnalytics.value as List<ResponseAnalytics>?)
            )
        }
        binding.listViewFormResponses.layoutManager = LinearLayoutManager(activity)
        binding.listViewFormResponses.adapter = adapter
        binding.listViewFormResponses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Relies on the LinearLayoutManager set just above.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                totalItemCount = layoutManager.getItemCount()
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val totalCount = responsesViewModel.listResponseCount
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                // Example: with 50 responses loaded, the next page is requested once the last
                // fully visible position reaches 39. This happens only while no load is running
                // and 50 is below the server's listResponseCount.
                if (!responsesViewModel.isLoading.value!! && lastVisibleItem >= responsesList.size - 11 // 10 or fewer items remaining
                    && responsesList.size < totalCount
                ) {
                    // The fetched page arrives through the responsesList observer, which updates
                    // both the local copy and the adapter.
                    responsesViewModel.getResponsesByPage()
                }
            }
        })
    }

    /**
     * Initialises questions spinner and its click listener
     */
    private fun spinnerUI() {
        binding.spinnerTorraFenIndividualQuestion.visibility = View.VISIBLE

        // With no pages the spinner is left visible but empty.
        if (responsesViewModel.formFromServer.pages.isEmpty()) {
            return
        }
        // Add questions from fetched form in spinner
        val pagesItems = responsesViewModel.formFromServer.pages[0]
        val questions = pagesItems.questions
        val onlyQuestions = ArrayList<Questions>()
        // SECTION entries are dropped so that spinner positions line up with indices into
        // onlyQuestions.
        for (questions1 in questions) {
            if (!questions1.type.equals("SECTION", ignoreCase = true)) {
                onlyQuestions.add(questions1)
            }
        }
        // Yields -1 when no question matches questionId.
        val questionSelectedPosition = onlyQuestions.indexOf((onlyQuestions.find{ it.id == questionId } as Questions?))
        questionString.clear()
        // Labels are numbered from 1, for example "1. " followed by the first question's title.
        onlyQuestions.mapIndexedTo(questionString) { index: Int, questions: Questions ->
            (index + 1).toString() + ". " +
                    questions.title
        }
        // Array of questions name added to spinner
        val adapter = activity?.let {
            ArrayAdapter(
                it,
                R.layout.layout_inflate_survey_heart_spinner_text, questionString
            )
        }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTorraFenIndividualQuestion.adapter = adapter
        binding.spinnerTorraFenIndividualQuestion.setSelection(questionSelectedPosition)
        binding.spinnerTorraFenIndividualQuestion.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner position indexes onlyQuestions directly, since the labels were
                    // built from it in the same order.
                    this@QuestionWiseResponses.adapter?.setQuestionId(onlyQuestions[position].id)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onItemClickListener(position: Int, parentView: View?) {
        // The position refers to responsesList, which mirrors the list most recently submitted to
        // the adapter.
        findNavController().navigate(QuestionWiseResponsesDirections.actionQuestionWiseResponsesToIndividualResponse(responsesList[position].id))
    }
}
