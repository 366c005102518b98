/*
 * Hosts the quiz builder. It loads a quiz from the launching intent (template JSON, stored quiz,
 * local draft or blank), then connects a bottom navigation bar to the builder's navigation graph
 * once that quiz is in the view model. State is split between QuizBuilderViewModel and companion
 * fields that outlive each activity instance. Pressing back offers to save a draft only when
 * content changed. Submitting validates the quiz and then updates it, creates it, or first sends
 * the user to the settings tab. onCreate also checks the account status and fetches the abuse and
 * block words once per application run.
 */
package com.torrafen.views.activities.quizBuilder

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import api.ApiClient
import cache.JsonCache
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.loopj.android.http.AsyncHttpClient
import com.torrafen.R
import com.torrafen.TorraFenApplication
import com.torrafen.databinding.ActivityQuizBuilderBinding
import com.torrafen.modules.AbuseBlockWordsModule
import com.torrafen.modules.Duration
import com.torrafen.modules.PictureStyleModel
import com.torrafen.modules.QuestionsItemQuiz
import com.torrafen.modules.Quiz
import com.torrafen.modules.Setting
import com.torrafen.modules.UpdateQuiz
import com.torrafen.modules.UserInfo
import com.torrafen.views.activities.NewLaunchActivity
import com.torrafen.views.activities.quizcontrol.NewQuizControlActivity
import dialogs.LoadingDialog
import dialogs.PictureStyleDialog
import handlers.HideOnClickListener
import handlers.LockedAddQuestionClickListener
import kotlinx.coroutines.launch
import listeners.OnPictureCardClickListener
import org.json.JSONException
import org.json.JSONObject
import premium.PremiumFeaturesManager
import quizbuilder.AccountStatusCallback
import quizbuilder.CreateQuizCallback
import quizbuilder.QuizBuilderViewModel
import quizbuilder.SaveDraftClickListener
import quizbuilder.UpdateQuizCallback
import utils.AccountStatusResponseHandler
import utils.SharedStore
import java.util.Locale

class QuizBuilderActivity : AppCompatActivity() {
    /**
     * Kept so the edit-mode observer can remove itself after the stored quiz first arrives.
     */
    var quizObserver: Observer<Quiz>? = null
    lateinit var binding: ActivityQuizBuilderBinding
    lateinit var bottomNavigationView: BottomNavigationView
    lateinit var navController: NavController
    /**
     * Passed to setLoadingTitle while a quiz loads, updates or is created.
     */
    var loadingDialog: LoadingDialog? = null

    lateinit var quizBuilderViewModel: QuizBuilderViewModel



    /**
     * Wraps the incoming context with the language read from SharedStore before handing it to the
     * superclass, so the activity runs on the wrapped context.
     */
    override fun attachBaseContext(newBase: Context?) {
        val language = SharedStore.getLanguage(newBase)
        val context = SharedStore.wrapContext(newBase, language)
        super.attachBaseContext(context)
    }

    /**
     * Expects quizData to be set already: each loading branch in onCreate fills quizData first and
     * then calls this. Every call inflates the graph again and registers new LiveData observers.
     */
    fun setupNavigation() {
        bottomNavigationView = binding.bottomNavigation
        navController =
            Navigation.findNavController(this, R.id.nav_builder_fragment)
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.quiz_builder_navigation)
        // Setting the graph starts navigation at the graph's start destination.
        navController.graph = navGraph

        // ---bottom nav with the navController
        bottomNavigationView.let { NavigationUI.setupWithNavController(it, navController) }

