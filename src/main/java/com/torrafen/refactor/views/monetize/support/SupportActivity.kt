/*
 * Collects a support request from the user and submits it as a multipart ticket through
 * SubscriptionViewModel. The screen runs in one of two modes, chosen by the "type" extra: in
 * "Phone" mode it also asks for a dialled number, and in any other mode it sends an email-style
 * request. onCreate reads that mode first, because initUI, the submit checks and createTicketBody
 * all depend on it. The user can attach one file; pickedFile copies it and stores its path in
 * filePath, and createTicketBody later reads that path. A successful response returns the ticket
 * number and mode to the caller and closes the screen.
 */
package com.torrafen.refactor.views.monetize.support

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.torrafen.R
import com.torrafen.databinding.ActivityTorraFenSupportBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.CreateZohoTicketBody
import com.torrafen.refactor.models.apiResponse.ZohoResponse
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.dialogs.DialCodePickerDialog
import com.torrafen.refactor.views.interfaces.DialCodeSelected
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import kotlin.math.roundToInt

@AndroidEntryPoint
class SupportActivity : Hilt_SupportActivity() {

    private lateinit var binding: ActivityTorraFenSupportBinding

    /**
     * Assigned in dialCountryCodePickerDialog before any click can open it, so the selection
     * callback can safely dismiss it.
     */
    private lateinit var dialCodePickerDialog: DialCodePickerDialog

    /**
     * Holds the "type" extra, or an empty string when the extra is absent; it is compared
     * case-insensitively against "Phone".
     */
    private lateinit var supportCategory: String
    /**
     * Holds the local copy of the attached file, or null when nothing is attached;
     * createTicketBody adds a file part only when it is set.
     */
    private var filePath : String? = null

    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    private val boxLoadingDialog: BoxLoadingDialog by lazy { BoxLoadingDialog(this) }

    /**
     * Registered while the field is initialised, because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private var fileAttachmentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { pickedFile(it) }

    /**
     * Reacts to the ticket request's state: it blocks the UI while the request runs, returns the
     * result on success, and on error stays open so the user can resubmit.
     */
    private fun addObserver() {
        subscriptionViewModel.zohoTicketResponse.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    // The dialog cannot be dismissed by the user, which prevents a second submit
                    // while a request is in flight.
                    boxLoadingDialog.setCanceledOnTouchOutside(false)
                    boxLoadingDialog.setCancelable(false)
                    boxLoadingDialog.show()
                }

                is Resource.Success -> {
                    boxLoadingDialog.dismiss()

                    val returnIntent = Intent()
                    // Both the cast and the nested fields may be null, so ticketId can be null,
                    // and the "_id" extra is then null too.
                    val ticketData = it.data as ZohoResponse?
                    val ticketId = ticketData?.ticketData?.ticketNumber
                    returnIntent.putExtra(
                        "_id",
                        ticketId
                    )
                    returnIntent.putExtra(
                        "type",
                        supportCategory
                    )
                    // The caller gets the ticket number under "_id" and the original mode under
                    // "type".
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }

