/*
 * Shows a grid of theme tiles from a JSON array plus one leading tile, so the count is the array
 * length plus one and tile n reads entry n - 1. Binding picks the image by position, then sets the
 * title and tick overlay from the same entry, and a tap reports the bound position to the
 * listener. selectedTheme is the only mutable state: it decides which tile gets the tick, and
 * updateSelectedTheme rebinds every tile so the tick moves.
 */
package com.torrafen.refactor.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.LayoutTorraFenThemeListViewAdapterBinding
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import org.json.JSONArray

class ThemeListAdapter(
    val activity: Activity?,
    private val themes: JSONArray,
    private var selectedTheme: String,
    private val iRecyclerViewListenerKotlin: IRecyclerViewListenerKotlin,
) :
    RecyclerView.Adapter<ThemeListAdapter.ViewHolder>() {

    /**
     * Rebinds all tiles, since the adapter does not track which position held the previous
     * selection.
     */
    fun updateSelectedTheme(selectedTheme: String) {
        this.selectedTheme = selectedTheme
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: LayoutTorraFenThemeListViewAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    //region OVERRIDE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutTorraFenThemeListViewAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 0 is the "my themes" slot; every other position maps to themes[position - 1]
        when (position) {
            0 -> {
                holder.binding.imgGridImageAdd.visibility = View.VISIBLE
                holder.binding.imgGridImageAdd.setImageResource(R.drawable.ic_vector_add_white)
                holder.binding.imgGridImage.setImageResource(R.drawable.loading)
                // A selection starting with http is shown as the tile's image, and the add icon
                // turns into a tick.
                if (selectedTheme.startsWith("http")) {
                    Picasso.get().load(selectedTheme).placeholder(R.drawable.rectangle_corner_background_white)
                        .into(holder.binding.imgGridImage)
                    holder.binding.imgGridImageAdd.setImageResource(R.drawable.ic_tick_white)
                }
            }
            // Tiles 1 and 2 use bundled drawables for the image, but their title and tick still
            // come from themes[0] and themes[1] below.
            1 -> {
                holder.binding.imgGridImageAdd.visibility = View.GONE
                Picasso.get().load(R.drawable.classic).fit().centerCrop().into(holder.binding.imgGridImage)
            }
            2 -> {
                holder.binding.imgGridImageAdd.visibility = View.GONE
                Picasso.get().load(R.drawable.dark_mode_icon).fit().centerCrop()
                    .into(holder.binding.imgGridImage)
            }
            else -> {
                val `object` = themes.getJSONObject(position - 1)
                holder.binding.imgGridImageAdd.visibility = View.GONE
                // Thumbnail URL is the image base path, then /thumbnail/, then the entry's file
                // value; getString throws JSONException if file is missing.
                Picasso.get().load(AppConstants.IMAGE_PATH_URL + "/thumbnail/" + `object`.getString("file")).fit()
                    .centerCrop()
                    .placeholder(R.drawable.loading).into(holder.binding.imgGridImage)
            }
        }
        // Runs after the image step and overrides the overlay visibility it set; matching ignores
        // case, so a selectedTheme of Ocean.png ticks an entry whose file is ocean.png.
        if (position != 0) {
            val `object` = themes.getJSONObject(position - 1)
            holder.binding.txtGridTitle.text = `object`.getString("name")
            if (selectedTheme.equals(`object`.getString("file"), ignoreCase = true)) {
                holder.binding.imgGridImageAdd.setImageResource(R.drawable.ic_tick_white)
                holder.binding.imgGridImageAdd.visibility = View.VISIBLE
            } else {
                holder.binding.imgGridImageAdd.visibility = View.GONE
            }
        } else {
            // If activity is null the title is set to null, leaving the tile without text.
            holder.binding.txtGridTitle.text = activity?.getString(R.string.my_themes)
        }

        holder.binding.gridParentView.setOnClickListener { view ->
            iRecyclerViewListenerKotlin.onItemClickListener(
                position,
                view
            )
        }
    }

    override fun getItemCount(): Int {
        return themes.length() + 1
    }

    //endregion
}
