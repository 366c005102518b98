/*
 * Shows a dialog where the user types a collaborator's email and picks a role, then passes a new
 * Collaborators object to the listener. onCreate inflates the binding first, then wires up the
 * role spinner, its description text, the add button and the roles link, all of which read that
 * binding. The spinner's choices depend on the signed-in user's entry in the passed collaborator
 * list. The add button rejects ids already in that list or equal to the selected account,
 * validates the email, maps the chosen label to a numeric role and dismisses. Validation also
 * recolors the input box and error text as a side effect.
 */
package com.torrafen.refactor.views.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.torrafen.R
import com.torrafen.databinding.LayoutAddCollaboratorBinding
import com.torrafen.refactor.models.dbmodels.Collaborators
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.views.collaborator.roles.RolesActivity
import com.torrafen.refactor.views.interfaces.CollaborateAddedListener
import io.realm.kotlin.types.RealmList
import kotlin.math.roundToInt

class AddCollaboratorDialog : Dialog {

    /**
     * Assigned in onCreate; every helper below reads it, so none of them may run before onCreate.
     */
    lateinit var binding: LayoutAddCollaboratorBinding
    private val collaborateAddedListener: CollaborateAddedListener
    /**
     * Existing collaborators; may be null, in which case the duplicate check finds nothing and all
     * three roles are offered.
     */
    private val collaborationList: RealmList<Collaborators>?
    private val selectedAccount: String
    /**
     * Exactly "QUIZ" (case-sensitive) switches the role descriptions to quiz wording; any other
     * value uses form wording.
     */
    private val formType: String

    constructor(
        context: Context,
        collaborateAddedListener: CollaborateAddedListener,
        collaborationList: RealmList<Collaborators>?,
        selectedAccount: String,
        formType: String
    ) : super(context) {
        this.collaborateAddedListener = collaborateAddedListener
        this.collaborationList = collaborationList
        this.selectedAccount = selectedAccount
        this.formType = formType
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutAddCollaboratorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 95 percent of screen width
        val width = (context.resources.displayMetrics.widthPixels * 0.95).roundToInt()
        // For example, a 1080 px wide screen gives a width of 1026 px; the height follows the
        // content.
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

        binding.imageViewClose.setOnClickListener {
            dismiss()
        }

        // These calls must follow the inflation above, since each one reads binding.
        setSpinnerAdapter()
        addSpinnerChangeListener()
        clickOnAdd()
        showRolesAndRights()

        // Runs each time the dialog is shown: it forces the soft keyboard open and puts focus in
        // the email field.
        setOnShowListener {
            this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            binding.emailText.isFocusable = true
            binding.emailText.isFocusableInTouchMode = true
            binding.emailText.requestFocus()
        }
    }

