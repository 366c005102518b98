/*
 * Runs the form builder screen, an activity that hosts a bottom navigation bar over a nav host and
 * keeps its shared state in FormBuilderViewModel. Launch extras set view-model flags and start
 * loading or preparing a form. The navigation, back and tap-target handlers all read the view
 * model's formData and flags. Its formResponse feed drives the loading dialog, error messages and
 * the hand-off to FormControl. Drafts are saved every 30 seconds, when the activity stops without
 * finishing, and on back when valid data has changed.
 */
package com.torrafen.refactor.views.builder.formBuilder

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.torrafen.R
import com.torrafen.TorraFenApplication
import com.torrafen.databinding.ActivityFormBuilderBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.FormResponse
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.UserInfoForms
import com.torrafen.refactor.utils.AdUtils
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.formControl.FormControl
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class FormBuilderContainer : Hilt_FormBuilderContainer() {
    /**
     * Assigned first in onCreate; every handler below reads it lazily at event time, so none may
     * run before that assignment.
     */
    private lateinit var binding: ActivityFormBuilderBinding
    /**
     * The viewModels delegate keeps one instance per activity across configuration changes, and
     * the flags written in initIntentData live on it.
     */
    private val formBuilderViewModel: FormBuilderViewModel by viewModels()
    /**
     * Created on first show or dismiss, so the dismiss in onDestroy builds it even if no request
     * ever ran.
     */
    private val boxLoadingDialog by lazy {
        BoxLoadingDialog(this)
    }

    /**
     * Bound to the main looper, so the auto-save runnable runs on the UI thread alongside the view
     * model's other calls.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by autoSaveDraft during onCreate; onDestroy removes it and relies on that assignment
     * having happened.
     */
    private lateinit var runnable: Runnable
    /**
     * 30 × 1000 = 30000 ms between automatic draft saves.
     */
    private val autoSaveInterval: Long = 30 * 1000 // 30 seconds in milliseconds

    /**
     * Order matters: binding is set up first, intent extras set the view-model flags before the
     * observer sees responses, and the timer starts last, so the first auto-save fires 30 s after
     * creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormBuilderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        backPressDispatcher()
        initUI()
        initIntentData()
        addObserver()
        loadThemeImages()
        getBlockedAndAbuseWords()
        featureDiscovery()
        autoSaveDraft()
    }

    /**
     * Only IS_IMPORT is read here; getIntent still returns the launch intent, because setIntent is
     * not called.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if(intent.getBooleanExtra("IS_IMPORT", false)) {
            // User info is fixed up before returning to the builder tab so the builder shows the
            // imported questions with it.
            checkUserInfo()
            val navController = findNavController(R.id.nav_builder_fragment)
            navController.navigate(R.id.builderFragment)
        }
    }

    /**
     * Saves while the screen is only going to the background; when finishing, the back handler has
     * already saved its own draft.
     */
    override fun onStop() {
        super.onStop()
        if(!isFinishing){
            formBuilderViewModel.autoSaveDraft()
        }
    }

    /**
     * The runnable reposts itself after each save, so saves keep running every 30 s, even while
     * stopped, until onDestroy removes it.
     */
    private fun autoSaveDraft() {
        runnable = object : Runnable {
            override fun run() {
                formBuilderViewModel.autoSaveDraft()
                handler.postDelayed(this, autoSaveInterval)
            }
        }
        handler.postDelayed(runnable, autoSaveInterval)
    }

    /**
     * Handles UI Interactions
     */
    private fun initUI() {
        binding.addQuestionBtn.setOnClickListener {
            FirebaseUtils.logEvent(
                this,
                "sh_form_builder_fab_add_new_question"
            )
            // Only signals the view model; the builder screen shown in the nav host reacts to it.
            formBuilderViewModel.addItemClicked(true)
        }

        initBottomNavigation()
    }

    /**
     * Initialize Bottom Navigation View
     */
    private fun initBottomNavigation() {
        // bottom navigation view initialize
        val navController = findNavController(R.id.nav_builder_fragment)
        // The item listener set below replaces the one installed here, so tab taps are routed by
        // hand, while the destination sync still updates the highlighted tab after each navigate.
        binding.bottomNavigation.setupWithNavController(navController)
        // item view of the themes tab, shown only outside the builder screen
        val rl = (binding.bottomNavigation.getChildAt(0) as ViewGroup).children.firstOrNull {
            it.id == R.id.themesFragment
        }
        binding.bottomNavigation.setOnItemSelectedListener {
            // Re-tapping the current tab does nothing.
            if (binding.bottomNavigation.selectedItemId == it.itemId)
                return@setOnItemSelectedListener false

            if (it.itemId == R.id.previewFragment) {
                // check the form data is valid or not
                val x =
                    FormUtils.validateFormData(this, formBuilderViewModel.formData)
                // The result is a pair: first says whether the data is valid, and second.second
                // holds the message compared against the invalid-URL text.
                if (x.first) {
                    navController.navigate(it.itemId)
                    return@setOnItemSelectedListener true
                } else {
                    // if form data is not valid then check if invalid URL then navigate to settings fragment
                    if (x.second.second.equals(getString(R.string.invalid_url), ignoreCase = true)) {
                        // An invalid URL is fixed in settings, so the user is sent there before
                        // the dialog appears.
                        navController.navigate(R.id.settingsFragment)
                    }

                    formBuilderViewModel.formDataInvalidDialog(x, this)
                    return@setOnItemSelectedListener false
                }
            } else if (it.itemId == R.id.submitBuilder) {
                // check the form data is valid or not
                val x =
                    FormUtils.validateFormData(this, formBuilderViewModel.formData)
                // Submit always returns false, so it never stays highlighted. Edits and forms
                // whose settings were already opened are saved directly; a new form is first sent
                // to settings.
                if (x.first) {
                    // if the form is edit form then save/update it, otherwise submit it
                    if (formBuilderViewModel.isEdit) {
                        formBuilderViewModel.updateOrCreateForm(this)
                        return@setOnItemSelectedListener false
                    } else if (formBuilderViewModel.isSettingOpened) {
                        formBuilderViewModel.updateOrCreateForm(this)
                        return@setOnItemSelectedListener false
                    } else {
                        navController.navigate(R.id.settingsFragment)
                        return@setOnItemSelectedListener false
                    }
                } else {
                    // if form data is not valid then check if invalid URL then navigate to settings fragment
                    if (x.second.second.equals(getString(R.string.invalid_url), ignoreCase = true)) {
                        // Skips navigating when the target tab is already shown, so no duplicate
                        // destination is pushed.
                        if (binding.bottomNavigation.selectedItemId != R.id.settingsFragment) {
                            navController.navigate(R.id.settingsFragment)
                        }
                    } else {
                        if (binding.bottomNavigation.selectedItemId != R.id.builderFragment) {
                            navController.navigate(R.id.builderFragment)
                        }
                    }
                    formBuilderViewModel.formDataInvalidDialog(x, this)
                    return@setOnItemSelectedListener false
                }
            } else {
                navController.navigate(it.itemId)
                return@setOnItemSelectedListener true
            }
        }
        // On the builder the add-question button shows and the themes item is hidden but keeps its
        // space; other tabs reverse this.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.builderFragment) {
                binding.addQuestionBtn.visibility = View.VISIBLE
                rl?.visibility = View.INVISIBLE
            } else {
                binding.addQuestionBtn.visibility = View.GONE
                rl?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Adding the view model observer on
     * FormResponse()
     */
    private fun addObserver() {
        // Tied to this activity's lifecycle, so responses are handled only while it is active and
        // the observer is dropped on destroy.
        formBuilderViewModel.formResponse.observe(this) { handleFormResponse(it) }
    }

    /**
     * Open the [FormControl] activity for the submitted form
     */
    private fun callFormControlActivity(formData: Form?) {
        val returnIntent = intent
        // Returns the launch intent with REFRESH_SCREEN_CODE so the caller reloads its list.
        setResult(AppConstants.REFRESH_SCREEN_CODE, returnIntent)

        val i = Intent(this, FormControl::class.java)
        i.putExtra("INTENT_SELECTED_FORM_DATA", formData?.id.toString())
        // CLEAR_TOP removes any activities above an existing FormControl instead of stacking
        // another one.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        i.putExtra("INTENT_SHOW_SHARE_OPTION", true)
        startActivity(i)

        // called ads for form submission
        AdUtils.loadAds(
            this, "form_submission"
        )
    }

    /**
     * Reads the intent extras and sets up the form
     */
    private fun initIntentData() {
        // A missing id becomes an empty string, and that emptiness picks the new-form branch
        // below.
        formBuilderViewModel.formId = intent.getStringExtra("INTENT_FORM_ID") ?: ""
        formBuilderViewModel.isEdit = intent.getBooleanExtra("INTENT_EDIT_FORM", false)
        formBuilderViewModel.isBlankForm = intent.getBooleanExtra("INTENT_BLANK_FORM", false)
        formBuilderViewModel.isTemplateForm = intent.getBooleanExtra("INTENT_TEMPLATE_FORM", false)
        formBuilderViewModel.isDraftForm = intent.getBooleanExtra("INTENT_DRAFT_FORM", false)
        formBuilderViewModel.isDuplicateForm = intent.getBooleanExtra("INTENT_DUPLICATE_FORM", false)

        // An existing id marks settings as opened, so submit saves at once and then loads from the
        // local draft or the server.
        if (formBuilderViewModel.formId.isNotEmpty()) {
            formBuilderViewModel.isSettingOpened = true
            if (formBuilderViewModel.isDraftForm) {
                formBuilderViewModel.getFormFromDraft()
            } else {
                formBuilderViewModel.getFormFromRemote(formBuilderViewModel.formId, this)
            }
        } else {
            // The blank and template checks are independent; if both flags are set, both setups
            // run in turn.
            if (formBuilderViewModel.isBlankForm) {
                formBuilderViewModel.setUpForBlankForm(this)
            }
            if (formBuilderViewModel.isTemplateForm) {
                val formAsString = intent.getStringExtra("INTENT_FORM_DATA")
                if (formAsString != null) {
                    val form = CommonUtils.gsonForConversion.fromJson(formAsString, Form::class.java)
                    // Falls back to a default Form when the conversion yields null.
                    formBuilderViewModel.setUpForTemplatesForm(this, form ?: Form())
                }
            }
        }
    }

    /**
     * Load Theme Json from [app/assets/images]
     * and parse it for Theme Image Display
     */
    private fun loadThemeImages() {
        // The asset name depends on the app language; for example, a language of en gives
        // images/sh_images_en.json.
        val themePath = "images/sh_images_" + CommonUtils.getAppLanguage() + ".json"
        val file = CommonUtils.getJsonDataFromAsset(this, themePath)
        // The asset must hold a JSON array; any other content makes this constructor throw.
        val formThemeJsonData = JSONArray(file)
        formBuilderViewModel.themeJsonList = FormUtils.prepareThemeJsonList(formThemeJsonData, this)
    }

    /**
     * handling data from the form response
     */
    private fun handleFormResponse(formResponse: Resource<FormResponse>) {
        when (formResponse) {
            is Resource.Success -> {
                boxLoadingDialog.dismiss()
                // New blank or template forms mark the caller for refresh even when a block or
                // rights check below stops the flow.
                if (formBuilderViewModel.isBlankForm || formBuilderViewModel.isTemplateForm) {
                    setResult(AppConstants.REFRESH_SCREEN_CODE)
                }
                if (formResponse.data?.userBlocked == true) {
                    FormUtils.setIsUserBlockedForForm(true, this)
                    CommonUtils.showUserBlockedMessage(this)
                    return
                }
                // user rights are removed then show message to the user
                if (formResponse.data?.user_can_save_data == false) {
                    CommonUtils.showRightsRemoved(this)
                    return
                }

                // Continues when the server confirms an update to a form that has an id, or
                // whenever the form has no id. An existing form with result false ends here after
                // the dialog closes.
                if ((formResponse.data?.result == true && formBuilderViewModel.formData.id.isNotEmpty())
                    || formBuilderViewModel.formData.id.isEmpty()
                ) {
                    // A missing isValid counts as valid and opens FormControl; only an explicit
                    // false shows the alert.
                    val isValidData = formResponse.data?.formData?.isValid
                    if (isValidData != null) {
                        if (formResponse.data?.formData?.isValid == true) {
                            callFormControlActivity(formResponse.data?.formData)
                            // Finishes after starting FormControl so the builder is not left in
                            // the back stack.
                            finish()
                        } else {
                            formResponse.data?.formData?.let {
                                FormUtils.showInvalidFormAlert(it, this, true)
                            }
                        }
                    } else {
                        callFormControlActivity(formResponse.data?.formData)
                        finish()
                    }
                }
            }

            is Resource.Loading -> {
                boxLoadingDialog.show()
            }

            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                // Handle the form response when contents an error and JSON string contains error
                if (formResponse.message?.contains("result") == true) {
                    val error = runCatching { JSONObject(formResponse.message).getString("result") }.getOrDefault("")
                    // A denied request is shown as an expired plan through the premium sheet
                    // rather than a toast.
                    if (error.equals("request denied", ignoreCase = true)) {
                        CommonUtils.premiumBottomSheetDialog(this, getString(R.string.plan_expired))
                    } else {
                        ExtensionUtils.showLongToast(this, formResponse.message)
                    }
                } else {
                    // Handle the form response when contents an error and JSON string not contains error
                    ExtensionUtils.showLongToast(
                        this,
                        formResponse.message ?: getString(R.string.server_error_alert)
                    )
                }
            }
        }
    }

    /**
     * onBackPress Predictable Gestures Back..
     */
    private fun backPressDispatcher() {
        // Enabled from the start and bound to this activity's lifecycle, so it takes over back
        // presses while the activity is active.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // From any other tab, back first returns to the builder instead of leaving.
                if (binding.bottomNavigation.selectedItemId != R.id.builderFragment) {
                    val navController = findNavController(R.id.nav_builder_fragment)
                    navController.navigate(R.id.builderFragment)
                } else {
                    val x = FormUtils.validateFormData(this@FormBuilderContainer, formBuilderViewModel.formData)
                    // A local draft is kept only when the data is valid and has changed; the
                    // screen finishes either way.
                    if (x.first && formBuilderViewModel.isFormDataChanged()) {
                        // save the changed form as a local draft before leaving
                        formBuilderViewModel.saveDraftToLocal()
                        finish()
                    } else {
                        finish()
                    }
                }
            }
        })
    }

    /**
     * Show the add question feature discovery once,
     * afterwards the form preview feature discovery
     */
    private fun featureDiscovery() {
        // The first launch shows only the add-question guide; the preview guide waits for a later
        // launch.
        if (!PreferenceStorage.getPreferenceBoolean(
                this, "ADD_QUESTION_GUIDE", false
            )
        ) {
            addQuestionFeatureDiscovery()
        } else {
            featureDiscoveryFormPreview()
        }
    }

    private fun featureDiscoveryFormPreview() {
        // The flag is stored before the guide shows, so it appears at most once even if dismissed.
        if (!PreferenceStorage.getPreferenceBoolean(
                this, "FORM_PREVIEW", false
            )
        ) {
            // put form_preview flag to true to reject next appearance of
            // form preview feature discovery
            PreferenceStorage.setPreferenceBoolean(
                this, "FORM_PREVIEW", true
            )

            // Targets the preview item view inside the bottom bar, and tapping it navigates like
            // the tab itself.
            TapTargetView.showFor(this,
                TapTarget.forView(
                    binding.bottomNavigation.findViewById(R.id.previewFragment),
                    getString(R.string.live_preview),
                    getString(R.string.tap_to_form_preview)
                ).outerCircleColor(R.color.colorPrimary).descriptionTextColor(android.R.color.white)
                    .transparentTarget(true).targetRadius(58),

                object : TapTargetView.Listener() {
                    override fun onTargetClick(view: TapTargetView) {
                        super.onTargetClick(view)
                        val navController = findNavController(R.id.nav_builder_fragment)
                        navController.navigate(R.id.previewFragment)
                    }
                })
        }
    }


    /**
     * Add question feature discovery while user can't
     * add question in form
     */
    private fun addQuestionFeatureDiscovery() {
        // put add_question flag to true to reject next apperance of
        // add question feature discovery
        PreferenceStorage.setPreferenceBoolean(
            this,
            "ADD_QUESTION_GUIDE", true
        )

        // Its flag was stored just above, so this guide shows at most once.
        TapTargetView.showFor(
            this,
            TapTarget.forView(
                binding.addQuestionBtn,
                "+ " + getString(R.string.add_question),
                getString(R.string.tap_to_add_question)
            ).outerCircleColor(R.color.colorPrimary).descriptionTextColor(android.R.color.white)
                .transparentTarget(true).targetRadius(58),

            object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view)
                    // Acts like tapping the add-question button, without logging the analytics
                    // event.
                    formBuilderViewModel.addItemClicked(true)
                }
            })
    }

    /**
     * Fetch the abuse and blocked words only once
     * per application instance
     */
    private fun getBlockedAndAbuseWords() {
        // The flag lives on the Application, so it lasts for the process and is shared by every
        // builder screen.
        val app = (application as TorraFenApplication)
        if (app.blockWordsFormAPICalled.not()) {
            formBuilderViewModel.getAbuseAndBlockedWords()
            // Set once the fetch starts, not on success, so it is not retried in this process.
            app.blockWordsFormAPICalled = true
        }
    }

    /**
     * Check user Info and add it to the userInfo
     */
    private fun checkUserInfo() {
        // Applies only when no file upload was added yet and the first question's type is
        // FILE_UPLOAD, compared ignoring case; then a name field is attached as user info.
        if (!formBuilderViewModel.isFileUploadAdded &&
            formBuilderViewModel.getQuestionList().first().type.equals(
                "FILE_UPLOAD",
                ignoreCase = true
            )
        ) {
            val userInfoForms = UserInfoForms()
            userInfoForms.userInfo1 = getString(R.string.name)
            formBuilderViewModel.formData.userInfo = userInfoForms
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the dialog so its window does not outlive the activity.
        boxLoadingDialog.dismiss()
        // Stops the self-reposting auto-save chain, which would otherwise keep firing after
        // destruction.
        handler.removeCallbacks(runnable)
    }
}
