/*
 * Runs the quiz builder screen. It copies the launch extras into the shared QuizBuilderViewModel,
 * then loads an existing quiz from a draft or the server, or sets up a blank or template quiz that
 * the tab fragments read and edit. Bottom navigation switches tabs, but preview and submit pass
 * QuizUtils.validateQuizData first, and submit saves at once only for an edit or after settings
 * were opened. quizData drives the loading dialog, and quizResponse, after a save, leads to
 * QuizControl or an error message. A draft is also saved every 30 seconds, on stop unless the
 * activity is finishing, and on back from the builder tab when valid and changed.
 */
package com.torrafen.refactor.views.builder.quizBuilder

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.torrafen.R
import com.torrafen.TorraFenApplication
import com.torrafen.databinding.ActivityQuizBuilderBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.QuizResponse
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.utils.AdUtils
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.quizControl.QuizControl
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hosts the quiz builder tabs (builder, preview, themes, settings) and the submit item; the quiz
 * twin of FormBuilderContainer.
 */
@AndroidEntryPoint
class QuizBuilderContainer : Hilt_QuizBuilderContainer() {
    private lateinit var binding: ActivityQuizBuilderBinding
    /**
     * The tab fragments use activityViewModels, so they share this instance and its flags.
     */
    private val quizBuilderViewModel: QuizBuilderViewModel by viewModels()
    private val boxLoadingDialog by lazy {
        BoxLoadingDialog(this)
    }

