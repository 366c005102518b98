/*
 * Drives the form-builder screen: it builds the layout, fills the shared NewFormBuilderViewModel
 * from the launch intent (template JSON, stored form, draft or blank form), and wires a
 * bottom-navigation NavController whose tabs switch between builder, themes and settings
 * fragments. State lives both in that view model and in companion-object fields that other classes
 * can read, and onCreate resets most of those fields on each launch. Saving validates the form and
 * then sends either an update or a create request through ApiClient, or moves on to the settings
 * tab. Back presses compare the current form with the loaded original to decide whether to offer a
 * draft dialog.
 */
package com.torrafen.views.activities.formBuilder

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.AsyncHttpClient
import com.torrafen.R
import com.torrafen.TorraFenApplication
import com.torrafen.modules.AbuseBlockWordsModule
import com.torrafen.modules.Form
import com.torrafen.modules.PictureStyleModel
import com.torrafen.modules.QuestionsItem
import com.torrafen.modules.UpdateForm
import com.torrafen.modules.UserInfoForms
import com.torrafen.views.activities.NewLaunchActivity
import com.torrafen.views.activities.newformcontrol.NewFormControlActivity

import alerts.AlertClickListener
import builder.BuilderDismissListener
import builder.BuilderStateObserver
import builder.CreateFormCallback
import builder.DialogCloseListener
import builder.DraftDialogListener
import builder.NewFormBuilderViewModel
import builder.ProfileCallback
import builder.UpdateFormCallback
import databinding.AnswerAnalyzeBinding
import dialogs.LoadingDialog2
import dialogs.PictureStyleDialog
import handlers.BuilderActionHandler
import handlers.BuilderEventHandler
import json.JsonParser
import com.torrafen.views.activities.formBuilder.PictureCardClickListener
import livedata.FormObserver
import network.ApiClient
import observers.DraftFormObserver
import premium.PremiumFeaturesViewModel
import state.ImportState
import tasks.DialogRunnable
import ui.AddQuestionClickListener
import utils.JsonResponseHandler
import utils.SharedStore

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import org.json.JSONException
import org.json.JSONObject

class NewFormBuilderActivity : AppCompatActivity(){


    /**
     * Process-wide builder state kept in the companion object, so it outlives a single activity
     * instance; onCreate resets questions, themeName, isOwner, isEdit and isDuplicate, while
     * formType changes only when a FORM_TYPE extra is present.
     */
    companion object {
        var formType: String = "GENERAL"
        var questions: ArrayList<QuestionsItem> = ArrayList()
        /**
         * pendingJson and pendingId are read only in onDestroy, which hands them on once the
         * screen is torn down.
         */
        var pendingJson: JSONObject? = null
        var pendingId: String? = null
        var isOwner : Boolean = true
        var isEdit : Boolean = false
        var isDuplicate : Boolean = false
        var themeName : String = "classic_theme"
        /**
         * Does nothing when the view model has no form or the form has no id; otherwise fetchForm
         * runs in viewModelScope, so the fetch is cancelled when the view model is cleared rather
         * than when this activity is.
         */
        fun refreshForm(activity: NewFormBuilderActivity) {
            // Reload the form inside the view model's coroutine scope
            activity.newFormBuilderViewModel.form?.id?.let { formId ->
                val viewModel = activity.newFormBuilderViewModel
                viewModel.viewModelScope.launch {
                    viewModel.fetchForm(formId)
                }
            }
        }
    }
    /**
     * Created in onCreate as non-cancelable, so only hideLoading calls on the view model close it,
     * including the one in onDestroy.
     */
    private var loadingDialog: LoadingDialog2? = null
    lateinit var bottomNavigationView : BottomNavigationView
    lateinit var navController : NavController
    private lateinit var binding: AnswerAnalyzeBinding
    lateinit var liveDataForm : LiveData<Form>
    private var formObserver : FormObserver? = null
    lateinit var newFormBuilderViewModel : NewFormBuilderViewModel

