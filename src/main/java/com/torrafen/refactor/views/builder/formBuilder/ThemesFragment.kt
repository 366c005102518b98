/*
 * Shows a two-column grid of form themes backed by the activity-scoped FormBuilderViewModel, where
 * the first cell opens a custom image dialog and every other cell selects a bundled theme. Picking
 * a bundled theme stores its "file" value in formData.theme, validates the form and navigates to
 * preview, settings or builder depending on the result. A custom image travels through the chooser
 * launcher, then launchUCrop, then mGetContent, then handleImageUpload. The upload compresses the
 * image, sends it to S3 and, on completion, records the URL and hands it to
 * imageSelectionInterface, which sets the theme and opens the preview. The binding is only valid
 * between onCreateView and onDestroyView.
 */
package com.torrafen.refactor.views.builder.formBuilder

import android.app.Activity.RESULT_OK
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.torrafen.R
import com.torrafen.databinding.FragmentThemesBinding
import com.torrafen.refactor.adapters.ThemeListAdapter
import com.torrafen.refactor.utils.AwsUtils
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.views.dialogs.TorraFenImagesDialog
import com.torrafen.refactor.views.interfaces.AddNewImageInterface
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.ImageSelectionInterface
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class ThemesFragment : Hilt_ThemesFragment(), IRecyclerViewListenerKotlin,
    DeleteImageInterface {

    /**
     * Activity-scoped, so the theme written here is the same form data the preview, settings and
     * builder destinations read after navigation.
     */
    private val formBuilderViewModel: FormBuilderViewModel by activityViewModels()

    private var _binding: FragmentThemesBinding? = null
    /**
     * Throws if read while _binding is null, so initUI must only run after inflation in
     * onCreateView.
     */
    private val binding get() = _binding!!

    private var imageSelectionDialog: TorraFenImagesDialog? = null
    private var imageSelectionInterface: ImageSelectionInterface? = null
    private var themeListAdapter: ThemeListAdapter? = null

    /**
     * Registered as a property initializer so it exists before the fragment starts; cancelled
     * picks or a result without a data URI are ignored.
     */
    private val imageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    val selectedImageUri: Uri? = result.data?.data
                    selectedImageUri?.let { launchUCrop(it) }
                }
            }
        }



    /**
     * A null URI does nothing; exceptions from compression or starting the upload are only
     * printed, leaving the theme unchanged.
     */
    private fun handleImageUpload(filePathURI: Uri?) {
        filePathURI?.let {
            try {
                if (imageSelectionDialog?.isShowing == true) {
                    imageSelectionDialog?.dismiss()
                }
                // Compresses the picked image to JPEG through CommonUtils and wraps the returned
                // path in a File whose name becomes the last segment of the theme URL.
                val file = File(
                    CommonUtils.compressImage(
                        context, it, 512, -1, Bitmap.CompressFormat.JPEG
                    )
                )
                AwsUtils.uploadImageToS3(file, object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState?) {
                        // Only COMPLETED acts; progress and error callbacks are empty, so a failed
                        // upload leaves the dialog dismissed and the theme unchanged.
                        if (state == TransferState.COMPLETED) {
                            FirebaseUtils.logEvent(
                                context,
                                "image_uploaded_success"
                            )
                            val imageUrl = "https://media.example/themes/${file.name}"
                            //PUSH THIS IMAGE URL TO USER DATA
                            val jsonData = AwsUtils.getUserImageJsonData()
                            // The URL is appended and the JSON re-uploaded only when user image
                            // data exists and already has a "theme_images" array; the selection
                            // below still runs either way.
                            if (null != jsonData && jsonData.has("theme_images")) {
                                jsonData.getJSONArray("theme_images")?.put(
                                    "https://media.example/themes/" + file.name
                                )
                                context?.let { currentContext ->
                                    AwsUtils.uploadUserImageJSONData(
                                        jsonData, currentContext
                                    )
                                }
                            }
                            // Set in showImageSelectionDialog; if the dialog was never built this
                            // is null and nothing navigates.
                            imageSelectionInterface?.onImageSelection(
                                imageUrl
                            )
                        }
                    }

                    override fun onProgressChanged(
                        id: Int,
                        bytesCurrent: Long,
                        bytesTotal: Long
                    ) {
                        //NO OP
                    }

                    override fun onError(id: Int, ex: Exception?) {
                        //NO OP
                    }
                }, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Receives the UCrop activity result; UCrop.getOutput extracts the cropped file URI from the
     * returned intent.
     */
    private val mGetContent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                handleImageUpload(it.data?.let { data -> UCrop.getOutput(data) })
            }
        }



    private fun initUI() {
        themeListAdapter = ThemeListAdapter(
            activity,
            formBuilderViewModel.themeJsonList,
            formBuilderViewModel.formData.theme,
            this
        )
        binding.gridviewTorraFenImageSelection.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = themeListAdapter
        }

        // Themes that start with "http" are uploaded custom images, not entries in themeJsonList,
        // so only bundled themes are scrolled to.
        if (!formBuilderViewModel.formData.theme.startsWith("http")) {
            val selectedThemeIndex = getSelectedThemeIndex()
            // The list's first item is the custom image entry, so themes are shifted by one
            binding.gridviewTorraFenImageSelection.smoothScrollToPosition(selectedThemeIndex + 1)
        }
    }

    /**
     * The bounds-only decode reads the image's width and height without allocating pixels, and
     * these feed the crop options; the crop output is always cacheDir/photo.jpg, overwritten each
     * time.
     */
    private fun launchUCrop(selectedUri: Uri) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        val filePath = selectedUri.path?.let { File(it).absolutePath }
        BitmapFactory.decodeFile(filePath, options)
        val height = options.outHeight
        val width = options.outWidth

        val starterIntent =
            UCrop.of(
                selectedUri,
                Uri.fromFile(File(context?.cacheDir, "photo.jpg"))
            )
        context?.let { currentContext ->
            starterIntent.withOptions(
                CommonUtils.getCropOptions(
                    height, width,
                    currentContext
                )
            )
        }
        mGetContent.launch(context?.let { starterIntent.getIntent(it) })
    }

    /**
     * Returns the index of the theme whose "file" equals the current theme, falling back to 0 when
     * none matches. For example, with files ["a","b"] and theme "b" the result is 1, while theme
     * "z" gives -1, which becomes 0.
     */
    private fun getSelectedThemeIndex() = ((0 until (formBuilderViewModel.themeJsonList.length())).indexOfFirst {
        formBuilderViewModel.themeJsonList.getJSONObject(it).getString("file") ==
                formBuilderViewModel.formData.theme
    }).takeIf { it >= 0 } ?: 0

    /**
     * Builds the selection callback and the add-image callback, then shows the dialog; the dialog
     * is created only when the fragment is attached to an activity.
     */
    private fun showImageSelectionDialog() {
        //NAVIGATE WITHOUT CHECKING FOR ALREADY SELECTED THEME
        imageSelectionInterface = object : ImageSelectionInterface {
            override fun onImageSelection(selectedImage: String?) {
                FirebaseUtils.logEvent(context, "clicked_custom_image")
                imageSelectionDialog?.dismiss()
                // A null selection just closes the dialog, keeping the current theme.
                if (selectedImage != null) {
                    formBuilderViewModel.formData.theme = selectedImage
                    findNavController()
                        .navigate(R.id.previewFragment)
                }
            }
        }

        // Opens the system image chooser whose result arrives in imageResultLauncher, starting the
        // crop-and-upload chain.
        val imagePickerInterface: AddNewImageInterface = object : AddNewImageInterface {
            override fun addNewImageClicked() {
                FirebaseUtils.logEvent(context, "clicked_custom_theme")
                activity?.let {
                    CommonUtils.callImageChooserIntent(it, imageResultLauncher)
                }
            }
        }
        imageSelectionDialog = activity?.let {
            imageSelectionInterface?.let { it1 ->
                TorraFenImagesDialog(
                    it,
                    "THEME_CHOOSER_DIALOG",
                    it1,
                    imagePickerInterface,
                    this
                )
            }
        }
        imageSelectionDialog?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and without the container, so the view
        // is not attached here.
        _binding = FragmentThemesBinding.inflate(layoutInflater)
        initUI()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected while the fragment instance
        // lives on in the back stack.
        _binding = null
    }

    override fun onImageDeleted(selectedImage: String?, position: Int) {
        // Compared ignoring case; if the deleted image is the active theme, the theme falls back
        // to "classic_theme" and the adapter highlight is updated before the image is removed.
        if (formBuilderViewModel.formData.theme.equals(selectedImage, true)) {
            formBuilderViewModel.formData.theme = "classic_theme"
            themeListAdapter?.updateSelectedTheme(formBuilderViewModel.formData.theme)
        }
        formBuilderViewModel.deleteImageAttachmentAndTheme(selectedImage)
    }

    override fun onItemClickListener(position: Int, parentView: View?) {
        // Position 0 is the custom image cell, so bundled themes are shifted by one: position 3
        // reads themeJsonList index 2.
        if (position == 0) {
            showImageSelectionDialog()
        } else {
            formBuilderViewModel.formData.theme =
                formBuilderViewModel.themeJsonList.getJSONObject(position - 1).getString("file")
            FirebaseUtils.logEvent(
                context, "sh_theme_" + formBuilderViewModel.formData.theme
            )
            val validation = context?.let { currentContext ->
                FormUtils.validateFormData(
                    currentContext, formBuilderViewModel
                        .formData
                )
            }
            // validation is a pair whose first value says whether the form is valid; a null
            // result, when there is no context, is treated as invalid.
            if (validation != null && validation.first) {
                findNavController().navigate(
                    R.id.previewFragment
                )
            } else {
                when {
                    // When the message in the nested pair equals the invalid_url string, ignoring
                    // case, the user is sent to settings; any other failure goes back to the
                    // builder.
                    validation?.second?.second.equals(getString(R.string.invalid_url), true) -> findNavController().navigate(
                        R.id.settingsFragment
                    )
                    else -> findNavController().navigate(
                        R.id.builderFragment
                    )
                }
                if (validation != null) {
                    // The invalid-form dialog is shown after navigating, using the same validation
                    // result.
                    context?.let { formBuilderViewModel.formDataInvalidDialog(validation, it) }
                }
            }
        }
    }
}
