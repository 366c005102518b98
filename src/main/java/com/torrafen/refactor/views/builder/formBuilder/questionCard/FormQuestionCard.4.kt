package com.torrafen.refactor.views.builder.formBuilder.questionCard

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.gson.Gson
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenFormItemGridBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormSubItemOptionsBinding
import com.torrafen.refactor.models.dbmodels.Attachment
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.utilsModels.OptionDataStorage
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.views.customViews.LinearLayoutReorder
import com.torrafen.refactor.views.customViews.TorraFenEditTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import com.torrafen.refactor.views.interfaces.ImageSelectionInterface
import dagger.hilt.android.AndroidEntryPoint

// This file holds one part of the FormQuestionCard class: attachment setup and
// handling, grid rows, option deletion, drag-and-drop, feature hints and the
// back-press handling. Members used here but declared in other parts:
//   private fun addGridRowView(choicesItem: ChoicesItem, requireFocus: Boolean)
//   private fun assignNameIfLabelEmpty()
//   private fun changeLogicJumpUI()
//   fun changeShuffleOptionUI()
//   private fun prepareAttachmentViews()
//   private fun removeLogicJump()
//   private fun setAttachmentUIElements()
//   private fun setInsertQuestionIndex()
//   private fun showImageSelectionDialog(imageInterface: ImageSelectionInterface)
//   private fun showOptionsLimitDialog()
//   private fun validateAttachment()
//   val binding: ActivityQuestionCardEditorKotlinBinding
@AndroidEntryPoint
class FormQuestionCard : Hilt_FormQuestionCard(), DeleteImageInterface {
    lateinit var questionObject: Questions
    private var selectedQuestionIndex = -1
    private var attachmentImage: ImageView? = null
    private var attachmentLink : TorraFenEditTextView? = null
    private var attachmentErrorText: TorraFenTextView? = null
    private var optionContainer: LinearLayoutReorder? = null
    private lateinit var layoutView: View
    private lateinit var itemBinding: ViewBinding
    private val optionDataStorage: OptionDataStorage by lazy { OptionDataStorage() }
    private val cardViewModel: CardViewModel by viewModels()

    private val gson: Gson by lazy {
        Gson()
    }

    companion object {
        private fun createRowGridOptionsAction(card: FormQuestionCard, view: View) {
            // At 20 rows the limit dialog shows and no row is added.
            if (card.questionObject.rows.size >= 20) {
                card.showOptionsLimitDialog()
                return
            }
            val choicesItem = ChoicesItem()
            card.questionObject.rows.add(choicesItem)
            // A row added by the user takes focus; rows restored in createRowGridOptions are added
            // with the default focus argument.
            card.addGridRowView(choicesItem, true)
        }
    }

    private fun createQuestionAttachment( view: View ) {

        if (questionObject.attachment != null) {
            if (questionObject.attachment?.fileType.equals( "IMAGE", false )) {
                questionObject.attachment?.imageUrl = questionObject.attachment?.imageUrl
            }
        }

        val id = view.id
        if (id == R.id.btn_attachment_form_item_image) {
            showImageSelectionDialog(object : ImageSelectionInterface {
                override fun onImageSelection( selectedImage: String? ) {
                    // Cancelling the picker (null) keeps any earlier attachment unchanged.
                    if( selectedImage != null ) {
                        questionObject.attachment = Attachment()
                        questionObject.attachment?.fileType = "IMAGE"
                        questionObject.attachment?.imageUrl = selectedImage
                        setAttachmentUIElements()
                        prepareAttachmentViews()
                    }
                }
            })
            // Link and error views are hidden right away, before the picker returns.
            attachmentErrorText?.visibility = View.GONE
            attachmentLink?.visibility = View.GONE
        } else if (id == R.id.btn_attachment_form_item_video) {
            // Any earlier attachment is replaced, and the link field is cleared and focused with
            // the keyboard shown for entry.
            questionObject.attachment = Attachment()
            questionObject.attachment?.fileType = "VIDEO"
            attachmentImage?.visibility = View.GONE
            layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.GONE
            attachmentLink?.visibility = View.VISIBLE
            attachmentLink?.setText("")
            attachmentLink?.isFocusable = true
            attachmentLink?.isFocusableInTouchMode = true
            attachmentLink?.requestFocus()
            attachmentLink?.let {
                CommonUtils.showSoftKeyboard( it, this )
            }
        } else if (id == R.id.btn_attachment_form_item_website) {
            questionObject.attachment = Attachment()
            questionObject.attachment?.fileType = "WEBSITE"
            attachmentImage?.visibility = View.GONE
            layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.GONE
            attachmentLink?.visibility = View.VISIBLE
            attachmentLink?.setText("")
            attachmentLink?.isFocusable = true
            attachmentLink?.isFocusableInTouchMode = true
            attachmentLink?.requestFocus()
            attachmentLink?.let {
                CommonUtils.showSoftKeyboard( it, this )
            }
        }
    }

