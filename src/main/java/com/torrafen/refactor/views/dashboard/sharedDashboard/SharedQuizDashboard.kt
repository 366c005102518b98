/*
 * Lists the quizzes shared with the signed-in user, identified by the account email, and opens a
 * tapped quiz in QuizControl. On view creation it asks the activity-scoped DashboardViewModel to
 * load shared quizzes from local storage, then sets up swipe-to-refresh, the adapter and the
 * observers. Local list emissions replace quizList and refresh the adapter. Remote emissions only
 * drive the loading dialog and error toasts. Taps are debounced and mapped from adapter positions
 * to quizList indices in reverse order.
 */
package com.torrafen.refactor.views.dashboard.sharedDashboard

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.databinding.FragmentSharedQuizBinding
import com.torrafen.refactor.adapters.QuizListAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.views.dashboard.DashboardViewModel
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import com.torrafen.refactor.views.quizControl.QuizControl
import org.json.JSONException

class SharedQuizDashboard : Fragment(), IRecyclerViewListenerKotlin, IRecyclerViewLongPressItemListenerKotlin {

    private var quizListAdapter: QuizListAdapter? = null
    /**
     * Replaced as a whole by each local emission; the adapter shows it reversed, so it is never
     * indexed directly by adapter position.
     */
    private var quizList: ArrayList<Quiz> = ArrayList()
    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    /**
     * Built on first access; because the lazy result is cached, a null from a detached fragment
     * stays null for the fragment's lifetime.
     */
    private val boxLoadingDialog: BoxLoadingDialog? by lazy { activity?.let {
        BoxLoadingDialog(
            it
        )
    } }

    private var _binding: FragmentSharedQuizBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; any access outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSharedQuizBinding.inflate(inflater, container, false)
        dashboardViewModel.getAllSharedQuizFromLocal(UserRepository.getUserAccountEmail(context))
        initUI()
        setRecyclerView()
        addObserver()

        return binding.root
    }

    private fun addObserver() {
        dashboardViewModel.sharedQuizListFromLocal.observe(viewLifecycleOwner, {
            // A null list emission would throw here.
            onQuizListChanged(it!!)
        })
        dashboardViewModel.sharedQuizListFromRemote.observe(viewLifecycleOwner, {
            onResourceChanged(it)
        })
    }

    private fun setRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerDashboardQuizzes.layoutManager = layoutManager
        quizListAdapter = activity?.let { QuizListAdapter(it, this, this) }
        binding.recyclerDashboardQuizzes.adapter = quizListAdapter
    }

    /**
     * Minimum gap between accepted taps, in milliseconds.
     */
    private val clickThresholdInMillis:Long = 1000
    private var lastClickedTimeInMillis:Long = 0

    override fun onItemClickListener(position: Int, parentView: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // The timestamp is updated after every tap, even an ignored one. Taps at 0, 600 and 1200
        // ms all compare against the previous tap, so the second and third are both dropped.
        if (currentTimeMillis - lastClickedTimeInMillis >= clickThresholdInMillis) {
            if (parentView != null) {
                // Clears the row's new-response marker when present and visible, before the quiz
                // is opened.
                if (parentView.findViewById<View>(R.id.txt_grid_new_response) != null) {
                    val txtNewResponseIndicator =
                        parentView.findViewById<View>(R.id.txt_grid_new_response)
                    if (txtNewResponseIndicator.visibility == View.VISIBLE) {
                        val view = parentView.findViewById<View>(R.id.txt_grid_new_response)
                        view?.visibility = View.GONE
                    }
                }
            }
            try {
                // most updated in top
                if (quizList.isNotEmpty()) {
                    // Position 0 is the last element. With 5 quizzes, position 0 maps to index 4
                    // and position 4 maps to index 0.
                    val quiz: Quiz = quizList[quizList.size - 1 - position]
                    if(!quiz.isValid){
                        // Invalid quizzes only show an alert and never reach showQuizControls.
                        activity?.let { QuizUtils.showInvalidQuizAlert(quiz, it) }
                    } else {
                        // The index is already reversed, so showQuizControls reads quizList
                        // directly.
                        showQuizControls(this.quizList.size - 1 - position, parentView)
                    }
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        lastClickedTimeInMillis = System.currentTimeMillis()
    }

    override fun onItemLongPressListener(position: Int, parentView: View?) {
        /**empty**/
    }

    /**
     * listener
     */
    private fun initUI() {
        // Refresh only requests a remote fetch; the list itself updates through the local
        // observer.
        binding.swipeRefreshLaunch.setOnRefreshListener { onSwipeRefresh() }
    }

    /**
     * swipe refresh listener
     */
    private fun onSwipeRefresh() {
        // When offline, a snackbar is shown instead of fetching.
        if (CommonUtils.isDeviceOnline(context)) {
            dashboardViewModel.getAllSharedQuizFromRemote()
        } else {
            Snackbar.make(binding.root, getString(R.string.no_connection), Snackbar.LENGTH_SHORT).show()
        }
        // The spinner is stopped at once in both branches, because remote progress is shown
        // through boxLoadingDialog.
        binding.swipeRefreshLaunch.setRefreshing(false)
    }

    /**
     * opening quiz controls
     * @param index index of selected quiz
     */
    private fun showQuizControls(index: Int, view: View?) {
        val intent = Intent(context, QuizControl::class.java)
        try {
            intent.putExtra("INTENT_SELECTED_FORM_DATA", quizList[index].id)
            // The scene transition shares the row's img_grid_image under the name "formImage";
            // with no parent view the activity starts without options.
            val activityOptions = if (view!=null) ActivityOptions.makeSceneTransitionAnimation(activity,
                Pair.create(view.findViewById(R.id.img_grid_image),"formImage"))
                else null
            val quiz = quizList[index]
            // The intent is built first but only started for supported quizzes; otherwise an alert
            // is shown.
            if (QuizUtils.isQuizSupported(quiz)) {
                startActivity(intent, activityOptions?.toBundle())
            } else
                context?.let { QuizUtils.showQuizNotSupportedAlert(it) }

        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

    private fun onResourceChanged(resource: Resource<*>) {
        // Loading shows the dialog; Success and Error dismiss it, and Error also toasts the
        // resource message.
        when (resource) {
            is Resource.Error -> {
                boxLoadingDialog?.dismiss()
                context?.let {
                    // Falls back to the server_error_alert string when the error has no message.
                    ExtensionUtils.showLongToast(
                        it, resource.message ?: getString(
                            R.string.server_error_alert
                        )
                    )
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

    private fun onQuizListChanged(list: ArrayList<Quiz>) {
        quizList = list
        this.quizListAdapter?.updateList(quizList)
        // Switches between the empty-state container and the list after each update.
        if (quizList.isEmpty()) {
            binding.noDataContainer.visibility = View.VISIBLE
        } else {
            binding.noDataContainer.visibility = View.GONE
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog so it does not outlive the fragment, then drops the binding.
        boxLoadingDialog?.dismiss()
        _binding = null
    }
}
