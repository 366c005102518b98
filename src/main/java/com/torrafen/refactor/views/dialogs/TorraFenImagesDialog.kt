/*
 * Shows the user's stored image URLs from AwsUtils.getUserImageJsonData() in a grid, picking the
 * theme or form list by dialogType, and routes taps and deletes to the three callback interfaces.
 * onCreate reads the list once and hands that same JSONArray to the adapter, the delete handler
 * and the click handler, so all three share one array. A delete removes the file remotely on an IO
 * coroutine. Then, on the main thread, it clears Picasso's cached copy, drops the matching entry
 * from the stored JSON, uploads that JSON and refreshes the adapter. Adding and selecting are
 * gated by the subscription attachment threshold, which opens a premium sheet once reached.
 */
package com.torrafen.refactor.views.dialogs

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenThemeBinding
import com.torrafen.refactor.adapters.ImageListAdapter
import com.torrafen.refactor.utils.AwsUtils
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.interfaces.AddNewImageInterface
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import com.torrafen.refactor.views.interfaces.ImageSelectionInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Full-screen picker over the user's uploaded images in AwsUtils.getUserImageJsonData().
 * "THEME_CHOOSER_DIALOG" uses "theme_images"; any other dialogType uses "form_images".
 */
class TorraFenImagesDialog(
    private val activity: Activity,
    private val dialogType: String,
    private val imageSelectionInterface: ImageSelectionInterface,
    private val addNewImageInterface: AddNewImageInterface,
    private val deleteImageInterface: DeleteImageInterface
) : Dialog(activity, R.style.AppTheme) {

    private lateinit var binding: LayoutInflateTorraFenThemeBinding
    /**
     * Read once when the dialog is built. It is compared with the list size for adding and with
     * the grid position for selecting.
     */
    private var imageThresholdCount: Int = SubscriptionUtils.getAttachmentThreshold()
    private var themeListAdapter: ImageListAdapter? = null

    private fun firebaseLimitReachEvent() {
        if (dialogType == "THEME_CHOOSER_DIALOG") {
            FirebaseUtils.logEvent(activity, "theme_limit_reached")
        } else {
            FirebaseUtils.logEvent(activity, "image_limit_reached")
        }
    }

    /**
     * Removes only the first element equal to entry and then stops, so duplicate URLs lose one
     * copy per call. A null array or entry does nothing.
     */
    private fun removeEntry(array: JSONArray?, entry: Any?) {
        if (array == null || entry == null) return
        for (i in 0 until array.length()) {
            if (array.opt(i) == entry) {
                array.remove(i)
                return
            }
        }
    }

    private fun initializeImageList(
        imageList: JSONArray
    ) {
        // Wraps the constructor's delete callback. The outer interface is told first and
        // synchronously, before the remote delete starts.
        val deleteImageInterface = object : DeleteImageInterface {
            override fun onImageDeleted(selectedImage: String?, position: Int) {
                this@TorraFenImagesDialog.deleteImageInterface.onImageDeleted(selectedImage, position)
                // Stripping the media host prefix leaves the key passed to deleteUserImage. A null
                // URL ends up as an empty key.
                val deleteImage = selectedImage?.replace("https://media.example/", "")
                // The entry is captured now, before the coroutine runs, so the later removal
                // matches by value rather than by position.
                val entry = imageList.opt(position)
                CoroutineScope(Dispatchers.IO).launch {
                    AwsUtils.deleteUserImage(
                        deleteImage ?: ""
                    )
                    // Cache invalidation, the JSON edit, the upload and the adapter refresh all
                    // run on Main, after deleteUserImage returns.
                    withContext(Dispatchers.Main){
                        val imageUrl = "https://media.example/images/$deleteImage"
                        // Both the String and the Uri forms of the same URL are invalidated, so
                        // Picasso does not reuse a stale bitmap for this key.
                        Picasso.get().invalidate(imageUrl)
                        Picasso.get().invalidate(Uri.parse(imageUrl))
                        if (dialogType == "THEME_CHOOSER_DIALOG") {
                            removeEntry(AwsUtils.getUserImageJsonData()?.optJSONArray("theme_images"), entry)
                            AwsUtils.getUserImageJsonData()?.let {
                                AwsUtils.uploadUserImageJSONData(
                                    it,
                                    context
                                )
                            }
                        } else {
                            removeEntry(AwsUtils.getUserImageJsonData()?.optJSONArray("form_images"), entry)
                            AwsUtils.getUserImageJsonData()?.let {
                                AwsUtils.uploadUserImageJSONData(
                                    it,
                                    context
                                )
                            }
                        }
                        // imageList is passed again rather than re-read. It shows the removal only
                        // if it is the same array object held inside the stored JSON.
                        themeListAdapter?.updateImageList(imageList)
                    }
                }
            }
        }

        // The adapter gets the wrapping interface above, not the constructor one, so deletes from
        // the grid go through the remote cleanup.
        themeListAdapter = ImageListAdapter(activity, dialogType, imageList, deleteImageInterface)
        binding.gridviewTorraFenImageSelection.adapter = themeListAdapter

        // Inside this lambda, this is the dialog, which the companion handler needs in order to
        // reach the dialog's private members.
        binding.gridviewTorraFenImageSelection.onItemClickListener =
            AdapterView.OnItemClickListener { parent, v, pos, id ->
                handleImageItemClick(imageList, this, parent, v, pos, id)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutInflateTorraFenThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stays null when getUserImageJsonData() returns null, and then the grid never gets an
        // adapter. getJSONArray throws if the key is absent, unlike the optJSONArray used on
        // delete.
        var imageList: JSONArray? = null
        FirebaseUtils.logEvent(activity, "called_custom_image_dialog")

        binding.btnTorraFenThemeBack.setOnClickListener {
            dismiss()
        }

        if (dialogType == "THEME_CHOOSER_DIALOG") {
            imageList = AwsUtils.getUserImageJsonData()?.getJSONArray("theme_images")
        } else {
            imageList = AwsUtils.getUserImageJsonData()?.getJSONArray("form_images")
        }

        imageList?.let { initializeImageList(imageList = it) }
        // The title and the auto-open run each time the dialog is shown. An empty list (but not a
        // null one) immediately triggers the add-new callback.
        setOnShowListener {
            if (dialogType == "THEME_CHOOSER_DIALOG") {
                binding.txtFormThemeTitle.text = activity.getString(R.string.my_themes)
            } else {
                binding.txtFormThemeTitle.text = activity.getString(R.string.my_images)
            }
            if (imageList != null && imageList.length() == 0) {
                addNewImageInterface.addNewImageClicked()
            }
        }
    }
    companion object{
        // Position 0 is the "add new image" tile; the others map to imageList[pos - 1]
        private fun handleImageItemClick(
            imageList: JSONArray,
            dialog: TorraFenImagesDialog,
            parent: AdapterView<*>,
            v: View,
            pos: Int,
            id: Long
        ){
            // Example: with a threshold of 5, 4 images allow adding. With 5 images, the limit
            // event is logged, the premium sheet opens and the dialog closes.
            if (pos == 0) {
                if (imageList.length() < dialog.imageThresholdCount) {
                    dialog.addNewImageInterface.addNewImageClicked()
                } else {
                    dialog.firebaseLimitReachEvent()
                    CommonUtils.premiumBottomSheetDialog(dialog.activity)
                    dialog.dismiss()
                }
            } else {
                // With a threshold of 5, positions 1–5 (images 0–4) can be chosen, and position 6
                // shows the premium sheet. The dialog is dismissed in both branches.
                if (pos > dialog.imageThresholdCount) {
                    dialog.firebaseLimitReachEvent()
                    CommonUtils.premiumBottomSheetDialog(dialog.activity)
                } else {
                    FirebaseUtils.logEvent(dialog.activity, "choose_server_image")
                    dialog.imageSelectionInterface.onImageSelection(imageList.getString(pos - 1))
                }
                dialog.dismiss()
            }
        }
    }
}
