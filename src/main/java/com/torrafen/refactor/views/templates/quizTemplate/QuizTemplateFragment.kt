/*
 * Lists one category's quiz templates and opens the quiz builder with the tapped one. The raw
 * JSONArray is kept in templates, and the adapter gets Quiz objects that Gson parsed from the same
 * array in the same order, so a list position indexes both. A REFRESH_SCREEN_CODE result from the
 * builder is set, with its data, on the hosting activity, which then finishes.
 */
package com.torrafen.refactor.views.templates.quizTemplate

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.databinding.LayoutFragmentTorraFenTemplatesBinding
import com.torrafen.refactor.adapters.TemplateAdapter
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import org.json.JSONArray

/**
 * One category of quiz templates; its "DATA" argument is the category's JSON array. A template
 * opens in the quiz builder.
 */
class QuizTemplateFragment : Fragment(), IRecyclerViewListenerKotlin {
    private var _binding: LayoutFragmentTorraFenTemplatesBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that span, !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var templates = JSONArray()

    private val builderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LayoutFragmentTorraFenTemplatesBinding.inflate(inflater, container, false)
        // A missing DATA gives an empty list; text that is not a JSON array throws JSONException
        // here.
        templates = JSONArray(arguments?.getString("DATA") ?: "[]")
        val quizzes = (0 until templates.length()).map {
            // Each object is turned back into text for Gson, giving one Quiz per template.
            CommonUtils.gsonForConversion.fromJson(templates.getJSONObject(it).toString(), Quiz::class.java)
        }
        binding.recyclerViewTemplates.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewTemplates.adapter = TemplateAdapter(context, quizzes, this)
        return binding.root
    }

    override fun onItemClickListener(position: Int, parentView: View?) {
        // optJSONObject returns null for a position outside the array, so such a click does
        // nothing.
        val template = templates.optJSONObject(position) ?: return
        val intent = Intent(activity, QuizBuilderContainer::class.java)
        intent.putExtra("INTENT_TEMPLATE_FORM", true)
        // The raw template JSON is sent rather than the parsed Quiz, so fields that Quiz does not
        // map still reach the builder.
        intent.putExtra("INTENT_FORM_DATA", template.toString())
        builderLauncher.launch(intent)
        // Without welcome_screen the event is "SH_template_null"; with welcome_screen but no
        // title, optString gives empty text and the event is "SH_template_".
        FirebaseUtils.logEvent(activity, "SH_template_" + template.optJSONObject("welcome_screen")?.optString("title"))
    }

    /**
     * Once the builder has saved the quiz, the template screen closes with the same result.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == AppConstants.REFRESH_SCREEN_CODE) {
            // The safe calls skip both steps when the fragment is no longer attached to an
            // activity.
            activity?.setResult(AppConstants.REFRESH_SCREEN_CODE, result.data)
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
