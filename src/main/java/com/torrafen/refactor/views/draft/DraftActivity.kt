/*
 * Lists the signed-in user's saved form and quiz drafts, reopens a tapped draft in its builder,
 * and deletes a long-pressed draft after a confirmation dialog. onCreate asks DraftViewModel to
 * load drafts for the account email, then sets up the RecyclerView with an empty list, and then
 * observes draftList. Each non-null emission replaces the drafts field and the adapter's data, so
 * click positions index the same list the adapter shows. Deletion is requested through the view
 * model, and the screen changes only when draftList emits again.
 */
package com.torrafen.refactor.views.draft

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R
import com.torrafen.databinding.ActivityDraftContainerBinding
import com.torrafen.refactor.adapters.DraftListAdapter
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.models.dbmodels.QuizDraft
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException

@AndroidEntryPoint
class DraftActivity : Hilt_DraftActivity(), IRecyclerViewListenerKotlin,
    IRecyclerViewLongPressItemListenerKotlin {
    private lateinit var binding: ActivityDraftContainerBinding
    private var formDraftAdapter: DraftListAdapter? = null
    /**
     * Starts empty and is replaced by each non-null draftList value. It holds FormDraft and
     * QuizDraft items, and the positions the adapter reports are used as indexes into it.
     */
    private var drafts: List<Any> = emptyList()
    private val draftViewModel: DraftViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDraftContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Loading starts before the observer is attached. LiveData hands the latest value to an
        // observer once it becomes active, so a result set in the meantime is still shown.
        draftViewModel.getAllDrafts(UserRepository.getUserAccountEmail(this))
        initializeUI()
        addObservers()
    }

    /**
     * adding observer to keep the list in step with draft list updates
     */
    private fun addObservers() {
        // A null value is ignored, which leaves the previous list and visibility in place. An
        // empty list shows txtEmptyDraft and hides the RecyclerView; any other list does the
        // reverse.
        draftViewModel.draftList.observe(this) { list: List<Any>? ->
            if (list != null) {
                binding.txtEmptyDraft.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                binding.listViewFormsDraft.visibility =
                    if (list.isEmpty()) View.GONE else View.VISIBLE
                drafts = list
                // initializeUI runs before addObservers, so the adapter already exists by the time
                // values arrive.
                if (formDraftAdapter != null) {
                    formDraftAdapter!!.updateDraftList(drafts)
                }
            }
        }
    }

    /**
     * to initialize UI
     */
    private fun initializeUI() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.listViewFormsDraft.layoutManager = linearLayoutManager
        // The adapter gets the current drafts, which is still the empty list at this point; rows
        // appear later through updateDraftList in the observer.
        formDraftAdapter = DraftListAdapter(
            this,
            drafts,
            this,
            this
        )
        binding.listViewFormsDraft.adapter = formDraftAdapter
        binding.imgToolbarNavigation.setOnClickListener { onBackPressed() }
    }

    /**
     * opening exact draft based on draft type
     *
     * @param position position of item clicked
     */
    override fun onItemClickListener(position: Int, parentView: View) {
        val confirmMessageIntent: Intent
        // Items of any other type match neither branch, so nothing is opened.
        when (val obj = drafts[position]) {
            is FormDraft -> {
                // Form draft clicked
                confirmMessageIntent = Intent(this, FormBuilderContainer::class.java)
                // Both draft types use the same two extra keys; only the target builder class
                // tells them apart.
                confirmMessageIntent.putExtra("INTENT_DRAFT_FORM", true)
                confirmMessageIntent.putExtra("INTENT_FORM_ID", obj.id)
                startActivity(confirmMessageIntent)
            }

            is QuizDraft -> {
                // Quiz draft clicked
                confirmMessageIntent = Intent(this, QuizBuilderContainer::class.java)
                confirmMessageIntent.putExtra("INTENT_DRAFT_FORM", true)
                confirmMessageIntent.putExtra("INTENT_FORM_ID", obj.id)
                startActivity(confirmMessageIntent)
            }
        }
    }

    /**
     * on long press show option to delete
     *
     * @param position position of item to be deleted
     */
    override fun onItemLongPressListener(position: Int, parentView: View) {
        displayOptionToDelete(position)
    }

    /**
     * to delete the item clicked based on its type
     *
     * @param position position to be deleted
     */
    private fun deleteDraft(position: Int) {
        // Each branch wraps the single id in a one-element list for the view model's delete call.
        // Items of any other type are left alone.
        when (val obj = drafts[position]) {
            is FormDraft -> {
                draftViewModel.deleteFormDraft(listOf(obj.id))
            }

            is QuizDraft -> {
                draftViewModel.deleteQuizDraft(listOf(obj.id))
            }
        }
    }

    /**
     * displaying dialog to remove item on long press
     */
    private fun displayOptionToDelete(position: Int) {
        val pictureStyleModel = PictureStyleModel()
        pictureStyleModel.title = getString(R.string.delete)
        pictureStyleModel.message = getString(R.string.delete_form_alert)
        pictureStyleModel.positiveButtonText = getString(R.string.yes)
        pictureStyleModel.negativeButtonText = getString(R.string.no)
        pictureStyleModel.imageId = R.drawable.ic_delete_vector
        val pictureCardStyleDialog = PictureCardStyleDialog(this, pictureStyleModel)
        // The listener is created after the dialog so that its button actions can dismiss that
        // same dialog.
        pictureStyleModel.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerPositiveButtonAction() {
                try {
                    // The event is logged before the delete. If either step throws JSONException,
                    // the stack trace is printed and the delete may be skipped, but the dialog
                    // still closes.
                    FirebaseUtils.logEvent(
                        this@DraftActivity,
                        "sh_used_offline_delete"
                    )
                    deleteDraft(position)
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }
                pictureCardStyleDialog.dismiss()
            }

            // Declining only closes the dialog and leaves every draft untouched.
            override fun triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss()
            }
        }
        pictureCardStyleDialog.show()
    }
}
