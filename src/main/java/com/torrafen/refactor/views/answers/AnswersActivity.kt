/*
 * Hosts the answers screen for one quiz: it reads the quiz id from the launching intent, asks
 * AnswersViewModel for the answers, and builds its layout only after the first successful server
 * response. Four LiveData observers drive the UI state: the shared loading dialog, the export
 * progress dialog, the "all answers evaluated" check and the publish result. The bottom navigation
 * wires fragment navigation, plus two action items (export and publish) that open dialogs instead
 * of navigating. Export reaches the ViewModel through a bottom sheet. Its result comes back
 * through downloadResponse, which saves the file and fills the progress dialog.
 */
package com.torrafen.refactor.views.answers

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.databinding.ActivityAnswerAnalyzeKotlinBinding
import com.torrafen.databinding.LayoutInflateExportResponseDownloadDialogBinding
import com.torrafen.databinding.LayoutInflateQuizExportBottomSheetOptionBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.AdUtils
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.webviews.PdfWebView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AnswersActivity : Hilt_AnswersActivity() {

    /**
     * Shared by all four observers; Loading states show it and Error or Success states dismiss it.
     */
    private val answersViewModel : AnswersViewModel by viewModels()
    private val boxLoadingDialog: BoxLoadingDialog by lazy {
        BoxLoadingDialog(this)
    }

    /**
     * Assigned only on the first Success from responseFromServer, so code that touches it must run
     * after initUI.
     */
    private lateinit var binding: ActivityAnswerAnalyzeKotlinBinding
    /**
     * Re-inflated on every Loading emission of downloadResponse, so it always belongs to the
     * dialog currently held in downloadDialog.
     */
    private lateinit var downloadBinding: LayoutInflateExportResponseDownloadDialogBinding
    private var downloadDialog: AlertDialog? = null
    /**
     * Guards against re-inflating and re-wiring the layout when responseFromServer emits Success
     * again, as it can after the unevaluated-answers dialog asks for another page load.
     */
    private var serverResponseObserved = false

    private fun addObserver() {

        // The activity has no content view until this observer sees Success; before that, only the
        // loading dialog shown by getData is visible.
        answersViewModel.responseFromServer.observe(this) { result ->
            when (result) {
                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    val message = result.message ?: getString(R.string.server_error_alert)
                    ExtensionUtils.showShortToast(this,message)
                }
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    if(!serverResponseObserved){
                        binding = ActivityAnswerAnalyzeKotlinBinding.inflate(layoutInflater)
                        setContentView(binding.root)
                        initUI()
                        serverResponseObserved = true
                    }
                }
            }
        }

        answersViewModel.downloadResponse.observe(this){ result ->
            when(result){
                is Resource.Error ->{
                    val message = result.message ?: getString(R.string.server_error_alert)
                    ExtensionUtils.showShortToast(this,message)
                    downloadDialog?.dismiss()
                }
                is Resource.Loading -> {
                    // Each Loading builds a fresh, non-cancelable progress dialog; Error or
                    // Success later closes or completes that same dialog.
                    startDownloadDialogUI()
                }
                is Resource.Success -> {
                    // Returns early when no progress dialog was ever built, since
                    // finishDownloadDialogUI writes into downloadBinding.
                    if (!::downloadBinding.isInitialized) return@observe
                    // The pair carries the payload in first and the extension in second; for a
                    // quiz titled "Quiz" exported as xlsx the requested name is "Quiz.xlsx".
                    result.data?.let { dataPair ->
                        FirebaseUtils.logEvent(this,"${dataPair.second}_export_success_quiz")
                        val fileName = answersViewModel.quizFromServer.welcomeScreen?.title + "." + dataPair.second
                        val fileUri = CommonUtils.saveFileInDownloads(this, fileName, dataPair.second, dataPair.first)
                        // When saving returns no Uri, the dialog is closed and a failure
                        // message is shown.
                        if (fileUri != null) {
                            finishDownloadDialogUI(fileUri)
                        } else {
                            downloadDialog?.dismiss()
                            ExtensionUtils.showShortToast(this, getString(R.string.failed))
                        }
                    }
                }
            }
        }

        // A true result means every answer is evaluated and the publish confirmation is offered;
        // false leads to the pending-evaluation dialog.
        answersViewModel.allAnswersEvaluated.observe(this){ result ->
            when(result){
                is Resource.Error ->{
                    boxLoadingDialog.dismiss()
                    val message = result.message ?: getString(R.string.server_error_alert)
                    ExtensionUtils.showShortToast(this,message)
                }
                is Resource.Loading ->{
                    boxLoadingDialog.show()
                }
                is Resource.Success ->{
                    boxLoadingDialog.dismiss()
                    if(result.data == true){
                        showPublishConfirmationAlertDialog()
                    }else{
                        showUnevaluatedAlertDialog()
                    }
                }
            }
        }

        answersViewModel.publishQuizResponse.observe(this){ result ->
            when(result){
                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    val message = result.message ?: getString(R.string.server_error_alert)
                    ExtensionUtils.showShortToast(this,message)
                }
                is Resource.Loading -> boxLoadingDialog.show()
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    // A Success whose data is not true is treated like a server error.
                    if(result.data == true){
                        FirebaseUtils.logEvent(this,"quiz_publish_success")
                        showPublishSuccessDialog()
                    }else{
                        val message = getString(R.string.server_error_alert)
                        ExtensionUtils.showShortToast(this,message)
                    }
                }
            }

        }

    }

    /**
     * Switches the progress dialog to its finished state and lets the user dismiss it. The file
     * name is read back from the saved Uri, so the icon and label follow the stored name rather
     * than the one requested.
     */
    private fun finishDownloadDialogUI(fileUri: Uri) {

        downloadDialog?.setCancelable(true)
        downloadDialog?.setCanceledOnTouchOutside(true)
        downloadBinding.layoutDownloadProgressContainer.visibility = View.GONE
        downloadBinding.layoutDownloadDoneContainer.visibility = View.VISIBLE
        val contentResolver = contentResolver
        val fileName = CommonUtils.getFileName(contentResolver, fileUri)
        val mimeType = contentResolver.getType(fileUri)
        // For "Quiz.xlsx" this yields ".xlsx". A null name gives ".null", which matches no branch,
        // so the default icon stays.
        val fileExtension =
            "." + fileName?.split(".")?.lastOrNull()

        if (fileExtension == ".xlsx") downloadBinding.imgDownloadedFileFormat.setImageResource(
            R.drawable.ic_xlsx_icon
        )
        else if (fileExtension == ".pdf") downloadBinding.imgDownloadedFileFormat.setImageResource(
            R.drawable.ic_pdf_icon
        )
        else if (fileExtension == ".csv") downloadBinding.imgDownloadedFileFormat.setImageResource(
            R.drawable.ic_csv_icon
        )

        downloadBinding.txtDownloadedFileName.text = fileName
        downloadBinding.txtDownloadedFilePath.text =
            getString(R.string.location) + ": " + CommonUtils.getFilePath(
                this,
                fileUri
            )

        // The MIME type from the content resolver and the read-grant flag let the receiving app
        // open the Uri; a missing handler only shows a failure toast.
        downloadBinding.buttonDownloadedFileOpen.setOnClickListener {
            val extension = fileName?.split(".")?.lastOrNull()
            FirebaseUtils.logEvent(this,"${extension}_export_open_quiz")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(fileUri, mimeType)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ExtensionUtils.showShortToast(
                    this,
                    getString(R.string.failed)
                )
            }
        }

        downloadBinding.buttonDownloadedDialogClose.setOnClickListener {
            downloadDialog?.dismiss()
        }

        // Sharing sends the same Uri as a stream with read permission granted to the receiver.
        downloadBinding.buttonDownloadedFileShare.setOnClickListener {
            val extension = fileName?.split(".")?.lastOrNull()
            FirebaseUtils.logEvent(this,"${extension}_export_share_quiz")
            val share = Intent(Intent.ACTION_SEND)
            share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            share.putExtra(Intent.EXTRA_STREAM, fileUri)
            share.type = mimeType
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(share)
            } catch (e: ActivityNotFoundException) {
                ExtensionUtils.showShortToast(
                    this,
                    getString(R.string.failed)
                )
            }
        }
    }

    /**
     * Starts the page request and the local read together and shows the loading dialog. The
     * responseFromServer observer dismisses it.
     */
    private fun getData() {
        answersViewModel.getAnswersByPage()
        answersViewModel.getAnswersFromLocal()

        boxLoadingDialog.show()
    }

    private fun getIntentData() {

        // A missing extra leaves the quiz id as an empty string.
        answersViewModel.quizId = intent.getStringExtra("INTENT_FORM_ID") ?: ""

    }

    /**
     * Runs once, after the layout is inflated. It connects the bottom navigation to the nav host
     * and adjusts which items and visibility apply for this user.
     */
    private fun initUI() {

        val navController = findNavController(R.id.nav_launch_fragment)
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)

        // Roles below 2 lose the publish item. The null check keeps removeItem from running on a
        // menu that lacks it.
        if(answersViewModel.roleId < 2){
            if (binding.bottomNavigation.menu.findItem(R.id.navigation_publish) != null){
               binding.bottomNavigation.menu.removeItem(R.id.navigation_publish)
            }
        }

        // Export and publish return false so they are never shown as the selected tab; only real
        // destinations navigate and return true.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            if(item.itemId == R.id.export_response){
                onClickExportAnswersData()
                false
            }else if(item.itemId == R.id.navigation_publish){
                // An already published quiz just shows the success dialog again instead of
                // re-checking evaluation.
                if(answersViewModel.quizFromServer.isPublish == true){
                    showPublishSuccessDialog()
                }else{
                    answersViewModel.checkAllAnswersEvaluated()
                }
                false
            }
            else{
                navController.navigate(item.itemId)
                true
            }
        }

        // The individual and search answer screens always hide the bar; other destinations hide it
        // only when the answers limit is reached.
        navController.addOnDestinationChangedListener { _ , destination, _ ->

            if(destination.id == R.id.individual_answers || destination.id == R.id.search_answers){
                binding.bottomNavigation.visibility = View.GONE
            }else{
                if(answersViewModel.isAnswersLimitReached){
                    binding.bottomNavigation.visibility = View.GONE
                }else{
                    binding.bottomNavigation.visibility = View.VISIBLE
                }
            }

        }

        // Applies the limit rule to the start destination, since the destination listener may not
        // have run yet.
        if(answersViewModel.isAnswersLimitReached){
            binding.bottomNavigation.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        getData()
        addObserver()
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. A grant re-enters the export flow from the top.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
                onClickExportAnswersData()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.permission_required),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    /**
     * On API 33 and above the bottom sheet opens without a storage-permission or connectivity
     * check. Below that, both must pass; when permission is not yet given, nothing more happens
     * here.
     */
    private fun onClickExportAnswersData() {

        if (Build.VERSION.SDK_INT >= 33) {
            showExportBottomSheetOptions()
        } else {
            if (CommonUtils.isStoragePermitted(this, requestMultiplePermissions)) {
                if (CommonUtils.isDeviceOnline(this)) showExportBottomSheetOptions()
                else Snackbar.make(
                    binding.root,
                    getString(R.string.no_connection),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * All three options dismiss the sheet and trigger a "download" ad load. Only xlsx and csv go
     * through downloadAnswers; pdf opens a separate screen.
     */
    private fun showExportBottomSheetOptions() {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogTransparentTheme)
        val binding1 = LayoutInflateQuizExportBottomSheetOptionBinding.inflate(layoutInflater, null, false)
        bottomSheetDialog.setContentView(binding1.root)

        // The file extension is passed without its leading dot
        binding1.buttonBottomSheetExportXlsx.setOnClickListener {
            FirebaseUtils.logEvent(this,"answer_export_excel")
            // Both xlsx and csv pass "excel" as the first argument and differ only in the
            // extension, "xlsx" here and "csv" below.
            answersViewModel.downloadAnswers("excel",".xlsx".drop(1))
            bottomSheetDialog.dismiss()
            AdUtils.loadAds(this,"download")
        }
        binding1.buttonBottomSheetExportPdf.setOnClickListener {
            FirebaseUtils.logEvent(this,"answer_export_pdf")
            // The PDF screen receives the quiz id, the welcome title and the quiz flag instead of
            // calling the ViewModel here.
            val intent = Intent(this, PdfWebView::class.java)
            intent.putExtra(
                "form_id", answersViewModel.quizId
            )
            intent.putExtra("Forms", answersViewModel.quizFromServer.welcomeScreen?.title)
            intent.putExtra(AppConstants.IS_QUIZ, true)
            startActivity(intent)
            bottomSheetDialog.dismiss()
            AdUtils.loadAds(this,"download")
        }

        binding1.buttonBottomSheetExportCsv.setOnClickListener {
            FirebaseUtils.logEvent(this,"answer_export_csv")
            answersViewModel.downloadAnswers("excel",".csv".drop(1))
            bottomSheetDialog.dismiss()
            AdUtils.loadAds(this,"download")
        }

        bottomSheetDialog.show()
    }

    /**
     * Builds the publish confirmation from a PictureStyleModel whose listener is attached after
     * the dialog is created but before it is shown.
     */
    private fun showPublishConfirmationAlertDialog() {

        val pictureStyleModel = PictureStyleModel().apply {
            this.title = getString(R.string.publish)
            this.message = getString(R.string.publish_description) +
                getString(R.string.publish_description_note)
            this.positiveButtonText = getString(R.string.publish)
            this.negativeButtonText = getString(R.string.cancel)
            this.imageId = R.drawable.ic_results_publish
        }

        val pictureCardStyleDialog = PictureCardStyleDialog(this,pictureStyleModel)

        pictureStyleModel.pictureCardClickListener = object : IPictureCardClickListener{
            override fun triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss()
            }

            override fun triggerPositiveButtonAction() {

               // When offline, the dialog stays open and only a toast appears, so the user can
               // retry.
               if(CommonUtils.isDeviceOnline(this@AnswersActivity)){
                   pictureCardStyleDialog.dismiss()
                   answersViewModel.publishQuiz()
               }else{
                  Toast.makeText(this@AnswersActivity,getString(R.string.no_connection),Toast.LENGTH_SHORT).show()
               }
            }

        }

        FirebaseUtils.logEvent(this,"quiz_show_publish_confirmation_alert_dialog")
        pictureCardStyleDialog.show()

        // Called after show, once the dialog's views exist.
        pictureCardStyleDialog.setPositiveButtonColor(Color.parseColor("#004ba0"))

    }

    private fun showPublishSuccessDialog(){

        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.layout_inflate_quiz_publish_success_dialog,null)
        builder.setView(view)

        val dialog = builder.create()
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        view.findViewById<View>(R.id.button_results_publish_close).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Offers to list only unevaluated answers by storing that sort choice and then reloading.
     */
    private fun showUnevaluatedAlertDialog(){

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.pending_evaluation))
        builder.setMessage(getString(R.string.pending_evaluation_alert_message))
        builder.setPositiveButton(getString(R.string.show_unevaluated)){ dialog , _ ->
            FirebaseUtils.logEvent(this,"quiz_show_unevaluated_clicked")
            // The preference is written before the reload so getAnswersByPage(true) and the local
            // read can pick up the not-evaluated sort.
            PreferenceStorage.setPreferenceString(this, "SORT_SELECTION_KEY", getString(R.string.not_evaluated))
            answersViewModel.getAnswersByPage(true)
            answersViewModel.getAnswersFromLocal()
            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.show()

        dialog.setOnDismissListener {
        }

        FirebaseUtils.logEvent(this,"quiz_show_unevaluated_alert_dialog")
    }

    /**
     * Replaces both downloadBinding and downloadDialog. The dialog cannot be cancelled until
     * finishDownloadDialogUI enables it, or until an error dismisses it.
     */
    private fun startDownloadDialogUI() {

        val builder = AlertDialog.Builder(this)
        downloadBinding = LayoutInflateExportResponseDownloadDialogBinding.inflate(layoutInflater)
        builder.setView(downloadBinding.root)
        downloadDialog = builder.create()
        downloadDialog?.setCancelable(false)
        downloadDialog?.setCanceledOnTouchOutside(false)
        downloadBinding.layoutDownloadProgressContainer.visibility = View.VISIBLE
        downloadDialog?.show()

    }


}
