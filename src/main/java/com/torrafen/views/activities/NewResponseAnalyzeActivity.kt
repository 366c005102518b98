/*
 * Hosts a form's response-analysis screens: a bottom navigation bar over a navigation host, plus
 * the Google Sheets linking and file-export flows started from them. onCreate must run first,
 * because it builds the merged view binding, finds the nav controller, registers both result
 * launchers and obtains the OverviewViewModel that most other methods dereference; it then
 * requests the form's spreadsheet data. Sheet linking runs through fetchGoogleSheetAccounts and
 * AccountListCallback, which either lists saved accounts or falls through to signInWithGoogle.
 * linkGoogleAccount exchanges an id token and saves the resulting token, while createGoogleSheet's
 * CreateSheetCallback stores the new sheet in spreadSheetData and opens showGoogleSheetAlert.
 * Exports run checkStoragePermissionAndExport, then showExportOptions, while downloadExport starts
 * a download, and every request carries a bearer token read from the "torraFenKey" preferences.
 */
package com.torrafen.views.activities

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings

import api.RetrofitClient

import callbacks.DismissDialogListener
import callbacks.PermissionResultCallback
import callbacks.SaveGoogleTokenCallback
import callbacks.SheetLinkPostListener
import callbacks.SheetLinkSendListener
import callbacks.SheetLinkShareListener
import callbacks.SignInResultCallback
import callbacks.SpreadSheetStatusCallback

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.modules.AccessToken
import com.torrafen.modules.AccountColorModel
import com.torrafen.modules.CreateGoogleSheetBody
import com.torrafen.modules.CreateGoogleSheetResponse
import com.torrafen.modules.Form
import com.torrafen.modules.GoogleSheetAccounts
import com.torrafen.modules.PostFormID
import com.torrafen.modules.SHBody
import com.torrafen.modules.SpreadSheetData
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView

import databinding.LayoutGoogleSheetAlertBinding

import dialogs.LoadingDialog2

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import listeners.ActivityDialogClickListener
import listeners.CopyLinkClickListener
import listeners.DialogActionClickListener
import listeners.ExportOptionClickListener
import listeners.OptionClickListener

import observers.FormObserver

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import utils.SharedStore

import viewbindings.MergedBinding

import viewmodels.OverviewViewModel

/**
 * Activity whose navigation state is split between instance fields and the companion object; the
 * companion values are shared by every instance, so a second copy of this screen overwrites them.
 */
class NewResponseAnalyzeActivity : AppCompatActivity() {
    /**
     * Built in onCreate; throughout the class firstView is cast to BottomNavigationView,
     * secondView to LinearLayout and rootView to ConstraintLayout, so the binding must be created
     * with views of those types in those slots.
     */
    lateinit var binding: MergedBinding
    /**
     * Read from the "COLLABORATOR_ROLE_ID" extra, which getIntExtra turns into -1 when the extra
     * is absent, so a launch without that extra keeps the disconnect button in
     * showGoogleSheetAlert.
     */
    var collaboratorRoleId: Int? = null
    var isReady = false
    /**
     * Stays null until onCreate registers it, so the launch call in signInWithGoogle does nothing
     * if it runs earlier.
     */
    var signInLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Stays null until onCreate registers it; checkStoragePermissionAndExport launches it only
     * when the storage permission is missing.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this activity and kept across
     * configuration changes; its hideBottomNavigation flag steers onBackPressed.
     */
    lateinit var newResponseAnalyzeViewModel: OverviewViewModel
    lateinit var navView: BottomNavigationView
    lateinit var navController: NavController
    /**
     * If both this and formLiveData are set when onCreate runs, onCreate detaches this observer
     * from that LiveData before building the rest of the screen.
     */
    var formObserver: FormObserver? = null
    var formLiveData: LiveData<Form>? = null
    /**
     * Set by CreateSheetCallback after a sheet is created; showGoogleSheetAlert reads its
     * spreadsheetId to build the sheet link.
     */
    var spreadSheetData: SpreadSheetData? = null

    /**
     * Wraps the base context with the saved language before super runs, so every getString call
     * made later in this activity resolves in that language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(SharedStore.updateLocale(newBase, SharedStore.getSavedLanguage(newBase)))
    }

    /**
     * Passes the response id to the individual-response destination under the key "id" and hides
     * the bottom bar; onBackPressed is what shows the bar again.
     */
    fun openIndividualResponse(id: String) {
        val bundle = Bundle()
        bundle.putString("id", id)
        navController.navigate(R.id.navigation_individual, bundle, null)
        (binding.firstView as BottomNavigationView).visibility = View.GONE
    }

