/*
 * Feeds a grid of images held as URL strings in a JSONArray, with an extra first cell that acts as
 * the add button. getCount adds one to the array length. getView draws the add icon at position 0
 * and, in every other cell, the image at index position - 1. Each image's delete badge opens a
 * confirmation dialog, which reports the chosen URL and its array index through
 * DeleteImageInterface. updateImageList swaps the array and redraws the grid.
 */
package com.torrafen.refactor.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.LayoutTorraFenImageListViewAdapterBinding
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ImageListAdapter(
    private val activity: Activity,
    private val dialogType: String,
    private var imageList: JSONArray?,
    private val deleteImageInterface: DeleteImageInterface
) :
    BaseAdapter() {
    override fun getCount(): Int {
        if (imageList != null) {
            // Three URLs give four cells, and a null array still yields one cell, the add button.
            return ExtensionUtils.getNonNull(imageList!!.length()) + 1
        }
        return 1
    }

    override fun getItem(position: Int): Any? {
        try {
            // Reads the array at position directly. A null array yields an empty JSONObject, and a
            // JSONException yields 0.
            return if (imageList != null) {
                imageList!!.get(position)
            } else {
                JSONObject()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            return 0
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, cView: View?, parent: ViewGroup): View {
        // Initialize a variable for custom grid view
        val binding =
            if (cView == null) {
                (LayoutTorraFenImageListViewAdapterBinding.inflate(
                    LayoutInflater.from(
                        activity
                    ), parent, false
                ))
            } else {
                // A recycled cell is rebound rather than reinflated, so each branch below must
                // reset the padding, the image and the delete badge.
                LayoutTorraFenImageListViewAdapterBinding.bind(cView)
            }
        if (position == 0) {
            // The first cell is the "add" button; cancel any pending image load on the recycled view
            Picasso.get().cancelRequest(binding.imgGridImage)
            binding.imgGridImage.setImageResource(R.drawable.ic_vector_add)
            // The large padding shrinks the add icon inside its cell; image cells set it back to
            // 0.
            binding.imgGridImage.setPadding(120, 120, 120, 120)
            binding.imgGridImageDelete.visibility = View.GONE
        } else {
            try {
                // imageList is non-null whenever getCount is above 1, so any cell after the first
                // can dereference it.
                var imageUrl = imageList!!.getString(position - 1)
                imageUrl = imageUrl.replace("\\", "")
                Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.loading)
                    .fit()
                    .centerCrop()
                    .into(binding.imgGridImage)
                binding.imgGridImage.setPadding(0, 0, 0, 0)
                binding.imgGridImageDelete.visibility = View.VISIBLE
                // The listener captures this cell's position, so a confirmed delete refers to the
                // URL at position - 1.
                binding.imgGridImageDelete.setOnClickListener {
                    showImageDeleteAlert(position)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return binding.root
    }

    private fun showImageDeleteAlert(position: Int) {
        val model: PictureStyleModel = PictureStyleModel()
        model.title = activity.getString(R.string.delete_image)
        model.message = activity.getString(R.string.delete_image_alert)
        model.positiveButtonText = activity.getString(R.string.yes)
        model.negativeButtonText = activity.getString(R.string.no)
        model.imageId = R.drawable.ic_delete_vector
        val pictureCardStyleDialog: PictureCardStyleDialog =
            PictureCardStyleDialog(activity, model)

        model.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerPositiveButtonAction() {
                // While the device is offline, only a toast is shown and the dialog stays open.
                // The callback fires only when the device is online.
                if (CommonUtils.isDeviceOnline(activity)) {
                    // Position 0 is the "add" cell, so image indexes are shifted by one
                    deleteImageInterface.onImageDeleted(
                        imageList?.getString(position - 1),
                        position - 1
                    )
                    pictureCardStyleDialog.dismiss()
                } else {
                    ExtensionUtils.showShortToast(activity, activity.getString(R.string.no_connection))
                }
            }

            override fun triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss()
            }

        }
        pictureCardStyleDialog.show()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateImageList(imageList: JSONArray) {
        this.imageList = imageList
        // The whole grid is redrawn, since the count and every shifted index may change.
        notifyDataSetChanged()
    }

}
