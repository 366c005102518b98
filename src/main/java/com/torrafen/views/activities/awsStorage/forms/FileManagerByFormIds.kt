/*
 * Shows the forms of the current account and lets the user select several of them or open one.
 * onCreate builds a FormsAdapter over the activity's own forms list and shows the loading dialog.
 * It then enqueues a getForms request, handing this activity to the UsageDetailViewModel given to
 * enqueue. Row taps reach onItemToggled, which keeps selectedFormIds and selectedRowIds in step
 * and then refreshes the adapter, bottom bar, select-all box and button labels from them.
 * onFormClick opens FileManagerByQuestionsIds for one form and forwards the header title.
 */
package com.torrafen.views.activities.awsStorage.forms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ActivityFileManagerBinding
import network.ApiClient
import com.torrafen.R
import com.torrafen.modules.Form
import com.torrafen.modules.GetFormsBody
import com.torrafen.modules.SHBody
import utils.SharedPreferencesHelper
import viewmodels.FileManagerViewModel
import viewmodels.UsageDetailViewModel
import dialogs.LoadingDialog2
import interfaces.ItemSelectionListener
import adapters.ActionClickListener
import adapters.FormsAdapter
import adapters.SecondaryClickListener
import adapters.SelectAllListener
import adapters.TertiaryClickListener

class FileManagerByFormIds : AppCompatActivity(), ItemSelectionListener {

