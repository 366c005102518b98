package com.torrafen.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrafen.R;
import com.torrafen.controllers.util.AssetTextFileLoader;
import com.torrafen.controllers.util.Helper;
import com.torrafen.databinding.LayoutTorraFenTemplateActivityBinding;
import com.torrafen.views.fragments.TorraFenTemplateFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The form counterpart of QuizTemplatesActivity: the form templates of the bundled asset
 * form-templates/form_templates_<language>.json (English when the language has none), one
 * TorraFenTemplateFragment tab per "category", and a blank form. Result 50001 from the builder is
 * handed to the caller and closes this screen.
 */
public class TemplatesActivity extends AppCompatActivity {
    private String offlineTemplateDataFileName = "form-templates/form_templates_en.json";
    private LayoutTorraFenTemplateActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutTorraFenTemplateActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String selectedLanguage = Helper.getSelectedLanguage(this);
        if (Helper.isDefaultLanguageSupported(selectedLanguage) && assetExists("form-templates/form_templates_" + selectedLanguage + ".json")) {
            offlineTemplateDataFileName = "form-templates/form_templates_" + selectedLanguage + ".json";
        }

        new AssetTextFileLoader(this, offlineTemplateDataFileName, fileContent -> {
            try {
                displayTemplates(new JSONArray(fileContent));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            binding.progressCircularTemplates.setVisibility(View.GONE);
        }).execute();

        binding.buttonBlankForm.setOnClickListener(v -> {
            Helper.sendFirebaseEvent(this, "sh_blank_form");
            Intent intent = new Intent(TemplatesActivity.this, FormBuilderActivity.class);
            intent.putExtra("FORM_TYPE", "GENERAL");
            startActivityForResult(intent, 1011);
        });
    }

    private boolean assetExists(String path) {
        try {
            getAssets().open(path).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Tabs keep the order in which their category first appears; entries without one are left out.
     */
    private void displayTemplates(JSONArray templates) throws JSONException {
        final ArrayList<String> categories = new ArrayList<>();
        final ArrayList<String> categoryData = new ArrayList<>();
        for (int i = 0; i < templates.length(); i++) {
            JSONObject template = templates.getJSONObject(i);
            if (template.has("category") && !categories.contains(template.getString("category"))) {
                categories.add(template.getString("category"));
            }
        }
        for (String category : categories) {
            JSONArray data = new JSONArray();
            for (int i = 0; i < templates.length(); i++) {
                JSONObject template = templates.getJSONObject(i);
                if (template.has("category") && category.equalsIgnoreCase(template.getString("category"))) {
                    data.put(template);
                }
            }
            categoryData.add(data.toString());
        }

        binding.viewpagerTemplateCategoryContainer.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("POSITION", position);
                bundle.putString("DATA", categoryData.get(position));
                TorraFenTemplateFragment templateFragment = new TorraFenTemplateFragment();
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
        });
        binding.pagerTitleStripTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.pagerTitleStripTitleTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 50001) {
            setResult(50001, data);
            finish();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Helper.setLocaleLanguage(newBase, Helper.getSelectedLanguage(newBase)));
    }
}
