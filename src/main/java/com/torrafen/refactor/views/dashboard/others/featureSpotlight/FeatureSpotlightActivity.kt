/*
 * Lists feature spotlight entries in a RecyclerView, read from a JSON asset chosen by the app
 * language. When the adapter reports a tap through onItemClickListener, it opens
 * ZoomImageViewActivity with that entry's image URL. The binding must be inflated in onCreate
 * before initUI reads its views.
 */
package com.torrafen.refactor.views.dashboard.others.featureSpotlight

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrafen.databinding.ActivityFeatureSpotLightBinding
import com.torrafen.refactor.adapters.FeatureSpotlightAdapter
import com.torrafen.refactor.models.utilsModels.FeatureSpotlight
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.interfaces.IndividualItemClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeatureSpotlightActivity : Hilt_FeatureSpotlightActivity(), IndividualItemClick {
    private lateinit var binding: ActivityFeatureSpotLightBinding
    private lateinit var featureSpotlightAdapter: FeatureSpotlightAdapter

    private fun initUI() {
        val featureSpotlightEntityList = parseJsonFromAsset()
        // The activity passes itself as the click callback, so item taps inside the adapter come
        // back to onItemClickListener.
        featureSpotlightAdapter = FeatureSpotlightAdapter(featureSpotlightEntityList, this)
        binding.recyclerView.adapter = featureSpotlightAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.closeButton.setOnClickListener {
            finish()
        }
    }

    private fun parseJsonFromAsset(): List<FeatureSpotlight> {
        // The asset path embeds the current app language: a language value of en gives
        // feature_spotLight/feature_spot_light_en.json, and no other file is tried here.
        val jsonString = CommonUtils.getJsonDataFromAsset(this, "feature_spotLight/feature_spot_light_${CommonUtils.appLanguage}.json")
        // Gson parses the top-level JSON array into an array of FeatureSpotlight, which is then
        // turned into the List the adapter takes.
        val featureSpotlightEntityList = Gson().fromJson(jsonString, Array<FeatureSpotlight>::class.java).toList()
        return featureSpotlightEntityList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFeatureSpotLightBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()
    }

    /**
     * Only url is used and fileName is ignored; the URL is sent under the IMAGE key that
     * ZoomImageViewActivity reads.
     */
    override fun onItemClickListener(fileName: String, url: String) {
        val i = Intent(this, ZoomImageViewActivity::class.java)
        i.putExtra("IMAGE", url)
        startActivity(i)
    }
}
