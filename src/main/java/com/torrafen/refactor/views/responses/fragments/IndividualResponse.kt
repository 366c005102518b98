/*
 * Shows one response of the current form at a time and keeps the counter text, the number field
 * and the seek bar in step with one index. The list comes from the shared activity view model: the
 * full individual list or, when the ISSEARCH argument is set, the searched list. Null entries
 * stand for responses whose page of 50 is not fetched yet, and displayResponse asks for that page
 * once. Button clicks reach the companion's handlers through listener objects given this fragment
 * and a number. A delete changes the local list and counts at once and reaches the server only
 * when the snackbar is dismissed without undo. A file answer is downloaded through the view model
 * and saved to downloads once per request.
 */
package com.torrafen.refactor.views.responses.fragments

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.torrafen.R
import com.torrafen.databinding.FragmentIndividualBinding
import com.torrafen.databinding.LayoutInflateExportResponseDownloadDialogBinding
import com.torrafen.refactor.adapters.responses.IndividualResponseAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Response
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.responses.ResponsesViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import okhttp3.ResponseBody

/**
 * One response at a time, with next / previous, a seek bar and a number to jump to. It walks the
 * form's responses (pages not loaded yet are fetched when reached) or, from the search screen
 * ("IS_SEARCH"), the results. A response can be shared as text, deleted with undo, and its
 * uploaded files downloaded, opened and shared.
 */
@AndroidEntryPoint
class IndividualResponse : Hilt_IndividualResponse(), IRecyclerViewListenerKotlin {

    /**
     * Set in onCreateView and cleared in onDestroyView, so views are not held once destroyed.
     */
    private var _binding: FragmentIndividualBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val args: IndividualResponseArgs by navArgs()
    private val responsesViewModel: ResponsesViewModel by activityViewModels()

    private var adapter: IndividualResponseAdapter? = null
    /**
     * The list last delivered by the observer; its size is the total shown in the counter.
     */
    private var responses: List<Response?> = emptyList()
    /**
     * Zero-based; the counter, the number field and the seek bar all show it plus one.
     */
    private var responseIndex = 0
    /**
     * Limits the search for the opening response id to the first list delivered, so later list
     * updates keep the current position.
     */
    private var isIndexFound = false

    private var snackBar: Snackbar? = null
    /**
     * Holds a deleted response until the snackbar goes away; non-null means the server delete is
     * still pending.
     */
    private var deletedResponse: Response? = null
    /**
     * The position the response was removed from, so undo can put it back there in the individual
     * list.
     */
    private var deletedIndex = 0

    // Set when a file is asked for, so a download result is saved once.
    private var isFileRequested = false

    /**
     * Made on first use; null if the fragment has no activity at that moment.
     */
    private val boxLoadingDialog: BoxLoadingDialog? by lazy { activity?.let { BoxLoadingDialog(it) } }