    private fun createRowGridOptions() {
        val binding = (itemBinding as LayoutInflateTorraFenFormItemGridBinding)
        binding.btnFormItemAddRow.setOnClickListener { createRowGridOptionsAction( this, it ) }

        if( questionObject.rows.isNotEmpty() ) {
            for( option in questionObject.rows ) {
                addGridRowView( option )
            }
        }
    }

    private fun customHandleOnBackPressed( isDeleted: Boolean = false ) {
        if( isDeleted ) {
            // A deleted question returns 4008 and skips attachment validation and naming.
            setResult(4008)
        } else {
            // Validation and default naming run before RESULT_OK, so the caller receives the
            // corrected question.
            validateAttachment()
            assignNameIfLabelEmpty()
            setResult(Activity.RESULT_OK)
        }
        // The result is set before finishing, since it must be in place when the activity closes.
        finishAfterTransition()
    }

    private fun deleteOption(
        option: ChoicesItem?,
        choiceViewBinding: LayoutInflateTorraFenFormItemOptionsBinding,
        optionBinding: LayoutInflateTorraFenFormSubItemOptionsBinding
    ) {
        questionObject.choices.remove(option)
        choiceViewBinding.containerMultipleChoiceOption.removeView(optionBinding.root )
        // Logic jumps and shuffle UI are refreshed after the choice is gone, so they see the
        // shortened list.
        removeLogicJump()
        changeLogicJumpUI()
        changeShuffleOptionUI()
        CommonUtils.hideSoftKeyboard( binding.root, this )
        setInsertQuestionIndex()
    }

    private fun dragAndDropFeature(options: List<ChoicesItem>) {
        optionContainer?.setOnViewSwapListener( object : LinearLayoutReorder.OnViewSwapListener {
            override fun onSwap(firstView: View, firstPosition: Int, secondView: View, secondPosition: Int) {
                // keep the stored option order in step with the reordered views
                val firstItem = options[firstPosition]
                // Both items are read before either write, so neither is lost during the swap.
                val secondItem = options[secondPosition]
                questionObject.choices[firstPosition] = secondItem
                questionObject.choices[secondPosition] = firstItem
            }
        } )
    }

    private fun dragAndDropForPictureQT() {
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                // Swipe flags are 0, so onSwiped is never called and items cannot be swiped away.
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val fromPosition = viewHolder.absoluteAdapterPosition
                val toPosition = target.absoluteAdapterPosition
                // A holder that is being laid out or was removed reports NO_POSITION (-1), which
                // would index out of range.
                if ( fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION) {
                    // Remove-then-insert shifts the items in between by one, e.g. [A,B,C] moved
                    // 0→2 gives [B,C] then [B,C,A]. The list changes before notifyItemMoved so
                    // rebinding reads the new order.
                    val item = questionObject.choices.removeAt(fromPosition)
                    questionObject.choices.add( toPosition, item )
                    recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
                }
                // Returning true makes ItemTouchHelper treat the drop target as the new start, so
                // each step of a drag moves only one slot.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // No swipe functionality needed
            }
        })
        itemTouchHelper.attachToRecyclerView((itemBinding as LayoutInflateTorraFenFormItemOptionsBinding).recyclerViewPicture)
    }

    private fun featureDiscovery( featureView: View, featureKey: String, title: String, description: String, targetRadius: Int = 0 ) {
        // The key is stored before the hint shows, so the hint appears once even if it is
        // dismissed without a tap.
        PreferenceStorage.setPreferenceBoolean(this, featureKey, true )

        TapTargetView.showFor( this,
            TapTarget.forView(featureView, title, description)
                .outerCircleColor(R.color.colorPrimary)
                .descriptionTextColor(android.R.color.white)
                .transparentTarget(true)
                .targetRadius(targetRadius)
            ,
            object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view)
                    // A tap on the highlighted target is passed on to the real view, so the
                    // feature runs as if tapped directly.
                    featureView.performClick()
                }
            }
        )
    }

    private fun getSectionCount() : Int {
        // check if where we tapped the Section question is greater than that or not
        var sectionCounter = 0
        for (index in 0 until FormUtils.sectionIndexList.size) {
            // Counts section indices strictly before the selected question, e.g. sections [0,4,9]
            // with selected 5 gives 2. A selected index of -1 gives 0.
            if (selectedQuestionIndex > FormUtils.sectionIndexList[index].toInt()) {
                sectionCounter++
            }
        }
        return sectionCounter
    }
}