    companion object {
        const val zero = 0
        /**
         * Shows string as a short toast in the context of activity.
         */
        fun showToast(
            fileManagerByFormIds: FileManagerByFormIds,
            activity: FileManagerByFormIds,
            string: String
        ) {
            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Attaches a base context that SharedPreferencesHelper.wrap builds from the stored language;
     * this runs before onCreate, so every getString call in this activity resolves through the
     * wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(SharedPreferencesHelper.wrap(newBase, SharedPreferencesHelper.getLanguage(newBase)))
    }

    lateinit var binding: ActivityFileManagerBinding
    lateinit var formHeaderTitle: String
    lateinit var viewModel: FileManagerViewModel
    lateinit var adapter: FormsAdapter
    /**
     * The same list object is given to FormsAdapter in onCreate, and onItemToggled compares the
     * selection size against its size.
     */
    var forms = ArrayList<Form>()
    lateinit var boxLoadingDialog: LoadingDialog2

    /**
     * The binding must be inflated and set as content before the adapter and listeners attach to
     * its views, and the dialog is shown before the request is enqueued. If the type extra is
     * absent, toString() on the null value gives the text "null", so formHeaderTitle is always
     * initialised.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Retrieve the passed header title
        formHeaderTitle = intent.getStringExtra("type").toString()

        // Initialize ViewModel
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(FileManagerViewModel::class.java)

        // Built with the please-wait message and made non-cancelable, then shown just before the
        // forms request is enqueued.
        boxLoadingDialog = LoadingDialog2(this).apply {
            setMessage(getString(R.string.please_wait))
            setCancelable(false)
        }

        // Setup RecyclerView
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = FormsAdapter(this, this, forms)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            // The qualified this is needed because inside apply a bare adapter would name the
            // RecyclerView's own adapter property.
            adapter = this@FileManagerByFormIds.adapter
        }

        // Fetch form data
        boxLoadingDialog.show()

        // An absent account key falls back to an empty string, which is wrapped in SHBody and then
        // in GetFormsBody as the request body.
        val sharedPref = getSharedPreferences("torraFenKey", MODE_PRIVATE)
        val name = sharedPref?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()
        val shBody = SHBody(name)
        val getFormsBody = GetFormsBody(shBody)

        // The same preferences file is opened again to read the API token, which is prefixed with
        // Bearer to form the authorization value.
        val sharedPrefApi = getSharedPreferences("torraFenKey", MODE_PRIVATE)
        val apiToken =
            "Bearer ${sharedPrefApi?.getString(
                "FORM_CURRENT_ACCOUNT_API_TOKEN",
                ""
            ).toString()}"

        // enqueue returns at once, so the forms list may still be empty while the toolbar below is
        // set up.
        ApiClient.getApiService().getForms(
            getFormsBody,
            apiToken,
            "application/json"
        ).enqueue(UsageDetailViewModel(this))

        // Initialize toolbar elements
        binding.apply {
            // Title and subtitle both show the forms string; the secondary title, which the deeper
            // screens fill with form and question titles, is hidden here.
            titleView.text = getString(R.string.forms)
            subtitleView.text = getString(R.string.forms)
            secondaryTitleView.visibility = View.GONE

            // Setup select all functionality
            selectAllCheckBox.setOnCheckedChangeListener(
                SelectAllListener(
                    2,
                    this@FileManagerByFormIds,
                    binding
                )
            )
            // Each button gets a listener object built from an integer code and this activity; the
            // codes are only read inside those listener classes.
            downloadButton.setOnClickListener(
                ActionClickListener(
                    11,
                    this@FileManagerByFormIds
                )
            )


            // Setup action buttons
            deleteButton.setOnClickListener(
                SecondaryClickListener(
                    10,
                    this@FileManagerByFormIds
                )
            )
            backButton.setOnClickListener(
                TertiaryClickListener(
                    11,
                    this@FileManagerByFormIds
                )
            )

        }
    }

    /**
     * Membership is decided by id in selectedFormIds, and remoteId is added or removed in the same
     * branch, so the two lists stay the same length. For example, toggling "a" then "b" leaves a
     * size of 2, so both labels use the _all strings with (2); toggling "a" again drops the size
     * back to 1.
     */
    override fun onItemToggled(remoteId: Long?, id: String) {
        if (selectedFormIds.contains(id)) {
            selectedRowIds.remove(remoteId)
            selectedFormIds.remove(id)
        } else {
            selectedFormIds.add(id)
            selectedRowIds.add(remoteId)
        }
        // Points the adapter at the live selection list and redraws all rows rather than only the
        // toggled one.
        adapter.selectedItems = selectedFormIds
        adapter.notifyDataSetChanged()

        // Show/Hide bottom bar based on selection
        binding.bottomBar.visibility =
            if (selectedFormIds.isNotEmpty()) View.VISIBLE else View.GONE

        // Update Select All CheckBox
        ignoreCheckChanges = false
        // Select-all is ticked only when every loaded form is selected, e.g. 3 of 3; 2 of 3
        // unticks it. ignoreCheckChanges is false only for the duration of this assignment.
        binding.selectAllCheckBox.isChecked = selectedFormIds.size == forms.size
        ignoreCheckChanges = true
        // Update delete button text
        binding.deleteLabel.text = getDeleteLabel()

        // Update download button text
        binding.downloadLabel.text = getDownloadLabel()
    }

    /**
     * Uses the singular delete string for 0 or 1 selected and delete_all for 2 or more, then
     * appends the count in parentheses; for example, 3 selected gives the delete_all text followed
     * by (3).
     */
    fun getDeleteLabel(): String {
        val deleteText = getString(if (selectedFormIds.size <= 1) R.string.delete else R.string.delete_all)
        return "$deleteText(${selectedFormIds.size})"
    }

    /**
     * Follows the same rule as the delete label, with the download and download_all strings.
     */
    fun getDownloadLabel(): String {
        val downloadText = getString(if (selectedFormIds.size <= 1) R.string.download else R.string.download_all)
        return "$downloadText(${selectedFormIds.size})"
    }

    /**
     * Nullable row ids, added and removed in the same branches as selectedFormIds, so a null
     * remoteId is stored as well.
     */
    val selectedRowIds = ArrayList<Long?>()
    val selectedFormIds = ArrayList<String>()
    /**
     * Starts true and is set to false only around the programmatic select-all update in
     * onItemToggled.
     */
    var ignoreCheckChanges = true


    /**
     * Opens the question screen for the tapped form. The second argument goes under the Forms key,
     * which the next screen shows as its form title, and formHeaderTitle is forwarded under type.
     */
    override fun onFormClick(formId: String, type: String?) {
        val intent = Intent(this, FileManagerByQuestionsIds::class.java)
        intent.putExtra("form_id", formId)
        intent.putExtra("type", formHeaderTitle)
        intent.putExtra("Forms", type)
        startActivity(intent)
    }

}