    /**
     * Wraps the base context with the stored language before anything else runs, so every
     * getString call below resolves in that locale.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(SharedStore.updateLocale(base!!, SharedStore.getLanguage(base)))
    }


    /**
     * For owners, the application's screenSource becomes "FORM_EDIT" when this is not an edit
     * launch and "FORM" when it is; non-owners leave it untouched.
     */
    fun openFormControl(formMetaData: Form?) {

        if (isOwner) {
            if (!NewFormBuilderActivity.isEdit) {
                (application as TorraFenApplication).screenSource = "FORM_EDIT"
            } else {
                (application as TorraFenApplication).screenSource = "FORM"
            }
        }
        // The local intent is declared on the next line, so setResult here passes back the
        // activity's own launch intent together with result code 50001.
        setResult(50001, intent) // Report the builder result to the caller
        val intent = Intent(this, NewFormControlActivity::class.java)
        intent.putExtra("INTENT_SELECTED_FORM_DATA", formMetaData?.id.toString())
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("INTENT_CALLED_FROM_BUILDER", true)
        intent.putExtra("INTENT_SHOW_SHARE_OPTION", true)

        // Writes the same share flag that goes into the extras into preferences with commit, which
        // returns only after the write is done and before the next activity starts.
        val myPreferences = getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
        val editor = myPreferences?.edit()
        editor?.putBoolean("INTENT_SHOW_SHARE_OPTION", true)
        editor?.commit()
        startActivity(intent)
    }

