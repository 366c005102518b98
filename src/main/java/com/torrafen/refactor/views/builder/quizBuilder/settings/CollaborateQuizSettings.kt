/*
 * Shows a quiz's owner and its collaborator list, and lets the user add or remove collaborators
 * and change their roles. The quiz comes from the activity-scoped QuizBuilderViewModel when the
 * view is created. The UI is built from it, and then collaboratorResponse is observed. For unsaved
 * or draft quizzes, each change edits quiz.collaborators directly and notifies the adapter at
 * once. For saved quizzes the view model is called, and the adapter is notified only when a
 * Success result arrives carrying a position and a tag.
 */
package com.torrafen.refactor.views.builder.quizBuilder.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R
import com.torrafen.databinding.FragmentCollaborateQuizSettingsBinding
import com.torrafen.refactor.adapters.QuizCollaboratorListAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Collaborators
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderViewModel
import com.torrafen.refactor.views.dialogs.AddCollaboratorDialog
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.interfaces.CollaborateAddedListener
import com.torrafen.refactor.views.interfaces.CollaborateRemovedListener
import com.torrafen.refactor.views.interfaces.CollaborateSpinnerInterface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollaborateQuizSettings : Hilt_CollaborateQuizSettings(), CollaborateRemovedListener,
    CollaborateAddedListener, CollaborateSpinnerInterface {
    /**
     * Scoped to the activity, so this fragment shares the quiz held by the builder's view model.
     */
    private val quizBuilderViewModel: QuizBuilderViewModel by activityViewModels()
    private var collaborationAdapter: QuizCollaboratorListAdapter? = null
    private lateinit var quiz: Quiz
    /**
     * Built on first use; if the fragment has no activity then, null is cached and every later
     * show or dismiss does nothing.
     */
    private val boxLoadingDialog by lazy { createBoxLoadingDialog() }
    private var _binding: FragmentCollaborateQuizSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws.
     */
    private val binding get() = _binding!!
    private fun addCollaborator() {
        binding.addCollab.setOnClickListener {
            onAddCollaboratorClicked(
                it
            )
        }
    }

    /**
     * Passes this fragment to the dialog together with the current collaborators and the owner id.
     */
    private fun onAddCollaboratorClicked(it: View) {
        FirebaseUtils.logEvent(context, "clicked_add_collaborator_quiz")
        val dialog = context?.let {
            AddCollaboratorDialog(
                it,
                this,
                quiz.collaborators,
                quiz.userId,
                "GENERAL"
            )
        }
        dialog?.show()
    }

    private fun addObserver() {
        // Tied to viewLifecycleOwner so no update touches the binding after onDestroyView has
        // cleared it.
        quizBuilderViewModel.collaboratorResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    boxLoadingDialog?.dismiss()
                    context?.let { it1 ->
                        ExtensionUtils.showShortToast(
                            it1, it.message ?: getString(R.string.server_error_alert)
                        )
                    }
                }
                is Resource.Loading -> {
                    boxLoadingDialog?.show()
                }
                is Resource.Success<*> -> {
                    boxLoadingDialog?.dismiss()
                    // Success data is read as a Pair of position and tag; a null pair or an
                    // unknown tag only dismisses the loading dialog.
                    val data = it.data as Pair<*, *>?
                    if (data?.second == "ADDED") {
                        // Assumes the new entry was already appended, so with four collaborators
                        // row 3 is inserted.
                        collaborationAdapter?.notifyItemInserted(quiz.collaborators.size - 1)
                    } else if (data?.second == "UPDATE") {
                        data?.first?.let { it1 ->
                            val userId = quiz.collaborators[it1 as Int].userId
                            context?.let { it2 ->
                                ExtensionUtils.showShortToast(
                                    it2, getString(R.string.role_changed_success, userId)
                                )
                            }
                        }
                        data?.let {
                            collaborationAdapter?.notifyItemChanged(it.first as Int)
                        }
                    } else if (data?.second == "DELETE") {
                        data?.let { collaborationAdapter?.notifyItemRemoved(it.first as Int) }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the fragment is not attached to an activity.
     */
    private fun createBoxLoadingDialog(): BoxLoadingDialog? {
        return activity?.let { BoxLoadingDialog(it) }
    }

    private fun setCollaborationList() {
        // The adapter gets the same quiz instance, so in-place edits to quiz.collaborators appear
        // once the matching notify call runs.
        collaborationAdapter = context?.let {
            QuizCollaboratorListAdapter(
                it,
                quiz,
                this,
                this
            )
        }
        binding.recyclerViewCollaborate.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewCollaborate.adapter = collaborationAdapter
    }

    private fun setOwnerUI() {
        setQuizOwner(quiz.userId)
        setCollaborationList()
    }

    /**
     * Shows the account string and uses its first character as the avatar text and colour key; an
     * empty string leaves the avatar unchanged.
     */
    private fun setQuizOwner(selectedAccount: String) {
        val txtAccountInfo = binding.imgAccountInfoOwner
        binding.ownerEmail.text = selectedAccount
        if (selectedAccount.isNotEmpty()) {
            val nameFirstLetter = selectedAccount[0].toString()
            txtAccountInfo.text = nameFirstLetter
            CommonUtils.setAccountInfoColor(txtAccountInfo, nameFirstLetter)
        }
    }

    private fun setRoleUI() {
        val role = QuizUtils.getRoleId(context, quiz)
        // A role id of 1 or less hides the add-collaborator card and sharing, and shows the
        // permission notice instead.
        if (role <= 1) {
            binding.cardViewCollab.visibility = View.GONE
            binding.shareOthers.visibility = View.GONE
            binding.collaboratorPermission.visibility = View.VISIBLE
        }
    }

    private fun setUI() {
        setOwnerUI()
        setRoleUI()
        addCollaborator()
    }

    override fun onCollaboratorAdded(collaborators: Collaborators) {
        FirebaseUtils.logEvent(
            context,
            "quiz_collaborator_role_added" + ExtensionUtils.getNonNull(collaborators.role)
        )
        // Unsaved or draft quizzes are edited locally; saved quizzes go through the server
        if (quiz.id.isEmpty() || quiz.id.contains("drafts", false))
            // Appended at the end, so the notify below uses the last index: adding to two
            // collaborators inserts row 2.
            quiz.collaborators.add(collaborators)
        else {
            quizBuilderViewModel.addCollaborator(
                collaborators.userId,
                collaborators.role,
                UserRepository.getUserAccountEmail(context)
            )
            // Skips the local notify; the observer updates the list when the server result
            // arrives.
            return
        }
        collaborationAdapter?.notifyItemInserted(quiz.collaborators.size - 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentCollaborateQuizSettingsBinding.inflate(inflater, container, false)
        // Must run before setUI, since every UI helper reads the lateinit quiz.
        quiz = quizBuilderViewModel.currentQuiz()
        setUI()
        addObserver()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so the loading dialog does not stay on screen after the view is gone.
        boxLoadingDialog?.dismiss()
        _binding = null
    }

    override fun onRemoved(pos: Int) {
        FirebaseUtils.logEvent(context, "removed_collaborator_quiz")
        if (quiz.id.isEmpty() || quiz.id.contains("drafts", false))
            // Removes the entry before notifyItemRemoved so the adapter's count already matches.
            quiz.collaborators.removeAt(pos)
        else {
            quizBuilderViewModel.deleteCollaborator(pos)
            return
        }
        collaborationAdapter?.notifyItemRemoved(pos)
    }

    override fun onRoleSelected(pos: Int, role: Int) {
        FirebaseUtils.logEvent(context, "quiz_collaborator_role_changed_to$role")
        // Ignores a reselection of the current role; a null current role never matches, so it
        // always proceeds.
        if (quiz.collaborators[pos].role != null && quiz.collaborators[pos].role == role) {
            return
        }
        if (quiz.id.isEmpty() || quiz.id.contains("drafts", false))
            quiz.collaborators[pos].role = role
        else {
            quizBuilderViewModel.changeCollaboratorRole(
                pos,
                role,
                UserRepository.getUserAccountEmail(context)
            )
            return
        }
        // Reached only for the local draft path, after the role was set in place.
        collaborationAdapter?.notifyItemChanged(pos)
    }

}