                is Resource.Error -> {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    boxLoadingDialog.dismiss()
                }
            }
        }
    }

    private fun createTicketAPI() {
        subscriptionViewModel.createZohoDeskTicket(createTicketBody())
    }


    /**
     * Builds every text field as a text/plain part. Two optional parts are added: the file part
     * when filePath is set, and the phone number in Phone mode.
     */
    private fun createTicketBody(): CreateZohoTicketBody {
        val categoryType = binding.categorySpinner.selectedItem.toString()
        val firstDescription = binding.edtHelpText.text.toString()

        // PackageInfoFlags only exists from API 33; older releases use the int-flag overload.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.packageManager.getPackageInfo(this.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            this.packageManager.getPackageInfo(this.packageName, 0)
        }
        val version = packageInfo.versionName
        val androidVersion = Build.VERSION.RELEASE ?: "-"
        // Format is "<plan title> Plan - <category> - Android(<release>) - v<versionName>".
        val subject = "${SubscriptionUtils.getPlanTitle()} Plan - $categoryType - Android($androidVersion) - v$version"

        val requestSubject: RequestBody =
            subject.toRequestBody("text/plain".toMediaType())
        val requestDescription: RequestBody =
            firstDescription.toRequestBody("text/plain".toMediaType())
        val requestCategoryType: RequestBody =
            categoryType.toRequestBody("text/plain".toMediaType())
        val requestSupportType: RequestBody =
            supportCategory.toRequestBody("text/plain".toMediaType())
        // The attachment part starts as "false" and is switched to "true" further down when a file
        // is present.
        val isInternal: RequestBody =
            "false".toRequestBody("text/plain".toMediaType())

        val createTicketBody = CreateZohoTicketBody(
            subject = requestSubject,
            description = requestDescription,
            category = requestCategoryType,
            channel = requestSupportType,
            attachment = isInternal
        )

        filePath?.let {
            val filePart = File(it)
            // The extension is taken from the copied file's name and mapped to a MIME type for the
            // part's content type.
            val extension: String = MimeTypeMap.getFileExtensionFromUrl(filePart.name)
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val requestFile = filePart.asRequestBody((mimeType ?: "").toMediaTypeOrNull())
            val isAttachmentAdded: RequestBody =
                "true".toRequestBody("text/plain".toMediaType())
            // The form field name is "file", and the part keeps the copied file's name.
            createTicketBody.partFile =
                MultipartBody.Part.createFormData("file", filePart.name, requestFile)
            createTicketBody.attachment = isAttachmentAdded
        }

        // The country code and number are joined with no separator. For example, a code "+44" and
        // a number "7700900123" become "+447700900123".
        if (supportCategory.equals("Phone", true)) {
            val countryCode = binding.countryCode.text
            val firstNumber = binding.edtMobileText.text
            createTicketBody.phoneNumber =
                "$countryCode$firstNumber".toRequestBody("text/plain".toMediaType())
        }
        return createTicketBody
    }

    /**
     * Builds the picker once. Each selection writes the dial code and flag emoji into the fields
     * and closes the dialog; org.json getString throws if either key is missing.
     */
    private fun dialCountryCodePickerDialog() {
        dialCodePickerDialog = DialCodePickerDialog(this, object : DialCodeSelected {
            override fun onCodeSelected(country: JSONObject) {
                binding.countryCode.setText(country.getString("dial_code"))
                binding.countryFlag.setText(country.getString("emoji"))
                dialCodePickerDialog.dismiss()
            }
        })
        binding.dialCodeContainer.setOnClickListener {
            dialCodePickerDialog.show()
            // Sizes the dialog to 90% of the screen width, for example 1080 px × 0.9 = 972 px.
            // This is set after show() because the dialog's window layout is applied at that
            // point.
            val width = (resources.displayMetrics.widthPixels * 0.9).roundToInt()
            dialCodePickerDialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initUI() {
        // Phone mode shows the mobile-number row and hides the subscription field; the other mode
        // keeps the default layout and changes only the title.
        if (supportCategory.equals("Phone", true)) {
            binding.toolbarTitleText.text =
                "${getString(R.string.app_name)} ${getString(R.string.call_support)}"
            binding.linearLayoutMobileContainer.visibility = View.VISIBLE
            binding.edtSubscriptionContainer.visibility = View.GONE
        } else {
            binding.toolbarTitleText.text =
                "${getString(R.string.app_name)} ${getString(R.string.mail_support)}"
        }


        dialCountryCodePickerDialog()
        supportCategorySpinner()


        binding.edtSubscriptionText.setText(SubscriptionUtils.getPlanTitle())
        binding.edtEmailText.setText(UserRepository.getUserAccountEmail(this))

        // The plan title and account email are prefilled and shown read-only.
        binding.edtSubscriptionContainer.isEnabled = false
        binding.edtEmailContainer.isEnabled = false

        binding.imgToolbarLongPressBack.setOnClickListener {
            finish()
        }

        binding.buttonAttachment.setOnClickListener {
            selectAttachment()
        }

        // Clearing the attachment resets the row to its empty state and drops filePath, so the
        // next ticket carries no file.
        binding.closeAttachmentIcon.setOnClickListener {
            binding.textIdSizeError.visibility = View.GONE
            binding.closeAttachmentIcon.visibility = View.GONE
            binding.attachmentIcon.visibility = View.VISIBLE
            binding.attachmentText.text = getString(R.string.attachment)
            filePath = null
        }

        // The phone number is checked first, and only in Phone mode. The description is then
        // required in both modes, and the request is sent only when both checks pass.
        binding.submitButton.setOnClickListener {
            if (supportCategory.equals("Phone", true)) {
                if (binding.edtMobileText.text?.isEmpty() == true) {
                    binding.edtMobileContainer.error = getString(R.string.required_field)
                    return@setOnClickListener
                }
            }

            if (binding.edtHelpText.text?.isEmpty() == true) {
                binding.edtHelpContainer.error = getString(R.string.required_field)
                return@setOnClickListener
            }

            createTicketAPI()
        }

        // Shows the required-field error again as soon as the text is emptied, and clears it once
        // any text is typed.
        binding.edtHelpText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding.edtHelpContainer.error = getString(R.string.required_field)
                } else {
                    binding.edtHelpContainer.error = null
                }
            }

        })

        binding.edtMobileText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding.edtMobileContainer.error = getString(R.string.required_field)
                } else {
                    binding.edtMobileContainer.error = null
                }
            }
        })
    }

    @SuppressLint("Range")
    private fun pickedFile(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            val returnUri = it.data?.data
            val returnCursor = returnUri?.let { uri -> contentResolver.query(uri, null, null, null, null) }
            returnCursor?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val fileName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).let { nameIndex ->
                        if (nameIndex >= 0) cursor.getString(nameIndex) else null
                    }
                    // When the provider reports no size column, the size is treated as 0 and the
                    // file is accepted.
                    val fileSize = cursor.getColumnIndex(OpenableColumns.SIZE).let { sizeIndex ->
                        if (sizeIndex >= 0) cursor.getLong(sizeIndex) else 0L
                    }

                    // Size in MiB
                    val fileMib = fileSize / (1024 * 1024)
                    val allowedFileLimit = 20
                    if (fileMib > allowedFileLimit) {
                        // Rejecting the file only shows the error, and any earlier attachment
                        // stays in filePath.
                        binding.textIdSizeError.visibility = View.VISIBLE
                    } else {
                        binding.textIdSizeError.visibility = View.GONE
                        // The content URI is copied locally, because createTicketBody needs a File
                        // path to build the upload part.
                        filePath = CommonUtils.copyFile(this, returnUri)
                        binding.attachmentText.text = fileName.toString()
                        binding.closeAttachmentIcon.visibility = View.VISIBLE
                        binding.attachmentIcon.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * These labels fill the category spinner, and the selected label is sent both as the ticket
     * category and inside the subject.
     */
    private fun prepareCategoryList(): ArrayList<String> {
        val categoryList = arrayListOf<String>()
        categoryList.add("Forms")
        categoryList.add("Quiz")
        categoryList.add("Form Responses")
        categoryList.add("Quiz Answers")
        categoryList.add("Payment")
        categoryList.add("Billing")
        categoryList.add("Account")
        categoryList.add("Storage")
        categoryList.add("Others")
        return categoryList
    }

    /**
     * Opens the system picker for openable content of any type, narrowed by the MIME types listed
     * in AppConstants.mimeTypes.
     */
    private fun selectAttachment() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, AppConstants.mimeTypes)
        fileAttachmentLauncher.launch(intent)
    }


    private fun supportCategorySpinner() {
        val arrayAdapter = ArrayAdapter(
            this,
            R.layout.layout_inflate_survey_heart_search_text,
            prepareCategoryList()
        )
        binding.categorySpinner.setAdapter(arrayAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityTorraFenSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system-bar insets so that content drawn edge to edge is not
        // hidden behind the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        window.statusBarColor = getColor(R.color.colorPrimary)

        // Must run before initUI and addObserver, because both read supportCategory and it is a
        // lateinit property.
        supportCategory = intent.getStringExtra("type") ?: ""


        initUI()
        addObserver()
    }
}
