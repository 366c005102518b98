/*
 * Shows answers one by one from lists held in the activity-scoped AnswersViewModel, which is
 * shared with the other answer screens. onCreateView picks the starting answer id from the
 * navigation arguments, wires the buttons, the seek bar and the index field, then observes the
 * list, page, marks and download states. Every observer and click goes through a companion
 * function that takes the fragment. showAnswerAt is the only place that moves currentIndex and
 * answerId and redraws the header, so buttons, the seek bar, typed numbers and list changes all
 * stay in step. Deletes and marks go to the view model, and their effects come back through the
 * observed LiveData.
 */
package com.torrafen.refactor.views.answers.fragments

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrafen.R
import com.torrafen.databinding.IndividualAnswerFragmentBinding
import com.torrafen.refactor.adapters.answers.IndividualAnswerAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.views.answers.AnswersViewModel
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.dialogs.answers.AnswerEvaluationDialog
import com.torrafen.refactor.views.interfaces.FileDownloadInterface
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.MarksUpdateInterface
import dagger.hilt.android.AndroidEntryPoint

/**
 * One quiz answer at a time: the respondent, the score card and each question's answer and marks.
 * It pages through the answers the list loaded (or the search results with IS_SEARCH), marks them
 * by hand through AnswerEvaluationDialog, opens or downloads uploaded files, shares and deletes.
 */
