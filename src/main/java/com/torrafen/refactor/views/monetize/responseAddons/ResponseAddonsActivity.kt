/*
 * Lists add-on response plans read from a JSON asset chosen by app language. Picking a plan opens
 * a bottom sheet with a link for that plan that the user can copy. onCreate inflates the binding
 * before initUI, which parses the asset with Gson, hands the plan map's values to
 * ResponseAddonAdapter and sends its onPlanSelected callback to the bottom-sheet builder. Each
 * selection inflates a new sheet and dialog, and nothing is kept between selections.
 */
package com.torrafen.refactor.views.monetize.responseAddons

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.torrafen.R
import com.torrafen.databinding.ActivityResponseAddonsBinding
import com.torrafen.databinding.LayoutInflateResponseAddonBottomSheetBinding
import com.torrafen.refactor.adapters.ResponseAddonAdapter
import com.torrafen.refactor.adapters.ResponseAddonsInterFace
import com.torrafen.refactor.models.utilsModels.ResponseAddonPlan
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.CommonUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResponseAddonsActivity  : Hilt_ResponseAddonsActivity() {
    private lateinit var binding: ActivityResponseAddonsBinding
    private lateinit var responseAddonAdapter: ResponseAddonAdapter

    private fun initUI() {
        // If getAppLanguage returns en, this reads response_addons/response_addons_en.json.
        val jsonData = CommonUtils.getJsonDataFromAsset(this, "response_addons/response_addons_${CommonUtils.getAppLanguage()}.json")
        // Gson gives null for empty input, in which case no adapter is attached and the list stays
        // empty, though the back button still works.
        val apiResponse: ResponseAddonPlan? = Gson().fromJson(jsonData, ResponseAddonPlan::class.java)
        if (apiResponse != null) {
            // The list order follows the map's iteration order, and only the plan string reaches
            // the sheet; position is ignored.
            responseAddonAdapter = ResponseAddonAdapter(apiResponse.plans.values.toList(), object : ResponseAddonsInterFace {
                override fun onPlanSelected(position: Int, planDetails: String) {
                    responseAddonBottomSheetDialog(planDetails)
                }
            })
            binding.responseAddonsListView.adapter = responseAddonAdapter
        }
        binding.responseAddOnBackButton.setOnClickListener { finish() }
    }

    private fun responseAddonBottomSheetDialog(planName:String) {
        val bottomSheetBinding: LayoutInflateResponseAddonBottomSheetBinding =
            LayoutInflateResponseAddonBottomSheetBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(
            this, R.style.TransparentBottomSheetDialog
        )
        bottomSheetDialog.setContentView(bottomSheetBinding.getRoot())
        val userAPIToken = UserRepository.getFormUserAPIToken(this@ResponseAddonsActivity)
        // Joins the plan string and the user's form token; the copy button reads this field back,
        // so it copies whatever the field holds when pressed.
        bottomSheetBinding.copyLinkText.setText("https://forms.example/#add-on?$planName&$userAPIToken")
        bottomSheetBinding.btnCopyLink.setOnClickListener {
            val clipboard: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText(
                getString(R.string.app_name),
                bottomSheetBinding.copyLinkText.text
            )
            // Replaces the current primary clip; the sheet stays open afterwards.
            clipboard.setPrimaryClip(clip)
        }

        bottomSheetBinding.closeButton.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initUI, which reads the lateinit binding and would throw if it were
        // unset.
        binding = ActivityResponseAddonsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }
}
