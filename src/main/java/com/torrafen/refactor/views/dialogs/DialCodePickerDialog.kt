/*
 * Shows a searchable list of countries and their dial codes, loaded from a JSON asset, and hands
 * the tapped entry to the DialCodeSelected callback through DialCodesAdapter. onCreate wires
 * things in a fixed order: it creates the adapter empty, parses the asset into countryList and
 * pushes it to the adapter, then adds a text watcher that re-filters countryList on each edit.
 * Every filter pass starts from the full countryList, so deleting characters widens the result
 * again.
 */
package com.torrafen.refactor.views.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.databinding.DialCodePickerDialogBinding
import com.torrafen.refactor.adapters.DialCodesAdapter
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.interfaces.DialCodeSelected
import org.json.JSONArray

class DialCodePickerDialog(
    context: Context,
    private val dialCodeSelected: DialCodeSelected
) :
    Dialog(context) {

    /**
     * Full parsed list; it stays null if the asset text cannot be read, and then the list stays
     * empty and every search yields an empty array.
     */
    private var countryList: JSONArray? = null
    private var filteredCountryList: JSONArray? = null
    private lateinit var adapter: DialCodesAdapter
    private lateinit var binding: DialCodePickerDialogBinding

    // Function to filter JSONArray based on search string
    private fun filterJSONArray(searchString: String): JSONArray {
        // Keeps an entry when its name or dial_code contains the query, ignoring case; e.g. "91"
        // matches a dial_code of "+91" and "ind" matches any name containing "Ind". getString
        // throws JSONException if an entry lacks either key.
        val filteredArray = JSONArray()

        countryList?.let { list ->
            for (i in 0 until list.length()) {
                val jsonObject = list.getJSONObject(i)
                if (jsonObject != null &&
                    (jsonObject.getString("name")
                        .contains(searchString, ignoreCase = true) ||
                            jsonObject.getString("dial_code")
                                .contains(searchString, ignoreCase = true))
                ) {
                    filteredArray.put(jsonObject)
                }
            }
        }

        return filteredArray
    }

    private fun getCountryDataFromAsset() {
        CommonUtils.getJsonDataFromAsset(context, "country_codes/country_codes.json")?.let { json ->
            this.countryList = JSONArray(json)
            // filteredCountryList gets its own parse of the same text, so it is a separate array
            // from countryList until an empty search makes them the same reference.
            this.filteredCountryList = JSONArray(json)
        }

        this.countryList?.let {
            adapter.updateList(it)
        }
    }

    private fun initAdapter() {
        adapter = DialCodesAdapter(JSONArray(), dialCodeSelected)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun textChangeListener() {
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not used
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty box restores the whole list by handing the adapter countryList itself
                // rather than a filtered copy.
                if (s?.length == 0) {
                    filteredCountryList = countryList
                    filteredCountryList?.let { adapter.updateList(it) }
                } else {
                    filteredCountryList = filterJSONArray(s.toString())
                    filteredCountryList?.let { adapter.updateList(it) }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialCodePickerDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before getCountryDataFromAsset, which calls updateList on the lateinit adapter.
        initAdapter()
        getCountryDataFromAsset()
        textChangeListener()

        binding.imageViewClose.setOnClickListener { dismiss() }
    }
}
