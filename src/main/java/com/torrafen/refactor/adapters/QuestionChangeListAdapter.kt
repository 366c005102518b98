/*
 * Supplies rows for an AdapterView menu from parallel arrays of labels and icon resources, and
 * reuses a recycled row view when one is passed. A null label array gives zero rows. A divider is
 * shown only on rows whose index appears as text in dividers.
 */
package com.torrafen.refactor.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.torrafen.R
import com.torrafen.refactor.views.customViews.TorraFenTextView

class QuestionChangeListAdapter(
    val activity: Activity,
    private val formItemListNormalCase: Array<String>?,
    private val formItemMenuIcons: IntArray?,
    val dividers: Array<String>,
) : BaseAdapter() {

    override fun getCount(): Int {
        return formItemListNormalCase?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        return formItemListNormalCase!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var layoutInflater = activity.layoutInflater
        // The row is inflated with no parent, so its root's layout params from XML are not
        // applied.
        val view = convertView ?: layoutInflater.inflate(R.layout.layout_inflate_survey_heart_icon_menu, null)
        var txtMenuText: TextView = view.findViewById<TorraFenTextView>(R.id.txt_inflate_menu_title)
        var imgViewMenuIcon: ImageView = view.findViewById(R.id.img_inflate_menu_icon)
        var txtMenuTitle = formItemListNormalCase?.get(position) ?: ""
        txtMenuText.text = txtMenuTitle
        // When the icon array is null, every row falls back to the generic menu icon.
        imgViewMenuIcon.setImageResource(formItemMenuIcons?.get(position) ?: R.drawable.ic_menu_vector)
        // Positions are matched as decimal strings, so a dividers entry of "2" marks the third
        // row. Both branches set visibility because a recycled view may carry the previous row's
        // state.
        if (dividers.contains("$position")) {
            view.findViewById<View>(R.id.view_inflate_divider).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.view_inflate_divider).visibility = View.GONE
        }
        return view
    }
}
