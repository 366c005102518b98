/*
 * Shows the locally stored forms a user can import questions from. The current form (the "form_id"
 * extra) and forms whose isValid is false are left out. onCreate loads the forms for the account
 * email, builds the toolbar and list, then observes the results. The observer keeps formList and
 * the adapter in step, and a tapped row is mapped back to formList to open that form's questions.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.databinding.ActivityImportQuestionAllFormBinding
import com.torrafen.refactor.adapters.ImportQuestionFormAdapter
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImportQuestionFormList : Hilt_ImportQuestionFormList(), IRecyclerViewListenerKotlin {

    private lateinit var binding: ActivityImportQuestionAllFormBinding
    private var importQuestionFormAdapter: ImportQuestionFormAdapter? = null
    private var formList: List<Form>? = emptyList()
    private var formId: String? = ""
    private val importQuestionViewModel: ImportQuestionViewModel by viewModels()

    private fun addObserver() {
        importQuestionViewModel.formListFromLocal.observe(this) { value ->
            value?.let {
                if (it.isEmpty()) {
                    binding.txtCenterLaunch.visibility = View.VISIBLE
                } else {
                    binding.txtCenterLaunch.visibility = View.GONE
                }
                // The id check ignores case, so the current form is dropped even if its id differs
                // only in letter case.
                val filteredList = it.filter { x -> x.isValid && !x.id.equals(formId, true) }
                // formList must be replaced together with the adapter's list because
                // onItemClickListener indexes into formList.
                formList = filteredList
                importQuestionFormAdapter?.updateList(filteredList)
            }
        }
    }

    private fun initUI() {
        binding.imgToolbarSearch.setOnClickListener {
            startActivity(Intent(this, SearchQuestionForm::class.java))
        }
        binding.imgToolbarLongPressBack.setOnClickListener {
            finish()
        }
        initializeFormListView()
    }

    private fun initializeFormListView() {
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerDashboardForms.layoutManager = layoutManager
        // formList is still empty here, so the adapter starts with no rows and the placeholder
        // text shows until the observer delivers data.
        importQuestionFormAdapter = formList?.let { it1 ->
            ImportQuestionFormAdapter(it1, this)
        }
        binding.recyclerDashboardForms.adapter = importQuestionFormAdapter
        if (formList?.isEmpty() == true) {
            binding.txtCenterLaunch.visibility = View.VISIBLE
        } else {
            binding.txtCenterLaunch.visibility = View.GONE
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImportQuestionAllFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        formId = intent.getStringExtra("form_id") ?: ""
        importQuestionViewModel.getAllFormsFromLocal(UserRepository.getUserAccountEmail(this))
        initUI()
        // The adapter already exists from initUI, so the observer's null-safe updateList call
        // reaches it.
        addObserver()
    }

    override fun onItemClickListener(position: Int, parentView: View?) {
        // Positions are counted from the end of the list
        val selectedItem = formList?.get(formList?.size?.minus(1)?.minus(position)!!)

        selectedItem?.let {
            val intent = Intent(this, QuestionsListImportActivity::class.java)
            intent.putExtra("INTENT_FORM_ID", selectedItem?.id)
            startActivity(intent)
        }
    }

}
