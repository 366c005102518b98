/*
 * Lists country dial codes from a JSONArray of objects, one row per object, reading name,
 * dial_code and emoji with optString so that a missing key shows as an empty string. Whatever
 * array is passed to updateList replaces the old one, and every row is then redrawn.
 */
package com.torrafen.refactor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.databinding.DialCodeItemBinding
import com.torrafen.refactor.views.interfaces.DialCodeSelected
import org.json.JSONArray

/**
 * The countries of DialCodePickerDialog ({name, dial_code, emoji}); a tap hands the country to
 * dialCodeSelected.
 */
class DialCodesAdapter(private var countries: JSONArray, private val dialCodeSelected: DialCodeSelected) :
    RecyclerView.Adapter<DialCodesAdapter.DialCodeViewHolder>() {

    inner class DialCodeViewHolder(val binding: DialCodeItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateList(countries: JSONArray) {
        this.countries = countries
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DialCodeViewHolder(DialCodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = countries.length()

    override fun onBindViewHolder(holder: DialCodeViewHolder, position: Int) {
        // getJSONObject throws if the entry at this position is not a JSON object, so every entry
        // must be one.
        val country = countries.getJSONObject(position)
        holder.binding.countryName.text = country.optString("name")
        holder.binding.countryCode.text = country.optString("dial_code")
        holder.binding.countryFlag.text = country.optString("emoji")
        // The whole country object is handed on, not just its code, and a recycled holder's
        // listener is replaced with the new row's country.
        holder.binding.root.setOnClickListener { dialCodeSelected.onCodeSelected(country) }
    }
}