    /**
     * The handlers IndividualResponseClickListener and IndividualResponseUriClickListener
     * dispatch to, in their order.
     */
    companion object {

        // Back
        @JvmStatic
        fun onFirstViewClick(response: IndividualResponse, view: View) {
            response.findNavController().popBackStack()
        }

        // Next response
        @JvmStatic
        fun onSecondViewClick(response: IndividualResponse, view: View) {
            // Moves only while a later response exists; at the last index the click does nothing.
            if (response.responseIndex < response.responses.size - 1) {
                response.binding.recycleViewFormResponseView.startAnimation(
                    AnimationUtils.loadAnimation(response.requireContext(), R.anim.swipe_right_to_left)
                )
                response.displayResponse(response.responseIndex + 1)
            }
        }

        // Previous response
        @JvmStatic
        fun onThirdViewClick(response: IndividualResponse, view: View) {
            // At index 0 the click does nothing.
            if (response.responseIndex > 0) {
                response.binding.recycleViewFormResponseView.startAnimation(
                    AnimationUtils.loadAnimation(response.requireContext(), R.anim.swipe_left_to_right)
                )
                response.displayResponse(response.responseIndex - 1)
            }
        }

        // Delete: needs role 2 or higher
        @JvmStatic
        fun onFourthViewClick(response: IndividualResponse, view: View) {
            // Role ids below 2 only get a toast; everyone else sees the delete alert.
            if (response.responsesViewModel.roleId < 2) {
                response.context?.let { ExtensionUtils.showShortToast(it, response.getString(R.string.not_allowed)) }
            } else {
                // Dismissing a pending snackbar lets its callback send the earlier delete to the
                // server.
                response.snackBar?.dismiss()
                response.showResponseDeleteAlert()
            }
        }

        // Share the response as text
        @JvmStatic
        fun onFifthViewClick(response: IndividualResponse, view: View) {
            response.shareAsText()
        }

        // Undo the delete
        @JvmStatic
        fun onSixthViewClick(response: IndividualResponse, view: View) {
            response.undoDelete()
        }

        // Open a downloaded file
        @JvmStatic
        fun onFirstUriClick(response: IndividualResponse, uri: Uri, mimeType: String?, view: View) {
            response.activity?.let { CommonUtils.openDownloadedFile(uri, mimeType, it) }
        }

        // Share a downloaded file
        @JvmStatic
        fun onSecondUriClick(response: IndividualResponse, uri: Uri, mimeType: String?, view: View) {
            response.activity?.let { CommonUtils.shareDownloadedFile(uri, mimeType, it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initUI and addObservers, which both use it.
        _binding = FragmentIndividualBinding.inflate(inflater, container, false)
        initUI()
        addObservers()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here fires the snackbar callback, so a pending delete is still sent when the
        // view goes.
        snackBar?.dismiss()
        _binding = null
    }

    private fun initUI() {
        // The pages the local list already holds count as loaded.
        if (responsesViewModel.listOfPagesCalled.isEmpty()) {
            // Filled only when empty, so pages the shared view model already recorded are kept.
            responsesViewModel.listOfPagesCalled.addAll(responsesViewModel.calculateListOfPagesCalled())
        }
        // Starts with no response; displayResponse passes one in through setResponse.
        adapter = IndividualResponseAdapter(context, null, responsesViewModel.formFromServer, this)
        binding.recycleViewFormResponseView.layoutManager = LinearLayoutManager(context)
        binding.recycleViewFormResponseView.adapter = adapter
        binding.txtFormTitle.text = responsesViewModel.formFromServer.welcomeScreen?.title
        // By the companion's order, 0 to 4 reach its first to fifth handler; the snackbar's undo
        // uses 5.
        binding.btnBackArrow.setOnClickListener(IndividualResponseClickListener(this, 0))
        binding.buttonResponseViewNext.setOnClickListener(IndividualResponseClickListener(this, 1))
        binding.buttonResponseViewPrevious.setOnClickListener(IndividualResponseClickListener(this, 2))
        binding.buttonResponseDelete.setOnClickListener(IndividualResponseClickListener(this, 3))
        binding.btnFloat.setOnClickListener(IndividualResponseClickListener(this, 4))
        binding.seekbarResponseView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is checked because displayResponse sets progress itself; dragging to 7
            // shows index 6, and 0 is raised to 1 and shows index 0.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The bar counts from 1; progress 0 has no response.
                if (fromUser) displayResponse(progress.coerceAtLeast(1) - 1)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Logged once per drag, when the touch ends, not on every progress step.
                FirebaseUtils.logEvent(context, "response_individual_used_seekbar")
            }
        })
        // The number typed jumps to that response.
        binding.indexText.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                // Non-numbers and numbers outside 1 to the list size are ignored while the
                // keyboard still hides; typing 3 in a list of 10 shows index 2.
                textView.text.toString().toIntOrNull()?.let {
                    if (it in 1..responses.size) displayResponse(it - 1)
                }
                context?.let { CommonUtils.hideSoftKeyboard(textView, it) }
            }
            // Returning false leaves the action unconsumed for the default handling.
            false
        }
    }

    private fun addObservers() {
        // Both sources are cast to one element type so a single observer serves either.
        @Suppress("UNCHECKED_CAST")
        val list = (if (args.ISSEARCH) responsesViewModel.responsesListSearched
            else responsesViewModel.responsesListForIndividual) as LiveData<List<Response?>>
        list.observe(viewLifecycleOwner) { onListChanged(it) }
        responsesViewModel.fileResponse.observe(viewLifecycleOwner) { onFileResponseChanged(it) }
        // Only an error result is acted on, by hiding the loading bar.
        responsesViewModel.responseFromServer.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Error) binding.linearProgressIndividualResponseLaunch.visibility = View.GONE
        }
    }

    /**
     * The first list places the screen on the response it was opened with. An emptied list (the
     * last response deleted) leaves the screen.
     */
    private fun onListChanged(list: List<Response?>) {
        responses = list
        if (list.isEmpty()) {
            binding.txtNoResponseView.visibility = View.VISIBLE
            findNavController().popBackStack()
            return
        }
        if (!isIndexFound) {
            isIndexFound = true
            // An id not in the list gives -1 from indexOfFirst, which is raised to 0 so the first
            // response shows.
            responseIndex = list.indexOfFirst { it?.id == args.RESPONSEID }.coerceAtLeast(0)
        }
        // The bar's positions run 1 to size, so its max equals the count.
        binding.seekbarResponseView.max = list.size
        // Clamped because the list may have shrunk: deleting index 4 of five leaves four entries
        // and shows index 3.
        displayResponse(responseIndex.coerceAtMost(list.size - 1))
    }

    /**
     * A response whose page is not loaded yet shows the progress and asks for that page once.
     */
    private fun displayResponse(index: Int) {
        // Stored first, so next, previous, delete and share act on this index even while its page
        // is loading.
        responseIndex = index
        binding.txtResponseCount.text = "${index + 1} / ${responses.size}"
        binding.indexText.setText((index + 1).toString())
        binding.seekbarResponseView.progress = index + 1
        val response = responses.getOrNull(index)
        if (response == null) {
            binding.linearProgressIndividualResponseLaunch.visibility = View.VISIBLE
            binding.recycleViewFormResponseView.visibility = View.INVISIBLE
            // Pages hold 50 responses, so index 120 falls in page 2 by integer division.
            val page = index / 50
            // The page is recorded before the request, so visiting other unloaded indexes of the
            // same page asks only once; the filled list then arrives through the observer.
            if (!responsesViewModel.listOfPagesCalled.contains(page)) {
                responsesViewModel.listOfPagesCalled.add(page)
                responsesViewModel.getResponsesForIndividualPage(page)
            }
            return
        }
        binding.linearProgressIndividualResponseLaunch.visibility = View.GONE
        binding.recycleViewFormResponseView.visibility = View.VISIBLE
        binding.txtNoResponseView.visibility = View.GONE
        adapter?.setResponse(response)
        // submitTime is a string of milliseconds; if it does not parse as a number it is shown as
        // is.
        binding.txtFormSubmitTime.text = try {
            CommonUtils.convertMillisToDateTime(context, response.submitTime.toLong(), true)
        } catch (e: NumberFormatException) {
            response.submitTime
        }
        CommonUtils.showTextDataViewOnlyAvailable(binding.txtEmailAddress, response.responderEmailId)
        // Missing user data counts as empty text.
        CommonUtils.showTextDataViewOnlyAvailable(binding.txtFormUserInfo, response.formUserData?.userInfo1 ?: "")
    }

    private fun showResponseDeleteAlert() {
        val model = PictureStyleModel()
        model.title = getString(R.string.delete_response)
        model.message = getString(R.string.delete_response_alert)
        model.positiveButtonText = getString(R.string.delete)
        model.negativeButtonText = getString(R.string.cancel)
        model.imageId = R.drawable.ic_delete_vector
        // Created before the listener is set, so the listener's buttons can close it.
        val dialog = PictureCardStyleDialog(requireContext(), model)
        model.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerPositiveButtonAction() {
                deleteResponse()
                dialog.dismiss()
            }

            override fun triggerNegativeButtonAction() {
                dialog.dismiss()
            }
        }
        dialog.show()
        dialog.setPositiveButtonColor(Color.parseColor("#f44336"))
    }

    /**
     * The response leaves the list and the counts at once; the server delete waits until the
     * snackbar goes away without undo.
     */
    private fun deleteResponse() {
        // Nothing happens while the shown index has no loaded response.
        val response = responses.getOrNull(responseIndex) ?: return
        deletedResponse = response
        deletedIndex = responseIndex
        if (args.ISSEARCH) {
            // The searched list is filtered by id, while the individual list is cut at the
            // position.
            responsesViewModel.deleteResponseFromSearchedList(listOf(response.id))
            responsesViewModel.listResponseCountSearched -= 1
        } else {
            responsesViewModel.deleteResponseFromIndividualList(responseIndex)
        }
        // The overall count and the form's count drop by one on both paths; the searched count
        // only drops for a search.
        responsesViewModel.listResponseCount -= 1
        responsesViewModel.formFromServer.responseCount -= 1
        FirebaseUtils.logEvent(context, "response_individual_deleted")

        // Shown for 5000 ms; its undo action is number 5, which reaches onSixthViewClick.
        snackBar = Snackbar.make(binding.root, "1 " + getString(R.string.response_deleted), 5000)
            .setAction(getString(R.string.undo), IndividualResponseClickListener(this, 5))
        snackBar?.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // A dismissal that is not undo still finds the response set and commits it; undo
                // has already cleared it.
                deletedResponse?.let { commitDelete(it) }
                deletedResponse = null
            }
        })
        snackBar?.show()
    }

    private fun commitDelete(response: Response) {
        val responseIds = listOf(response.id)
        // The response is added to the view model's deleted list before the server call.
        responsesViewModel.deletedRespondentList.add(response)
        if (args.ISSEARCH) {
            // The search path removed the response only from the searched list, so here it also
            // leaves the individual list and the local store.
            responsesViewModel.deleteFromIndividualList(responseIds)
            responsesViewModel.deleteResponsesByIdsLocally(responseIds.toTypedArray())
        }
        // Sent on both paths, as a one-id list.
        responsesViewModel.deleteResponsesFromServer(responseIds)
    }

    private fun undoDelete() {
        // Returns when nothing is pending, for example after the snackbar has already committed
        // the delete.
        val response = deletedResponse ?: return
        // Cleared first, so the dismiss callback that follows the action deletes nothing.
        deletedResponse = null
        if (args.ISSEARCH) {
            responsesViewModel.insertResponsesSearched(listOf(response))
            responsesViewModel.listResponseCountSearched += 1
        } else {
            // Reinserted at its old position, so the individual list keeps its earlier order.
            responsesViewModel.insertResponsesInIndividualList(deletedIndex, response)
        }
        responsesViewModel.listResponseCount += 1
        responsesViewModel.formFromServer.responseCount += 1
        responseIndex = deletedIndex
    }

    /**
     * The title, then each question with its answer.
     */
    private fun shareAsText() {
        val response = responses.getOrNull(responseIndex) ?: return
        val context = context ?: return
        // With no welcome screen title the text starts empty.
        val text = StringBuilder(responsesViewModel.formFromServer.welcomeScreen?.title ?: "")
            .append("\n").append(getString(R.string.responses)).append(":-")
        // Questions are numbered from 1 in adapter order; if the adapter has none, only the header
        // and footer are sent.
        adapter?.questions?.forEachIndexed { index, question ->
            text.append("\n\n").append(index + 1).append(". ").append(question.title).append("\n")
                .append(getString(R.string.answer)).append(": ")
                .append(FormUtils.getResponseText(question, response, context))
        }
        text.append("\n\n").append(getString(R.string.shared_from_torrafen_com))
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text.toString())
        }
        // The chooser lets the user pick which app receives the plain text.
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
        FirebaseUtils.logEvent(context, "response_individual_shared_text")
    }

    /**
     * A file answer's row: the file at its address is downloaded.
     */
    override fun onItemClickListener(position: Int, parentView: View?) {
        val context = context ?: return
        // position indexes the adapter's questions, and the answer text of a file question is used
        // as the file's address.
        val question = adapter?.questions?.getOrNull(position) ?: return
        val url = FormUtils.getResponseText(question, responses.getOrNull(responseIndex), context)
        // A row whose text is the no-answer string has no file; the comparison ignores case.
        if (url.equals(getString(R.string.no_answer), true)) return
        isFileRequested = true
        // Cached under the address's last path segment: an address ending in /a/scan.pdf gives
        // scan.pdf.
        responsesViewModel.downloadFile(File(context.cacheDir, url.substringAfterLast('/')), url)
    }

    private fun onFileResponseChanged(resource: Resource<*>) {
        // fileResponse is shared, so results this screen did not ask for are ignored, including
        // one still held when the view is recreated.
        if (!isFileRequested) return
        when (resource) {
            is Resource.Loading -> boxLoadingDialog?.show()
            is Resource.Error -> {
                // The flag is cleared on either outcome, so later deliveries of the same result
                // are ignored.
                isFileRequested = false
                boxLoadingDialog?.dismiss()
                context?.let { ExtensionUtils.showShortToast(it, getString(R.string.failed)) }
            }
            is Resource.Success -> {
                isFileRequested = false
                boxLoadingDialog?.dismiss()
                // A success carries the response body paired with the target file.
                val (body, file) = resource.data as Pair<*, *>
                val uri = CommonUtils.saveFileInDownloads(requireContext(), (file as File).name, file.extension, body as ResponseBody)
                // A null uri means saving to downloads failed.
                if (uri == null) {
                    ExtensionUtils.showShortToast(requireContext(), getString(R.string.failed))
                } else {
                    showDownloadedFileDialog(uri)
                }
            }
        }
    }

    private fun showDownloadedFileDialog(uri: Uri) {
        val dialogBinding = LayoutInflateExportResponseDownloadDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        // The type is looked up once and passed to both the open and share handlers.
        val mimeType = requireContext().contentResolver.getType(uri)
        dialogBinding.layoutDownloadProgressContainer.visibility = View.GONE
        dialogBinding.layoutDownloadDoneContainer.visibility = View.VISIBLE
        dialogBinding.txtDownloadedFileName.text = CommonUtils.getFileName(requireContext().contentResolver, uri)
        dialogBinding.txtDownloadedFilePath.text =
            "${getString(R.string.location)}: ${CommonUtils.getFilePath(requireContext(), uri)}"
        // 0 and 1 select the companion's first and second uri handlers, open and share.
        dialogBinding.buttonDownloadedFileOpen.setOnClickListener(IndividualResponseUriClickListener(this, uri, mimeType, 0))
        dialogBinding.buttonDownloadedFileShare.setOnClickListener(IndividualResponseUriClickListener(this, uri, mimeType, 1))
        dialogBinding.buttonDownloadedDialogClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
