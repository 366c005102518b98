/*
 * Builds rows for a question-type picker menu from label and icon arrays, inflating the row layout
 * against the parent or reusing a recycled view. Each row gets its label and an icon with a
 * generic fallback. A divider appears when the row's index is listed in dividers. A "new" label
 * and a premium badge appear when the row's label is one of five feature names from string
 * resources.
 */
package com.torrafen.refactor.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torrafen.R
import com.torrafen.refactor.views.customViews.TorraFenTextView

class QuestionTypesAdapter(
    val activity: Activity,
    private val formItemListNormalCase: Array<String>?,
    private val formItemMenuIcons: IntArray?,
    private val dividers: Array<String>
) :
    BaseAdapter() {

    override fun getCount(): Int {
        return formItemListNormalCase?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        // A null label array gives an empty string here, though getCount already reports zero rows
        // in that case.
        return formItemListNormalCase?.get(position) ?: ""
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Passing parent with attachToRoot false applies the row's layout params without adding
        // the row to the list, since the AdapterView adds it itself.
        val view = convertView
            ?: LayoutInflater.from(activity)
                .inflate(
                    R.layout.layout_inflate_survey_heart_questions_menu_form,
                    parent,
                    false
                )

        // Only index 15, the sixteenth entry, has its container background drawable removed.
        if (position == 15) {
            val rootContainer = view.findViewById<ConstraintLayout>(R.id.root_container)
            rootContainer.setBackgroundResource(0)
            rootContainer.requestLayout()
        }
        val txtMenuText = view.findViewById<TorraFenTextView>(R.id.txt_inflate_menu_title)
        val imgViewMenuIcon = view.findViewById<ImageView>(R.id.img_inflate_menu_icon)
        val divider = view.findViewById<View>(R.id.view_inflate_divider)

        txtMenuText.text = getItem(position).toString()
        imgViewMenuIcon.setImageResource(formItemMenuIcons?.get(position) ?: R.drawable.ic_menu_vector)

        // Labels are compared, ignoring case, against localized strings, so the check follows the
        // device language. With a null array every comparison is false.
        val isNewItem = formItemListNormalCase?.get(position).equals(view.context.getString(R.string.picture_choice), true)
                || formItemListNormalCase?.get(position).equals(view.context.getString(R.string.slider), true)
                || formItemListNormalCase?.get(position).equals(view.context.getString(R.string.agreement), true)
                || formItemListNormalCase?.get(position).equals(view.context.getString(R.string.signature), true)
                || formItemListNormalCase?.get(position).equals(view.context.getString(R.string.ranking), true)
        // The "new" label and the premium badge follow the same flag, and both are set on every
        // bind so recycled rows are reset.
        view.findViewById<TorraFenTextView>(R.id.new_text)
            .visibility = if (isNewItem) View.VISIBLE else View.GONE
        view.findViewById<ImageView>(R.id.premium_badge)
            .visibility = if (isNewItem) View.VISIBLE else View.GONE

        // Divider indices are decimal strings, so an entry of "0" shows the divider on the first
        // row.
        if (dividers.contains("$position")) {
            divider.visibility = View.VISIBLE
        } else {
            divider.visibility = View.GONE
        }
        return view
    }
}
