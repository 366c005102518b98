/*
 * Lists the user's drafts and opens a chosen draft in the form builder or the quiz builder.
 * onCreate first moves drafts kept as JSON strings in shared preferences into the draft store
 * through the view model, blanks each moved entry and empties the key list. It then binds a
 * RecyclerView to an adapter that holds the same draftForms list that onItemClick indexes, and it
 * observes the store's LiveData through DraftsObserver. Item clicks send the draft key and an
 * owner flag, derived from the current account, to the builder. Delete requests open a
 * confirmation dialog whose listener receives the position.
 */
package com.torrafen.views.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.torrafen.R
import com.torrafen.modules.Draft
import com.torrafen.modules.Form
import com.torrafen.modules.PictureStyleModel
import com.torrafen.modules.Quiz
import com.torrafen.views.activities.formBuilder.NewFormBuilderActivity
import com.torrafen.views.activities.quizBuilder.QuizBuilderActivity
import com.torrafen.refactor.views.customViews.TorraFenTextView
import utils.DraftMapper
import utils.SharedStore
import listeners.DeleteConfirmListener
import callbacks.DraftsObserver
import i9.h_2
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import dialogs.PictureStyleDialog
import viewmodels.DraftViewModel
import interfaces.DraftDeleteListener
import interfaces.DraftItemClickListener
import adapters.DraftAdapter
import adapters.NavigationClickListener
import bindings.DraftContainerBinding

