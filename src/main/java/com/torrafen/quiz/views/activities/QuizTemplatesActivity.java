/*
 * Loads a language-specific JSON asset of quiz templates, groups the template objects by their
 * "category" field, and shows one pager page per category. Each page is a fragment that receives
 * that category's templates as a JSON string. On the first load it also collects question titles
 * from each template's first page and stores them for autocomplete, guarded by a preference flag.
 * A button opens the form builder for a blank quiz, and when that returns result code 50001 this
 * screen forwards the result and finishes.
 */
package com.torrafen.quiz.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import com.torrafen.R;
import com.torrafen.controllers.interfaces.IAssetTextFileLoadListener;
import com.torrafen.controllers.util.AssetTextFileLoader;
import com.torrafen.controllers.util.AutoCompleteQuestionProvider;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.quiz.views.fragments.QuizTemplateFragment;
import com.torrafen.views.activities.FormBuilderActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizTemplatesActivity extends AppCompatActivity {
    /**
     * Default asset path; onCreate replaces it only when the selected language passes Helper's
     * support check, so any other language falls back to this English file.
     */
    private String offlineTemplateDataFileName = "quiz-templates/quiz_templates_en.json";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_quiz_template_activity);

        String selectedLanguage = Helper.getSelectedLanguage(this);
        if (Helper.isDefaultLanguageSupported(selectedLanguage)) {
            offlineTemplateDataFileName = "quiz-templates/quiz_templates_" + selectedLanguage + ".json";
        }

        // The loader is built with offlineTemplateDataFileName, so the language check above has to
        // run before this call.
        displayOfflineTemplates();
        findViewById(R.id.button_blank_quiz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBlankQuiz();
            }
        });
    }

    private void displayOfflineTemplates() {
        // onLoad receives the asset's text, and execute() starts the load.
        new AssetTextFileLoader(this, offlineTemplateDataFileName, new IAssetTextFileLoadListener() {
            @Override
            public void onLoad(String fileContent) {

                try {
                    JSONArray jsonArray = new JSONArray(fileContent);

                    // Autocomplete titles are saved before display; a JSONException from parsing
                    // or from displayTemplates is only printed, and the pager is then left without
                    // an adapter.
                    saveAutoCompleteQuestions(jsonArray);

                    displayTemplates(jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so the spinner is hidden on both the success path and
                // the JSONException path.
                findViewById(R.id.progress_circular_templates).setVisibility(View.GONE);
            }
        }).execute();
    }

    private void saveAutoCompleteQuestions(JSONArray jsonArray) {
        // Once the flag is true, later loads skip extraction entirely, even if they read another
        // language's file.
        boolean isQuestionsSaved = PreferenceStorage.getPreferenceBoolean(this, "AUTOCOMPLETE_QUESTIONS_KEY_FLAG", false);
        if (!isQuestionsSaved) {
            ArrayList<String> questions = new ArrayList<>();

            // Only pages[0].questions of each template is read; a template missing any of these
            // keys throws, is logged, and the loop continues, keeping titles already collected.
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    JSONArray pages = jsonObject.getJSONArray("pages");
                    JSONObject pageJsonObject = pages.getJSONObject(0);
                    JSONArray questionArray = pageJsonObject.getJSONArray("questions");

                    for(int j = 0; j < questionArray.length(); j++){
                        JSONObject questionJsonObject = questionArray.getJSONObject(j);
                        questions.add(questionJsonObject.getString("title"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            AutoCompleteQuestionProvider autoCompleteQuestionProvider = new AutoCompleteQuestionProvider();
            autoCompleteQuestionProvider.saveAutoCompleteQuestions(this, questions);

            // The flag is set even when every template failed and the list is empty, so extraction
            // is not retried.
            PreferenceStorage.setPreferenceBoolean(this, "AUTOCOMPLETE_QUESTIONS_KEY_FLAG", true);
        }
    }

    /**
     * First pass counts templates per distinct category in order of first appearance, second pass
     * gathers each category's templates. Example: categories Math, Science, Math give category
     * [Math, Science], counts [2, 1] and two data strings holding two and one templates.
     */
    private void displayTemplates(JSONArray categoriesJsonArray) throws JSONException {
        ArrayList<String> category = new ArrayList<>();
        ArrayList<Integer> categoriesCount = new ArrayList<>();

        // If the array is null, category stays empty, so the second loop's body never dereferences
        // it.
        if (categoriesJsonArray != null) {
            for (int i = 0; i < categoriesJsonArray.length(); i++) {
                JSONObject categoryObject = categoriesJsonArray.getJSONObject(i);
                if (categoryObject.has("category")) {
                    // indexOf is case-sensitive, while the second pass matches with
                    // equalsIgnoreCase, so "Math" and "math" make two tabs that each hold the
                    // templates of both spellings.
                    int index = category.indexOf(categoryObject.getString("category"));

                    if (index == -1) {
                        category.add(categoryObject.getString("category"));
                        categoriesCount.add(1);
                    } else {
                        int count = categoriesCount.get(index);
                        categoriesCount.set(index, count + 1);
                    }

                }
            }
        }

        ArrayList<String> categoryData = new ArrayList<>();

        for (int i = 0; i < category.size(); i++) {
            // Templates with no "category" key are counted in no tab and placed on no page.
            JSONArray categoriesJsonArrayIf = new JSONArray();
            for (int j = 0; j < categoriesJsonArray.length(); j++) {
                JSONObject categoryObject = categoriesJsonArray.getJSONObject(j);

                if (categoryObject.has("category") && category.get(i).equalsIgnoreCase(categoryObject.getString("category"))) {
                    categoriesJsonArrayIf.put(categoryObject);
                }
            }
            // Each page's templates are serialized to a String so they can travel in the
            // fragment's argument Bundle.
            categoryData.add(categoriesJsonArrayIf.toString());
        }

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(),
                category, categoryData, categoriesCount);
        ViewPager viewPager = findViewById(R.id.viewpager_template_category_container);
        viewPager.setAdapter(adapter);

        PagerTitleStrip pagerTitleStrip = findViewById(R.id.pagerTitleStrip_title_txt);
        pagerTitleStrip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        pagerTitleStrip.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Page i uses categories.get(i) as its title and categoryDataList.get(i) as its data; both
     * lists are built in the same order in displayTemplates.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        private QuizTemplateFragment templateFragment;
        private ArrayList<String> categories, categoryDataList;
        private final ArrayList<Integer> categoriesCount;

        private PagerAdapter(FragmentManager fm, ArrayList<String> category,
                             ArrayList<String> categoryData, ArrayList<Integer> categoriesCount) {
            super(fm);

            this.categories = category;
            this.categoryDataList = categoryData;
            this.categoriesCount = categoriesCount;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter keeps fragments it has already created, so this runs once per
            // position, passing the index as POSITION and the JSON string as DATA.
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION", position);

            bundle.putString("DATA", categoryDataList.get(position));

            templateFragment = new QuizTemplateFragment();
            templateFragment.setArguments(bundle);

            return templateFragment;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position);
        }

    }

    private void openBlankQuiz() {
        // Logs the blank-quiz event, then opens the builder in quiz mode under request code 1011.
        Helper.sendFirebaseEvent(this, "sh_blank_quiz");
        Intent intent = new Intent(QuizTemplatesActivity.this, FormBuilderActivity.class);
        intent.putExtra("FORM_TYPE", "QUIZ");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1011);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 50001 is acted on, whatever the request code; its data is handed to
        // this activity's own caller and the screen closes.
        if (resultCode == 50001) {
            setResult(50001, data);
            finish();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the selected language's locale before super, so
        // resources read by this activity use that language.
        newBase = Helper.setLocaleLanguage(newBase, Helper.getSelectedLanguage(newBase));
        super.attachBaseContext(newBase);
    }

}
