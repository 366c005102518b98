/*
 * Offers a blank quiz or a bundled quiz template, and both open the quiz builder. displayTemplates
 * reads the template asset for the app language and collects the non-empty categories in
 * first-seen order. It then gives each pager tab a JSON string of that category's templates
 * through TemplatesPagerAdapter. A blank quiz's save result comes back through
 * handleActivityResult, while QuizTemplateFragment pages set the same result on this activity
 * themselves.
 */
package com.torrafen.refactor.views.templates.quizTemplate

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.torrafen.R
import com.torrafen.databinding.ActivityQuizTemplateKotlinBinding
import com.torrafen.refactor.adapters.TemplatesPagerAdapter
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer
import org.json.JSONArray

/**
 * Offers a blank quiz, or a quiz template from the bundled asset, one pager tab per category.
 * Closes with result 50001 once the builder has saved the quiz.
 */
class QuizTemplates : AppCompatActivity() {
    private lateinit var binding: ActivityQuizTemplateKotlinBinding

    /**
     * Registered as a field so that it exists before the activity starts, as result launchers
     * require.
     */
    private val builderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizTemplateKotlinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // onViewClick ignores which view was clicked and always opens a blank quiz.
        binding.buttonBlankQuiz.setOnClickListener { onViewClick(it) }
        displayTemplates()
    }

    private fun onViewClick(view: View) {
        FirebaseUtils.logEvent(this, "sh_blank_quiz")
        val intent = Intent(this, QuizBuilderContainer::class.java)
        intent.putExtra("INTENT_BLANK_FORM", true)
        builderLauncher.launch(intent)
    }

    /**
     * The templates of the app language, or the English ones when that language has none.
     */
    private fun loadTemplates(): JSONArray {
        // If the language file throws or gives null, the English file is read instead; a failure
        // of the English read is not caught.
        val file = try {
            CommonUtils.getJsonDataFromAsset(this, "quiz-templates/quiz_templates_" + CommonUtils.getAppLanguage() + ".json")
        } catch (e: Exception) {
            null
        } ?: CommonUtils.getJsonDataFromAsset(this, "quiz-templates/quiz_templates_en.json")
        return JSONArray(file)
    }

    private fun displayTemplates() {
        val templates = loadTemplates()
        val categories = ArrayList<String>()
        for (i in 0 until templates.length()) {
            // optString gives empty text for a missing category, so such templates get no tab.
            val category = templates.getJSONObject(i).optString("category")
            // contains is case-sensitive, so "Math" and "math" become two tabs.
            if (category.isNotEmpty() && !categories.contains(category)) categories.add(category)
        }
        // Each tab gets its templates as one JSON array string, so they fit in the fragment arguments.
        val categoryData = ArrayList<String>()
        categories.forEach { category ->
            val inCategory = JSONArray()
            // Every category scans the whole array again, so the work grows with the number of
            // categories times the number of templates.
            for (i in 0 until templates.length()) {
                val template = templates.getJSONObject(i)
                // The match ignores case, so each of the "Math" and "math" tabs lists the
                // templates of both spellings.
                if (template.optString("category").equals(category, true)) inCategory.put(template)
            }
            categoryData.add(inCategory.toString())
        }
        binding.viewpagerTemplateCategoryContainer.adapter =
            TemplatesPagerAdapter(supportFragmentManager, categories, categoryData, "QUIZ")
        binding.pagerTitleStripTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.pagerTitleStripTitleTxt.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        // The templates load synchronously in onCreate, so the indicator is hidden as soon as the
        // tabs are built.
        binding.progressCircularTemplates.visibility = View.GONE
    }

    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == AppConstants.REFRESH_SCREEN_CODE) {
            // Any other result, such as a cancelled builder, leaves the user on the template
            // screen.
            setResult(AppConstants.REFRESH_SCREEN_CODE, result.data)
            finish()
        }
    }
}
