/*
 * Loads a quiz by the id in the intent and hosts its collaboration screen. It asks its own
 * QuizBuilderViewModel for the quiz, shows a loading dialog while quizData is loading, and places
 * CollaborateQuizSettings once the load succeeds. Without the id, no request is made and the
 * container stays empty.
 */
package com.torrafen.refactor.views.collaborator

import android.os.Bundle
import androidx.activity.viewModels
import com.torrafen.R
import com.torrafen.databinding.ActivityFormCollaboratorContainerBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderViewModel
import com.torrafen.refactor.views.builder.quizBuilder.settings.CollaborateQuizSettings
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * The quiz counterpart of FormCollaboratorContainer: loads the quiz named by "INTENT_FORM_ID" from
 * the server, then shows CollaborateQuizSettings.
 */
@AndroidEntryPoint
class QuizCollaboratorContainer : Hilt_QuizCollaboratorContainer() {

    private lateinit var binding: ActivityFormCollaboratorContainerBinding
    private val quizBuilderViewModel by viewModels<QuizBuilderViewModel>()
    private val boxLoadingDialog by lazy { BoxLoadingDialog(this) }

    private fun addObserver() {
        // Every Success replaces the fragment again, so a second successful load rebuilds the
        // settings screen.
        quizBuilderViewModel.quizData.observe(this) { resource ->
            when (resource) {
                is Resource.Error -> {
                    // A message from the server is shown in place of the generic alert.
                    ExtensionUtils.showShortToast(this, resource.message ?: getString(R.string.server_error_alert))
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
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, CollaborateQuizSettings()).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormCollaboratorContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The request starts before the observer is added. LiveData hands its latest value to a
        // new observer, so a result that arrives first is not missed.
        intent.getStringExtra("INTENT_FORM_ID")?.let { quizBuilderViewModel.getQuizFromRemote(it, this) }
        initUI()
        addObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        boxLoadingDialog.dismiss()
    }
}