    /**
     * Walks the children of the menu view inside the BottomNavigationView (a library-internal
     * class, hence the lint suppression) and toggles only the themes item. Hiding uses INVISIBLE
     * so the other tabs keep their positions, and the add-question button is always set to the
     * opposite state: shown while the themes tab is hidden, GONE while it is visible.
     */
    @SuppressLint("RestrictedApi")
    fun setBuilderTabsVisible(isVisible: Boolean) {
        val bottomNavigationView =
            bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        for (j in 0 until bottomNavigationView.childCount) {
            val itemView: BottomNavigationItemView = bottomNavigationView.getChildAt(j) as BottomNavigationItemView
            if (itemView.getId() == R.id.builderThemesFragment) {
                if (!isVisible) {
                    itemView.setVisibility(View.INVISIBLE) // hide item
                    binding.addQuestionBtn.visibility = View.VISIBLE
                } else {
                    itemView.setVisibility(View.VISIBLE) // show item

                    binding.addQuestionBtn.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Requires binding and newFormBuilderViewModel to be set first; onCreate calls it directly
     * only for template and blank launches. The graph must be set on the NavController before
     * setupWithNavController connects the bottom bar.
     */
    fun setupNavigation() {
        bottomNavigationView = binding.bottomNavigation as BottomNavigationView
        navController = Navigation.findNavController(this, R.id.nav_builder_fragment)
        val navGraph = navController.navInflater.inflate(R.navigation.form_builder_navigation)
        navController.setGraph(navGraph, null)
        NavigationUI.setupWithNavController(bottomNavigationView, navController)
// Define the animation options: single top, enter from the bottom, pop enter from the top
        val animOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setEnterAnim(R.anim.enter_from_bottom)
            .setPopEnterAnim(R.anim.enter_from_top)
            .build()

        // Setting a new item-selected listener replaces the one installed by
        // setupWithNavController, so tab taps go through BuilderActionHandler with the single-top,
        // slide-in options above instead of default navigation.
        bottomNavigationView.setOnItemSelectedListener(BuilderActionHandler(10, this, animOptions))

        val viewModel = newFormBuilderViewModel
        // Four view-model streams are observed with this activity as lifecycle owner, so callbacks
        // stop after destruction; builderState and builderResult share BuilderStateObserver, told
        // apart only by its last argument.
        viewModel.builderState.observe(this, BuilderStateObserver(this, viewModel, 0))
        viewModel.builderAction.observe(this, BuilderEventHandler(11, this, viewModel))
        viewModel.builderMessage.observe(this, BuilderActionHandler(11, this, viewModel))
        viewModel.builderResult.observe(this, BuilderStateObserver(this, viewModel, 1))
        setBuilderTabsVisible(false) // Hide the themes tab

    }

    /**
     * On a non-builder tab, Back returns to the builder tab instead of leaving. On the builder tab
     * with no questions the activity finishes at once; otherwise it checks for unsaved changes and
     * either shows the draft dialog or finishes.
     */
    override fun onBackPressed() {

        if ((binding.bottomNavigation as BottomNavigationView).getSelectedItemId() != R.id.formBuilderFragment) {
            navController.navigate(R.id.formBuilderFragment, null, null)
            setBuilderTabsVisible(false) // Hide the themes tab
        } else {
            if (questions.size > 0) {
                val isNewChangesPresent: Boolean
                // The saved "SH_draft_auto" data is removed on every Back from the builder tab
                // that has questions, before the change check and whatever the user picks later.
                SharedStore.removeSavedData(this, "SH_draft_auto")

                val formData = newFormBuilderViewModel.getCurrentForm(this)

                // With an original form that has pages and a welcome screen, changes count as
                // present when the first page's questions differ, the welcome title or description
                // differs, or the view model marks the form as new. Only the first page is
                // compared, so edits on later pages alone do not trigger the dialog.
                isNewChangesPresent = try {
                    if (
                        newFormBuilderViewModel.originalForm?.pages != null &&
                        newFormBuilderViewModel.originalForm?.welcomeScreen != null){
                        !formData.pages?.get(0)?.questions?.equals(newFormBuilderViewModel.originalForm?.pages?.get(0)?.questions)!! ||
                                formData.welcomeScreen?.title != newFormBuilderViewModel.originalForm?.welcomeScreen?.title ||
                                formData.welcomeScreen?.description != newFormBuilderViewModel.originalForm?.welcomeScreen?.description ||
                                newFormBuilderViewModel.isNewForm // New form
                    } else {
                        // Without a complete original, the answer depends only on whether an
                        // original exists: a null original prompts, while one that lacks pages or
                        // a welcome screen leads straight to finish().
                        newFormBuilderViewModel.originalForm == null
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    false
                }

                // Quiz forms get the quiz wording; every other formType gets the general draft
                // text. What Yes and No then do is left to DraftDialogListener.
                if (isNewChangesPresent) {
                    val pictureStyleModel = PictureStyleModel().apply {
                        title = getString(R.string.draft)
                        message = if (formType == "QUIZ") {
                            getString(R.string.save_to_draft_quiz_alert)
                        } else {
                            getString(R.string.save_to_draft_alert)
                        }
                        positiveButtonText = getString(R.string.yes)
                        negativeButtonText = getString(R.string.no)
                        imageId = R.drawable.ic_offline_forms
                    }

                    val pictureStyleDialog = PictureStyleDialog(this, pictureStyleModel)
                    pictureStyleModel.pictureCardClickListener = DraftDialogListener(this,pictureStyleDialog)
                    pictureStyleDialog.show()
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }}



    /**
     * Hides whatever view it receives with GONE, so that view also stops taking up layout space.
     */
    fun onClickLong(view: View) {
        view.visibility = View.GONE
    }
    /**
     * Order matters here: the view model and binding must exist before setupNavigation or the
     * observers touch them. The launch flags (template, edit, draft, blank) are tested in separate
     * if blocks, so each flag that is set runs its own loading path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        themeName = "classic_theme"
        this.newFormBuilderViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[NewFormBuilderViewModel::class.java]

        newFormBuilderViewModel.startText  = getString(R.string.start)

        // Sixteen localized labels, resolved here so they follow the locale applied in
        // attachBaseContext.
        newFormBuilderViewModel.questionTypes = arrayOf(
            getString(R.string.short_answer),
            getString(R.string.email),
            getString(R.string.long_answer),
            getString(R.string.number),
            getString(R.string.multiple_choice),
            getString(R.string.multiple_choice_grid),
            getString(R.string.check_box),
            getString(R.string.checkbox_grid),
            getString(R.string.drop_down),
            getString(R.string.linear_scale),
            getString(R.string.star_rating),
            getString(R.string.smile),
            getString(R.string.date_text),
            getString(R.string.time_text),
            getString(R.string.file_upload),
            getString(R.string.add_section)
        )

        // Bind the layout views, failing when a required view is missing
        val view = layoutInflater.inflate(R.layout.activity_new_form_builder, null, false)
        // Each required child is looked up by id, and a missing one throws at once with the
        // resource name instead of failing later when it is used.
        val addQuestionBtn = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.add_question_btn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.add_question_btn))
        val bottomNavigation = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottom_navigation)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bottom_navigation))
        val coordinatorLayout = view as CoordinatorLayout
        val layoutLongPressGuide = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_long_press_guide)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layout_long_press_guide))
        // The root CoordinatorLayout is passed twice, once as the binding root and once as its
        // coordinator-layout field.
        binding = AnswerAnalyzeBinding(coordinatorLayout, addQuestionBtn, bottomNavigation, coordinatorLayout, layoutLongPressGuide)
        setContentView(coordinatorLayout)

        loadingDialog = LoadingDialog2(this)
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)
        // Without a FORM_TYPE extra, formType keeps whatever value the companion object last held,
        // from an earlier launch or the "GENERAL" default.
        if (intent.getStringExtra("FORM_TYPE") != null) {
            formType = intent.getStringExtra("FORM_TYPE")!!
        }

        isOwner = intent.getBooleanExtra("INTENT_IS_OWNER",true)
        isEdit = intent.getBooleanExtra("INTENT_EDIT_FORM",false)
        isDuplicate = intent.getBooleanExtra("INTENT_DUPLICATE_FORM",false)

        // A fresh list replaces any questions left in the companion object by a previous builder
        // session.
        questions = ArrayList()

        val formTitle = intent.getStringExtra("FORM_TITLE")
        if (!formTitle.isNullOrEmpty()) {
            newFormBuilderViewModel.formTitle = intent.getStringExtra("FORM_TITLE")
        }
        val formDescription = intent.getStringExtra("FORM_DESCRIPTION")
        if (!formDescription.isNullOrEmpty()) {
            newFormBuilderViewModel.formDescription = intent.getStringExtra("FORM_DESCRIPTION")
        }

        val myPreferences = getSharedPreferences(
            "torraFenKey",
            Context.MODE_PRIVATE
        )
        val torraFenUserId: String =
            myPreferences.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()

        if (torraFenUserId.isNotEmpty()) {
            val s3LogoBaseUrl = "https://assets.example/logos/" + SharedStore.getLogoPath(this)
        }

        // Template launches parse the form from INTENT_FORM_DATA and set up navigation
        // immediately, since no database load needs to finish first.
        if (intent.getBooleanExtra("INTENT_TEMPLATE_FORM",false)) {
            // form from template activity passed as json data
            if (intent.getStringExtra("INTENT_FORM_DATA") != null) { // created from templates
                try {
                    val formJsonData = intent.getStringExtra("INTENT_FORM_DATA")

                    newFormBuilderViewModel.form = JsonParser().fromJson(formJsonData, Form::class.java)
                    // The parsed form's id is cleared, so the copy does not carry the template's
                    // id.
                    newFormBuilderViewModel.form!!.id = ""
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            setupNavigation()
        }

        // An edit launch needs INTENT_FORM_ID: liveDataForm is lateinit and is observed right
        // after, and FormObserver receives the stored form once the DAO query emits.
        if (isEdit) {
            newFormBuilderViewModel.showLoading(
                getString(R.string.loading), loadingDialog)
            intent.getStringExtra("INTENT_FORM_ID")?.let {
                liveDataForm = newFormBuilderViewModel.formRepository.formDao.getFormById(it) // edited form or copy of the form
            }

            formObserver = FormObserver(
                19,
                this
            )

            liveDataForm.observe(this, formObserver!!)
        }

        // draft form or edit expired form
        if (intent.getBooleanExtra("INTENT_DRAFT_FORM",false)) {
            // Draft launches show the loading dialog and observe the draft row by id; if the DAO
            // returns null for that id, nothing is observed.
            newFormBuilderViewModel.showLoading(
                getString(R.string.loading), loadingDialog)

            intent.getStringExtra("INTENT_FORM_ID")?.let {
                newFormBuilderViewModel.draftRepository.draftDao.getDraftById(it)?.observe(this, DraftFormObserver(24,this))
            }
        }

        // A blank launch starts from an empty Form and sets up navigation straight away.
        if (intent.getBooleanExtra("INTENT_BLANK_FORM",false)) {
            newFormBuilderViewModel.form = Form(id = "")
            setupNavigation()
        }
        val myPreferencesAccount = getSharedPreferences(
            "torraFenKey",
            Context.MODE_PRIVATE
        )
        val currentAccountId = myPreferencesAccount.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()


        val profileCallback = ProfileCallback(this)

        // Load the account's profile JSON
        if (currentAccountId.isNotEmpty()) {
            // Runs only when a current account id is stored; the profile JSON is fetched
            // asynchronously and handed to ProfileCallback through JsonResponseHandler.
            val client = AsyncHttpClient()
            val s3ProfileUrl = "https://assets.example/users-json/" + currentAccountId + ".json"
            client[s3ProfileUrl, JsonResponseHandler(profileCallback)]
        }

        binding.addQuestionBtn.setOnClickListener(AddQuestionClickListener(15, this))
        // Block words load at most once per process while the application flag is false; the flag
        // turns true only after a non-empty merged list is saved, so an empty result leaves it
        // false and the next onCreate tries again.
        if (!(application as TorraFenApplication).isBlockWordsLoaded) {
            val abuseBlockWordsModule = AbuseBlockWordsModule()
            var retrofitToken : String? = newFormBuilderViewModel.formRepository.context?.getSharedPreferences("torraFenKey", 0)?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN","").toString()
            retrofitToken = "Bearer $retrofitToken"

            // Fetch the block words, then the abuse words, and store both together
            ApiClient.getApiService().getBlockWords(retrofitToken, "application/json")
                .enqueue(object : Callback<AbuseBlockWordsModule?> {
                    // The abuse-words request is chained inside this callback, so it starts only
                    // after the block-words response arrives, whether or not that response had a
                    // body.
                    override fun onResponse(
                        call: Call<AbuseBlockWordsModule?>,
                        response: Response<AbuseBlockWordsModule?>
                    ) {
                        val abuseWords: AbuseBlockWordsModule? = response.body()
                        if (abuseWords != null) {
                            abuseBlockWordsModule.addAll(abuseWords)
                        }

                        val retrofitTokenPersonal = newFormBuilderViewModel.formRepository.context?.getSharedPreferences("torraFenKey", 0)?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN","").toString()

                        // The token is read from preferences again here, so the second request
                        // uses whatever token is stored at that moment.
                        ApiClient.getApiService().getAbuseWords("Bearer $retrofitTokenPersonal", "application/json")
                            .enqueue(object : Callback<AbuseBlockWordsModule?> {
                                override fun onResponse(
                                    call: Call<AbuseBlockWordsModule?>,
                                    response: Response<AbuseBlockWordsModule?>
                                ) {
                                    val abuseWords: AbuseBlockWordsModule? = response.body()
                                    if (abuseWords != null) {
                                        abuseBlockWordsModule.addAll(abuseWords)
                                    }

                                    // Both lists end up in one module, which is stored as a single
                                    // JSON string under FORM_BLOCK_ABUSE_WORDS_KEY; commit
                                    // finishes the write before the loaded flag is set.
                                    if (abuseBlockWordsModule.isNotEmpty()) {
                                        val gsonMainList: String = JsonParser().toJson(
                                            abuseBlockWordsModule,
                                            object : TypeToken<AbuseBlockWordsModule?>() {}.type
                                        )
                                        val mPrefs = getSharedPreferences("torraFenKey", 0)
                                        val prefsEditor = mPrefs.edit()
                                        prefsEditor.putString("FORM_BLOCK_ABUSE_WORDS_KEY", gsonMainList)
                                        prefsEditor.commit()
                                        (application as TorraFenApplication).isBlockWordsLoaded = true
                                    }
                                }

                                override fun onFailure(
                                    call: Call<AbuseBlockWordsModule?>,
                                    t: Throwable
                                ) {
                                }

                            })
                    }

                    override fun onFailure(call: Call<AbuseBlockWordsModule?>, t: Throwable) {
                    }
                })
        }
    }

    /**
     * Hides the loading dialog so it is not left attached to a destroyed window, then passes on
     * any pending import JSON to ImportState.
     */
    override fun onDestroy() {
        super.onDestroy()
        newFormBuilderViewModel.hideLoading(loadingDialog)

        pendingJson?.let {
            ImportState.importedJson.h(it)
        }
        // pendingId is set back to null after release, so a later onDestroy does not release the
        // same id again; pendingJson is not cleared.
        pendingId?.let {
            PremiumFeaturesViewModel.getInstance().release(it)
            pendingId = null
        }
    }

    /**
     * Handles only intents with IS_IMPORT set. If user info has not been added yet and the last
     * question is a FILE_UPLOAD (case-insensitive), a user-info block with a name field is
     * attached; then the builder tab is shown again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.getBooleanExtra("IS_IMPORT", false)) {
            // Because of the && short-circuit, questions.last() is evaluated only while
            // isUserInfoAdded is false.
            if (
                !newFormBuilderViewModel.isUserInfoAdded && questions.last().type.equals(
                    "FILE_UPLOAD",
                    true
                )
            ) {

                val userInfoFormsItem = UserInfoForms()
                userInfoFormsItem.setUserInfo1(getString(R.string.name))
                newFormBuilderViewModel.userInfoForms = userInfoFormsItem
                newFormBuilderViewModel.isUserInfoAdded = true
            }

            navController.navigate(R.id.formBuilderFragment, null, null)
            setBuilderTabsVisible(false) // Hide the themes tab
        }
    }

    /**
     * Listener for the one-button no-connection dialog: the positive button dismisses it, and the
     * negative callback does nothing.
     */
    class PictureCardClickListener2(private val dialog: PictureStyleDialog) :
        PictureCardClickListener {
        override fun onPositiveButtonClick() {
            dialog.dismiss()
        }

        override fun onNegativeButtonClick() {
        }
    }

    /**
     * Shown by saveForm when SharedStore reports no network; only a positive button label is set
     * on the model.
     */
    fun showNoConnectionDialog() {
        val pictureStyleModel = PictureStyleModel().apply {
            title = getString(R.string.no_connection)
            message = getString(R.string.check_connection)
            positiveButtonText = getString(R.string.ok)

            imageId = R.drawable.ic_offline_forms
        }

        val pictureStyleDialog = PictureStyleDialog(this, pictureStyleModel)
        pictureStyleModel.pictureCardClickListener = PictureCardClickListener2(pictureStyleDialog)
        pictureStyleDialog.show()
    }

    /**
     * Resets the launch screen's flow and data-loaded flags before building the dialog. Touches
     * outside the dialog do not close it, and dismissal is reported to BuilderDismissListener.
     */
    fun showAccountBlockedDialog() {
        NewLaunchActivity.isFormFlowActive = false
        NewLaunchActivity.isDataLoaded = false

        val builder = AlertDialog.Builder(this, R.style.dialogTheme)
        builder.setIcon(R.drawable.ic_warning_white_vector)
        builder.setTitle(getString(R.string.account_blocked))
        builder.setMessage(getString(R.string.account_blocked_alert))


        val positiveButton = getString(R.string.provide_explanation)
        val positiveListener = AlertClickListener(this@NewFormBuilderActivity,1)
        builder.setPositiveButton(positiveButton, positiveListener)

        val negativeButton = getString(R.string.close)
        val negativeListener = DialogCloseListener(0)
        builder.setNegativeButton(negativeButton, negativeListener)

        val alertDialog: AlertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setOnDismissListener(BuilderDismissListener(this@NewFormBuilderActivity,0))

        // Post the dialog task only while the activity is not finishing
        if (!isFinishing) {
            // The dialog is shown through runOnUiThread and skipped when the activity is
            // finishing, since a dialog cannot be attached to a window that is going away.
            runOnUiThread(DialogRunnable(9,alertDialog))
        }
    }

    fun saveForm() {

        // With no network the form stays null and the no-connection dialog appears; otherwise
        // getValidatedForm decides, and a null result from either path sends the user back to the
        // builder tab with themes hidden.
        var form: Form?
        if(!SharedStore.isNetworkAvailable(this)) {
            showNoConnectionDialog()
            form=null
        } else  {
            form = newFormBuilderViewModel.getValidatedForm(this)
        }
        if (form != null) {
            // Branches are tested in order: a non-duplicate edit sends an update; otherwise a new
            // form is created; any other valid form moves on to the settings tab with the themes
            // tab shown.
            if (isEdit && !isDuplicate) {
                if (formType == "QUIZ") {
                    newFormBuilderViewModel.showLoading(
                        getString(R.string.updating_quiz),
                        loadingDialog
                    )
                } else {
                    newFormBuilderViewModel.showLoading(
                        getString(R.string.updating_form), loadingDialog
                    )
                }

                // The creation date and source come from the form loaded into the view model,
                // while the edit date is the current epoch milliseconds as a string and the update
                // source is "android".
                form.dateCreated = newFormBuilderViewModel.form?.dateCreated

                form.creationSource = newFormBuilderViewModel.form?.creationSource

                form.dateEdited = System.currentTimeMillis().toString()

                form.updationSource = "android"
                // Collaborators are kept only for draft forms
                if(intent == null || !intent.getBooleanExtra("INTENT_DRAFT_FORM", false)) {
                    // This runs when there is no intent or the INTENT_DRAFT_FORM extra is false,
                    // so collaborators are not sent in the update payload.
                    form.collaborators = null
                }

                // The update targets the loaded form's id, and the same id is passed both as the
                // path argument and inside the payload.
                form.id = newFormBuilderViewModel.form?.id!!
                val formUpdatePayload = UpdateForm(form)

                val mPrefs = getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
                val retrofitToken = "Bearer " + mPrefs.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "")
                ApiClient.getApiService().updateForm(newFormBuilderViewModel.form?.id!!, formUpdatePayload, retrofitToken, "application/json").enqueue(UpdateFormCallback(this))
            } else if (newFormBuilderViewModel.isNewForm) {
                if (formType == "QUIZ") {
                    newFormBuilderViewModel.showLoading(
                        getString(R.string.creating_quiz), loadingDialog
                    )
                } else {
                    newFormBuilderViewModel.showLoading(
                        getString(R.string.creating_form), loadingDialog
                    )
                }

                // dateCreated and dateEdited come from two separate currentTimeMillis calls, so
                // the two strings can differ by a millisecond or so.
                form.dateCreated = System.currentTimeMillis().toString()

                form.dateEdited = System.currentTimeMillis().toString()
                form.creationSource = "android"
                try {
                    val formUpdatePayload = UpdateForm(form)
                    val mPrefs = getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
                    val retrofitToken = "Bearer " + mPrefs.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "")
                    ApiClient.getApiService().createForm(formUpdatePayload, retrofitToken, "application/json").enqueue(
                        CreateFormCallback(this))
                } catch (e: NullPointerException) {
                }
            } else {
                // open the settings screen
                setBuilderTabsVisible(true) // Show the themes tab
                navController.navigate(R.id.settingsFormBuilderFragment, null, null)
            }
        } else {
            // After a failed validation or no network, navigation happens only when another tab is
            // selected, but the themes tab is hidden in every case.
            if (bottomNavigationView.getSelectedItemId() != R.id.formBuilderFragment) {
                navController.navigate(R.id.formBuilderFragment, null, null)
            }
            setBuilderTabsVisible(false) // Hide the themes tab
        }

    }



}
