/*
 * Lets the user pick a quiz theme from a two-column grid. The first cell opens a dialog of custom
 * images, and every other cell maps to an entry of the view model's theme JSON list. Picking a
 * bundled theme writes its "file" value into the current quiz, validates the quiz, and then
 * navigates to the preview or back to the builder. A new custom image moves through a chain: the
 * chooser result goes to imageResultLauncher, then to UCrop, and the cropped output comes back
 * through mGetContent. The output is then compressed and uploaded, and its resulting URL reaches
 * the dialog's selection callback, which sets the theme.
 */
package com.torrafen.refactor.views.builder.quizBuilder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.torrafen.R
import com.torrafen.databinding.FragmentQuizThemesBinding
import com.torrafen.refactor.adapters.ThemeListAdapter
import com.torrafen.refactor.utils.AwsUtils
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.views.dialogs.TorraFenImagesDialog
import com.torrafen.refactor.views.interfaces.AddNewImageInterface
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.ImageSelectionInterface
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class ThemesFragment : Hilt_ThemesFragment(), IRecyclerViewListenerKotlin, DeleteImageInterface {
    private var _binding: FragmentQuizThemesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so theme changes made here are seen by the other builder fragments
     * that share this view model.
     */
    private val quizBuilderViewModel: QuizBuilderViewModel by activityViewModels()
    private var imageSelectionDialog: TorraFenImagesDialog? = null
    private var themeListAdapter: ThemeListAdapter? = null
    private var imageSelectionInterface: ImageSelectionInterface? = null

    /**
     * First stage of adding a custom image: an OK result with a URI goes on to cropping, a cancel
     * shows a toast, and any other result code is ignored.
     */
    private val imageResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data?.data != null) {
                launchUCrop(result.data!!.data!!)
            }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            context?.let {
                ExtensionUtils.showShortToast(
                        it,
                        getString(R.string.cancel)
                )
            }
        }
    }

    /**
     * Second stage: UCrop's output URI is read from the returned intent; it becomes null when the
     * result carries no data, and handleImageUpload then does nothing.
     */
    private val mGetContent: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    handleImageUpload(result.data?.let { UCrop.getOutput(it) })
                }
            }

    // Index of the current theme in the theme list, or 0 when it is not found
    private fun getSelectedThemeIndex(): Int {
        return (0 until quizBuilderViewModel.themeJsonList.length()).indexOfFirst {
            quizBuilderViewModel.themeJsonList.getJSONObject(it).getString("file") ==
                    quizBuilderViewModel.currentQuiz().theme
        }.let { if (it < 0) 0 else it }
    }

    /**
     * The dialog is dismissed before compression starts. Any exception thrown while compressing or
     * starting the upload is printed and caught, so the theme stays unchanged. The upload
     * callbacks act only on COMPLETED.
     */
    private fun handleImageUpload(filePathURI: Uri?) {
        if (filePathURI != null) {
            try {
                if (imageSelectionDialog != null && imageSelectionDialog!!.isShowing) {
                    imageSelectionDialog?.dismiss()
                }
                val file = File(
                    CommonUtils.compressImage(
                        context,
                        filePathURI,
                        512,
                        -1,
                        Bitmap.CompressFormat.JPEG
                    )
                )
                AwsUtils.uploadImageToS3(file, object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState?) {
                        if (state == TransferState.COMPLETED) {
                            FirebaseUtils.logEvent(context, "image_uploaded_success")
                            // The URL is built from the compressed file's name, so a file named
                            // abc.jpg ends in themes/abc.jpg.
                            val url = "https://themes-media.example/themes/" + file.name
                            // The URL is appended to the stored image list only when its
                            // "theme_images" key already exists. Either way it is still passed on
                            // as the selected image.
                            if (AwsUtils.getUserImageJsonData() != null) {
                                if (AwsUtils.getUserImageJsonData()?.has("theme_images") == true) {
                                    AwsUtils.getUserImageJsonData()?.getJSONArray("theme_images")
                                        ?.put("https://themes-media.example/themes/" + file.name)
                                    AwsUtils.getUserImageJsonData()?.let { data ->
                                        context?.let {
                                            // Re-uploads the whole user image JSON so the new
                                            // entry is saved alongside the existing ones.
                                            AwsUtils.uploadUserImageJSONData(data, it)
                                        }
                                    }
                                }
                            }
                            // imageSelectionInterface is set only by showImageSelectionDialog,
                            // which runs before any upload can start.
                            imageSelectionInterface?.onImageSelection(url)
                        }
                    }

                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    }

                    override fun onError(id: Int, ex: Exception?) {
                    }
                }, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Measures the source image, then starts UCrop with crop options built from those dimensions.
     * The output always goes to photo.jpg in the cache directory, so each crop overwrites the
     * previous one. Without a context, no intent is built and nothing is launched.
     */
    private fun launchUCrop(uri: Uri) {
        val options = BitmapFactory.Options()
        // Bounds-only decoding fills outHeight and outWidth without loading any pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(if (uri.path != null) File(uri.path!!).absolutePath else null, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        val uCropBuilder = UCrop.of(
            uri,
            Uri.fromFile(File(context?.cacheDir, "photo.jpg"))
        )
        if (context != null) {
            uCropBuilder.withOptions(CommonUtils.getCropOptions(imageHeight, imageWidth, requireContext()))
        }
        val intent = if (context != null) uCropBuilder.getIntent(context as Context) else null
        intent?.let { mGetContent.launch(it) }
    }

    /**
     * The selection callback is created first because the dialog constructor takes it as non-null.
     * The upload completion reuses the same callback. Passing this as the delete listener routes
     * deletions made in the dialog to onImageDeleted.
     */
    private fun showImageSelectionDialog() {
        imageSelectionInterface = object : ImageSelectionInterface {
            override fun onImageSelection(selectedImage: String?) {
                FirebaseUtils.logEvent(context, "clicked_custom_image")
                imageSelectionDialog?.dismiss()
                // A null selection only dismisses the dialog and leaves the theme and navigation
                // unchanged.
                selectedImage?.let {
                    quizBuilderViewModel.currentQuiz().theme = it
                    findNavController().navigate(R.id.quizPreviewFragment)
                }
            }
        }
        imageSelectionDialog = activity?.let {
            TorraFenImagesDialog(
                    it, "THEME_CHOOSER_DIALOG", imageSelectionInterface!!,
                    object : AddNewImageInterface {
                        override fun addNewImageClicked() {
                            FirebaseUtils.logEvent(context, "clicked_custom_theme")
                            activity?.let { fragmentActivity ->
                                CommonUtils.callImageChooserIntent(fragmentActivity, imageResultLauncher)
                            }
                        }
                    }
                    , this
            )
        }
        imageSelectionDialog?.show()
    }

    private fun initUI() {
        // The adapter receives the current theme so it can mark the selected cell, and this
        // fragment as the click listener, which calls back into onItemClickListener.
        themeListAdapter = ThemeListAdapter(
                activity,
                quizBuilderViewModel.themeJsonList,
                quizBuilderViewModel.currentQuiz().theme,
                this
        )
        binding.gridviewTorraFenImageSelection.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = themeListAdapter
        }
        // The first grid item is the custom image entry, so theme positions are shifted by one
        if (!quizBuilderViewModel.currentQuiz().theme.startsWith("http")) {
            // Custom themes are URLs that do not appear in the JSON list, so they get no scroll. A
            // bundled theme at list index 3 scrolls to grid position 4.
            binding.gridviewTorraFenImageSelection.smoothScrollToPosition(
                    getSelectedThemeIndex() + 1
            )
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Binding must be inflated before initUI, because initUI reads the RecyclerView through
        // binding.
        _binding = FragmentQuizThemesBinding.inflate(inflater, container, false)
        initUI()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the destroyed view hierarchy from being held while the
        // fragment lives on.
        _binding = null
    }

    override fun onImageDeleted(selectedImage: String?, position: Int) {
        // The comparison ignores case. If the deleted image is the current theme, the quiz falls
        // back to "classic_theme" and the grid highlight updates before the view model deletes the
        // image.
        if (quizBuilderViewModel.currentQuiz().theme.equals(selectedImage, true)) {
            quizBuilderViewModel.currentQuiz().theme = "classic_theme"
            themeListAdapter?.updateSelectedTheme(quizBuilderViewModel.currentQuiz().theme)
        }
        quizBuilderViewModel.deleteImageAttachmentAndTheme(selectedImage)
    }

    override fun onItemClickListener(position: Int, parentView: View?) {
        // Position 0 is the custom image cell. Any other position maps to list index position - 1,
        // so position 1 selects entry 0.
        when (position) {
            0 -> {
                showImageSelectionDialog()
            }
            else -> {
                quizBuilderViewModel.currentQuiz().theme =
                        quizBuilderViewModel.themeJsonList.getJSONObject(position - 1).getString("file")
                FirebaseUtils.logEvent(context,"sh_theme_quiz_${quizBuilderViewModel.currentQuiz().theme}")
                val validationResult =
                        context?.let { QuizUtils.validateQuizData(it, quizBuilderViewModel.currentQuiz()) }
                // Only a validation result whose first value is true opens the preview. A failed
                // validation, or a missing context that leaves validationResult null, returns to
                // the builder.
                if (validationResult?.first == true) {
                    findNavController().navigate(R.id.quizPreviewFragment)
                } else {
                    findNavController().navigate(R.id.quizBuilderFragment)
                   // The invalid-data dialog appears only when a validation result exists, and it
                   // is given that result and the context.
                   validationResult?.let { context?.let { ctx -> quizBuilderViewModel.quizDataInvalidDialog(it, ctx) } }
                }
            }
        }
    }
}
