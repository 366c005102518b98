/*
 * Displays per-question response analytics for a form, backed by a ResponsesViewModel shared with
 * the host activity. onCreateView inflates the binding, asks the view model for the stored form,
 * builds the list adapter and registers the observers. Only after that does it request local
 * responses, so their results reach observers that are already registered. The observers drive a
 * blocking loading dialog, switch between the list and a calculation placeholder, and push
 * analytics, responses and the form into the adapter. The adapter calls back into this fragment
 * for row clicks, which navigate to question-wise responses, and for status toggles, which go to
 * the view model.
 */
package com.torrafen.refactor.views.responses.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R
import com.torrafen.databinding.FragmentSummaryBinding
import com.torrafen.refactor.adapters.responses.ResponsesOverviewAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.ResponseAnalytics
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.interfaces.FormStatusInterFace
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.responses.ResponsesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResponsesOverview : Hilt_ResponsesOverview(), FormStatusInterFace,
    IRecyclerViewListenerKotlin {

    private var _binding: FragmentSummaryBinding? = null
    /**
     * Non-null view of the binding. It is valid only between onCreateView and onDestroyView, and
     * it throws if read after _binding has been cleared.
     */
    private val binding get() = _binding!!

    private val responsesViewModel: ResponsesViewModel by activityViewModels()
    /**
     * Holds the last non-null analytics list. Row clicks index into it by adapter position, so it
     * has to be assigned before a question row is clicked.
     */
    private lateinit var responseAnalytics: List<ResponseAnalytics>
    private lateinit var adapter: ResponsesOverviewAdapter

    /**
     * Built on first access and cached by lazy. If no activity is attached at that moment, the
     * cached value is null and every later show and dismiss is skipped.
     */
    private val boxLoadingDialog: BoxLoadingDialog? by lazy {
        createBoxLoadingDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSummaryBinding.inflate(inflater, container, false)
        responsesViewModel.getFormByIdFromDB()
        // The adapter is created here and has to exist before the observers below run, since each
        // of them writes to it.
        initUI()
        addObserver()
        responsesViewModel.getResponsesFromLocal()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun addObserver() {
        responsesViewModel.responseFromServer.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Error -> {
                    boxLoadingDialog?.dismiss()
                }
                is Resource.Loading -> {
                    boxLoadingDialog?.show()
                }
                is Resource.Success -> {
                    boxLoadingDialog?.dismiss()
                    // When the response limit is reached, the list, the progress bar and the
                    // calculation placeholder are all hidden, even after a successful load.
                    if (responsesViewModel.isResponseLimitReached) {
                        binding.listViewSummaryResponses.visibility = View.GONE
                        binding.progressLinear.visibility = View.GONE
                        binding.responseAnalyticsCalculation.visibility = View.GONE
                    }
                }
            }
        }
        responsesViewModel.responseOverviewLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                // While loading is reported, a fresh analytics calculation is requested and the
                // placeholder replaces the list until loading turns false.
                responsesViewModel.refreshResponseAnalytics()
                binding.listViewSummaryResponses.visibility = View.GONE
                binding.responseAnalyticsCalculation.visibility = View.VISIBLE
            } else {
                binding.listViewSummaryResponses.visibility = View.VISIBLE
                binding.responseAnalyticsCalculation.visibility = View.GONE
            }
        }
        responsesViewModel.statusResponse.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Error -> {
                    boxLoadingDialog?.dismiss()
                    context?.let {
                        // Falls back to the generic server error text when the error carries no
                        // message.
                        val message = result.message ?: getString(R.string.server_error_alert)
                        ExtensionUtils.showShortToast(it, message)
                    }

                }
                is Resource.Loading -> {
                    boxLoadingDialog?.show()
                }
                is Resource.Success -> {
                    boxLoadingDialog?.dismiss()
                }
            }
        }
        responsesViewModel.responseAnalytics.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                responseAnalytics = list
                adapter.updateData(
                    list,
                    responsesViewModel.formFromServer,
                    responsesViewModel.responsesList.value
                )
                // Keeps one cached item view per question on the first page, plus two more. For
                // example, 5 questions give a cache size of 7.
                binding.listViewSummaryResponses.setItemViewCacheSize(
                    responsesViewModel.formFromServer.pages[0].questions.size + 2
                )
            } else {
                // A null emission re-binds the previously kept analytics with the current form and
                // responses instead of clearing the list.
                adapter.updateData(
                    responseAnalytics,
                    responsesViewModel.formFromServer,
                    responsesViewModel.responsesList.value
                )
            }
        }
        responsesViewModel.responsesList.observe(viewLifecycleOwner) { list ->
            adapter.updateResponseCount(list)
        }
        responsesViewModel.formFromLocal.observe(viewLifecycleOwner) { form ->
            binding.txtTorraFenFormResponseTitle.text = form?.welcomeScreen?.title
            adapter.updateForm(form)
        }
    }

    /**
     * Returns null when the fragment has no activity.
     */
    private fun createBoxLoadingDialog(): BoxLoadingDialog? = activity?.let {
        BoxLoadingDialog(
            it
        )
    }

    private fun initUI() {
        boxLoadingUI()
        setRecyclerViewUI()
        binding.btnResponseBack.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View?) {
        // Back finishes the host activity instead of popping the navigation stack.
        activity?.finish()
    }

    private fun boxLoadingUI() {
        boxLoadingDialog?.setCancelable(false)
        boxLoadingDialog?.setCanceledOnTouchOutside(false)
    }

    private fun setRecyclerViewUI() {
        binding.listViewSummaryResponses.layoutManager = LinearLayoutManager(activity)
        // The adapter starts with empty lists and a blank Form. Real data arrives later through
        // updateData, updateForm and updateResponseCount. This fragment is passed as both the
        // click listener and the status listener.
        adapter = ResponsesOverviewAdapter(
            context,
            emptyList(),
            Form(),
            emptyList(),
            this,
            this
        )
        binding.listViewSummaryResponses.hasFixedSize()
        binding.listViewSummaryResponses.adapter = adapter
    }

    override fun onItemClickListener(position: Int, parentView: View) {
        val questionId: String
        val direction: NavDirections
        // Position -1 marks the summary email entry. It navigates with the question id "-1" and
        // does not read responseAnalytics.
        if (position == -1) {
            FirebaseUtils.logEvent(context,"response_overview_clicked_summary_email")
            questionId = position.toString()
            direction =
                ResponsesOverviewDirections.actionResponsesOverviewToQuestionWiseResponses(questionId)
        } else {
            questionId = responseAnalytics[position].questionId
            // The event name ends with the question type of the clicked row.
            FirebaseUtils.logEvent(context,"response_overview_clicked_summary_"+ responseAnalytics[position].questionType)
            direction =
                ResponsesOverviewDirections.actionResponsesOverviewToQuestionWiseResponses(questionId)
        }
        findNavController().navigate(direction)
    }

    override fun onStatusClickListener(activeListener: Boolean) {
        // The event name ends with the flag, for example response_overview_status_true.
        FirebaseUtils.logEvent(context,"response_overview_status_"+activeListener)
        responsesViewModel.updateStatus(activeListener)
    }

}
