/*
 * Lists the app's languages as radio-style rows, marks the one currently in use, and reports a
 * confirmed choice to LanguageSelectedInterface. Labels are built once in init. onCreate inflates
 * one row per label and keys each row by its position through CommonUtils.getLanguageFromPos.
 * Tapping a row only records selectedPosition and moves the selected icon; the choice is applied
 * when cardView is tapped.
 */
package com.torrafen.refactor.views.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast
import com.torrafen.AppResources
import com.torrafen.databinding.LayoutInflateLanguageBinding
import com.torrafen.databinding.LayoutLanguageSelectionBinding
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.interfaces.LanguageSelectedInterface

class LanguageSelectionDialog(context: Context, private val languageSelectedInterface : LanguageSelectedInterface) : Dialog(context) {
    lateinit var binding : LayoutLanguageSelectionBinding
    /**
     * Display order matters: position i here is paired with CommonUtils.getLanguageFromPos(i) and
     * is passed to the listener, so any reordering or insertion must match that mapping.
     */
    private val languageList : ArrayList<String> = ArrayList()
    /**
     * Null until the user taps a row; the row that starts highlighted as the current language does
     * not set it.
     */
    private var selectedPosition : Int? = null

    init {
        languageList.add(context.getString(AppResources.string.english_default))
        languageList.add(context.getString(AppResources.string.tamil))
        languageList.add(context.getString(AppResources.string.hindi))
        languageList.add(context.getString(AppResources.string.punjabi))
        languageList.add(context.getString(AppResources.string.telugu))
        languageList.add(context.getString(AppResources.string.marathi))
        languageList.add(context.getString(AppResources.string.malayalam))
        languageList.add(context.getString(AppResources.string.indonesian))
        languageList.add(context.getString(AppResources.string.portuguese))
        languageList.add(context.getString(AppResources.string.spanish))
        languageList.add(context.getString(AppResources.string.french))
        languageList.add(context.getString(AppResources.string.persian))
        languageList.add(context.getString(AppResources.string.arabic))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutLanguageSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.closeImageView.setOnClickListener {
            dismiss()
        }
        val languageViewBindingList : ArrayList<LayoutInflateLanguageBinding> = ArrayList()
        for (index in 0 until languageList.size) {
            languageViewBindingList.add(LayoutInflateLanguageBinding.inflate(layoutInflater))
            languageViewBindingList[index] = LayoutInflateLanguageBinding.inflate(layoutInflater)
            val language = CommonUtils.getLanguageFromPos(index)
            updateSortSelectionIcon(language, languageViewBindingList[index])
            languageViewBindingList[index].txtRoundSelectTitle.text = languageList[index]
            // Selecting a row sets its icon, stores index and clears the icon on every other row,
            // so after any tap exactly one row shows as selected.
            languageViewBindingList[index].root.setOnClickListener {
                languageViewBindingList[index].imgRoundSelectIcon.setImageResource(
                    AppResources.drawable.ic_round_selected)
                selectedPosition = index
                for (i in languageViewBindingList.indices){
                    if (index != i){
                        languageViewBindingList[i].imgRoundSelectIcon.setImageResource(
                            AppResources.drawable.ic_round_unselected)
                    }
                }
            }
            binding.linearLayoutAnswerSortContainer.addView(languageViewBindingList[index].root)
        }

        // Confirms the choice: the dialog always closes, but the toast and the callback happen
        // only when a row was tapped, and they receive the label and its position; e.g. tapping
        // the third row sends languageList[2] and 2.
        binding.cardView.setOnClickListener {
            dismiss()
            selectedPosition?.let { position ->
                val message = context.getString(AppResources.string.language_changed_to,languageList[position])
                Toast.makeText(context,message, Toast.LENGTH_SHORT).show()
                languageSelectedInterface.onLanguageSelected(languageList[position],position)
            }
        }
    }

    /**
     * Compares the row's key from getLanguageFromPos with CommonUtils.getAppLanguage(); equal keys
     * get the selected icon and all others get the unselected one.
     */
    private fun updateSortSelectionIcon(sortingKey: String, layoutSortByBinding : LayoutInflateLanguageBinding) {
        val key = CommonUtils.getAppLanguage()
        if (sortingKey == key) {
            layoutSortByBinding.imgRoundSelectIcon.setImageResource(AppResources.drawable.ic_round_selected)
        } else {
            layoutSortByBinding.imgRoundSelectIcon.setImageResource(AppResources.drawable.ic_round_unselected)
        }
    }
}