        // ---listener to items in the bottom navigation
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setEnterAnim(R.anim.enter_from_bottom)
            .setPopEnterAnim(R.anim.enter_from_top)
            .build()
        // Returning true marks the tapped item as selected even when hasValidQuiz fails and no
        // navigation happens.
        bottomNavigationView.setOnItemSelectedListener { menuItem ->// Handle item selection
            when (menuItem.itemId) {
                R.id.quizBuilderFragment -> {
                    navController.navigate(R.id.quizBuilderFragment, null, navOptions)
                    updateBottomNavVisibility(false)
                }
                else -> {
                    // Every tab other than the builder needs a logged-in user and a non-null
                    // result from compareQuiz. A logged-out user gets the no-connection dialog
                    // instead.
                    if (hasValidQuiz()) {
                        navController.navigate(menuItem.itemId, null, navOptions)
                        updateBottomNavVisibility(true)
                    }
                }
            }
            true
        }
        // The latest JSON is held in the companion and handed to JsonCache in onDestroy.
        quizBuilderViewModel.jSONLiveData.observe(this) { s: JSONObject? -> cachedJson = s }
        // A true value moves to the settings tab and switches the bar to its non-builder state.
        quizBuilderViewModel.goToSettingsTabFromTheme.observe(this) { aBoolean: Boolean ->
            if (aBoolean) {
                updateBottomNavVisibility(true)
                navController.navigate(R.id.quizSettingsFragment, null)
            }
        }
        quizBuilderViewModel.quiz.observe(this) { quiz: Quiz? ->
            quizBuilderViewModel.quizData = quiz
        }

