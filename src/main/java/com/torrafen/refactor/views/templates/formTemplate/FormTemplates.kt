/*
 * Lets the user start a form either blank or from a template. Every builder launch from this
 * screen ends in handleActivityResult: the blank-form button's result comes straight from
 * builderLauncher, and TemplateFragment pages forward theirs to it. onCreate loads the template
 * array and lets saveAutoCompleteQuestions harvest question titles from it. It then splits the
 * array into one JSON string per category for TemplatesPagerAdapter. Only a REFRESH_SCREEN_CODE
 * result matters here; any other result leaves the screen open.
 */
package com.torrafen.refactor.views.templates.formTemplate

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.torrafen.R
import com.torrafen.databinding.ActivityNewTemplatesBinding
import com.torrafen.refactor.adapters.TemplatesPagerAdapter
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.AutoCompleteQuestionProvider
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import org.json.JSONArray

/**
 * Starts a new form: blank, or from a bundled template. Templates come from the asset
 * form-templates/form_templates_<language>.json (English when the language has none), one pager
 * tab per "category". When the builder saves the form (result 50001) this screen closes too.
 */
class FormTemplates : AppCompatActivity() {

    private lateinit var binding: ActivityNewTemplatesBinding

    /**
     * Registered as a field initializer because a result launcher has to be registered before the
     * activity reaches STARTED; registering it later, such as inside a click listener, throws.
     */
    private val builderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityResult(it.resultCode) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewTemplatesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.buttonBlankForm.setOnClickListener {
            FirebaseUtils.logEvent(this, "sh_blank_form")
            val intent = Intent(this, FormBuilderContainer::class.java)
            intent.putExtra("INTENT_BLANK_FORM", true)
            builderLauncher.launch(intent)
        }
        // Loading and splitting run synchronously inside onCreate, so the progress view is hidden
        // as soon as the pager is filled.
        displayTemplates(loadTemplates())
        binding.progressCircularTemplates.visibility = View.GONE
    }

    /**
     * Public so that TemplateFragment can forward its builder results here. REFRESH_SCREEN_CODE is
     * passed on to this activity's caller, without result data, and the screen closes.
     */
    fun handleActivityResult(resultCode: Int) {
        if (resultCode == AppConstants.REFRESH_SCREEN_CODE) {
            setResult(AppConstants.REFRESH_SCREEN_CODE)
            finish()
        }
    }

    private fun loadTemplates(): JSONArray {
        // If the file for the app language throws or gives null, the English file is read instead;
        // an exception while reading the English file is not caught and ends onCreate.
        val content = try {
            CommonUtils.getJsonDataFromAsset(this, "form-templates/form_templates_${CommonUtils.getAppLanguage()}.json")
        } catch (e: Exception) {
            null
        } ?: CommonUtils.getJsonDataFromAsset(this, "form-templates/form_templates_en.json")
        // Throws JSONException when the asset text is not a JSON array.
        return JSONArray(content)
    }

    /** Tabs keep the order in which their category first appears; entries without one are left out. */
    private fun displayTemplates(templates: JSONArray) {
        saveAutoCompleteQuestions(templates)
        val categories = ArrayList<String>()
        val categoryData = ArrayList<String>()
        // Templates without a category key appear in no tab, although saveAutoCompleteQuestions
        // above still reads their questions.
        val items = (0 until templates.length()).map { templates.getJSONObject(it) }.filter { it.has("category") }
        for (template in items) {
            val category = template.getString("category")
            // contains is case-sensitive, so for the categories "Work", "work", "Work" the tabs
            // are "Work" and then "work".
            if (!categories.contains(category)) categories.add(category)
        }
        for (category in categories) {
            val data = JSONArray()
            // Here the match ignores case, so in the example above each of the two tabs lists the
            // templates of both spellings.
            items.filter { it.getString("category").equals(category, true) }.forEach { data.put(it) }
            categoryData.add(data.toString())
        }
        binding.viewpagerTemplateCategoryContainer.adapter =
            TemplatesPagerAdapter(supportFragmentManager, categories, categoryData, "FORM")
        binding.pagerTitleStripTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.pagerTitleStripTitleTxt.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
    }

    /** Once per install, the templates' question titles become title suggestions in the editor. */
    private fun saveAutoCompleteQuestions(templates: JSONArray) {
        // The flag is set only after the questions are saved, so an exception while reading the
        // templates leaves it unset and the harvest runs again on the next visit.
        if (PreferenceStorage.getPreferenceBoolean(this, "AUTOCOMPLETE_QUESTIONS_KEY_FLAG", false)) return
        val questions = ArrayList<String>()
        for (i in 0 until templates.length()) {
            // Templates without pages are skipped, and only the first page's questions are read.
            // Missing titles come back from optString as empty text and are left out, while
            // repeated titles are passed on as they are.
            val pages = templates.getJSONObject(i).optJSONArray("pages") ?: continue
            val pageQuestions = pages.optJSONObject(0)?.optJSONArray("questions") ?: continue
            for (j in 0 until pageQuestions.length()) {
                pageQuestions.getJSONObject(j).optString("title").takeIf { it.isNotEmpty() }?.let { questions.add(it) }
            }
        }
        AutoCompleteQuestionProvider().saveAutoCompleteQuestions(this, questions)
        PreferenceStorage.setPreferenceBoolean(this, "AUTOCOMPLETE_QUESTIONS_KEY_FLAG", true)
    }
}
