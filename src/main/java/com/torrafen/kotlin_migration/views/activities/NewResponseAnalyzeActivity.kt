/*
 * Hosts the response-analysis screen. A bottom navigation bar drives a NavController between the
 * overview, questions and individual-response destinations, and its export item opens a
 * file-format sheet instead of navigating. Export first checks write-storage permission, then
 * shows a non-cancelable progress dialog and hands the auth header, format, form id and endpoint
 * type to NewResponseAnalyzeViewModel.downloadFile together with that dialog. Fragments call back
 * into the activity to update the response-count badge on the first tab and to open one response
 * by id. Static companion fields expose the form id from the launching intent and whether the
 * screen is currently resumed.
 */
package com.torrafen.kotlin_migration.views.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrafen.R
import com.torrafen.controllers.util.Helper
import com.torrafen.databinding.ActivityNewResponseAnalyzeBinding
import com.torrafen.kotlin_migration.modules.RespondentsItem
import com.torrafen.repos.UserRepository

class NewResponseAnalyzeActivity : AppCompatActivity() {
    private lateinit var newResponseAnalyzeViewModel: NewResponseAnalyzeViewModel
    lateinit var navView: BottomNavigationView
    lateinit var navController: NavController
    private var CSVFileURI: Uri? = null
    private var PDFFileURI: Uri? = null
    private var XLSXFileURI: Uri? = null
    private lateinit var binding: ActivityNewResponseAnalyzeBinding
    companion object {
        @JvmField
        var isAppOpened: Boolean = false
        @JvmField
        var formId: String? = ""
        @JvmField
        var deletedOrNot = false
    }
    /**
     * Badge text on the first navigation item, set in setBottomNavigationView, so
     * updateSummaryResponseCount must not run before onCreate has completed.
     */
    lateinit var textViewCount: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewResponseAnalyzeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A provider scoped to this activity returns the same ViewModel across configuration
        // changes, so an export started before a rotation keeps running in it.
        newResponseAnalyzeViewModel = ViewModelProvider(this)[NewResponseAnalyzeViewModel::class.java]
        /*getting form id from previous activity*/
        formId = intent.getStringExtra("INTENT_FORM_ID")
        /*setting bottom navigation view*/
        setBottomNavigationView()
    }

    private fun setBottomNavigationView() {
        /*accessing bottom navigation view*/
        navView = binding.bottomNavigationView
        /*getting and setting navigation graph*/
        navController = findNavController(R.id.nav_response_fragment)
        /*setting up navigation view with controller*/
        navView.setupWithNavController(navController)

        // Installed after setupWithNavController, so it replaces that helper's own listener and
        // each tab is navigated to explicitly here.
        navView.setOnItemSelectedListener { _item ->
            when(_item.itemId) {
                R.id.navigation_overview -> {
                    navController.navigate(R.id.navigation_overview)
                }
                R.id.navigation_questions->{
                    navController.navigate(R.id.navigation_questions)
                }
                R.id.navigation_individual->{
                    navController.navigate(R.id.navigation_individual)
                }
                R.id.export_response->{
                    onClickExportResponseData()
                    // Returning false stops the export item from becoming the selected tab, so the
                    // bar keeps highlighting the current destination.
                    return@setOnItemSelectedListener false
                }
            }
            true
        }
        // Assumes the bar's first child is the menu view and that its first item is the overview
        // tab; either cast throws if that structure differs.
        val menuView = navView.getChildAt(0) as BottomNavigationMenuView
        val itemView = menuView.getChildAt(0) as BottomNavigationItemView

        // With attachToRoot true, inflate returns itemView itself, so the lookup below searches
        // the whole item, including the newly added badge.
        val itemCardView = LayoutInflater.from(this)
            .inflate(R.layout.layout_badge, itemView, true)
        textViewCount = itemCardView.findViewById(R.id.response_count_icon)
    }

    private fun onClickExportResponseData() {
        // When permission has only just been requested, this returns false and the tap does
        // nothing more; the user has to choose export again.
        if (isStoragePermitted()) {
            showExportBottomSheetOptions()
        }
    }

    @SuppressLint("InflateParams")
    private fun showExportBottomSheetOptions() {
        val exportOptionsDialog =
            BottomSheetDialog(
                this,
                R.style.BottomSheetDialogTransparentTheme
            )

        // Inflated with a null parent because the dialog supplies its own container; the
        // SuppressLint above covers this.
        val bottomSheetView: View = layoutInflater.inflate(
            R.layout.layout_inflate_torrafen_export_bottom_sheet_option,
            null
        )
        exportOptionsDialog.setContentView(bottomSheetView)
        bottomSheetView.findViewById<View>(R.id.button_bottom_sheet_export_xlsx)
            .setOnClickListener {
                exportResponse(".xlsx", XLSXFileURI)
                exportOptionsDialog.dismiss()
            }
        bottomSheetView.findViewById<View>(R.id.button_bottom_sheet_export_pdf).setOnClickListener {
            exportResponse(".pdf", PDFFileURI)
            exportOptionsDialog.dismiss()
        }
        bottomSheetView.findViewById<View>(R.id.button_bottom_sheet_export_csv).setOnClickListener {
            exportResponse(".csv", CSVFileURI)
            exportOptionsDialog.dismiss()
        }
        exportOptionsDialog.show()
    }
    private fun exportResponse(fileFormat: String, fileURI: Uri?) {

        var exportResponseType =""

        // Maps the extension to the server endpoint type: ".xlsx" and ".csv" both become "excel",
        // ".pdf" becomes "pdf-export", and any other value leaves it empty.
        if (fileFormat.equals(".xlsx", ignoreCase = true)
            || fileFormat.equals(".csv", ignoreCase = true)
        ) {
             exportResponseType = "excel"
        } else if (fileFormat.equals(".pdf", ignoreCase = true)) {
             exportResponseType = "pdf-export"
        }

        val builder = AlertDialog.Builder(this)

        val downloadAlertDialogLayout: View = LayoutInflater.from(this)
            .inflate(R.layout.layout_inflate_export_response_download_dialog, null)

        builder.setView(downloadAlertDialogLayout)

        val downloadDialog = builder.create()

        // The user cannot close the progress dialog; it stays up until the download path dismisses
        // it, as the ViewModel does on failure.
        downloadDialog.setCancelable(false)
        downloadDialog.setCanceledOnTouchOutside(false)
        val downloadProgressFrameLayout: View =
            downloadAlertDialogLayout.findViewById(R.id.layout_download_progress_container)
        downloadProgressFrameLayout.visibility = View.VISIBLE

        downloadDialog.show()

        val accessToken = UserRepository.getFormUserAPIToken(this)
        var authHeader = "Bearer $accessToken"

        // drop(1) strips the leading dot, so ".xlsx" is sent as "xlsx"; the form id comes from
        // UserRepository, not from the companion formId.
        newResponseAnalyzeViewModel.downloadFile(
            authHeader,
            fileFormat.drop(1),
            UserRepository.getCurrentFormID(this),
            exportResponseType,
            this,
            downloadDialog,
            downloadAlertDialogLayout
        )
    }

    private fun isStoragePermitted(): Boolean {
        /* Checking for permission for the File Writing */
        var isStoragePermitted = false
        // Below API 23 the permission is granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            /* Checking if we have the required permission granted */
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                /* Permission Granted by User */
                isStoragePermitted = true
            } else {
                /* Requesting Permission */
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1111
                )
            }
        } else {
            /* Permission Granted by Default */
            isStoragePermitted = true
        }
        return isStoragePermitted
    }

    override fun onBackPressed() {
        // From any other tab, back returns to the overview instead of leaving; only on the
        // overview does it close the activity.
        if (navView.selectedItemId != R.id.navigation_overview) {
            // select first bottom navigation item
            navController.navigate(R.id.navigation_overview)
        } else {
            finish()
        }
    }

    /** updating response count in bottom navigation */
     fun updateSummaryResponseCount(respondentArray: ArrayList<RespondentsItem>?) {
        // A null or empty list hides the badge and leaves its previous text in place.
        if (respondentArray != null && respondentArray.size > 0) {
            // Counts of three or more digits get a full-width rounded pill; for example, 150
            // respondents shows "150" stretched across the item, while 42 shows in a circle pinned
            // to the end.
            if (respondentArray.size > 99) {
                textViewCount.background = getDrawable(R.drawable.round_corner_background_border)
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                textViewCount.layoutParams = layoutParams
            } else {
                val layoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                textViewCount.layoutParams = layoutParams
                textViewCount.background = getDrawable(R.drawable.circle_background_primary_stroke)
            }
            textViewCount.text = respondentArray.size.toString()
        } else {
            textViewCount.visibility = View.INVISIBLE
        }
    }

    /** changing fragment and sending selected response id */
    fun changeFragment(id: String) {
        // The selected response id travels under the key "id" to the individual destination.
        val bundle = Bundle()
        bundle.putString("id", id)
        navController.navigate(R.id.navigation_individual, bundle)
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context in the user's chosen locale before any resources load, so this
        // screen's strings follow that language.
        super.attachBaseContext(Helper.setLocaleLanguage(base, Helper.getSelectedLanguage(base)))
    }

    override fun onPause() {
        super.onPause()
        // isAppOpened is true only between onResume and onPause, so other code can check whether
        // this screen is in the foreground.
        isAppOpened = false
    }

    override fun onResume() {
        super.onResume()
        isAppOpened = true
    }
}