@AndroidEntryPoint
class IndividualAnswer : Hilt_IndividualAnswer(), IRecyclerViewListenerKotlin, FileDownloadInterface,
    MarksUpdateInterface {

    private var _binding: IndividualAnswerFragmentBinding? = null
    /**
     * Throws outside onCreateView..onDestroyView. The observers use viewLifecycleOwner, so they
     * only fire while the binding is set.
     */
    private val binding get() = _binding!!

    private val args by navArgs<IndividualAnswerArgs>()
    private val answersViewModel: AnswersViewModel by activityViewModels()
    /**
     * Replaced whole by each list the observed LiveData sends. This class never edits it in place.
     */
    private var answers = listOf<Answer>()
    private var currentIndex = 0
    /**
     * Kept on the fragment instance, so it survives view recreation. onAnswersListChanged uses it
     * to find the same answer in a new list.
     */
    private var answerId: String? = null
    private var adapter: IndividualAnswerAdapter? = null
    /**
     * Set only while a marks dialog is open, and cleared when that dialog is dismissed.
     */
    private var evaluationDialog: AnswerEvaluationDialog? = null
    /**
     * True while showAnswerAt writes the index field, so the text watcher ignores that change.
     */
    private var isIndexUpdating = false

    /**
     * Built on first use. It is null if the fragment has no activity at that moment, so every call
     * on it is null-safe.
     */
    private val boxLoadingDialog by lazy { activity?.let { BoxLoadingDialog(it) } }

    companion object {

        private fun onBackClicked(answer: IndividualAnswer, view: View) {
            answer.findNavController().popBackStack()
        }

        private fun onNextClicked(answer: IndividualAnswer, view: View) {
            answer.showAnswerAt(answer.currentIndex + 1)
        }

        private fun onPreviousClicked(answer: IndividualAnswer, view: View) {
            answer.showAnswerAt(answer.currentIndex - 1)
        }

        private fun onDeleteClicked(answer: IndividualAnswer, view: View) {
            answer.showDeleteAlert()
        }

        /** Shares the answer as text: the respondent, the score and each question with its answer. */
        private fun onShareClicked(answer: IndividualAnswer, view: View) {
            // There is nothing to share when the list is empty or the index is past its end.
            val current = answer.answers.getOrNull(answer.currentIndex) ?: return
            val quiz = answer.answersViewModel.quizFromServer
            // The score is worked out against the questions of the quiz's first page only.
            val text = StringBuilder().append(quiz.welcomeScreen?.title ?: "").append("\n")
                .append(current.quizData?.userInfo?.userInfo1 ?: "").append("\n")
                .append(answer.getString(R.string.score)).append(": ")
                .append(QuizUtils.getAnswerPercentage(quiz.pages[0].questions, current)).append("%\n")
            // The questions come from the adapter, so the shared text lists them only once an
            // answer has been shown. Each question is matched to its response by id, ignoring
            // case. When there is no match, getAnswer receives null.
            answer.adapter?.questions?.forEachIndexed { i, question ->
                val subAnswer = current.responses.firstOrNull { it.questionId.equals(question.id, true) }
                text.append("\n").append(i + 1).append(". ").append(question.title).append("\n")
                    .append(QuizUtils.getAnswer(question, subAnswer, answer.context)).append("\n")
            }
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString())
            answer.startActivity(Intent.createChooser(share, answer.getString(R.string.share)))
        }

        private fun onViewFileClicked(answer: IndividualAnswer, uri: Uri, title: String, view: View?) {
            try {
                // Throws ActivityNotFoundException when no app can view the URI. That case becomes
                // a failure toast.
                answer.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                ExtensionUtils.showShortToast(answer.context, answer.getString(R.string.failed))
            }
        }

        private fun onDownloadFileClicked(answer: IndividualAnswer, uri: Uri, title: String, view: View?) {
            // The body arrives later through fileResponse, and onLoadingStateChanged saves it.
            answer.answersViewModel.downloadFile(uri.toString(), title)
        }

        /** The answer shown stays the same one when the list changes; a deleted one gives way to the next. */
        private fun onAnswersListChanged(answer: IndividualAnswer, list: List<Answer>) {
            answer.answers = list
            // An empty list only swaps the views. currentIndex and answerId keep their old values.
            if (list.isEmpty()) {
                answer.binding.txtNoResponseView.visibility = View.VISIBLE
                answer.binding.recycleViewFormResponseView.visibility = View.GONE
                return
            }
            // Example: index 4 shows id X. If X was deleted and 4 answers remain, indexOfFirst
            // gives -1 and the index clamps to 3. If an earlier answer went instead and X is now
            // at 3, index 3 is shown.
            val index = list.indexOfFirst { it.id == answer.answerId }
            answer.showAnswerAt(if (index != -1) index else answer.currentIndex.coerceAtMost(list.size - 1))
        }

        private fun onAnswerResponseChanged(answer: IndividualAnswer, response: Resource<*>) {
            // Only the progress bar follows this state. showAnswerAt reads the same value so it
            // doesn't ask for a page while one is loading.
            answer.binding.progressIndividualResponseLaunch.visibility =
                if (response is Resource.Loading) View.VISIBLE else View.GONE
        }

        /** The marks sent from the evaluation dialog: it moves on to the next unmarked question. */
        private fun onActionResponseChanged(answer: IndividualAnswer, response: Resource<*>) {
            // A marks response that arrives with no open dialog is ignored entirely, including the
            // loading dialog.
            val dialog = answer.evaluationDialog ?: return
            when (response) {
                is Resource.Loading -> answer.boxLoadingDialog?.show()
                is Resource.Success -> {
                    answer.boxLoadingDialog?.dismiss()
                    dialog.marksUpdated()
                }
                is Resource.Error -> {
                    answer.boxLoadingDialog?.dismiss()
                    ExtensionUtils.showShortToast(answer.context, response.message ?: answer.getString(R.string.server_error_alert))
                }
            }
        }

        /** A downloaded file is saved in Downloads. */
        private fun onLoadingStateChanged(answer: IndividualAnswer, state: Resource<*>) {
            when (state) {
                is Resource.Loading -> answer.boxLoadingDialog?.show()
                is Resource.Error -> {
                    answer.boxLoadingDialog?.dismiss()
                    ExtensionUtils.showShortToast(answer.context, state.message ?: answer.getString(R.string.server_error_alert))
                }
                is Resource.Success -> {
                    answer.boxLoadingDialog?.dismiss()
                    // Success data must be a Pair of a response body and a file name. Anything
                    // else stops here, after the loading dialog has closed.
                    val file = state.data as? Pair<*, *> ?: return
                    val fileName = file.second as String
                    val uri = answer.activity?.let {
                        // The extension is the text after the last dot, or empty if there is none.
                        // For example, report.pdf gives pdf.
                        CommonUtils.saveFileInDownloads(it, fileName, fileName.substringAfterLast('.', ""), file.first as okhttp3.ResponseBody)
                    }
                    // uri is null when the save fails or the fragment has no activity, and then
                    // the toast reports a failure.
                    ExtensionUtils.showShortToast(answer.context,
                        answer.getString(if (uri != null) R.string.downloaded else R.string.failed) + ": " + fileName)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = IndividualAnswerFragmentBinding.inflate(inflater, container, false)
        // After view recreation the fragment stays on the answer it was showing, not the one it
        // was opened with.
        if (answerId == null) answerId = args.ANSWERID
        initUI()
        // Each new view registers a fresh set of observers on viewLifecycleOwner, and the old set
        // stops with the old view.
        addObservers()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped together with the view, so showAnswerAt builds a new adapter and attaches it to
        // the next RecyclerView.
        adapter = null
        _binding = null
    }

    private fun initUI() {
        binding.recycleViewFormResponseView.layoutManager = LinearLayoutManager(context)
        binding.imageBack.setOnClickListener { onBackClicked(this, it) }
        binding.buttonResponseViewNext.setOnClickListener { onNextClicked(this, it) }
        binding.buttonResponseViewPrevious.setOnClickListener { onPreviousClicked(this, it) }
        binding.buttonResponseDelete.setOnClickListener { onDeleteClicked(this, it) }
        binding.btnFloat.setOnClickListener { onShareClicked(this, it) }
        // Deleting needs the same role as the list's multiple delete.
        if (answersViewModel.roleId < 2 || answersViewModel.isAnswersLimitReached) binding.buttonResponseDelete.visibility = View.GONE
        binding.seekbarResponseView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress runs from 1 to the number of answers loaded, so progress p shows index
                // p-1. Progress 0 gives -1, which showAnswerAt ignores.
                if (fromUser) showAnswerAt(progress - 1)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.indexText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text is skipped. A number outside 1..size is turned away by
                // showAnswerAt, and the typed text stays as it is.
                val number = s?.toString()?.toIntOrNull()
                if (!isIndexUpdating && number != null) showAnswerAt(number - 1)
            }
        })
    }

    private fun addObservers() {
        // IS_SEARCH chooses which shared list this screen follows. The other list is not observed.
        val list = if (args.ISSEARCH) answersViewModel.answersListSearched else answersViewModel.answersListForIndividual
        list.observe(viewLifecycleOwner) { onAnswersListChanged(this, it) }
        answersViewModel.responseFromServer.observe(viewLifecycleOwner) { onAnswerResponseChanged(this, it) }
        answersViewModel.marksUpdateResponse.observe(viewLifecycleOwner) { onActionResponseChanged(this, it) }
        answersViewModel.fileResponse.observe(viewLifecycleOwner) { onLoadingStateChanged(this, it) }
    }

    /** Shows the answer at index; reaching the last one loaded asks the list for its next page. */
    private fun showAnswerAt(index: Int) {
        // Does nothing for an out-of-range index (next on the last answer, previous on the first)
        // or after the view is gone.
        if (index !in answers.indices || _binding == null) return
        // Example: with 20 of 50 loaded, reaching index 19 requests the next page unless a page is
        // already loading. Search results never request pages from here.
        if (!args.ISSEARCH && index == answers.size - 1 && answers.size < answersViewModel.listResponseCount
            && answersViewModel.responseFromServer.value !is Resource.Loading
        ) answersViewModel.getAnswersByPage()
        currentIndex = index
        val answer = answers[index]
        answerId = answer.id
        val quiz = answersViewModel.quizFromServer
        // The first answer builds the adapter. Later answers reuse it through setAnswer, so the
        // RecyclerView keeps its adapter.
        if (adapter == null) {
            adapter = IndividualAnswerAdapter(context, answer, quiz, this, this)
            binding.recycleViewFormResponseView.adapter = adapter
        } else {
            adapter?.setAnswer(answer)
        }
        binding.txtNoResponseView.visibility = View.GONE
        binding.recycleViewFormResponseView.visibility = View.VISIBLE

        val userInfo = answer.quizData?.userInfo
        binding.txtUserTitle.text = userInfo?.userInfo1.orEmpty()
        binding.txtUserEmail.text = userInfo?.userInfo2.orEmpty()
        binding.txtUserEmail.visibility = if (userInfo?.userInfo2.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.txtUserMobile.text = userInfo?.userInfo3.orEmpty()
        binding.txtUserMobile.visibility = if (userInfo?.userInfo3.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The responder email is shown only when the quiz collects emails, with "-" for a missing
        // one.
        if (quiz.setting?.isEmail == true) {
            binding.textEmailAddress.text = answer.responderEmail ?: "-"
            binding.textEmailAddress.visibility = View.VISIBLE
        } else {
            binding.textEmailAddress.visibility = View.GONE
        }
        // A missing or non-numeric submit time reaches getNonNullLong as null rather than failing
        // the parse.
        binding.txtFormSubmitTime.text = CommonUtils.convertMillisToDateTime(context,
            ExtensionUtils.getNonNullLong(answer.submitTime?.toLongOrNull()), true)

        // The total is the server count. It can exceed answers.size while pages are still left to
        // load.
        val total = if (args.ISSEARCH) answersViewModel.listAnswersCountSearched else answersViewModel.listResponseCount
        binding.txtResponseCount.text = " / $total"
        isIndexUpdating = true
        // The field is rewritten only when its text differs, so a number the user just typed is
        // left alone.
        if (binding.indexText.text.toString() != "${index + 1}") binding.indexText.setText("${index + 1}")
        isIndexUpdating = false
        // The seek bar spans only the answers loaded. For example, index 0 of 20 loaded sets max
        // 20 and progress 1.
        binding.seekbarResponseView.max = answers.size
        binding.seekbarResponseView.progress = index + 1
    }

    private fun showDeleteAlert() {
        val model = PictureStyleModel()
        model.title = getString(R.string.delete)
        model.message = getString(R.string.delete_answer_alert)
        model.positiveButtonText = getString(R.string.delete)
        model.negativeButtonText = getString(R.string.cancel)
        model.imageId = R.drawable.ic_delete_vector
        val dialog = PictureCardStyleDialog(requireContext(), model)
        model.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerNegativeButtonAction() {
                dialog.dismiss()
            }

            override fun triggerPositiveButtonAction() {
                deleteAnswer()
                dialog.dismiss()
            }
        }
        dialog.show()
        dialog.setPositiveButtonColor(Color.parseColor("#f44336"))
    }

    /** Deletes the answer shown, here, in the list, the search results and on the server. */
    private fun deleteAnswer() {
        // Reads the id through currentIndex, not answerId. It does nothing when the index is
        // outside the list.
        val id = answers.getOrNull(currentIndex)?.id ?: return
        FirebaseUtils.logEvent(context, "individual_answer_deleted")
        answersViewModel.deleteAnswersByIdsLocally(arrayOf(id))
        answersViewModel.deleteAnswersFromServer(listOf(id))
        // Both counts drop by one, so the " / total" text and the paging check in showAnswerAt
        // match the shorter list.
        answersViewModel.quizFromServer.responseCount -= 1
        answersViewModel.listResponseCount -= 1
        if (args.ISSEARCH) {
            answersViewModel.listAnswersCountSearched -= 1
            answersViewModel.deleteAnswerFromSearchedList(listOf(id))
        }
        // The individual list is always pruned. Its new value comes back through
        // onAnswersListChanged, which shows the neighbouring answer.
        answersViewModel.deleteAnswerFromIndividualList(listOf(id))
        ExtensionUtils.showShortToast(context, "1 " + getString(R.string.answer_deleted))
        // Uses the size from before the delete, so a single remaining answer means the list is now
        // empty and the screen closes.
        if (answers.size <= 1) findNavController().popBackStack()
    }

    /** The marks button of a question: the evaluation dialog opens on that question. */
    override fun onItemClickListener(position: Int, parentView: View) {
        // With no adapter there is no answer on screen, so no dialog opens.
        val questions = adapter?.questions ?: return
        // position is the question's place in the adapter's list. The answer passed is null when
        // currentIndex is out of range.
        val dialog = AnswerEvaluationDialog(requireContext(), questions, answers.getOrNull(currentIndex), position, this)
        evaluationDialog = dialog
        // Once this is cleared, onActionResponseChanged ignores further marks responses.
        dialog.setOnDismissListener { evaluationDialog = null }
        dialog.show()
    }

    override fun onMarksUpdated(updatedMarks: Int, answerId: String?, questionId: String?) {
        FirebaseUtils.logEvent(context, "quiz_individual_answer_marks_updated")
        // The result comes back through marksUpdateResponse and reaches the open dialog in
        // onActionResponseChanged.
        answersViewModel.updateMarks(updatedMarks, answerId, questionId)
    }

    /** A file answer: view it, or download it into Downloads. */
    override fun onClickedDownload(fileUrl: String?) {
        if (fileUrl.isNullOrEmpty()) return
        val uri = Uri.parse(fileUrl)
        // The title is the URL's last path segment, for example .../files/a.pdf gives a.pdf. It is
        // passed on as the download title.
        val title = fileUrl.substringAfterLast('/')
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setPositiveButton(R.string.view) { _, _ -> onViewFileClicked(this, uri, title, view) }
            .setNegativeButton(R.string.download) { _, _ -> onDownloadFileClicked(this, uri, title, view) }
            .show()
    }
}
