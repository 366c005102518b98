/*
 * Shows feature spotlight cards, each with a title, a description and a banner taken from the
 * item's thumbnail string. The view holder first asks CommonUtils whether that string is a YouTube
 * link. For a YouTube link it shows a play button, loads the video's preview from YouTube's image
 * host by extracted id, and a tap opens the link with an ACTION_VIEW intent. Other thumbnails load
 * directly as the banner, and a tap goes to the IndividualItemClick callback.
 */
package com.torrafen.refactor.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torrafen.AppResources
import com.torrafen.databinding.SpotLightRecyclerBinding
import com.torrafen.refactor.models.utilsModels.FeatureSpotlight
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.interfaces.IndividualItemClick

class FeatureSpotlightAdapter(private val featureSpotlight: List<FeatureSpotlight>, private val individualItemClick: IndividualItemClick) : RecyclerView.Adapter<FeatureSpotlightAdapter.FeatureSpotlightViewHolder> () {

    /**
     * Declared inner so binds can reach the adapter's click callback.
     */
    inner class FeatureSpotlightViewHolder(private val binding: SpotLightRecyclerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun binds(featureSpotlight: FeatureSpotlight) {
            binding.headerTitle.text = featureSpotlight.title
            binding.description.text = featureSpotlight.description
            // Computed before the emptiness check so the click handler below can use it even when
            // no banner is loaded.
            val youTubeLink = CommonUtils.isYouTubeLink(featureSpotlight.thumbnail)
            if (featureSpotlight.thumbnail.isNotEmpty()) {
               if (youTubeLink) {
                   val videoId = CommonUtils.getVideoId(featureSpotlight.thumbnail)
                   binding.playButton.visibility = View.VISIBLE
                   // When no id is extracted, the play button stays visible but no image is
                   // requested.
                   videoId?.let {
                       Picasso.get()
                           .load("https://img.youtube.com/vi/$it/0.jpg")
                           .placeholder(AppResources.drawable.loading)
                           .into(binding.imageViewBanner)
                   }
               } else {
                   // Hidden explicitly because a recycled holder may still show it from an earlier
                   // YouTube item.
                   binding.playButton.visibility = View.GONE
                   Picasso.get()
                       .load(featureSpotlight.thumbnail)
                       .placeholder(AppResources.drawable.loading)
                       .into(binding.imageViewBanner)
               }
            }
            // Set on every bind, whatever the thumbnail, replacing the listener from the holder's
            // previous item.
            binding.root.setOnClickListener {
                if (youTubeLink) {
                    // The intent is started from the card view's own context, and the system
                    // chooses the app that handles the link.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(featureSpotlight.thumbnail))
                    binding.root.context.startActivity(intent)
                } else {
                    // The thumbnail string is passed as both arguments.
                    individualItemClick.onItemClickListener(featureSpotlight.thumbnail, featureSpotlight.thumbnail)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return featureSpotlight.size
    }

    override fun onBindViewHolder(holder: FeatureSpotlightViewHolder, position: Int) {
        holder.binds(featureSpotlight[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureSpotlightViewHolder {
        val binding =
            SpotLightRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeatureSpotlightViewHolder(binding)
    }
}
