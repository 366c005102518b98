/*
 * Opens a screen that loads a form by the id passed in the intent and, once loading succeeds,
 * shows the collaborate-settings fragment. It observes the form LiveData. Loading shows a blocking
 * dialog, Error dismisses it and toasts a message, and Success dismisses it and swaps in the
 * fragment. Without the id extra no request is made, so the fragment is never shown.
 */
package com.torrafen.refactor.views.collaborator

import android.os.Bundle
import androidx.activity.viewModels
import com.torrafen.R
import com.torrafen.databinding.ActivityFormCollaboratorContainerBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderViewModel
import com.torrafen.refactor.views.builder.formBuilder.settings.CollaborateSettings
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FormCollaboratorContainer : Hilt_FormCollaboratorContainer() {

    private lateinit var binding: ActivityFormCollaboratorContainerBinding
    private val formBuilderViewModel by viewModels<FormBuilderViewModel>()
    /**
     * Created only on first use, with this activity as its context.
     */
    private val boxLoadingDialog by lazy { BoxLoadingDialog(this) }


    private fun addObserver() {
        // The observer is tied to this activity's lifecycle, and every Success emission replaces
        // the fragment with a new CollaborateSettings instance.
        formBuilderViewModel.formLiveData.observe(this) { resource ->
            when (resource) {
                is Resource.Error -> {
                    // Falls back to a generic server error text when the resource carries no
                    // message.
                    val message = resource.message
                        ?: getString(R.string.server_error_alert)
                    ExtensionUtils.showShortToast(this, message)
                    boxLoadingDialog.dismiss()
                }
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    loadFragment()
                }
            }
        }
    }

    private fun initUI() {
        binding.imgToolbarNavigation.setOnClickListener {
            finish()
        }
    }

    private fun loadFragment() {
        val fragment = CollaborateSettings()
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormCollaboratorContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val formId = intent.getStringExtra("INTENT_FORM_ID")
        // The request starts before addObserver runs; LiveData hands its latest value to the
        // observer once it becomes active, so an early result still arrives.
        formId?.let { formBuilderViewModel.getFormFromRemote(it, this) }
        initUI()
        addObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog so it is not left showing on a destroyed activity.
        boxLoadingDialog.dismiss()
    }
}