        // Null themes are skipped, so currentTheme keeps the last real theme until onCreate resets
        // it to classic_theme.
        quizBuilderViewModel.quizTheme.observe(this) { themeId: String? ->
            if (themeId != null) {
                currentTheme = themeId
            }
        }
        // The builder tab starts with the themes item hidden and the add-question button shown.
        updateBottomNavVisibility(false)
    }

    /**
     * Toggles only the themes item, always opposite to the add-question button. false (builder
     * tab) makes the item INVISIBLE, so it keeps its slot, and shows the button. true hides the
     * button with GONE and shows the item. Before setupNavigation initialises bottomNavigationView
     * this does nothing.
     */
    fun updateBottomNavVisibility(isVisible: Boolean) {
        if (::bottomNavigationView.isInitialized) {
            // Relies on the menu view being the first child of the BottomNavigationView.
            val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
            for (i in 0 until menuView.childCount) {
                val itemView = menuView.getChildAt(i) as BottomNavigationItemView
                if (itemView.id == R.id.quizThemesFragment) {
                    if (!isVisible) {
                        itemView.visibility = View.INVISIBLE
                        binding.addQuestionBtn.visibility = View.VISIBLE
                    } else {
                        itemView.visibility = View.VISIBLE
                        binding.addQuestionBtn.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the user is logged in and compareQuiz yields a quiz. Being logged out
     * also shows the no-connection dialog.
     */
    fun hasValidQuiz(): Boolean {

        val quiz: Quiz? = if (!SharedStore.isLoggedIn(this)) {
            showNoConnectionDialog()
            null
        } else {
            quizBuilderViewModel.compareQuiz(this)
        }
        return quiz != null
    }

    /**
     * These fields outlive the activity. onCreate overwrites currentTheme, isEdit, isDuplicate,
     * isOwner, formResponseCount and questions for each new builder. onDestroy clears
     * pendingFormId after using it.
     */
    companion object {
        var cachedJson: JSONObject? = null
        var questions: ArrayList<QuestionsItemQuiz> = ArrayList()
        /**
         * Assigned only in edit mode, from the quiz DAO, using the INTENT_FORM_ID extra.
         */
        lateinit var liveDataQuiz: LiveData<Quiz>
        /**
         * Any value other than 0 locks the add-question button in onCreate.
         */
        var formResponseCount: Int? = null
        var pendingFormId: String? = null
        var isOwner = true
        var isEdit = false
        var isDuplicate = false
        var currentTheme = "classic_theme"

        @JvmStatic
        fun reloadQuiz(activity: QuizBuilderActivity) {
            // Reloads only when the current quiz has an id. The work runs in viewModelScope, so it
            // follows the view model's lifetime rather than this activity's.
            val id = activity.quizBuilderViewModel.quizData?.id
            if (id != null) {
                val quizBuilderViewModel = activity.quizBuilderViewModel
                quizBuilderViewModel.viewModelScope.launch {
                    quizBuilderViewModel.reloadQuiz(id)
                }
            }
        }
    }

    fun showNoConnectionDialog() {
        val pictureStyle = PictureStyleModel()
        pictureStyle.title = getString(R.string.no_connection)
        pictureStyle.message = getString(R.string.check_connection)
        pictureStyle.positiveButtonText = getString(R.string.ok)
        pictureStyle.imageId = R.drawable.ic_offline_forms
        // The listener is set on the model only after the dialog exists, because
        // PictureCardClickListener needs the dialog in order to dismiss it.
        val pictureCardDialog = PictureStyleDialog(this, pictureStyle)
        pictureStyle.pictureCardClickListener = PictureCardClickListener(pictureCardDialog)
        pictureCardDialog.show()
    }

    /**
     * For owners, formType is "QUIZ_EDIT" when isEdit is false and "QUIZ" when it is true.
     * Non-owners leave formType unchanged.
     */
    fun openQuizControlScreen(quiz: Quiz?) {
        if (isOwner) {
            val application = application as TorraFenApplication
            if (!isEdit) {
                application.formType = "QUIZ_EDIT"
            } else {
                application.formType = "QUIZ"
            }
        }
        // This still uses the activity's own launching intent; the local val declared on the next
        // line shadows it only from there on.
        setResult(50001, intent)
        val intent = Intent(this, NewQuizControlActivity::class.java)
        var sharedPreferencesEditor: SharedPreferences.Editor? = null
        intent.putExtra("INTENT_SELECTED_FORM_DATA", quiz?.id)
        // CLEAR_TOP brings back an existing NewQuizControlActivity in the task instead of stacking
        // another copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("INTENT_CALLED_FROM_BUILDER", true)
        intent.putExtra("INTENT_SHOW_SHARE_OPTION", true)
        val sharedPreferences = getSharedPreferences("torraFenKey", 0)
        if (sharedPreferences != null) {
            sharedPreferencesEditor = sharedPreferences.edit()
        }
        // The show-share flag is written to preferences as well as put in the extras.
        sharedPreferencesEditor?.putBoolean("INTENT_SHOW_SHARE_OPTION", true)
        sharedPreferencesEditor?.commit()
        startActivity(intent)
    }

    /**
     * Continue dismisses the dialog and runs submitQuiz; Cancel only dismisses it. Each showing
     * logs quiz_published_alert.
     */
    fun showSubmitConfirmDialog() {
        val pictureStyleModel = PictureStyleModel()
        val pictureCardDialog = PictureStyleDialog(this, pictureStyleModel)
        pictureStyleModel.title = getString(R.string.submit).uppercase(Locale.ROOT)
        pictureStyleModel.imageId = R.drawable.ic_round_selected_white
        pictureStyleModel.message =
            getString(R.string.quiz_submit_after_edit_message)
        pictureStyleModel.negativeButtonText = getString(R.string.cancel)
        pictureStyleModel.positiveButtonText = getString(R.string.continue_text)

        pictureStyleModel.pictureCardClickListener = object : OnPictureCardClickListener {
            override fun onPositiveButtonClick() {
                pictureCardDialog.dismiss()
                submitQuiz()
            }

            override fun onNegativeButtonClick() {
                pictureCardDialog.dismiss()
            }
        }

        pictureCardDialog.show()
        SharedStore.logEvent(this, "quiz_published_alert")
    }

    /**
     * On any tab other than the builder, back returns to the builder tab. On the builder tab with
     * no questions the activity finishes. Otherwise the quiz is built and a draft prompt appears
     * only if the content changed.
     */
    override fun onBackPressed() {
        if (binding.bottomNavigation.selectedItemId != R.id.quizBuilderFragment) {
            navController.navigate(R.id.quizBuilderFragment, null)
            updateBottomNavVisibility(false)
        } else {
            if (questions.size > 0) {
                SharedStore.logEvent(this, "SH_draft_auto")

                val viewModelQuiz = quizBuilderViewModel
                val quiz = viewModelQuiz.buildQuiz(this)
                var isContentChanged = false
                try {
                    // compare the built quiz with the quiz the builder was opened with
                    if (viewModelQuiz.initialQuiz?.pages != null && viewModelQuiz.initialQuiz
                            ?.welcomeScreen != null
                    ) {
                        // Only page 0 is compared, using list equality, so edits on later pages do
                        // not count here.
                        val isAnyQuestionChanged = !quiz.pages?.get(0)?.questions
                            ?.equals(viewModelQuiz.initialQuiz?.pages?.get(0)?.questions)!!
                        val isWelcomeScreenTitleChanged = quiz.welcomeScreen?.title != viewModelQuiz.initialQuiz?.welcomeScreen
                            ?.title
                        val isWelcomeScreenDescChanged = quiz.welcomeScreen?.description != viewModelQuiz.initialQuiz?.welcomeScreen
                            ?.description
                        if (isAnyQuestionChanged || viewModelQuiz.isSettingsVisited || isWelcomeScreenTitleChanged || isWelcomeScreenDescChanged) {
                            isContentChanged = true
                        }
                    } else if (viewModelQuiz.initialQuiz == null) {
                        isContentChanged = true
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (isContentChanged) {

                    val pictureStyleModel = PictureStyleModel()
                    pictureStyleModel.title = getString(R.string.draft)
                    pictureStyleModel.message = getString(R.string.save_to_draft_quiz_alert)
                    pictureStyleModel.positiveButtonText = getString(R.string.yes)
                    pictureStyleModel.negativeButtonText = getString(R.string.no)
                    pictureStyleModel.imageId = R.drawable.ic_offline_forms
                    val pictureCardDialog = PictureStyleDialog(this, pictureStyleModel)

                    // SaveDraftClickListener decides what the Yes and No buttons do with the
                    // draft.
                    pictureStyleModel.pictureCardClickListener =
                        SaveDraftClickListener(this, pictureCardDialog)
                    pictureCardDialog.show()
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Hides whichever view was passed in.
     */
    fun onClickLong(view: View) {
        view.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset here because the companion still holds the theme chosen in the previous builder
        // session.
        currentTheme = "classic_theme"
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        quizBuilderViewModel = ViewModelProvider(this, factory)
            .get(
                QuizBuilderViewModel::class.java
            )

        // Default details for the quiz being built: a name field labelled from resources, an empty
        // duration and settings, and the start-button text.
        val userInfo = UserInfo()
        userInfo.userInfo1 = getString(R.string.name)
        quizBuilderViewModel.quizDetails.userInfo = userInfo
        quizBuilderViewModel.quizDetails.duration = Duration()
        quizBuilderViewModel.quizDetails.setting = Setting()
        quizBuilderViewModel.welcomeBtnText = getString(R.string.start)
        quizBuilderViewModel.questionMode =
            arrayOf(
                getString(R.string.short_answer),
                getString(R.string.long_answer),
                getString(R.string.multiple_choice),
                getString(R.string.drop_down),
                getString(R.string.file_upload),
                getString(R.string.add_section)
            )
        binding = ActivityQuizBuilderBinding.inflate(layoutInflater)

        setContentView(binding.root)


        val dialog = LoadingDialog(this@QuizBuilderActivity)
        loadingDialog = dialog
        // Neither back nor an outside touch can dismiss the loading dialog.
        dialog.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)



        isEdit = intent.getBooleanExtra("INTENT_EDIT_FORM", false)
        isDuplicate = intent.getBooleanExtra("INTENT_DUPLICATE_FORM", false)
        isOwner = intent.getBooleanExtra("INTENT_IS_OWNER", true)
        // A missing extra reads as 0, which leaves the add-question button unlocked.
        formResponseCount = intent.getIntExtra("INTENT_FORM_RESPONSE_COUNT", 0)
        // Clears the question list left over from any earlier builder in the companion.
        questions = ArrayList()
        // Title and description replace the view model's values only when the extra is non-empty.
        if (!intent.getStringExtra("FORM_TITLE").isNullOrEmpty()) {
            quizBuilderViewModel.formTitle = intent.getStringExtra("FORM_TITLE")
        }
        if (!intent.getStringExtra("FORM_DESCRIPTION").isNullOrEmpty()) {
            quizBuilderViewModel.formDescription = intent.getStringExtra("FORM_DESCRIPTION")
        }

        val preferences = getSharedPreferences("torraFenKey", MODE_PRIVATE)
        val accountKey =
            preferences?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()
        if (accountKey.isNotEmpty()) {
            // The preference value read above only decides whether a logo is used; the URL itself
            // is built from SharedStore.getAccountKey.
            quizBuilderViewModel.organizationLogoUrl =
                "https://media.example/logos/" + SharedStore.getAccountKey(this)
        }
        if (intent.getBooleanExtra("INTENT_TEMPLATE_FORM", false)) {
            if (intent.getStringExtra("INTENT_FORM_DATA") != null) {
                try {
                    val formJson = intent.getStringExtra("INTENT_FORM_DATA")
                    quizBuilderViewModel.quizData =
                        Gson().fromJson(formJson, Quiz::class.java)
                    // The id is cleared so the template copy does not carry the template's id.
                    quizBuilderViewModel.quizData!!.id = ""
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // Runs even when no template JSON was supplied, leaving quizData as it was.
            setupNavigation()
        }

        if (isEdit) {
            val loadingTitle = getString(R.string.loading)
            quizBuilderViewModel.setLoadingTitle(loadingTitle, loadingDialog)
            val formId = intent.getStringExtra("INTENT_FORM_ID")
            formId?.let {
                liveDataQuiz = quizBuilderViewModel.quizRepository.quizDao.getQuiz(it)
            }
            // Removes itself on the first emission, so later database changes to this quiz do not
            // reset quizData or run setupNavigation again.
            quizObserver =
                Observer { quiz: Quiz? ->
                    liveDataQuiz.removeObserver(
                            quizObserver!!
                    )
                    quizBuilderViewModel.quizData = quiz
                    setupNavigation()
                }
            liveDataQuiz.observe(this, quizObserver!!)
        }

        if (intent.getBooleanExtra("INTENT_DRAFT_FORM", false)) {
            val loadingTitle = getString(R.string.loading)
            quizBuilderViewModel.setLoadingTitle(loadingTitle, loadingDialog)
            val draftFormId = intent.getStringExtra("INTENT_FORM_ID")
            draftFormId?.let {
                val quizToBuild =
                    quizBuilderViewModel.quizLocalRepository.draftQuizDao.getQuizFromLocal(it)
                // This observer stays registered, so each new emission of the draft replaces
                // quizData and calls setupNavigation again.
                quizToBuild?.observe(this) { quiz: Quiz? ->
                    quizBuilderViewModel.quizData = quiz
                    setupNavigation()
                }
            }

        }
        if (intent.getBooleanExtra("INTENT_BLANK_FORM", false)) {
            // A blank quiz: every constructor argument is null except the last, which is an empty
            // string.
            quizBuilderViewModel.quizData =
                Quiz(
                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, ""
                )
            setupNavigation()
        }

        // check the status of the current account
        val preferences2 = getSharedPreferences("torraFenKey", MODE_PRIVATE)
        val currentAccountKey =
            preferences2?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()
        val accountValidatedCallback = AccountStatusCallback(this)
        if (currentAccountKey.isNotEmpty()) {
            val client = AsyncHttpClient()
            val jsonUrl = "https://media.example/users-json/"
            // The index form calls AsyncHttpClient.get on the account's JSON file, and
            // AccountStatusResponseHandler passes the result to AccountStatusCallback.
            client["$jsonUrl$currentAccountKey.json", AccountStatusResponseHandler(
                    accountValidatedCallback
            )]
        }
        // Any response count other than 0 locks question adding. For example, opening with
        // INTENT_FORM_RESPONSE_COUNT 3 attaches LockedAddQuestionClickListener and gives the
        // button a transparent background, no elevation and a light grey tint. A count of 0
        // attaches HideOnClickListener.
        if (formResponseCount == null || formResponseCount != 0) {
            binding.addQuestionBtn.setOnClickListener(LockedAddQuestionClickListener(this))
            binding.addQuestionBtn.setBackgroundColor(
                ContextCompat.getColor(this, android.R.color.transparent)
            )
            binding.addQuestionBtn.elevation = 0f
            val color = ContextCompat.getColorStateList(this, R.color.colorLightGrey)
            binding.addQuestionBtn.setSupportBackgroundTintList(color)
        } else {
            binding.addQuestionBtn.setOnClickListener(HideOnClickListener(this))
        }

        val torraFenFormBuilderApplication =
            (application as TorraFenApplication)
        // The flag becomes true only after AbuseWordSaveCallback stores a non-empty combined list.
        // Until then, each builder launch runs the request chain again.
        if (!torraFenFormBuilderApplication.isAbuseWordsLoaded) {
            val blockAbuseWordsModule = AbuseBlockWordsModule()
            val sharedPreferences =
                quizBuilderViewModel.quizRepository.context?.getSharedPreferences(
                    "torraFenKey",
                    MODE_PRIVATE
                )

            val apiToken = "Bearer " +
                    sharedPreferences?.getString("QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", "").toString()
            // BlockAndAbuseWordCallback fills this module and then chains the block-words request,
            // which saves both lists together.
            ApiClient.service.abuseWords(apiToken, "application/json")
                .enqueue(BlockAndAbuseWordCallback(blockAbuseWordsModule, this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // cachedJson is passed on but not cleared, so a later destroy passes the same JSON again
        // unless the view model supplies a newer one.
        if (cachedJson != null) {
            JsonCache.jsonLiveData.h(cachedJson)
        }
        // pendingFormId is used once and then cleared, so the premium fetch is requested only once
        // per value.
        if (pendingFormId != null) {

            PremiumFeaturesManager.getInstance().setFetchPremium(pendingFormId.toString())
            pendingFormId = null
        }
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only an import intent moves back to the builder tab; any other new intent is ignored.
        val isImportForm = intent?.getBooleanExtra("IS_IMPORT", false) == true
        if (isImportForm) {
            navController.navigate(R.id.quizBuilderFragment, null)
            updateBottomNavVisibility(false)
        }
    }


    /**
     * Resets the NewLaunchActivity flags, then shows a dialog that cannot be cancelled by an
     * outside touch and whose dismissal finishes the builder. Provide explanation removes that
     * dismiss listener first, so closing the first dialog does not finish; the follow-up info
     * dialog finishes the activity when it is dismissed.
     */
    fun showAccountBlockedDialog() {
        NewLaunchActivity.isFormFlowActive = false
        NewLaunchActivity.isDataLoaded = false
        val builder = AlertDialog.Builder(this, R.style.dialogTheme)
        builder.setIcon(R.drawable.ic_warning_white_vector)
        builder.setTitle(getString(R.string.account_blocked))
        builder.setMessage(getString(R.string.account_blocked_alert))
        builder.setPositiveButton(
                getString(R.string.provide_explanation)
        ) { first, _ ->
            (first as? AlertDialog)?.setOnDismissListener(null)
            val dialogBuilder = AlertDialog.Builder(this@QuizBuilderActivity, R.style.dialogTheme)
            dialogBuilder.setTitle(getString(R.string.block_info))
            dialogBuilder.setMessage(getString(R.string.blocked_info))
            dialogBuilder.setPositiveButton(getString(R.string.close)) { p0, _ ->
                p0?.dismiss()
            }
            dialogBuilder.setOnDismissListener { finish() }
            dialogBuilder.show()
        }
        builder.setNegativeButton(
                getString(R.string.close)
        ) { p0, _ -> p0?.dismiss() }
        val dialog: AlertDialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener {
            finish()
        }
        if (!isFinishing)
            // runOnUiThread lets callers on a background thread show the dialog, and nothing is
            // shown once the activity is finishing.
            runOnUiThread { dialog.show() }
    }

    /**
     * A valid quiz is updated if it is an existing edit that is not a duplicate. Otherwise it is
     * created if the settings tab was visited, or else the user is sent to settings first. An
     * invalid quiz, or a logged-out user, returns to the builder tab.
     */
    fun submitQuiz() {
        var quiz: Quiz? = null
        if (!SharedStore.isLoggedIn(this)) {
            showNoConnectionDialog()
        } else {
            quiz = quizBuilderViewModel.compareQuiz(this)
        }

        if (quiz != null) {
            if (isEdit && !isDuplicate) {
                val title = getString(R.string.updating_quiz)
                quizBuilderViewModel.setLoadingTitle(title, loadingDialog)
                // keep the creator data of the quiz being edited
                quiz.dateCreated = quizBuilderViewModel.quizData?.dateCreated
                // Creation date and source are copied from the loaded quiz, since the rebuilt quiz
                // does not keep them.
                quiz.creationSource = quizBuilderViewModel.quizData?.creationSource
                // Edit time is stored as epoch milliseconds in string form.
                quiz.dateEdited = System.currentTimeMillis().toString()
                quiz.updationSource = "android"
                val intent = intent
                val isDraft = intent?.getBooleanExtra("INTENT_DRAFT_FORM", false) == true
                // Collaborators are sent as null unless the builder was opened from a draft.
                if (!isDraft) {
                    quiz.collaborators = null
                }
                val id = quizBuilderViewModel.quizData?.id

                // The update targets the id of the quiz loaded into the view model, not any id on
                // the rebuilt quiz.
                quiz.id = id!!
                val updateQuiz = UpdateQuiz(quiz)
                val sharedPreferences = getSharedPreferences("torraFenKey", MODE_PRIVATE)
                val apiToken = "Bearer " + sharedPreferences?.getString(
                        "QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", ""
                ).toString()

                ApiClient.service.updateQuiz(quiz.id, updateQuiz, apiToken, "application/json")
                    .enqueue(UpdateQuizCallback(this))

            } else if (quizBuilderViewModel.isSettingsVisited) {
                val title = getString(R.string.creating_quiz)
                quizBuilderViewModel.setLoadingTitle(title, loadingDialog)
                // New quizzes get creation and edit times from two separate clock reads.
                quiz.dateCreated = System.currentTimeMillis().toString()
                quiz.dateEdited = System.currentTimeMillis().toString()
                quiz.creationSource = "android"
                val updateQuiz = UpdateQuiz(quiz)
                val sharedPreferences = getSharedPreferences("torraFenKey", MODE_PRIVATE)
                val apiToken = "Bearer " + sharedPreferences?.getString(
                        "QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", ""
                ).toString()


                ApiClient.service.createHeartForm(updateQuiz, apiToken, "application/json")
                    .enqueue(CreateQuizCallback(this))
            }else {
                // A new quiz is created only after the settings tab has been visited; the first
                // submit without that visit opens settings instead.
                updateBottomNavVisibility(true)
                navController.navigate(R.id.quizSettingsFragment, null)
            }
        } else {
            if (bottomNavigationView.selectedItemId != R.id.quizBuilderFragment) {
                navController.navigate(R.id.quizBuilderFragment, null)
            }
            updateBottomNavVisibility(false)
        }
    }
}