    private fun addSpinnerChangeListener() {
        binding.roleSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // Matches by display label, so the description follows whichever localized string
                // is selected; a label matching none of the three leaves the text unchanged.
                if (formType == "QUIZ") {

                    // for Quiz

                    if (binding.roleSpinner.selectedItem == context.getString(R.string.viewer)) {
                        binding.viewersCan.setText(R.string.read_view_quiz)
                    } else if (binding.roleSpinner.selectedItem == context.getString(R.string.editor)) {
                        binding.viewersCan.setText(R.string.editors_edit_quiz)
                    } else if (binding.roleSpinner.selectedItem == context.getString(R.string.administrator)) {
                        binding.viewersCan.setText(R.string.admin_desc_quiz)
                    }

                } else {

                    // for form

                    if (binding.roleSpinner.selectedItem == context.getString(R.string.viewer)) {
                        binding.viewersCan.setText(R.string.read_view)
                    } else if (binding.roleSpinner.selectedItem == context.getString(R.string.editor)) {
                        binding.viewersCan.setText(R.string.editors_edit)
                    } else if (binding.roleSpinner.selectedItem == context.getString(R.string.administrator)) {
                        binding.viewersCan.setText(R.string.admin_desc)
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    private fun clickOnAdd() {
        binding.addFilter.setOnClickListener {

            // Exact, case-sensitive match on userId; a null list gives null, which counts as no
            // duplicate.
            val tempList: List<Collaborators>? = collaborationList?.filter {
                it.userId == binding.emailText.text.toString()
            }

            if ((tempList != null && tempList.isNotEmpty()) || binding.emailText.text.toString()
                    .equals(selectedAccount, true)
            ) {
                binding.errorText.text =
                    context.getString(R.string.already_memeber_added)
                binding.errorText.visibility = View.VISIBLE
                val colorStateList = ColorStateList.valueOf(
                    context.getColor(R.color.colorWrongRed)
                )
                binding.torraFenEditTextView.setHintTextColor(colorStateList)
                binding.torraFenEditTextView.setBoxStrokeColorStateList(colorStateList)
            } else {
                // isValidEmail also shows or clears the error state; on failure the dialog stays
                // open so the user can correct the input.
                if (isValidEmail(binding.emailText.text.toString())) {
                    val collaborators = Collaborators()
                    // Labels map to numeric roles: administrator 2, editor 1, viewer 0.
                    if (binding.roleSpinner.selectedItem == context.getString(R.string.administrator)) {
                        collaborators.role = 2
                    } else if (binding.roleSpinner.selectedItem == context.getString(R.string.editor)) {
                        collaborators.role = 1
                    } else if (binding.roleSpinner.selectedItem == context.getString(R.string.viewer)) {
                        collaborators.role = 0
                    }
                    collaborators.userId = binding.emailText.text.toString()
                    // The listener receives the new entry before the dialog closes; this method
                    // itself does not add it to collaborationList.
                    collaborateAddedListener.onCollaboratorAdded(collaborators)
                    dismiss()
                }
            }

        }
    }

    /**
     * Returns false for empty or null input and shows the "enter id" message; otherwise returns
     * the platform email pattern result. A match hides the error and resets the box to the primary
     * color, while a mismatch shows the "invalid id" message in red.
     */
    private fun isValidEmail(target: CharSequence?): Boolean {
        return if (TextUtils.isEmpty(target)) {
            binding.errorText.text =
                context.getString(R.string.enter_memeber_id)
            binding.errorText.visibility = View.VISIBLE
            val colorStateList = ColorStateList.valueOf(
                context.getColor(R.color.colorWrongRed)
            )
            binding.torraFenEditTextView.setHintTextColor(colorStateList)
            binding.torraFenEditTextView.setBoxStrokeColorStateList(colorStateList)
            false
        } else {
            // target cannot be null here because TextUtils.isEmpty returned false.
            if (Patterns.EMAIL_ADDRESS.matcher(target!!).matches()) {
                binding.errorText.visibility = View.GONE
                val colorStateList =
                    ColorStateList.valueOf(context.getColor(R.color.colorPrimary))
                binding.torraFenEditTextView.setHintTextColor(colorStateList)
                binding.torraFenEditTextView.setBoxStrokeColorStateList(
                    colorStateList)
            } else {
                binding.errorText.text =
                    context.getString(R.string.invalid_memeber_id)
                binding.errorText.visibility = View.VISIBLE
                val colorStateList = ColorStateList.valueOf(
                    context.getColor(R.color.colorWrongRed)
                )
                binding.torraFenEditTextView.setHintTextColor(colorStateList)
                binding.torraFenEditTextView.setBoxStrokeColorStateList(colorStateList)
            }
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    /**
     * Builds the role labels for the spinner, always in the order administrator, editor, viewer
     * when all three are offered.
     */
    private fun setSpinnerAdapter() {
        val roles = ArrayList<String>()
        if (collaborationList != null && collaborationList.isNotEmpty()) {
            // Looks up the signed-in user's entry by email, ignoring case. The elvis branch runs
            // only when no entry matches, because otherwise the run block yields Unit, not null.
            collaborationList.find {
                it.userId?.equals(
                    UserRepository.getUserAccountEmail(context),
                    true
                ) == true
            }?.run {
                // A user whose entry has role 2 is offered only editor and viewer, not
                // administrator.
                if (this.role == 2) {
                    roles.add(context.getString(R.string.editor))
                    roles.add(context.getString(R.string.viewer))
                }
            } ?: run {
                roles.add(context.getString(R.string.administrator))
                roles.add(context.getString(R.string.editor))
                roles.add(context.getString(R.string.viewer))
            }
        } else {
            roles.add(context.getString(R.string.administrator))
            roles.add(context.getString(R.string.editor))
            roles.add(context.getString(R.string.viewer))
        }
        // Each label is drawn with the custom role row layout.
        val adapter =
            ArrayAdapter(context, R.layout.layout_inflate_role_text, roles)

        binding.roleSpinner.setAdapter(adapter)
    }

    private fun showRolesAndRights() {
        binding.seeRolesRights.setOnClickListener {
            // Opens the roles activity from the dialog's context; the dialog stays open.
            context.startActivity(Intent(context, RolesActivity::class.java))
        }
    }

}