    /**
     * Shows a non-cancelable wait dialog and posts the sheet request; CreateSheetCallback
     * dismisses the dialog on every outcome. The token is read through the view model's repository
     * context, so if that context is null the header becomes "Bearer null".
     */
    fun createGoogleSheet(body: CreateGoogleSheetBody) {
        val loadingDialog = LoadingDialog2(this)
        loadingDialog.setMessage(getString(R.string.please_wait))
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        val shared = newResponseAnalyzeViewModel.preferenceRepository.context
            ?.getSharedPreferences("torraFenKey", 0)
        val authToken = "Bearer " + shared?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "").toString()
        RetrofitClient.getApiService().createGoogleSheet(body, authToken, "application/json")
            .enqueue(CreateSheetCallback(loadingDialog, this, body))
    }

    /**
     * No-op until binding is initialised, because this can be called before onCreate finishes.
     * With three menu items, indices 0, 1 and 2 are each set to the same enabled state.
     */
    fun setBottomMenuEnabled(enable: Boolean) {
        if (this::binding.isInitialized) {
            val menuItemSize = (binding.firstView as BottomNavigationView).menu.size()
            for (i in 0 until menuItemSize) {
                (binding.firstView as BottomNavigationView).menu.getItem(i).isEnabled = enable
            }
        }
    }

    /**
     * Maps the extension case-insensitively: ".xlsx" and ".csv" both give "excel", ".pdf" gives
     * "pdf-export", and anything else gives an empty type. The dialog cannot be cancelled and is
     * never dismissed here; it is handed to downloadResponseFile together with its inflated view.
     */
    fun downloadExport(extension: String) {
        val exportType = if (extension.equals(".xlsx", true) || extension.equals(".csv", true)) {
            "excel"
        } else {
            if (extension.equals(".pdf", true)) "pdf-export" else ""
        }
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val inflate = inflater.inflate(R.layout.layout_inflate_export_response_download_dialog, null)
        builder.setView(inflate)
        val create = builder.create()
        create.setCancelable(false)
        create.setCanceledOnTouchOutside(false)
        // The progress container is made visible before show(), so the dialog opens already in its
        // downloading state.
        inflate.findViewById<View>(R.id.layout_download_progress_container).visibility = View.VISIBLE
        create.show()
        // Unlike createGoogleSheet, this reads the token from the activity's own preferences
        // rather than through the repository context.
        val shared = getSharedPreferences("torraFenKey", 0)
        val authToken = "Bearer " + shared?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "").toString()
        val viewModel = newResponseAnalyzeViewModel
        // Drops the first character, so ".csv" becomes "csv"; the extension is expected to start
        // with its dot.
        val fileFormat = extension.drop(1)
        val shared2 = getSharedPreferences("torraFenKey", 0)
        val formId = shared2?.getString("FORM_CURRENT_ID", "").toString()
        val language = SharedStore.getCurrentLanguage()
        // Runs in viewModelScope on the main dispatcher, so the download is cancelled if the view
        // model is cleared and can touch the dialog views directly.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.downloadResponseFile(
                authToken, fileFormat, formId, exportType, language,
                this@NewResponseAnalyzeActivity, create, inflate
            )
        }
    }

    /**
     * Two chained requests: first id_token is exchanged for an AccessToken, then that token,
     * tagged with the current account key, is saved through saveGoogleSheetToken.
     * SaveGoogleTokenCallback receives the second dialog and formId to finish the flow.
     */
    fun linkGoogleAccount(id_token: String, formId: String) {
        val loadingDialog = LoadingDialog2(this)
        loadingDialog.setMessage(getString(R.string.please_wait))
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        val shared = newResponseAnalyzeViewModel.preferenceRepository.context
            ?.getSharedPreferences("torraFenKey", 0)
        val authToken = "Bearer " + shared?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "").toString()

        RetrofitClient.getApiService().getGoogleAccessToken(id_token, authToken, "application/json").enqueue(
            object : Callback<AccessToken> {
                override fun onResponse(call: Call<AccessToken>, response: Response<AccessToken>) {
                    // Dismissed before the status check, so the first dialog closes on every
                    // response; an unsuccessful response or an empty body ends the flow here with
                    // no message.
                    loadingDialog.dismiss()
                    if (response.isSuccessful) {
                        val tokenBody = response.body()
                        if (tokenBody != null) {
                            val activity = this@NewResponseAnalyzeActivity
                            val shared = activity.getSharedPreferences("torraFenKey", 0)
                            // Overwrites whatever userId the server returned with the locally
                            // stored account key before the token is saved.
                            tokenBody.userId =
                                shared?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()
                            val loadingDialog2 = LoadingDialog2(activity)
                            loadingDialog2.setMessage(activity.getString(R.string.please_wait))
                            loadingDialog2.setCancelable(false)
                            loadingDialog2.show()

                            val shared_2 = activity.newResponseAnalyzeViewModel.preferenceRepository.context
                                ?.getSharedPreferences("torraFenKey", 0)
                            val authToken_2 =
                                "Bearer " + shared_2?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "").toString()

                            RetrofitClient.getApiService()
                                .saveGoogleSheetToken(tokenBody, authToken_2, "application/json")
                                .enqueue(SaveGoogleTokenCallback(activity, loadingDialog2, formId))
                        }
                    }
                }

                // A network failure shows the throwable's message; a throwable without one is
                // shown as the text "null".
                override fun onFailure(call: Call<AccessToken>, t: Throwable) {
                    loadingDialog.dismiss()
                    val message = t.message.toString()
                    Toast.makeText(this@NewResponseAnalyzeActivity, message, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * Requests the Google accounts already linked to the current account key; AccountListCallback
     * dismisses the dialog and decides between the account list and a fresh sign-in.
     * CreateSheetCallback also calls this when sheet access has been revoked.
     */
    fun fetchGoogleSheetAccounts() {
        val loadingDialog = LoadingDialog2(this)
        loadingDialog.setMessage(getString(R.string.please_wait))
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        val shared = getSharedPreferences("torraFenKey", 0)
        val shBody = SHBody(shared?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString())
        val shared2 = newResponseAnalyzeViewModel.preferenceRepository.context
            ?.getSharedPreferences("torraFenKey", 0)
        val authToken = "Bearer " + shared2?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "").toString()
        RetrofitClient.getApiService().getGoogleSheetAccounts(shBody, authToken, "application/json")
            .enqueue(AccountListCallback(loadingDialog, this))
    }

    /**
     * Steps back inside the graph instead of leaving the screen. On the summary tab, questions
     * goes back to summary and shows the bar, individual goes back to questions, and anything else
     * finishes. On the overview tab, individual returns to overview, while overview goes to
     * summary unless hideBottomNavigation is set. Every other case finishes, and an
     * IllegalStateException from navigation is caught, leaving the screen unchanged.
     */
    override fun onBackPressed() {
        try {
            if (this::navView.isInitialized) {
                if (navView.selectedItemId == R.id.navigation_summary) {
                    val label = navController.currentDestination?.label?.toString()
                    // Destinations are matched by their label against localized strings, ignoring
                    // case, so a label must equal the string in the current language for the
                    // branch to be taken.
                    if (label.equals(getString(R.string.questions), true)) {
                        navController.navigate(R.id.navigation_summary, null, null)
                        (binding.firstView as BottomNavigationView).visibility = View.VISIBLE
                    } else {
                        val label1 = navController.currentDestination?.label?.toString()
                        if (label1.equals(getString(R.string.individual), true)) {
                            val bundle = Bundle()
                            // The id comes from the shared companion field, so a value of 42 is
                            // sent as "42" and an unset field sends "0".
                            bundle.putString("id", individualResponseId.toString())
                            navController.navigate(R.id.navigation_questions, bundle, null)
                        } else {
                            finish()
                        }
                    }
                } else if (navView.selectedItemId == R.id.navigation_overview) {
                    val label = navController.currentDestination?.label?.toString()
                    if (label.equals(getString(R.string.individual), true)) {
                        // The bar is only shown again when the view model does not ask for it to
                        // stay hidden.
                        if (!newResponseAnalyzeViewModel.hideBottomNavigation) {
                            (binding.firstView as BottomNavigationView).visibility = View.VISIBLE
                        }
                        navController.navigate(R.id.navigation_overview, null, null)
                    } else {
                        val label1 = navController.currentDestination?.label?.toString()
                        if (label1.equals(getString(R.string.overview), true)) {
                            if (!newResponseAnalyzeViewModel.hideBottomNavigation) {
                                navController.navigate(R.id.navigation_summary, null, null)
                            } else {
                                finish()
                            }
                        } else {
                            finish()
                        }
                    }
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Binds the layout, wires navigation, the view model and both launchers, and starts the
     * spreadsheet-data request. Each lookup first records its id in missingId, so a null result
     * jumps out of the labelled block to the throw, naming the first missing view. The success
     * path returns from onCreate, so the throw is reached only when a view is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflate = layoutInflater.inflate(R.layout.activity_new_response_analyze, null, false)
        var missingId = R.id.bottomNavigationView
        run bindViews@{
            val bottomNavigationView = ViewBindings.findChildViewById<BottomNavigationView>(
                inflate, R.id.bottomNavigationView
            ) ?: return@bindViews
            missingId = R.id.linear_progress_individual_response_launch
            val linearProgressIndividualResponseLaunch = ViewBindings.findChildViewById<LinearLayout>(
                inflate, R.id.linear_progress_individual_response_launch
            ) ?: return@bindViews
            missingId = R.id.progress_individual_response_launch
            val progressIndividualResponseLaunch = ViewBindings.findChildViewById<ProgressBar>(
                inflate, R.id.progress_individual_response_launch
            ) ?: return@bindViews

            val rootLayout = inflate as ConstraintLayout
            binding = MergedBinding(
                rootLayout,
                bottomNavigationView,
                linearProgressIndividualResponseLaunch,
                progressIndividualResponseLaunch,
                3
            )
            // The content view must be set before findNavController, which looks up the nav host
            // fragment in the view hierarchy.
            setContentView(rootLayout)

            navView = binding.firstView as BottomNavigationView
            // The bottom bar starts hidden; nothing in onCreate shows it again.
            navView.visibility = View.GONE
            navController = Navigation.findNavController(this, R.id.nav_response_fragment)
            newResponseAnalyzeViewModel = ViewModelProvider(this).get(OverviewViewModel::class.java)
            // formId is stored in the companion object, so it is shared by every instance of this
            // activity.
            formId = intent.getStringExtra("INTENT_FORM_ID")
            val intent = intent
            collaboratorRoleId = intent?.getIntExtra("COLLABORATOR_ROLE_ID", -1)
            val intent1 = getIntent()
            // Defaults to true when the "is_active" extra is missing.
            newResponseAnalyzeViewModel.isActive = intent1?.getBooleanExtra("is_active", true)
            // Both launchers are registered during onCreate, because registerForActivityResult
            // must be called before the activity reaches STARTED.
            signInLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                SignInResultCallback(this)
            )
            permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionResultCallback(this)
            )
            val observer = formObserver
            if (observer != null) {
                formLiveData?.removeObserver(observer)
            }
            (binding.secondView as LinearLayout).visibility = View.VISIBLE
            val shared = getSharedPreferences("torraFenKey", 0)
            val currentFormId = shared?.getString("FORM_CURRENT_ID", "").toString()
            val postFormId = PostFormID(currentFormId)
            val shared2 = getSharedPreferences("torraFenKey", 0)
            val authToken = "Bearer " + shared2?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "").toString()
            // SpreadSheetStatusCallback gets this activity and the id read from preferences, which
            // can differ from the intent's formId stored in the companion.
            RetrofitClient.getApiService().getSpreadSheetData(postFormId, authToken)
                .enqueue(SpreadSheetStatusCallback(this, currentFormId))
            val key = formId
            val shared3 = getSharedPreferences("torraFenKey", 0)
            val edit = shared3?.edit()
            // The flag is stored under the form id itself as the key and is written synchronously
            // with commit.
            edit?.putBoolean(key, false)
            edit?.commit()
            return
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }

    /**
     * isResumed lives in the companion, so pause and resume calls from any instance overwrite the
     * same flag.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    /**
     * On API 33 and above, where WRITE_EXTERNAL_STORAGE no longer applies, the options open at
     * once, with neither the permission check nor the network check. Below 33, a missing
     * permission launches the request and returns without opening the options, leaving the outcome
     * to PermissionResultCallback. A granted permission opens the options only when a network is
     * available, and otherwise shows a snackbar.
     */
    fun checkStoragePermissionAndExport() {
        if (Build.VERSION.SDK_INT >= 33) {
            showExportOptions()
        } else {
            val granted: Boolean
            // A result of 0 is PackageManager.PERMISSION_GRANTED.
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                granted = true
            } else {
                permissionLauncher?.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), null)
                granted = false
            }
            if (granted) {
                if (SharedStore.isNetworkAvailable(this)) {
                    showExportOptions()
                } else {
                    Snackbar.make(
                        binding.rootView as ConstraintLayout,
                        getString(R.string.no_connection),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Sends plain text to exactly one app package; returns true when an activity was started, and
     * false after a toast when that app is not installed.
     */
    fun shareToApp(appPackage: String, shareText: StringBuilder): Boolean {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.setPackage(appPackage)
        intent.putExtra(Intent.EXTRA_TEXT, shareText.toString())
        try {
            startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.app_not_found, Toast.LENGTH_LONG).show()
            return false
        }
    }

    /**
     * Opens a transparent bottom sheet with three export buttons; each button's listener receives
     * this activity and the sheet.
     */
    fun showExportOptions() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTransparentTheme)
        val inflate = layoutInflater.inflate(R.layout.layout_inflate_quiz_export_bottom_sheet_option, null)
        bottomSheetDialog.setContentView(inflate)
        inflate.findViewById<View>(R.id.button_bottom_sheet_export_xlsx)
            .setOnClickListener(ActivityDialogClickListener(4, this, bottomSheetDialog))
        inflate.findViewById<View>(R.id.button_bottom_sheet_export_pdf)
            .setOnClickListener(OptionClickListener(8, this, bottomSheetDialog))
        inflate.findViewById<View>(R.id.button_bottom_sheet_export_csv)
            .setOnClickListener(ExportOptionClickListener(6, this, bottomSheetDialog))
        bottomSheetDialog.show()
    }

    /**
     * If a Google account is already signed in, the first block signs it out using options built
     * from the defaults. The second block builds fresh options from the same defaults, adds the
     * spreadsheets scope and this app's server client id, and launches the sign-in intent through
     * signInLauncher.
     */
    fun signInWithGoogle() {
        val signInStore = e4.n_2.a(this)
        // The cached account is read while holding the store's lock, so the read does not overlap
        // a concurrent update guarded by the same lock.
        val lastSignedInAccount: GoogleSignInAccount? = synchronized(signInStore) {
            signInStore.b
        }
        if (lastSignedInAccount != null) {
            // Rebuilds the default sign-in options and signs the previous account out
            val googleSignInOptionsDefault = GoogleSignInOptions.B
            HashSet<Scope>()
            HashMap<Any, Any>()
            j4.n_2.i(googleSignInOptionsDefault)
            val setOfScopes = HashSet<Scope>(googleSignInOptionsDefault.r)
            // These values are copied so the rebuilt options keep the defaults' settings in the
            // same constructor positions.
            val serverAuthCodeRequested = googleSignInOptionsDefault.u
            val forceCodeForRefreshToken = googleSignInOptionsDefault.v
            val idTokenRequested = googleSignInOptionsDefault.t
            val serverClientId = googleSignInOptionsDefault.w
            val account = googleSignInOptionsDefault.s
            val hostedDomain = googleSignInOptionsDefault.x
            val extensions = GoogleSignInOptions.S(googleSignInOptionsDefault.y)
            val logSessionId = googleSignInOptionsDefault.z
            setOfScopes.add(GoogleSignInOptions.C)
            if (setOfScopes.contains(GoogleSignInOptions.F)) {
                val scopeEmail = GoogleSignInOptions.E
                if (setOfScopes.contains(scopeEmail)) {
                    setOfScopes.remove(scopeEmail)
                }
            }
            if (idTokenRequested && (account == null || !setOfScopes.isEmpty())) {
                setOfScopes.add(GoogleSignInOptions.D)
            }
            val signInOptions = GoogleSignInOptions(
                3, ArrayList<Scope>(setOfScopes), account, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId,
                hostedDomain, extensions, logSessionId
            )
            d4.a_2(this, signInOptions).c()
        }

        // The server client id from resources is passed as the client id for the new sign-in
        // options.
        val serverClientId = getString(R.string.server_client_id)
        val googleSignInOptionsDefault = GoogleSignInOptions.B
        HashSet<Scope>()
        HashMap<Any, Any>()
        j4.n_2.i(googleSignInOptionsDefault)
        val setOfScopes = HashSet<Scope>(googleSignInOptionsDefault.r)
        val idTokenRequested = googleSignInOptionsDefault.t
        val defaultServerClientId = googleSignInOptionsDefault.w
        val account = googleSignInOptionsDefault.s
        val hostedDomain = googleSignInOptionsDefault.x
        val extensions = GoogleSignInOptions.S(googleSignInOptionsDefault.y)
        val logSessionId = googleSignInOptionsDefault.z
        // Adds the Google Sheets scope to the requested scopes, so the sign-in asks the user for
        // spreadsheet access.
        val newScope = Scope(1, "https://www.googleapis.com/auth/spreadsheets")
        val varargs = arrayOfNulls<Scope>(0)
        setOfScopes.add(newScope)
        setOfScopes.addAll(Arrays.asList(*varargs))
        j4.n_2.e(serverClientId)
        j4.n_2.a(
            "two different server client ids provided",
            defaultServerClientId == null || defaultServerClientId == serverClientId
        )
        setOfScopes.add(GoogleSignInOptions.C)
        if (setOfScopes.contains(GoogleSignInOptions.F)) {
            val scopeEmail = GoogleSignInOptions.E
            if (setOfScopes.contains(scopeEmail)) {
                setOfScopes.remove(scopeEmail)
            }
        }
        if (idTokenRequested && (account == null || !setOfScopes.isEmpty())) {
            setOfScopes.add(GoogleSignInOptions.D)
        }

        // Unlike the sign-out options, this constructor gets true and false in the two positions
        // where the first block passes serverAuthCodeRequested and forceCodeForRefreshToken.
        val signInOptions = GoogleSignInOptions(
            3,
            ArrayList<Scope>(setOfScopes),
            account,
            idTokenRequested,
            true,
            false,
            serverClientId,
            hostedDomain,
            extensions,
            logSessionId
        )
        val intentObject = d4.a_2(this, signInOptions).b()
        try {
            // Does nothing while the launcher is null, and a missing sign-in activity is ignored,
            // so in both cases the user sees no sign-in screen and no message.
            signInLauncher?.launch(intentObject, null)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Builds the connected-sheet dialog with the same labelled-block binding pattern as onCreate:
     * every listed view must exist or a NullPointerException names the first missing id, but only
     * the views kept in variables are used afterwards. It then fills in the form title and the
     * sheet link and wires the close, copy, open, disconnect and share buttons.
     */
    fun showGoogleSheetAlert() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        val dialogLayout = layoutInflater.inflate(R.layout.layout_google_sheet_alert, null, false)
        var missingId = R.id.btn_form_success_email
        run bindViews@{
            val btnFormSuccessEmail = ViewBindings.findChildViewById<ImageView>(
                dialogLayout, R.id.btn_form_success_email
            ) ?: return@bindViews
            missingId = R.id.btn_form_success_facebook
            val btnFormSuccessFacebook = ViewBindings.findChildViewById<ImageView>(
                dialogLayout, R.id.btn_form_success_facebook
            ) ?: return@bindViews
            missingId = R.id.btn_form_success_share
            val btnFormSuccessShare = ViewBindings.findChildViewById<ImageView>(
                dialogLayout, R.id.btn_form_success_share
            ) ?: return@bindViews
            missingId = R.id.btn_form_success_sms
            val btnFormSuccessSms = ViewBindings.findChildViewById<ImageView>(
                dialogLayout, R.id.btn_form_success_sms
            ) ?: return@bindViews
            missingId = R.id.btn_form_success_twitter
            val btnFormSuccessTwitter = ViewBindings.findChildViewById<ImageView>(
                dialogLayout, R.id.btn_form_success_twitter
            ) ?: return@bindViews
            missingId = R.id.btn_form_success_whatsapp
            val btnFormSuccessWhatsapp = ViewBindings.findChildViewById<ImageView>(
                dialogLayout, R.id.btn_form_success_whatsapp
            ) ?: return@bindViews
            missingId = R.id.button_google_sheet_close
            val btnGoogleSheetClose = ViewBindings.findChildViewById<ImageView>(
                dialogLayout, R.id.button_google_sheet_close
            ) ?: return@bindViews
            missingId = R.id.button_google_sheet_copy_hyperlink
            val btnGoogleSheetCopyHyperlink = ViewBindings.findChildViewById<LinearLayout>(
                dialogLayout, R.id.button_google_sheet_copy_hyperlink
            ) ?: return@bindViews
            missingId = R.id.button_google_sheet_disconnect
            val btnGoogleSheetDisconnect = ViewBindings.findChildViewById<LinearLayout>(
                dialogLayout, R.id.button_google_sheet_disconnect
            ) ?: return@bindViews
            missingId = R.id.button_google_sheet_open_
            val btnGoogleSheetOpen = ViewBindings.findChildViewById<LinearLayout>(
                dialogLayout, R.id.button_google_sheet_open_
            ) ?: return@bindViews
            missingId = R.id.google_sheet_alert_feedback_response
            ViewBindings.findChildViewById<LinearLayout>(
                dialogLayout, R.id.google_sheet_alert_feedback_response
            ) ?: return@bindViews
            missingId = R.id.google_sheet_connected_right_mark
            ViewBindings.findChildViewById<ImageView>(
                dialogLayout, R.id.google_sheet_connected_right_mark
            ) ?: return@bindViews
            missingId = R.id.google_sheet_connected_successfully_text
            ViewBindings.findChildViewById<TorraFenBoldTextView>(
                dialogLayout, R.id.google_sheet_connected_successfully_text
            ) ?: return@bindViews
            missingId = R.id.google_sheet_connected_text
            ViewBindings.findChildViewById<TorraFenTextView>(
                dialogLayout, R.id.google_sheet_connected_text
            ) ?: return@bindViews
            missingId = R.id.google_sheet_copy_hyperlink_icon
            ViewBindings.findChildViewById<ImageView>(
                dialogLayout, R.id.google_sheet_copy_hyperlink_icon
            ) ?: return@bindViews
            missingId = R.id.google_sheet_disconnected_icon
            ViewBindings.findChildViewById<ImageView>(
                dialogLayout, R.id.google_sheet_disconnected_icon
            ) ?: return@bindViews
            missingId = R.id.google_sheet_divider
            ViewBindings.findChildViewById<LinearLayout>(
                dialogLayout, R.id.google_sheet_divider
            ) ?: return@bindViews
            missingId = R.id.google_sheet_feedback_text
            val googleSheetFeedbackText = ViewBindings.findChildViewById<TorraFenBoldTextView>(
                dialogLayout, R.id.google_sheet_feedback_text
            ) ?: return@bindViews
            missingId = R.id.google_sheet_hyper_link_text
            val googleSheetHyperLinkText = ViewBindings.findChildViewById<TorraFenTextView>(
                dialogLayout, R.id.google_sheet_hyper_link_text
            ) ?: return@bindViews
            missingId = R.id.google_sheet_open_icon
            ViewBindings.findChildViewById<ImageView>(
                dialogLayout, R.id.google_sheet_open_icon
            ) ?: return@bindViews
            missingId = R.id.google_sheet_open_text
            ViewBindings.findChildViewById<TorraFenTextView>(
                dialogLayout, R.id.google_sheet_open_text
            ) ?: return@bindViews
            missingId = R.id.google_sheet_share_layout
            ViewBindings.findChildViewById<LinearLayout>(
                dialogLayout, R.id.google_sheet_share_layout
            ) ?: return@bindViews
            missingId = R.id.google_sheet_svg_icon
            ViewBindings.findChildViewById<ImageView>(
                dialogLayout, R.id.google_sheet_svg_icon
            ) ?: return@bindViews
            missingId = R.id.google_sheet_text_input_layout
            ViewBindings.findChildViewById<CardView>(
                dialogLayout, R.id.google_sheet_text_input_layout
            ) ?: return@bindViews
            missingId = R.id.line_view
            ViewBindings.findChildViewById<LinearLayout>(
                dialogLayout, R.id.line_view
            ) ?: return@bindViews
            missingId = R.id.linearLayout6
            ViewBindings.findChildViewById<LinearLayout>(
                dialogLayout, R.id.linearLayout6
            ) ?: return@bindViews

            // The binding is created only so CopyLinkClickListener can reach these views; it is
            // not used as the dialog's content.
            val rootLayout = dialogLayout as ConstraintLayout
            val sheetAlertBinding = LayoutGoogleSheetAlertBinding(
                rootLayout, btnFormSuccessEmail,
                btnFormSuccessFacebook, btnFormSuccessShare,
                btnFormSuccessSms, btnFormSuccessTwitter,
                btnFormSuccessWhatsapp, btnGoogleSheetClose,
                btnGoogleSheetCopyHyperlink, btnGoogleSheetDisconnect, btnGoogleSheetOpen,
                googleSheetFeedbackText, googleSheetHyperLinkText
            )

            // Only the owner (role id -1) may disconnect the sheet
            if (collaboratorRoleId != -1) {
                btnGoogleSheetDisconnect.visibility = View.GONE
            }
            alertDialogBuilder.setView(rootLayout)

            val alertDialog = alertDialogBuilder.create()
            val window = alertDialog.window
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows
            // around the content.
            window?.setBackgroundDrawable(ColorDrawable(0))
            // Cancelable is turned off before canceled-on-touch-outside is turned on, and the
            // close button's DismissDialogListener is attached only after show().
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(true)
            alertDialog.show()
            btnGoogleSheetClose.setOnClickListener(DismissDialogListener(alertDialog, 3))
            // Falls back to the generic responses title when the launching intent has no
            // "FORM_TITLE" extra.
            val formTitle = intent?.getStringExtra("FORM_TITLE") ?: getString(R.string.responses)
            googleSheetFeedbackText.text = formTitle

            val stringBuilder = StringBuilder()
            stringBuilder.append("https://docs.google.com/spreadsheets/d/")
            stringBuilder.append(spreadSheetData?.spreadsheetId.toString())

            val spannableStringInstance = SpannableString(stringBuilder)
            // Underlines the whole text from index 0 to its length, so it reads as a link.
            spannableStringInstance.setSpan(UnderlineSpan(), 0, spannableStringInstance.length, 0)
            googleSheetHyperLinkText.text = spannableStringInstance

            // This one StringBuilder is passed to every listener below, so changing it later would
            // change the link for every button.
            btnGoogleSheetCopyHyperlink.setOnClickListener(
                CopyLinkClickListener(this, stringBuilder, sheetAlertBinding, 1)
            )
            btnGoogleSheetOpen.setOnClickListener(DialogActionClickListener(alertDialog, stringBuilder, this, 3))
            btnGoogleSheetDisconnect.setOnClickListener(ActivityDialogClickListener(5, this, alertDialog))
            btnFormSuccessEmail.setOnClickListener(SheetLinkShareListener(this, stringBuilder, 0))
            btnFormSuccessWhatsapp.setOnClickListener(SheetLinkSendListener(this, stringBuilder))
            btnFormSuccessFacebook.setOnClickListener(SheetLinkPostListener(this, stringBuilder))
            btnFormSuccessTwitter.setOnClickListener(SheetLinkShareListener(this, stringBuilder, 1))
            btnFormSuccessSms.setOnClickListener(SheetLinkSendListener(stringBuilder, this))
            btnFormSuccessShare.setOnClickListener(SheetLinkPostListener(stringBuilder, this))
            return
        }
        throw NullPointerException(
            "Missing required view with ID: " + dialogLayout.resources.getResourceName(missingId)
        )
    }

    /**
     * Handles the create-sheet response. When the response is successful and its result is
     * "SUCCESS" in any case, the sheet is recorded on the activity and shown before it is saved. A
     * 400 response is read as JSON for its message, and any other status only closes the wait
     * dialog.
     */
    class CreateSheetCallback(
        private val loadingDialog: LoadingDialog2,
        private val activity: NewResponseAnalyzeActivity,
        private val body: CreateGoogleSheetBody
    ) : Callback<CreateGoogleSheetResponse> {
        override fun onResponse(
            call: Call<CreateGoogleSheetResponse>,
            response: Response<CreateGoogleSheetResponse>
        ) {
            loadingDialog.dismiss()
            if (response.isSuccessful) {
                // Comparing a nullable string with equals gives false for a missing body or
                // result, so those fall through without any message.
                val resultEquals = response.body()?.result.equals("SUCCESS", true)
                if (resultEquals) {
                    activity.spreadSheetData = SpreadSheetData()
                    activity.spreadSheetData?.spreadsheetId = response.body()?.spreadsheetId
                    activity.spreadSheetData?.connected = true
                    activity.spreadSheetData?.googleAccountId = body.googleAccountId
                    // The alert reads spreadSheetData, so the fields must be filled before this
                    // call.
                    activity.showGoogleSheetAlert()
                    // formId is read from this activity's own intent. When it
                    // is null the new sheet is still shown but never saved through
                    // saveSpreadSheetData.
                    val formId = activity.intent?.getStringExtra("INTENT_FORM_ID")
                    if (formId != null) {
                        activity.newResponseAnalyzeViewModel.saveSpreadSheetData(
                            activity.spreadSheetData!!,
                            formId
                        )
                    }
                }
            } else if (response.code() == 400) {
                try {
                    // The error body can be read only once, so it is turned into a string a single
                    // time and parsed from that.
                    val errorMsgString = response.errorBody()?.string()
                    val errorJsonObject: JSONObject? = if (errorMsgString != null) {
                        JSONObject(errorMsgString)
                    } else {
                        null
                    }
                    // getString throws JSONException when "result" is missing, which skips the
                    // toast. A body-less 400 leaves result null and the toast reads "null".
                    val result = errorJsonObject?.getString("result")
                    if (result.equals("Spreadsheet access revoked", true)) {
                        // Revoked access triggers a fresh account fetch; the toast is still shown
                        // afterwards.
                        activity.fetchGoogleSheetAccounts()
                    }
                    Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        override fun onFailure(call: Call<CreateGoogleSheetResponse>, t: Throwable) {
            loadingDialog.dismiss()
            val message = t.message.toString()
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles the linked-accounts response: a non-empty list opens a chooser with one row per
     * account, an empty list starts Google sign-in, and so does any unsuccessful status. A null
     * list also takes the dialog branch, because null?.isEmpty() != true holds, and then shows a
     * dialog with no rows.
     */
    class AccountListCallback(
        private val loadingDialog: LoadingDialog2,
        private val activity: NewResponseAnalyzeActivity
    ) : Callback<GoogleSheetAccounts> {
        override fun onResponse(
            call: Call<GoogleSheetAccounts>,
            response: Response<GoogleSheetAccounts>
        ) {
            loadingDialog.dismiss()
            if (response.isSuccessful) {
                val sheetAccounts = response.body()?.googleSheetsTokens
                // Only an empty account list goes straight to Google sign-in
                if (sheetAccounts?.isEmpty() != true) {
                    val alertDialogBuilder = AlertDialog.Builder(activity)
                    val dialogLayout = activity.layoutInflater.inflate(
                        R.layout.layout_google_sheet_user_list_, null, false
                    )
                    var missingId = R.id.accountList
                    run bindViews@{
                        val accountListContainer = ViewBindings.findChildViewById<LinearLayout>(
                            dialogLayout, R.id.accountList
                        ) ?: return@bindViews
                        missingId = R.id.google_sheet_add_user_icon
                        ViewBindings.findChildViewById<ImageView>(
                            dialogLayout, R.id.google_sheet_add_user_icon
                        ) ?: return@bindViews
                        missingId = R.id.google_sheet_add_user_text
                        ViewBindings.findChildViewById<TorraFenTextView>(
                            dialogLayout, R.id.google_sheet_add_user_text
                        ) ?: return@bindViews
                        missingId = R.id.google_sheet_choose_account_text
                        ViewBindings.findChildViewById<TorraFenBoldTextView>(
                            dialogLayout, R.id.google_sheet_choose_account_text
                        ) ?: return@bindViews
                        missingId = R.id.imageView20
                        ViewBindings.findChildViewById<ImageView>(
                            dialogLayout, R.id.imageView20
                        ) ?: return@bindViews
                        missingId = R.id.imageViewClose
                        val closeButton = ViewBindings.findChildViewById<ImageView>(
                            dialogLayout, R.id.imageViewClose
                        ) ?: return@bindViews
                        missingId = R.id.linearLayoutAddAccount
                        val linearLayoutAddAccount = ViewBindings.findChildViewById<LinearLayout>(
                            dialogLayout, R.id.linearLayoutAddAccount
                        ) ?: return@bindViews

                        alertDialogBuilder.setView(dialogLayout as ConstraintLayout)
                        val alertDialog = alertDialogBuilder.create()
                        val window = alertDialog.window
                        window?.setBackgroundDrawable(ColorDrawable(0))
                        alertDialog.setCancelable(false)
                        alertDialog.setCanceledOnTouchOutside(false)
                        alertDialog.show()
                        // The container is cleared before the rows are added, so only this
                        // response's accounts are listed.
                        accountListContainer.removeAllViews()

                        if (sheetAccounts != null) {
                            // Each row gets its own labelled block; on success the row is added to
                            // the container before the block returns.
                            for (googleSheetsTokensItem in sheetAccounts) {
                                val inflatedLayout = activity.layoutInflater.inflate(
                                    R.layout.google_sheet_account_list_layout, null, false
                                )
                                val accountRow = inflatedLayout as LinearLayout
                                var missingItemId = R.id.google_sheet_add_user_name
                                run bindItem@{
                                    val userName = ViewBindings.findChildViewById<TorraFenTextView>(
                                        inflatedLayout, R.id.google_sheet_add_user_name
                                    ) ?: return@bindItem
                                    missingItemId = R.id.img_account_info
                                    val imgAccountInfo = ViewBindings.findChildViewById<TextView>(
                                        inflatedLayout, R.id.img_account_info
                                    ) ?: return@bindItem

                                    userName.text = googleSheetsTokensItem.googleAccountId.toString()
                                    accountListContainer.addView(accountRow)
                                    val googleAccountId = googleSheetsTokensItem.googleAccountId
                                    // The avatar shows the first character of the account id, so
                                    // "abc" shows "a"; a null id shows "null".
                                    val textValue = googleAccountId?.get(0).toString()
                                    imgAccountInfo.text = textValue
                                    val background = imgAccountInfo.background as StateListDrawable
                                    val constantState =
                                        background.constantState as DrawableContainer.DrawableContainerState?
                                    val shape = constantState!!.children[0] as GradientDrawable
                                    // mutate() gives this row its own drawable state, so setting
                                    // the colour does not recolour other rows that share the same
                                    // background.
                                    shape.mutate()
                                    // The colour is chosen from the avatar text, so accounts with
                                    // the same first character get the same colour.
                                    shape.setColor(AccountColorModel().getAccountColor(textValue))
                                    accountRow.setOnClickListener(
                                        DialogActionClickListener(alertDialog, googleSheetsTokensItem, activity, 2)
                                    )
                                    return@bindItem
                                }
                                // missingItemId is always one of these two ids, so the parent
                                // check decides: a bound row has already been added and has a
                                // parent, while a row whose lookup failed was never added and
                                // triggers the throw.
                                if (missingItemId == R.id.img_account_info || missingItemId == R.id.google_sheet_add_user_name) {
                                    if (accountRow.parent == null) {
                                        throw NullPointerException(
                                            "Missing required view with ID: " +
                                                inflatedLayout.resources.getResourceName(missingItemId)
                                        )
                                    }
                                }
                            }
                        }
                        closeButton.setOnClickListener(DismissDialogListener(alertDialog, 2))
                        // The add-account row receives the dialog and this activity.
                        linearLayoutAddAccount.setOnClickListener(OptionClickListener(9, alertDialog, activity))
                        return
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + dialogLayout.resources.getResourceName(missingId)
                    )
                }
                // Reached only for an empty account list, because the non-empty path returns and a
                // missing view throws.
                activity.signInWithGoogle()
            } else {
                activity.signInWithGoogle()
            }
        }

        override fun onFailure(call: Call<GoogleSheetAccounts>, t: Throwable) {
            loadingDialog.dismiss()
            val message = t.message.toString()
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Static state shared by every instance of the activity and by any code that can reach the
     * class.
     */
    companion object {
        /**
         * Overwritten by each onCreate with the intent's "INTENT_FORM_ID", which may be null.
         */
        var formId: String? = ""
        /**
         * True between onResume and onPause of the most recent instance to make either call.
         */
        var isResumed: Boolean = false
        /**
         * Used by onBackPressed as the response id when returning from the individual view to
         * questions; it stays 0 until something sets it.
         */
        var individualResponseId: Int = 0
    }
}