    /**
     * Posting on the main looper runs every autosave on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var runnable: Runnable
    private val autoSaveInterval: Long = 30 * 1000 // 30 seconds in milliseconds

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizBuilderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back callback is tied to this activity's lifecycle, so it is removed along with it.
        backPressDispatcher()
        initUI()
        // The theme list must be there before the themes tab or the template setup reads it.
        loadThemeImages()
        // The flags read here decide which loading or setup path runs, and submit reads isEdit and
        // isSettingOpened later.
        initIntentData()
        addObserver()
        getBlockedAndAbuseWords()
        featureDiscovery()
        // Started last; the runnable created here is the one onDestroy removes, so this must run
        // in onCreate.
        autoSaveDraft()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Imported questions are already in QuizDataHolder.questionList; the builder tab shows them.
        if (intent.getBooleanExtra("IS_IMPORT", false)) {
            findNavController(R.id.nav_builder_fragment).navigate(R.id.quizBuilderFragment)
        }
    }

    override fun onStop() {
        super.onStop()
        // An activity that is only going to the background saves its draft; one that is finishing
        // skips this save.
        if (!isFinishing) {
            quizBuilderViewModel.autoSaveDraft()
        }
    }

    private fun autoSaveDraft() {
        // The task reposts itself after each save, so saves repeat every autoSaveInterval, first
        // 30 s after onCreate, until onDestroy removes it.
        runnable = object : Runnable {
            override fun run() {
                quizBuilderViewModel.autoSaveDraft()
                handler.postDelayed(this, autoSaveInterval)
            }
        }
        handler.postDelayed(runnable, autoSaveInterval)
    }

    private fun initUI() {
        // The button only raises addItemClicked; BuilderFragment observes addItemClickedEvent and
        // opens the question type sheet.
        binding.addQuestionBtn.setOnClickListener { onFirstButtonClicked(it) }
        binding.layoutLongPressGuide.setOnClickListener { onSecondButtonClicked(it) }
        initBottomNavigation()
    }

    private fun onFirstButtonClicked(view: View) {
        FirebaseUtils.logEvent(this, "sh_quiz_builder_fab_add_new_question")
        quizBuilderViewModel.addItemClicked(true)
    }

    private fun onSecondButtonClicked(view: View) {
        binding.layoutLongPressGuide.visibility = View.GONE
    }

    private fun initBottomNavigation() {
        val navController = findNavController(R.id.nav_builder_fragment)
        // The custom listener set below replaces the one installed here, so each branch must
        // navigate itself, and its return value decides whether the tapped item shows as selected.
        binding.bottomNavigation.setupWithNavController(navController)
        // item view of the themes tab, shown only outside the builder screen
        val themesItem = (binding.bottomNavigation.getChildAt(0) as ViewGroup).children.firstOrNull {
            it.id == R.id.quizThemesFragment
        }
        binding.bottomNavigation.setOnItemSelectedListener {
            // Tapping the tab that is already selected does nothing.
            if (binding.bottomNavigation.selectedItemId == it.itemId)
                return@setOnItemSelectedListener false

            if (it.itemId == R.id.quizPreviewFragment) {
                // validateQuizData returns a pair: first is whether the quiz is valid, and
                // second.second is the message that is compared against R.string.invalid_url.
                val x = QuizUtils.validateQuizData(this, quizBuilderViewModel.currentQuiz())
                if (x.first) {
                    navController.navigate(it.itemId)
                    return@setOnItemSelectedListener true
                } else {
                    // An invalid URL is fixed on the settings tab, so that tab opens before the
                    // dialog appears.
                    if (x.second.second.equals(getString(R.string.invalid_url), ignoreCase = true)) {
                        navController.navigate(R.id.quizSettingsFragment)
                    }
                    quizBuilderViewModel.quizDataInvalidDialog(x, this)
                    return@setOnItemSelectedListener false
                }
            } else if (it.itemId == R.id.quizSubmit) {
                val x = QuizUtils.validateQuizData(this, quizBuilderViewModel.currentQuiz())
                if (x.first) {
                    // An edited quiz, or a new one whose settings were seen, is saved at once; a
                    // new quiz goes to settings first.
                    if (quizBuilderViewModel.isEdit || quizBuilderViewModel.isSettingOpened) {
                        quizBuilderViewModel.updateOrCreateQuiz(this)
                    } else {
                        navController.navigate(R.id.quizSettingsFragment)
                    }
                } else {
                    if (x.second.second.equals(getString(R.string.invalid_url), ignoreCase = true)) {
                        if (binding.bottomNavigation.selectedItemId != R.id.quizSettingsFragment) {
                            navController.navigate(R.id.quizSettingsFragment)
                        }
                    } else if (binding.bottomNavigation.selectedItemId != R.id.quizBuilderFragment) {
                        navController.navigate(R.id.quizBuilderFragment)
                    }
                    quizBuilderViewModel.quizDataInvalidDialog(x, this)
                }
                // Submit is an action, never a tab, so it stays unselected on every path.
                return@setOnItemSelectedListener false
            } else {
                navController.navigate(it.itemId)
                return@setOnItemSelectedListener true
            }
        }
        // The listener also fires at once for the current destination, so the add button and the
        // themes item are set up right away.
        navController.addOnDestinationChangedListener { controller, destination, _ ->
            handleNavDestinationChanged(controller, destination, themesItem)
        }
    }

    private fun handleNavDestinationChanged(controller: NavController, destination: NavDestination, themesItem: View?) {
        if (destination.id == R.id.quizBuilderFragment) {
            // On the builder tab the themes item is INVISIBLE rather than GONE, so it keeps its
            // space and the other items do not shift.
            binding.addQuestionBtn.visibility = View.VISIBLE
            themesItem?.visibility = View.INVISIBLE
        } else {
            binding.addQuestionBtn.visibility = View.GONE
            themesItem?.visibility = View.VISIBLE
        }
    }

    private fun addObserver() {
        quizBuilderViewModel.quizData.observe(this) { onFirstResourceChanged(it) }
        quizBuilderViewModel.quizResponse.observe(this) { onSecondResourceChanged(it) }
    }

    /**
     * Loading state of the quiz being opened (remote edit or duplicate).
     */
    private fun onFirstResourceChanged(quizData: Resource<Quiz>) {
        // Success only closes the dialog, and BuilderFragment binds the data. Error closes the
        // builder because there is no quiz to edit.
        when (quizData) {
            is Resource.Loading -> boxLoadingDialog.show()
            is Resource.Success -> boxLoadingDialog.dismiss()
            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                ExtensionUtils.showLongToast(this, quizData.message ?: getString(R.string.server_error_alert))
                finish()
            }
        }
    }

    private fun callQuizControlActivity(quiz: Quiz?) {
        // The result carries the launching intent, so the caller refreshes on every successful
        // save.
        setResult(AppConstants.REFRESH_SCREEN_CODE, intent)
        val i = Intent(this, QuizControl::class.java)
        i.putExtra("INTENT_SELECTED_FORM_DATA", quiz?.id.toString())
        // CLEAR_TOP removes any activities above an existing QuizControl in the task instead of
        // stacking a second one.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        i.putExtra("INTENT_SHOW_SHARE_OPTION", true)
        startActivity(i)
        AdUtils.loadAds(this, "quiz_submission")
    }

    private fun initIntentData() {
        // Missing extras give an empty id and false flags.
        quizBuilderViewModel.quizId = intent.getStringExtra("INTENT_FORM_ID") ?: ""
        quizBuilderViewModel.isEdit = intent.getBooleanExtra("INTENT_EDIT_FORM", false)
        quizBuilderViewModel.isBlankQuiz = intent.getBooleanExtra("INTENT_BLANK_FORM", false)
        quizBuilderViewModel.isTemplateQuiz = intent.getBooleanExtra("INTENT_TEMPLATE_FORM", false)
        quizBuilderViewModel.isDraftQuiz = intent.getBooleanExtra("INTENT_DRAFT_FORM", false)
        quizBuilderViewModel.isDuplicateQuiz = intent.getBooleanExtra("INTENT_DUPLICATE_FORM", false)

        // A quiz id means an existing quiz: its settings count as seen, so submit saves without
        // the settings detour. The draft flag chooses the local draft over a remote load.
        if (quizBuilderViewModel.quizId.isNotEmpty()) {
            quizBuilderViewModel.isSettingOpened = true
            if (quizBuilderViewModel.isDraftQuiz) {
                quizBuilderViewModel.getQuizFromDraft()
            } else {
                quizBuilderViewModel.getQuizFromRemote(quizBuilderViewModel.quizId, this)
            }
        } else {
            // The blank and template flags are checked separately; if both are set, both setups
            // run, template last.
            if (quizBuilderViewModel.isBlankQuiz) {
                quizBuilderViewModel.setUpForBlankQuiz(this)
            }
            if (quizBuilderViewModel.isTemplateQuiz) {
                val quizAsString = intent.getStringExtra("INTENT_FORM_DATA")
                // Without template JSON nothing is set up, and JSON text "null" parses to null, so
                // a fresh Quiz is used instead.
                if (quizAsString != null) {
                    val quiz = CommonUtils.gsonForConversion.fromJson(quizAsString, Quiz::class.java)
                    quizBuilderViewModel.setUpForTemplatesQuiz(this, quiz ?: Quiz())
                }
            }
        }
    }

    /**
     * The quiz themes use the same asset list as the forms.
     */
    private fun loadThemeImages() {
        // The file name follows the app language, so language "en" reads images/sh_images_en.json.
        val themePath = "images/sh_images_" + CommonUtils.getAppLanguage() + ".json"
        val file = CommonUtils.getJsonDataFromAsset(this, themePath)
        // The asset must hold a JSON array; JSONArray throws JSONException otherwise.
        quizBuilderViewModel.themeJsonList = FormUtils.prepareThemeJsonList(JSONArray(file), this)
    }

    private fun onSecondResourceChanged(quizResponse: Resource<QuizResponse>) {
        when (quizResponse) {
            is Resource.Success -> {
                boxLoadingDialog.dismiss()
                // For blank and template quizzes the refresh result is set before the checks
                // below, so it stands even when the save is refused.
                if (quizBuilderViewModel.isBlankQuiz || quizBuilderViewModel.isTemplateQuiz) {
                    setResult(AppConstants.REFRESH_SCREEN_CODE)
                }
                // A blocked user gets the flag stored and a message shown, and the builder stays
                // open.
                if (quizResponse.data?.userBlocked == true) {
                    QuizUtils.setIsUserBlockedForQuiz(true, this)
                    CommonUtils.showUserBlockedMessage(this)
                    return
                }
                // Only an explicit false stops the flow; a null flag lets it go on.
                if (quizResponse.data?.user_can_save_data == false) {
                    CommonUtils.showRightsRemoved(this)
                    return
                }
                val savedQuiz = quizResponse.data?.quizData
                // A saved quiz marked invalid shows an alert and keeps the builder open. Otherwise
                // QuizControl opens with the saved quiz, or the local one if the response has
                // none, and the builder closes.
                if (savedQuiz != null && !savedQuiz.isValid) {
                    QuizUtils.showInvalidQuizAlert(savedQuiz, this)
                } else {
                    callQuizControlActivity(savedQuiz ?: quizBuilderViewModel.currentQuiz())
                    finish()
                }
            }

            is Resource.Loading -> boxLoadingDialog.show()

            is Resource.Error -> {
                boxLoadingDialog.dismiss()
                // A message containing "result" is parsed as JSON. A parse failure gives "", which
                // leads to a toast of the raw message, and "request denied" opens the premium
                // sheet with plan_expired.
                if (quizResponse.message?.contains("result") == true) {
                    val error = runCatching { JSONObject(quizResponse.message).getString("result") }.getOrDefault("")
                    if (error.equals("request denied", ignoreCase = true)) {
                        CommonUtils.premiumBottomSheetDialog(this, getString(R.string.plan_expired))
                    } else {
                        ExtensionUtils.showLongToast(this, quizResponse.message)
                    }
                } else {
                    ExtensionUtils.showLongToast(
                        this,
                        quizResponse.message ?: getString(R.string.server_error_alert)
                    )
                }
            }
        }
    }

    private fun backPressDispatcher() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back from another tab returns to the builder tab instead of closing the screen.
                if (binding.bottomNavigation.selectedItemId != R.id.quizBuilderFragment) {
                    findNavController(R.id.nav_builder_fragment).navigate(R.id.quizBuilderFragment)
                } else {
                    val x = QuizUtils.validateQuizData(this@QuizBuilderContainer, quizBuilderViewModel.currentQuiz())
                    // A draft is saved on back only if the quiz validates and has changed;
                    // otherwise the screen closes without saving here.
                    if (x.first && quizBuilderViewModel.isQuizDataChanged()) {
                        quizBuilderViewModel.saveDraftToLocal()
                    }
                    finish()
                }
            }
        })
    }

    private fun featureDiscovery() {
        // The flag is stored before the tour shows, so the tour appears once even if it is
        // dismissed.
        if (!PreferenceStorage.getPreferenceBoolean(this, "ADD_QUESTION_GUIDE", false)) {
            PreferenceStorage.setPreferenceBoolean(this, "ADD_QUESTION_GUIDE", true)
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
                        // Tapping the highlighted target works like the add button.
                        quizBuilderViewModel.addItemClicked(true)
                    }
                })
        }
    }

    private fun getBlockedAndAbuseWords() {
        val app = (application as TorraFenApplication)
        // The flag lives on the application, so the words are requested once per process across
        // builder openings; it is set right after the request starts, whatever its outcome.
        if (app.blockWordsFormAPICalled.not()) {
            quizBuilderViewModel.getAbuseAndBlockedWords()
            app.blockWordsFormAPICalled = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the dialog keeps its window from outliving the activity, and removing the
        // callbacks ends the autosave loop.
        boxLoadingDialog.dismiss()
        handler.removeCallbacks(runnable)
    }
}
