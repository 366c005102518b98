/*
 * A fragment that lists forms for the signed-in account from a view model it shares with its host
 * activity. It asks that view model to load the local list, then observes it to fill the adapter
 * and toggle the empty placeholder. Swipe-to-refresh starts a remote fetch whose Loading, Success
 * and Error states drive a loading dialog and error toast. Taps are debounced, reverse-mapped into
 * formList and open FormControl. The adapter is created before the observers are registered, so
 * the first list delivery can reach it.
 */
package com.torrafen.refactor.views.dashboard.sharedDashboard

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.databinding.FragmentSharedFormBinding
import com.torrafen.refactor.adapters.FormListAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.views.dashboard.DashboardViewModel
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException

@AndroidEntryPoint
class SharedFormDashboard : Hilt_SharedFormDashboard(), IRecyclerViewListenerKotlin, IRecyclerViewLongPressItemListenerKotlin {

  private var _binding: FragmentSharedFormBinding? = null
  /**
   * Throws once onDestroy has set _binding to null, so it must only be read while the view exists.
   */
  private val binding get() = _binding!!
  /**
   * Scoped to the activity, so this instance is shared with the host activity and its other
   * fragments.
   */
  private val dashboardViewModel by activityViewModels<DashboardViewModel>()
  private var lastClickedTimeInMillis:Long = 0
  private val clickThresholdInMillis:Long = 1000 // 1 second in milliseconds
  private var formList:ArrayList<Form> = ArrayList()
  private var formListAdapter: FormListAdapter? = null
  /**
   * Created on first use and stays null if the fragment had no activity at that moment, so every
   * call goes through ?.
   */
  private val boxLoadingDialog: BoxLoadingDialog? by lazy { activity?.let { BoxLoadingDialog(it) } }

  private fun addObserver(){
    // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
    dashboardViewModel.sharedFormListFromLocal.observe(viewLifecycleOwner) {
      formList = it
      // No-op when the adapter could not be built because activity was null.
      formListAdapter?.updateList(formList)
      if(formList.isEmpty()) {
        binding.noDataContainer.visibility = View.VISIBLE
      }
      else {
        binding.noDataContainer.visibility = View.GONE
      }
    }

    dashboardViewModel.sharedFormListFromRemote.observe(viewLifecycleOwner) {
      when(it){
        is Resource.Error -> {
          boxLoadingDialog?.dismiss()
          // Falls back to a generic server error string when the error carries no message.
          context?.let { context -> ExtensionUtils.showLongToast(context, it.message ?: getString(R.string.server_error_alert)) }
        }
        is Resource.Loading -> {
          boxLoadingDialog?.show()
        }
        is Resource.Success -> {
          boxLoadingDialog?.dismiss()
        }
      }
    }
  }

  private fun initUI(){
    binding.swipeRefreshLaunch.setOnRefreshListener {
      if (CommonUtils.isDeviceOnline(context)) {
        dashboardViewModel.getAllSharedFormsFromRemote()
      }
      else {
        Snackbar.make(binding.root, getString(R.string.no_connection), Snackbar.LENGTH_SHORT).show()
      }
      // The spinner is reset at once, so fetch progress is shown only by the loading dialog.
      binding.swipeRefreshLaunch.isRefreshing = false
    }
  }

  private fun setRecyclerView(){
    val mLayoutManager = LinearLayoutManager(context)
    binding.recyclerDashboardForms.layoutManager = mLayoutManager
    formListAdapter = activity?.let { FormListAdapter(it,this,this) }
    binding.recyclerDashboardForms.adapter = formListAdapter
  }

  /**
   * position is already an index into formList, not an adapter position.
   */
  private fun showFormControls(position: Int, view: View?) {
    val intent = Intent(context, FormControl::class.java)
    try {
      intent.putExtra("INTENT_SELECTED_FORM_DATA", formList[position].id)
      intent.putExtra("INTENT_FORM_INDEX", position)
      var compat: ActivityOptions? = null
      if (view != null) {
        // Pairs the row's image view with the name "formImage" for the shared-element transition.
        compat = ActivityOptions.makeSceneTransitionAnimation(
          activity,
          android.util.Pair.create(view.findViewById<View>(R.id.img_grid_image), "formImage")
        )
      }
      // Unsupported forms show an alert instead of opening FormControl.
      if(FormUtils.isFormSupported(formList[position])){
        startActivity(intent, compat?.toBundle())
      }
      else {
        context?.let { it1 -> FormUtils.showFormNotSupportedAlert(it1) }
      }
    } catch (e: JSONException) {
      e.printStackTrace()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentSharedFormBinding.inflate(inflater, container, false)
    dashboardViewModel.getAllSharedFormsFromLocal(UserRepository.getUserAccountEmail(context))
    initUI()
    setRecyclerView()
    addObserver()
    return binding.root
  }

  /**
   * The dialog is dismissed and _binding is cleared here rather than in onDestroyView.
   */
  override fun onDestroy() {
    super.onDestroy()
    boxLoadingDialog?.dismiss()
    _binding = null
  }

  /**
   * A tap is ignored if it comes within 1000 ms of the previous tap. The timestamp is updated even
   * for ignored taps, so with taps at 0, 600 and 1200 ms only the first runs.
   */
  override fun onItemClickListener(position: Int, parentView: View?) {
    // Check if enough time has passed since the last click
    if (System.currentTimeMillis() - lastClickedTimeInMillis >= clickThresholdInMillis) {
      // Allow the click action
      if(parentView?.findViewById<View>(R.id.txt_grid_new_response)?.visibility == View.VISIBLE){
        // Hides the new-response badge on the tapped row.
        parentView.findViewById<View>(R.id.txt_grid_new_response)?.visibility = View.GONE
      }
      try {
        if (formList.isNotEmpty()) {
          // Adapter positions are mirrored. With 5 forms, position 1 maps to index 5 - 1 - 1 = 3.
          val formData = formList[formList.size - 1 - position]
          if(!formData.isValid){
            activity?.let { FormUtils.showInvalidFormAlert(formData,it) }
          }
          else {
            showFormControls(formList.size - 1 - position, parentView)
          }
        }
      } catch (e: JSONException) {
        e.printStackTrace()
      }
    }
    lastClickedTimeInMillis = System.currentTimeMillis()
  }

  /**
   * Long presses do nothing.
   */
  override fun onItemLongPressListener(position: Int, parentView: View?) {
  }
}
