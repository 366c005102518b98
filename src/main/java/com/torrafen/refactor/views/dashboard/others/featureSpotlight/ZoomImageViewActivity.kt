/*
 * Shows one image that Picasso loads from the string passed under the IMAGE extra. A loading
 * drawable stays in place until the image arrives, and the close button finishes the screen.
 */
package com.torrafen.refactor.views.dashboard.others.featureSpotlight

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.ActivityZoomImageViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZoomImageViewActivity : Hilt_ZoomImageViewActivity() {
    private lateinit var binding: ActivityZoomImageViewBinding

    private fun initUI() {
        val image = intent.getStringExtra("IMAGE")
        Picasso.get()
            .load(image)
            .placeholder(R.drawable.loading)
            .into(binding.imageView)

        binding.imageViewClose.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set up before initUI runs, because initUI reads binding.imageView and
        // binding.imageViewClose.
        binding = ActivityZoomImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

}
