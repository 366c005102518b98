/*
 * Shows the owner and the collaborators of the form held by the builder's shared view model, and
 * lets the user add, remove or re-role collaborators. onCreateView reads the form, builds the UI
 * and starts observing collaboratorResponse. The add dialog and the list adapter call back into
 * this fragment through the listener interfaces. Each callback either edits form.collaborators in
 * place and notifies the adapter, or asks the view model to do it. The view model's Resource
 * result then drives the loading dialog, toasts and adapter notifications in addObserver, using
 * positions in form.collaborators.
 */
package com.torrafen.refactor.views.builder.formBuilder.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R
import com.torrafen.databinding.FragmentCollaborateSettingsBinding
import com.torrafen.refactor.adapters.CollaboratorListAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Collaborators
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderViewModel
import com.torrafen.refactor.views.dialogs.AddCollaboratorDialog
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.interfaces.CollaborateAddedListener
import com.torrafen.refactor.views.interfaces.CollaborateRemovedListener
import com.torrafen.refactor.views.interfaces.CollaborateSpinnerInterface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollaborateSettings : Hilt_CollaborateSettings(), CollaborateRemovedListener, CollaborateSpinnerInterface,
    CollaborateAddedListener {

    /**
     * Scoped to the host activity, so this fragment sees the same FormBuilderViewModel instance as
     * other fragments of that activity.
     */
    private val formBuilderViewModel: FormBuilderViewModel by activityViewModels()
    private var _binding: FragmentCollaborateSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onCreateView before setUI and addObserver, which both read it.
     */
    private lateinit var form: Form
    /**
     * Built on first use and then cached by lazy, so it stays null if the fragment had no activity
     * at that moment.
     */
    private val boxLoadingDialog: BoxLoadingDialog? by lazy { activity?.let { BoxLoadingDialog(it) } }
    /**
     * Null when no context was available in setCollaborationList; every use is null-safe.
     */
    private var collaborationAdapter: CollaboratorListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent container.
        _binding = FragmentCollaborateSettingsBinding.inflate(layoutInflater)
        // Must come before setUI and addObserver, since both read form.
        form = formBuilderViewModel.formData
        setUI()
        addObserver()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so a loading dialog left showing does not outlive the view.
        boxLoadingDialog?.dismiss()
        _binding = null
    }

    private fun setUI() {
        setOwnerUI()
        setRoleUI()
        addCollaborator()
    }

    private fun setRoleUI() {
        // A role id above 1 keeps the collaborator controls; 1 or lower hides them and shows the
        // permission notice.
        if (FormUtils.getRoleId(context, form) > 1) {
            return
        }
        binding.cardViewCollab.visibility = View.GONE
        binding.shareOthers.visibility = View.GONE
        binding.collaboratorPermission.visibility = View.VISIBLE
    }

    private fun addCollaborator() {
        binding.addCollab.setOnClickListener {
            FirebaseUtils.logEvent(context, "clicked_add_collaborator")
            context?.let { it1 ->
                AddCollaboratorDialog(
                    it1,
                    this,
                    form.collaborators,
                    form.userId,
                    "GENERAL"
                ).show()
            }
        }
    }

    private fun setOwnerUI() {
        setFormOwner(form.userId)
        setCollaborationList()
    }

    private fun setCollaborationList() {
        // The fragment serves as both the removal listener and the role-spinner listener for each
        // row.
        collaborationAdapter = context?.let { CollaboratorListAdapter(it, form, this, this) }
        binding.recyclerViewCollaborate.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewCollaborate.adapter = collaborationAdapter
    }

    private fun setFormOwner(owner: String) {
        val imgAccountInfo = binding.imgAccountInfoOwner
        binding.ownerEmail.text = owner
        // An empty owner string sets only the email text and leaves the avatar letter and colour
        // unchanged.
        if (owner.isNotEmpty()) {
            // The avatar shows the owner's first character, so an owner of "m2" displays "m" and
            // picks its colour from "m".
            val tvImg = owner[0].toString()
            imgAccountInfo.text = tvImg
            CommonUtils.setAccountInfoColor(imgAccountInfo, tvImg)
        }
    }

    private fun addObserver() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and binding is
        // gone.
        formBuilderViewModel.collaboratorResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    boxLoadingDialog?.dismiss()
                    context?.let { it1 ->
                        ExtensionUtils.showShortToast(
                            it1,
                            it.message ?: getString(R.string.server_error_alert)
                        )
                    }
                }
                is Resource.Loading -> {
                    boxLoadingDialog?.show()
                }
                is Resource.Success -> {
                    boxLoadingDialog?.dismiss()
                    // data pairs a collaborator position with an action string; a null pair or any
                    // other action does nothing beyond dismissing the dialog.
                    when (it.data?.second) {
                        "ADDED" -> {
                            // Assumes the new collaborator was already appended to
                            // form.collaborators, so it sits at the last index.
                            collaborationAdapter?.notifyItemInserted(form.collaborators.size - 1)
                        }
                        "UPDATE" -> {
                            it.data?.first?.let { it1 ->
                                context?.let { it2 ->
                                    val role = form.collaborators[it1].userId
                                    ExtensionUtils.showShortToast(
                                        it2,
                                        getString(
                                            R.string.role_changed_success,
                                            role
                                        )
                                    )
                                }
                            }
                            it.data?.first?.let { it1 -> collaborationAdapter?.notifyItemChanged(it1) }
                        }
                        "DELETE" -> {
                            // The list must already lack the item at this position when the
                            // adapter is notified.
                            it.data?.first?.let { it1 -> collaborationAdapter?.notifyItemRemoved(it1) }
                        }
                    }
                }
            }
        }
    }

    // Unsaved forms and drafts are changed locally; saved forms go through the view model.
    override fun onRemoved(pos: Int) {
        FirebaseUtils.logEvent(context, "removed_collaborator")
        // Any id that is empty or contains "drafts" counts as local.
        if (form.id.isEmpty() || form.id.contains("drafts")) {
            form.collaborators.removeAt(pos)
            collaborationAdapter?.notifyItemRemoved(pos)
        } else {
            // The outcome comes back through collaboratorResponse as "DELETE".
            formBuilderViewModel.deleteCollaborator(pos)
        }
    }

    override fun onRoleSelected(pos: Int, role: Int) {
        FirebaseUtils.logEvent(context, "collaborator_role_changed_to$role")
        val old = form.collaborators[pos]
        // Choosing the current role does nothing; a collaborator with no role always takes the new
        // one.
        if (old.role == null || old.role != role) {
            if (form.id.isEmpty() || form.id.contains("drafts")) {
                form.collaborators[pos].role = role
                collaborationAdapter?.notifyItemChanged(pos)
            } else {
                // The outcome comes back through collaboratorResponse as "UPDATE".
                formBuilderViewModel.changeCollaboratorRole(
                    pos,
                    role,
                    UserRepository.getUserAccountEmail(context)
                )
            }
        }
    }

    override fun onCollaboratorAdded(collaborators: Collaborators) {
        // The role is appended to the event name through getNonNull.
        FirebaseUtils.logEvent(context, "form_collaborator_role_added${ExtensionUtils.getNonNull(collaborators.role)}")
        if (form.id.isEmpty() || form.id.contains("drafts")) {
            form.collaborators.add(collaborators)
            collaborationAdapter?.notifyItemInserted(form.collaborators.size - 1)
        } else {
            // The outcome comes back through collaboratorResponse as "ADDED", which notifies the
            // last position.
            formBuilderViewModel.addCollaborator(
                collaborators.userId,
                collaborators.role,
                UserRepository.getUserAccountEmail(context)
            )
        }
    }
}
