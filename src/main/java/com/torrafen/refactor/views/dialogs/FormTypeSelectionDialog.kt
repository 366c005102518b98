/*
 * Offers a choice between a general form and a quiz form and reports the choice to
 * FormTypeSelectionListener. onCreate inflates the layout, clears the window background, then
 * wires both buttons. Each button calls its listener method before dismissing, so the listener
 * runs while the dialog is still showing.
 */
package com.torrafen.refactor.views.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.torrafen.databinding.LayoutInflateTorraFenFormTypeChooserBinding
import com.torrafen.refactor.views.interfaces.FormTypeSelectionListener

class FormTypeSelectionDialog(
    context: Context,
    private val formTypeSelectionListener: FormTypeSelectionListener
) : Dialog(context) {

    private lateinit var binding: LayoutInflateTorraFenFormTypeChooserBinding

    /**
     * This function is responsible to initialize the UI.
     */
    private fun initializeUI() {
        binding.apply {
            buttonGeneralFormType.setOnClickListener {
                formTypeSelectionListener.onGeneralFormSelected()
                dismiss()
            }

            buttonQuizFormType.setOnClickListener {
                formTypeSelectionListener.onQuizSelected()
                dismiss()
            }
        }
    }

    /**
     * This function is responsible to make the dialog window transparent
     */
    private fun setDialogTransparent() {
        // Without this, the default dialog window background would be drawn behind the layout's
        // own background.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutInflateTorraFenFormTypeChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDialogTransparent()
        initializeUI()
    }


}
