/*
 * Turns the JSON in the "DATA" argument into templates, shown in a vertical RecyclerView with this
 * fragment as the click listener. A click turns the chosen template back into JSON and starts the
 * form builder through an activity-result launcher. An OK result from the builder is passed on to
 * the host activity, which then finishes.
 */
package com.torrafen.views.fragments

import adapters.TemplatesAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.torrafen.databinding.FragmentTorraFenTemplateKotlinBinding
import com.torrafen.modules.ShTemplates
import com.torrafen.views.activities.formBuilder.NewFormBuilderActivity
import listeners.ItemClickListener
import org.json.JSONException
import org.json.JSONObject
import utils.CommonUtils
import java.util.ArrayList

/**
 * Lists the templates passed in the "DATA" argument and opens the form builder with the chosen one.
 */
class TorraFenTemplateFragmentKotlin : Fragment(), ItemClickListener {

    private var binding: FragmentTorraFenTemplateKotlinBinding? = null
    private var templates: ArrayList<ShTemplates>? = null
    private var templateLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            getString("param1")
            getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTorraFenTemplateKotlinBinding.inflate(inflater, container, false)
        // Registered on each view creation; only RESULT_OK finishes the host, so leaving the
        // builder any other way keeps the template list open.
        templateLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
        // Without arguments the list gets no layout manager or adapter and its visibility is not
        // changed.
        if (arguments != null) {
            val layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
            binding!!.recyclerViewTemplates.layoutManager = layoutManager
            binding!!.recyclerViewTemplates.visibility = View.VISIBLE
            try {
                val gson = Gson()
                templates = gson.fromJson(
                    requireArguments().getString("DATA"), object : TypeToken<ArrayList<ShTemplates?>?>() {}.type
                ) ?: ArrayList()
                val templatesAdapter = TemplatesAdapter(requireContext(), templates!!, this)
                binding!!.recyclerViewTemplates.adapter = templatesAdapter
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }
        }
        return binding!!.root
    }

    override fun onItemClick(view: View?, position: Int) {
        try {
            // A null entry becomes "null", which JSONObject rejects with a JSONException before
            // anything is launched.
            val gson = Gson().toJson(templates?.get(position))
            val jsonTemplate = JSONObject(gson)
            val intent = Intent(activity, NewFormBuilderActivity::class.java)
            intent.putExtra("INTENT_TEMPLATE_FORM", true)
            // Every template opens with the template flag set and the fixed form type GENERAL, and
            // its JSON is carried as a string.
            intent.putExtra("FORM_TYPE", "GENERAL")
            intent.putExtra("INTENT_FORM_DATA", jsonTemplate.toString())
            // The launch happens before the event is logged, so a template with no welcome_screen
            // object still opens the builder, and the logging call then throws into the catch
            // below.
            templateLauncher!!.launch(intent)
            CommonUtils.logEvent(
                activity,
                "SH_template_" +
                        jsonTemplate.getJSONObject("welcome_screen").getString("title")
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
