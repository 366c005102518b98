/*
 * Shows the responses recorded for one form as a vertical list, and lets the user open a single
 * response or change whether the form accepts responses. The form id, title and collaborator role
 * come from extras on the host activity's intent. The quiz and collaborator flags and the form
 * itself come from the activity-scoped OverviewViewModel. Stored responses are observed through
 * the view model's repository and copied into the respondents list that the adapter was built
 * with. The adapter calls back into this fragment both for item clicks and for status changes: a
 * click moves the host to the questions destination, and a status change is sent to the API before
 * the empty-state message is restyled.
 */
package com.torrafen.views.fragments

import adapters.SummaryAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.databinding.FragmentSummaryBinding
import com.torrafen.modules.BaseResponseModule
import com.torrafen.modules.BodyUpdateFormStatus
import com.torrafen.modules.Form
import com.torrafen.modules.FormsAppData
import com.torrafen.modules.QuestionsItem
import com.torrafen.modules.RespondentsItem
import com.torrafen.views.activities.NewResponseAnalyzeActivity
import dialogs.LoadingDialog
import listeners.FormStatusListener
import listeners.ItemClickListener
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import viewmodels.OverviewViewModel

class SummaryFragment : Fragment(), ItemClickListener,
    FormStatusListener{

    /**
     * Set in onCreateView and cleared in onDestroyView, so asynchronous callbacks must reach it
     * through safe calls.
     */
    private var binding: FragmentSummaryBinding? = null
    private var adapter: SummaryAdapter? = null
    var questions = ArrayList<QuestionsItem>()
    var respondents = ArrayList<RespondentsItem>()
    private val viewModel: OverviewViewModel by activityViewModels()
    var formId: String? = null
    private var form: Form? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSummaryBinding.inflate(inflater, container, false)
        binding!!.btnResponseBack.setOnClickListener {
            requireActivity().finish()
            // Called after finish so that the closing activity slides toward the top instead of
            // using the default transition.
            activity?.overridePendingTransition(
                com.torrafen.R.anim.slide_in_top,
                com.torrafen.R.anim.slide_out_top
            )
        }
        val title = activity?.intent?.getStringExtra("FORM_TITLE") ?: getString(com.torrafen.R.string.responses)
        binding!!.txtTorraFenFormResponseTitle.text = title

        val layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // Is -1 when the extra is absent, and null only when the fragment has no activity.
        val collaboratorRoleId = activity?.intent?.getIntExtra("COLLABORATOR_ROLE_ID", -1)
        // The fragment is passed twice, once as the item-click listener and once as the status
        // listener; when there is no context the adapter stays null, and the later adapter calls
        // are safe calls.
        adapter = context?.let {SummaryAdapter(questions, respondents, it, this, this, viewModel.isQuiz, collaboratorRoleId,  viewModel.isCollaborator) }
        binding!!.listViewSummaryResponses.apply {
            this.layoutManager = layoutManager
            this.adapter = this@SummaryFragment.adapter
        }
        viewModel.formLiveData?.observe(viewLifecycleOwner
        ) { formUi ->
            form = formUi?.formApiResponse?.form?.apply {
                // The owner comes first, then each collaborator's user id, so an owner with two
                // collaborators gives a three-element list.
                formOwnerIds = listOf(ownerId) + collaborators.map { it.userId }
            }

        }
        formId = activity?.intent?.getStringExtra("INTENT_FORM_ID")
        // Each time the stored responses for this form change, the list is refilled in place, and
        // with none the centre message fades in from fully transparent to opaque.
        formId?.let { id -> viewModel.repository.dao.getFormResponses(id).observe(viewLifecycleOwner) { stored ->
            respondents.clear()
            respondents.addAll(stored)
            // The whole contents are replaced on every emission, so the adapter is told everything
            // changed instead of getting per-item updates.
            adapter?.notifyDataSetChanged()
            with(binding?.txtCenterLaunchNoResults) {
                this?.alpha = 0f
                this?.visibility = if (stored.isEmpty()) View.VISIBLE else View.GONE
                this?.animate()
                    ?.alpha(1f)
            }
        } }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, so a status response that arrives later finds binding null
        // and changes nothing.
        binding = null
    }

    override fun onStatusChanged(isOpen: Boolean) {
        // Nothing is sent when the intent carried no form id.
        formId?.let { id ->
            val jsonFormStatus = BodyUpdateFormStatus(FormsAppData(id, isOpen))
            val sharedPreferences = context?.getSharedPreferences("torraFenKey",
                Context.MODE_PRIVATE)
            // The stored account token is sent as a Bearer authorization value.
            val token: String = StringBuilder().append("Bearer ").append(
                sharedPreferences?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "")
            ).toString()
            val loadingDialog = activity?.let { LoadingDialog(it) }
            loadingDialog?.show()
            ApiClient.getApiService().updateFormStatus(jsonFormStatus, token).enqueue(object :
                Callback<BaseResponseModule?> {
                override fun onResponse(call: Call<BaseResponseModule?>, response: Response<BaseResponseModule?>) {
                    loadingDialog?.dismiss()
                    // Only a 200 that arrives while the fragment is still attached updates the
                    // view, because getString needs a context; other codes and failures just
                    // dismiss the dialog.
                    if (response.code() == 200 && isAdded) {
                        with(binding?.txtCenterLaunchNoResults) {
                            // An open form shows the way back to the questions with a back arrow,
                            // while a closed form shows the no-respondents text with its
                            // description and no right image (resource 0).
                            if (isOpen) this?.text = getString(com.torrafen.R.string.back_to_questions) else this?.text = getString(com.torrafen.R.string.no_respondents_yet)
                        }
                        val description: String = getString(com.torrafen.R.string.new_respondents_will_be_recorded_here)
                        binding?.txtCenterLaunchNoResults?.description = if (isOpen) null else description
                        binding?.txtCenterLaunchNoResults?.rightImageResource = if (isOpen) com.torrafen.R.drawable.ic_back_black else 0
                    }
                }

                override fun onFailure(call: Call<BaseResponseModule?>, t: Throwable) {
                    loadingDialog?.dismiss()
                }
            })
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        val analyzeActivity = activity as NewResponseAnalyzeActivity?
        if (analyzeActivity != null) {
            val bundle = Bundle()
            bundle.putString(
                "id",
                position.toString()
            )
            // The position is passed twice, as the string argument "id" and as a static field on
            // the activity, so position 3 becomes "3" and 3.
            NewResponseAnalyzeActivity.individualResponseId = position
            val navController = analyzeActivity.navController
            navController.navigate(R.id.navigation_questions, bundle)

            // The bottom navigation stays hidden while a single response is shown.
            analyzeActivity.binding.bottomNavView.visibility = View.GONE
        }
    }

    companion object {
        const val UNSET_CODE = 0
    }
}
