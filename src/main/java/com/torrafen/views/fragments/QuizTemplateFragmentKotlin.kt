/*
 * Shows a list of quiz templates passed in as a JSON string argument and opens the quiz builder
 * for the one the user taps. onCreateView builds the binding, registers the result launcher and
 * fills the RecyclerView from the parsed list. The adapter reports taps back through onItemClick,
 * which reads the same templates list by position, so the list must be set before any tap arrives.
 */
package com.torrafen.views.fragments

import databinding.TemplatesBinding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.torrafen.R
import com.torrafen.modules.ShTemplatesQuiz
import com.torrafen.views.activities.quizBuilder.QuizBuilderActivity

import contract.StartActivityContract

import json.JsonConverter

import utils.SharedStore

import callbacks.ResultCallback

import java.lang.reflect.Type
import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import listeners.TemplateClickListener

import adapters.TemplatesAdapter

class QuizTemplateFragmentKotlin : Fragment(), TemplateClickListener {
    private var binding: TemplatesBinding? = null

    /**
     * Parsed from the "DATA" argument in onCreateView and indexed by adapter position in
     * onItemClick; stays null when the fragment has no arguments.
     */
    private var templates: ArrayList<ShTemplatesQuiz>? = null

    /**
     * Registered in onCreateView; onItemClick launches through it, and the safe call skips the
     * launch while it is null.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /*Binding Id's*/val view = inflater.inflate(R.layout.layout_fragment_survey_heart_templates, container, false)

        val recyclerViewTemplate: RecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_templates)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view_templates))

        binding = TemplatesBinding(view as RelativeLayout, recyclerViewTemplate, 1)

        // registerForActivityResult has to run before the fragment reaches STARTED, which holds in
        // onCreateView; results are passed to ResultCallback along with this fragment.
        launcher = registerForActivityResult(StartActivityContract(), ResultCallback(9, this))
        if (arguments != null) {
            val layoutManager = LinearLayoutManager(context)
            binding!!.recyclerView.layoutManager = layoutManager
            binding!!.recyclerView.visibility = RecyclerView.VISIBLE
            try {
                val gson = JsonConverter()
                var adapter: TemplatesAdapter? = null
                // The anonymous TypeToken subclass keeps the generic list type at run time so the
                // converter knows the element type.
                val listType: Type = object : TypeToken<ArrayList<ShTemplatesQuiz?>?>() {}.type
                // Requires the argument to decode to a non-null list, since the adapter below
                // takes it with !!.
                templates = gson.fromJson(requireArguments().getString("DATA"), TypeToken.get(listType)) as ArrayList<ShTemplatesQuiz>?
                val context = context
                // Without a context the adapter stays null and the list shows nothing.
                if (context != null) {
                    adapter = TemplatesAdapter(context, templates!!, this)
                }
                binding!!.recyclerView.adapter = adapter
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return binding!!.root
    }


    override fun onItemClick(view: View?, position: Int) {
        try {
            val gson = JsonConverter()
            val jsonObject: JSONObject
            // position must be a valid index into templates; the template is turned back into JSON
            // so the builder receives it as a string extra.
            val data = gson.toJson(templates?.get(position))
            jsonObject = JSONObject(data)
            val inten = Intent(activity, QuizBuilderActivity::class.java)
            inten.putExtra("INTENT_TEMPLATE_FORM", true)
            inten.putExtra("FORM_TYPE", "QUIZ")
            inten.putExtra("INTENT_FORM_DATA", jsonObject.toString())
            // The builder is launched before the event is logged, so a template lacking
            // welcome_screen or its title still opens, and only the logging throws the
            // JSONException caught below.
            launcher?.launch(inten, null)
            SharedStore.logEvent(activity, "SH_template_" + jsonObject.getJSONObject("welcome_screen").getString("title"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


}
