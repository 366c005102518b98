/*
 * Shows one category's form templates as a list and opens the form builder with the tapped one.
 * onCreateView parses the DATA argument with Gson into Form objects. The adapter and the click
 * handler both index that list, so a row's position is also its index in templates. The builder's
 * result goes to the host's handleActivityResult when the host is FormTemplates; under any other
 * host it is dropped.
 */
package com.torrafen.refactor.views.templates.formTemplate

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.torrafen.databinding.LayoutFragmentTorraFenTemplatesBinding
import com.torrafen.refactor.adapters.TemplateAdapter
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin

/**
 * One template category: the "DATA" argument holds its templates as a JSON array of forms. A tap
 * opens the builder with a copy of the template.
 */
class TemplateFragment : Fragment(), IRecyclerViewListenerKotlin {

    /**
     * Set to null in onDestroyView, so the fragment does not keep the old views while it lives on
     * without them.
     */
    private var binding: LayoutFragmentTorraFenTemplatesBinding? = null
    private var templates: List<Form> = emptyList()

    private val builderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            (activity as? FormTemplates)?.handleActivityResult(it.resultCode)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutFragmentTorraFenTemplatesBinding.inflate(inflater, container, false)
        this.binding = binding
        // A missing argument parses as an empty list, and a null result from Gson becomes an empty
        // list too.
        templates = CommonUtils.gsonForConversion.fromJson<List<Form>>(
            arguments?.getString("DATA") ?: "[]", object : TypeToken<ArrayList<Form>>() {}.type
        ) ?: emptyList()
        binding.recyclerViewTemplates.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewTemplates.adapter = TemplateAdapter(context, templates, this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onItemClickListener(position: Int, parentView: View?) {
        // A position outside the list, such as -1, does nothing.
        val template = templates.getOrNull(position) ?: return
        // String templates write null as text, so a template without a welcome screen logs
        // "SH_template_null".
        FirebaseUtils.logEvent(context, "SH_template_${template.welcomeScreen?.title}")
        val intent = Intent(activity, FormBuilderContainer::class.java)
        intent.putExtra("INTENT_TEMPLATE_FORM", true)
        // The builder receives the template as JSON text, not as the object this list holds.
        intent.putExtra("INTENT_FORM_DATA", CommonUtils.gsonForConversion.toJson(template))
        builderLauncher.launch(intent)
    }
}