class DraftContainer : AppCompatActivity(), DraftDeleteListener,
    DraftItemClickListener {
    private lateinit var binding: DraftContainerBinding

    private lateinit var viewModel: DraftViewModel
    /**
     * Stays null until onCreate creates it. The adapter receives this same instance, so a click
     * position is read from it and the two must stay in step.
     */
    private var draftForms: ArrayList<Draft>? = null
    private lateinit var adapter: DraftAdapter

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(SharedStore.wrap(newBase, SharedStore.getLanguage(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each lookup throws a NullPointerException that names the missing resource.
        // txt_toolbar_title is only checked for presence, and the root must be a LinearLayout for
        // the cast below.
        val rootView = layoutInflater.inflate(R.layout.activity_draft_container, null, false)
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        val imgToolbarNavigation = ViewBindings.findChildViewById<ImageView>(rootView, R.id.img_toolbar_navigation)
            ?: throw missingView(R.id.img_toolbar_navigation)
        val listViewFormsDraft = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.listView_forms_draft)
            ?: throw missingView(R.id.listView_forms_draft)
        val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.relativeLayout)
            ?: throw missingView(R.id.relativeLayout)
        val rootToolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.root_Toolbar)
            ?: throw missingView(R.id.root_Toolbar)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tabLayout)
            ?: throw missingView(R.id.tabLayout)
        val txtEmptyDraft = ViewBindings.findChildViewById<TorraFenTextView>(rootView, R.id.txt_empty_draft)
            ?: throw missingView(R.id.txt_empty_draft)
        ViewBindings.findChildViewById<TorraFenTextView>(rootView, R.id.txt_toolbar_title)
            ?: throw missingView(R.id.txt_toolbar_title)
        binding = DraftContainerBinding(
            rootView as LinearLayout,
            imgToolbarNavigation,
            listViewFormsDraft,
            relativeLayout,
            rootToolbar,
            tabLayout,
            txtEmptyDraft
        )
        setContentView(rootView)

        viewModel = ViewModelProvider(
            this
        ).get(DraftViewModel::class.java)

        // Move drafts kept in shared preferences into the draft store
        val drafts = ArrayList<JSONObject>()
        // If the stored key list is not a JSON array, the catch below skips both the loop and the
        // reset of the key list, so every stored entry stays as it was.
        try {
            val defaultValue = JSONArray().toString()

            // When nothing is stored, the default is empty JSON array text, so the loop runs zero
            // times.
            val oldKeys = getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)?.getString(
                "SURVEY_HEART_DRAFT_ARRAY_KEYS",
                defaultValue
            ).toString()

            val jsonArray = JSONArray(oldKeys)
            for (i in 0 until jsonArray.length()) {
                val key = jsonArray.getString(i)
                val jsonString = getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)?.getString(key,
                    ""
                ).toString()
                // A value is moved only if it parses as a JSON object; empty or malformed values
                // are dropped without any message.
                var isValid = false
                try {
                    JSONObject(jsonString)
                    isValid = true
                } catch (_: JSONException) {
                }
                if (isValid) {
                    if (jsonString.isNotEmpty()) {
                        try {
                            val jsonObject = JSONObject(jsonString)
                            drafts.add(jsonObject)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                // Every key is blanked, whether or not its value parsed, so invalid drafts are
                // discarded as well. commit writes synchronously.
                getSharedPreferences("torraFenKey", Context.MODE_PRIVATE).edit().run {
                    putString(key, "")
                    commit()
                }
            }
            // The key list is emptied after the loop, so the next launch finds nothing left to
            // move.
            getSharedPreferences("torraFenKey", Context.MODE_PRIVATE).edit().run {
                putString("SURVEY_HEART_DRAFT_ARRAY_KEYS", JSONArray().toString())
                commit()
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (drafts.isNotEmpty()) {
            drafts.indices.forEach {
                // Only a present and true is_quiz selects Quiz; a missing flag or false takes the
                // Form branch. A non-boolean is_quiz throws here, outside any try.
                if (drafts[it].has("is_quiz") && drafts[it].getBoolean("is_quiz")) {
                    val quiz: Quiz =
                        h_2().c(drafts[it].toString(), Quiz::class.java)
                    // If the resulting object has a null id, the JSON's key field fills it. For
                    // example, {"is_quiz":true,"key":"k1"} with no id gets the id "k1". If key is
                    // also missing, the exception is logged and the id stays null.
                    if (quiz.id == null) {
                        try {
                            quiz.id = drafts[it].getString("key")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    val draft = DraftMapper.fromQuiz(quiz)
                    // Each save runs in its own viewModelScope coroutine. None of them is awaited
                    // before the list below is bound and observed.
                    viewModel.viewModelScope.launch {
                        viewModel.saveDraft(draft)
                    }
                } else {
                    val form: Form =
                        h_2().c(drafts[it].toString(), Form::class.java)
                    if (form.id == null) {
                        try {
                            form.id = drafts[it].getString("key")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    val draft = DraftMapper.fromForm(form)
                    viewModel.viewModelScope.launch {
                        viewModel.saveDraft(draft)
                    }
                }
            }
        }

        binding.listViewFormsDraft.run {
            layoutManager = LinearLayoutManager(this@DraftContainer)
            // draftForms is created here, just before the adapter, so the !! that follows cannot
            // fail.
            draftForms = ArrayList()
            this@DraftContainer.adapter = DraftAdapter(
                this@DraftContainer,
                draftForms!!,
                this@DraftContainer,
                this@DraftContainer
            )
            this.adapter = this@DraftContainer.adapter
        }

        viewModel.repository.store.getAll().observe(
            this,
            DraftsObserver(
                this
            )
        )

        binding.imgToolbarNavigation.setOnClickListener(
            NavigationClickListener(
                this
            )
        )
    }

    /**
     * The target defaults to NewFormBuilderActivity and changes to QuizBuilderActivity for a quiz.
     * The extras carry the draft flag, the key twice and an owner flag. Only JSONException is
     * caught, so position must be a valid index into draftForms.
     */
    override fun onItemClick(view: View, position: Int) {
        try {
            var intent = Intent(this, NewFormBuilderActivity::class.java)

            val draft = draftForms!![position]

            if (draft.isQuiz == true) {
                intent = Intent(this, QuizBuilderActivity::class.java)
            }

            val owner: Boolean

            val ownerId = draft.userId
            val key = getSharedPreferences("torraFenKey", MODE_PRIVATE)?.getString(
                "SURVEY_HEART_CURRENT_ACCOUNT_KEY",
                ""
            ).toString()

            // The draft's userId is compared with the current account key ignoring case, while the
            // collaborator match below compares case-sensitively.
            if (ownerId != null && ownerId.equals(key, true)) {
                owner = true
                intent.putExtra("INTENT_IS_OWNER", owner)
            } else {
                val collaborator = draft.collaborators?.find {
                    it.userId.equals(key)
                }

                if (collaborator != null) {
                    val role = collaborator.role
                    // Role 2 counts as owner and roles 0 and 1 do not. Any other role leaves
                    // INTENT_IS_OWNER unset, so the builder sees no owner extra at all.
                    when (role) {
                        0, 1 -> {
                            owner = false
                            intent.putExtra("INTENT_IS_OWNER", owner)
                        }
                        2 -> {
                            owner = true
                            intent.putExtra("INTENT_IS_OWNER", owner)
                        }
                    }
                } else {
                    intent.putExtra("INTENT_IS_OWNER", false)
                }
            }

            // The draft key goes into both INTENT_FORM_ID and DRAFT_KEY, and INTENT_DRAFT_FORM
            // marks the launch as opening a draft.
            intent.putExtra("INTENT_DRAFT_FORM", true)
            intent.putExtra("INTENT_FORM_ID", draftForms!![position].key)
            intent.putExtra("DRAFT_KEY", draftForms!![position].key)

            // FORM_TYPE is set only for quizzes; forms are sent without it.
            if (draft.isQuiz == true) {
                intent.putExtra("FORM_TYPE", "QUIZ")
            }

            startActivity(intent)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog is built before the listener, because DeleteConfirmListener needs that dialog
     * along with the position of the item to delete.
     */
    override fun showDeleteAlert(position: Int) {
        val pictureStyleModel = PictureStyleModel()
        pictureStyleModel.title = getString(R.string.delete)
        pictureStyleModel.message = getString(R.string.delete_form_alert)
        pictureStyleModel.positiveButtonText = getString(R.string.yes)
        pictureStyleModel.negativeButtonText = getString(R.string.no)
        pictureStyleModel.imageId = R.drawable.ic_delete_vector

        val pictureStyleDialog = PictureStyleDialog(this, pictureStyleModel)

        pictureStyleModel.pictureCardClickListener = DeleteConfirmListener(
            this,
            position,
            pictureStyleDialog
        )

        pictureStyleDialog.show()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
