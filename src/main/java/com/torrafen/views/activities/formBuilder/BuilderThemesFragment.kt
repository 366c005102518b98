/*
 * Lets the user pick a form theme, either from a list loaded through the view model or from a
 * custom image. onCreateView binds the views, creates the loader and adapter, and asks the
 * activity-scoped view model to load themes with an observer tied to this fragment. A click at
 * position 0 opens the image chooser dialog wired to imagePickerLauncher. Any other position reads
 * "file" and "name" from the static themeList, stores the file in
 * NewFormBuilderActivity.themeName, and flags viewModel.themeSelected. The preview fragment reads
 * that theme name in buildFormJson.
 */
package com.torrafen.views.activities.formBuilder

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import themesbinding.ThemesBinding
import com.torrafen.R
import com.torrafen.refactor.views.customViews.TorraFenTextView
import utils.EventHandler
import utils.ThemeAdapter
import builder.NewFormBuilderViewModel
import builder.OnDismissCallback
import builder.ThemeChooserCallback
import builder.ThemeLoadObserver
import org.json.JSONArray
import org.json.JSONException
import dialogs.LoadingDialog
import dialogs.LoadingDialog2
import listeners.ThemeClickListener
import clicks.BackClickListener
import picking.ImagePickCallback
import cropping.CropResultCallback

class BuilderThemesFragment : Fragment(),
  ThemeClickListener  {
    private var binding: ThemesBinding? = null
    private var themeAdapter: ThemeAdapter? = null

    /**
     * This is the same activity-scoped instance used by BuilderPreviewFragment.
     */
    private val viewModel: NewFormBuilderViewModel by viewModels({requireActivity() }, { requireActivity().defaultViewModelProviderFactory })

    /**
     * This is assigned only when position 0 is clicked and an activity is attached.
     */
    lateinit private var formImageSelectionDialog: LoadingDialog
    private var themeLoader: LoadingDialog2? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

        val root= inflater.inflate(R.layout.fragment_builder_themes, container, false)
        val backButton = ViewBindings.findChildViewById<ImageView>(root, R.id.btn_survey_heart_theme_back)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_survey_heart_theme_back))
        val imageGrid = ViewBindings.findChildViewById<RecyclerView>(root, R.id.gridview_survey_heart_image_selection)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.gridview_survey_heart_image_selection))
        val toolbar = ViewBindings.findChildViewById<LinearLayout>(root, R.id.layout_survey_heart_theme_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layout_survey_heart_theme_toolbar))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progress_circular_image_selection_dialog)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progress_circular_image_selection_dialog))
        val themeTitle = ViewBindings.findChildViewById<TorraFenTextView>(root, R.id.txt_form_theme_title)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.txt_form_theme_title))
        binding = ThemesBinding(root as RelativeLayout, backButton, imageGrid, toolbar, progressBar, themeTitle)
        themeLoader = LoadingDialog2(requireActivity())
        themeAdapter = ThemeAdapter(requireActivity())
        binding!!.backButton.setOnClickListener(BackClickListener(16, this))
        binding!!.title.text= getString(R.string.themes)

        // Themes are requested only while an activity and its application are available.
        if(activity!=null && requireActivity().application!=null)
        {
            viewModel.loadThemes(requireActivity().application,context, ThemeLoadObserver(this))
        }
        return binding!!.root
    }

    override fun onThemeClick(view: View, position: Int) {
        // Position 0 is the custom image entry. Because adapter positions index themeList
        // directly, entry 0 of themeList is never read as a theme here.
        if (position == 0) {
            EventHandler.trackAmplitude(activity, "clicked_custom_image")
            val imageSelectionResult = ThemeChooserCallback(this)
            if (activity != null && requireActivity() != null) {
                formImageSelectionDialog = LoadingDialog(
                    requireActivity(),
                    "THEME_CHOOSER_DIALOG",
                    imagePickerLauncher,
                    imageSelectionResult, null
                )
            }
            // The dismiss listener and show() are applied to whatever dialog the field currently
            // holds.
            formImageSelectionDialog.setOnDismissListener(OnDismissCallback(0))
            formImageSelectionDialog.show()
        } else {
            try {
                // If themeList is null, the string "null" is stored. A missing key or an index out
                // of range throws JSONException, which is caught, so no theme is set and
                // themeSelected is left unchanged.
                NewFormBuilderActivity.themeName = themeList?.getJSONObject(position)?.getString("file").toString()
                EventHandler.trackAmplitude(
                    context,
                    "SH_theme_" + themeList?.getJSONObject(position)?.getString("name")
                )
                viewModel.themeSelected.value=true
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private val photoFileName = "photo.jpg"
    /**
     * Starts as Uri.EMPTY until something assigns it.
     */
    var pendingImageUri: Uri = Uri.EMPTY

    /**
     * Both launchers are registered in property initializers, so registration happens during
     * construction, as registerForActivityResult requires, before the fragment is created.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ImagePickCallback(22, this)
        )

    private val cropLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CropResultCallback(21, this)
        )

    companion object {
        // This is static, so it is shared by every instance of this fragment and read by
        // onThemeClick by adapter position.
        var themeList: JSONArray? = null
    }
}
