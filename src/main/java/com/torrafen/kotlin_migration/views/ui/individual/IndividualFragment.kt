/*
 * Loads every response to the current form from the server, keeps the respondents and the first
 * page's non-SECTION questions, and shows one respondent's answers at a time in a list. Next and
 * previous buttons and a one-based seek bar move the shared responseIndex, and displayResponses
 * reads that index to rebuild the adapter. initializeIndividualResponsesViews needs
 * respondentArray and questionArray to be filled first, so it runs from the fetch callback and
 * again after each delete. The fetched response is also cached in preferences as JSON. The shown
 * respondent can be shared as text or as a stitched image of the list, or deleted, which also
 * adjusts the stored response count in the offline forms list.
 */
package com.torrafen.kotlin_migration.views.ui.individual

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.torrafen.R
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.controllers.util.Helper
import com.torrafen.controllers.util.PreferenceStorage
import com.torrafen.databinding.FragmentIndividualBinding
import com.torrafen.databinding.LayoutInflateTorraFenShareStyleMenuBinding
import com.torrafen.kotlin_migration.adapters.AnalyzeIndividualListAdapter
import com.torrafen.kotlin_migration.modules.ChoicesItem
import com.torrafen.kotlin_migration.modules.DeleteResponseBody
import com.torrafen.kotlin_migration.modules.DeleteResponseFormResponse
import com.torrafen.kotlin_migration.modules.PostFormID
import com.torrafen.kotlin_migration.modules.QuestionsItem
import com.torrafen.kotlin_migration.modules.RespondentsItem
import com.torrafen.kotlin_migration.modules.ResponseForms
import com.torrafen.kotlin_migration.modules.ResponsesItem
import com.torrafen.kotlin_migration.modules.Status
import com.torrafen.kotlin_migration.views.activities.NewResponseAnalyzeActivity
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.repos.FormRepository
import com.torrafen.repos.UserRepository
import com.torrafen.refactor.views.customViews.TorraFenTextView
import com.torrafen.views.dialogs.BoxLoadingDialog
import com.torrafen.views.dialogs.PictureCardStyleDialog

import java.io.File
import java.io.FileOutputStream

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IndividualFragment : Fragment() {
    /**
     * Joined with the current form id, e.g. form id "f1" gives the key "OFFLINE_RESPONSE_KEY_f1",
     * under which saveOfflineResponseObject stores the whole fetched response.
     */
    private val OFFLINE_RESPONSE_PREFERENCE_KEY_PREFIX = "OFFLINE_RESPONSE_KEY_"

    private lateinit var individualViewModel: IndividualViewModel
    private var _binding: FragmentIndividualBinding? = null

    private var headerView: TorraFenTextView? = null
    private var footerView: TorraFenTextView? = null
    /**
     * Respondents from the last fetch, indexed by responseIndex; replaced as a whole by a fetch
     * and by a delete.
     */
    var respondentArray: ArrayList<RespondentsItem> = arrayListOf()
    /**
     * Answers of the respondent on screen; reassigned by displayResponses and read by
     * getResponseData when sharing as text.
     */
    var individualFormItems: ArrayList<ResponsesItem> = arrayListOf()
    /**
     * Questions from the first form page with SECTION items removed; used to turn question and
     * option ids into titles and labels.
     */
    var questionArray: ArrayList<QuestionsItem> = arrayListOf()
    lateinit var adapter: AnalyzeIndividualListAdapter
    /**
     * Zero-based position of the shown respondent; the seek bar and the counter show this value
     * plus one.
     */
    private var responseIndex = 0
    /**
     * Respondent count taken when the views are initialized; it is the seek bar maximum and the
     * denominator of the counter.
     */
    private var totalResponses = 0
    /**
     * Stays true until getRespondIndex runs, so the "id" argument picks the starting respondent on
     * the first initialization only, not when a delete initializes the views again.
     */
    var getResponseIndex = true

    /**
     * Launches the image share; when that activity returns, the header and footer that
     * wholeListViewItemsAsBitmap added to the list are taken off again.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Non-null access to _binding, usable only while the fragment's view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        individualViewModel =
            ViewModelProvider(this)[IndividualViewModel::class.java]

        _binding = FragmentIndividualBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The launcher is registered here, while the fragment is created, because
        // registerForActivityResult has to be called before the fragment is started.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            binding.recycleViewFormResponseView.removeHeaderView(headerView)
            binding.recycleViewFormResponseView.removeFooterView(footerView)
        }
        // Only starts the request; the views are filled in from its callback.
        connectToServerAndSetUI()
        return root
    }

    /**
     * Finds the respondent whose id equals the "id" argument, ignoring case, and starts there;
     * e.g. if it matches the third respondent, responseIndex becomes 2. With no match the index
     * keeps its value, and the flag is cleared whenever arguments exist, match or not.
     */
    private fun getRespondIndex() {
        if (arguments != null) {
            val respondId = requireArguments().getString("id", "")
            val index = respondentArray.indexOfFirst {
                it.id.equals(respondId, ignoreCase = true)
            }
            if (index != -1) {
                responseIndex = index
            }
            getResponseIndex = false
        }
    }

    /**
     * Shows the loader, hides the content, and enqueues the responses request with the current
     * form id and a Bearer token. A successful response fills respondents and questions, reports
     * the count to the host activity, then either builds the views or finishes the activity when
     * there are no respondents, and caches the data. A failed call hides the loader and shows a
     * toast.
     */
    private fun connectToServerAndSetUI() {
        checkIfFragmentAttached {
            binding.btnFloat.visibility = View.GONE
            binding.linearLayout.visibility = View.VISIBLE
            // INVISIBLE keeps the content hidden while loading; initializeIndividualResponsesViews
            // makes it visible once data is in.
            binding.rootCoordinatorLayout.visibility = View.INVISIBLE
            val postFormID =
                UserRepository.getCurrentFormID(context)?.let { PostFormID(it) }
            val authToken = "Bearer " + UserRepository.getFormUserAPIToken(context)
            individualViewModel.getFormsResponseCall(
                postFormID!!,
                authToken
            ).enqueue(
                object :
                    Callback<ResponseForms> {
                    override fun onResponse(
                        call: Call<ResponseForms>, response: Response<ResponseForms>
                    ) {
                        if (response.isSuccessful) {
                            response.body()?.let {
                                respondentArray =
                                    it.formResponses?.respondents as ArrayList<RespondentsItem>
                                // Only the first page's questions are kept, and SECTION entries
                                // are dropped, so questionArray holds only the questions that can
                                // have answers.
                                questionArray =
                                    ArrayList((it.formData?.pages?.get(0)?.questions as ArrayList<QuestionsItem>).filter { question ->
                                        question.type != "SECTION"
                                    })
                                (activity as NewResponseAnalyzeActivity?)?.updateSummaryResponseCount(
                                    respondentArray
                                )
                                if (respondentArray.isNotEmpty()) {
                                    initializeIndividualResponsesViews()
                                }

                                // With no respondents there is nothing to display, so the host
                                // activity is closed.
                                if (respondentArray.size == 0) {
                                    //close
                                    requireActivity().finish()
                                }
                                // The whole response object is cached under the form's offline
                                // key.
                                classToJSON(it)
                            }
                            // The callback can arrive after the fragment left its activity, so the
                            // viewed count is written only while it is still attached.
                            checkIfFragmentAttached {
                                Helper.setViewedFormResponseCount(
                                    requireActivity(), UserRepository.getCurrentFormID(
                                        context
                                    ), respondentArray.size
                                )
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseForms>, t: Throwable) {
                        checkIfFragmentAttached {
                            binding.linearLayout.visibility = View.GONE
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                })
        }
    }

    private fun connectToServerAndSetUIs() {
        checkIfFragmentAttached {
            binding.btnFloat.visibility = View.GONE
            binding.linearLayout.visibility = View.VISIBLE
            binding.rootCoordinatorLayout.visibility = View.INVISIBLE
            val postFormID =
                UserRepository.getCurrentFormID(context)?.let { PostFormID(it) }
            val authToken = "Bearer " + UserRepository.getFormUserAPIToken(context)
            individualViewModel.formsResponse.observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data != null) {
                            respondentArray = it.data.formResponses?.respondents as ArrayList<RespondentsItem>
                            questionArray = ArrayList((it.data.formData?.pages?.get(0)?.questions as ArrayList<QuestionsItem>).filter { question ->
                                question.type != "SECTION"
                            })
                            (activity as NewResponseAnalyzeActivity?)?.updateSummaryResponseCount(
                                respondentArray
                            )
                            if (respondentArray.isNotEmpty()) {
                                initializeIndividualResponsesViews()
                            }

                            if (respondentArray.size == 0) {
                                //close
                                requireActivity().finish()
                            }
                            classToJSON(it.data)
                        }
                        Helper.setViewedFormResponseCount(
                            requireActivity(),
                            UserRepository.getCurrentFormID(context),
                            respondentArray.size
                        )
                    }
                    Status.ERROR -> {
                        Log.d("QuestionsFragment", "ERROR")
                    }
                    else -> {

                    }
                }
            }
            if (postFormID != null) {
                individualViewModel.getFormsResponse(postFormID, authToken)
            }
        }
    }

    /**
     * Turns the response model into a JSON string with Gson, then parses it as a JSONObject; if
     * that parse throws, the error is printed and nothing is stored.
     */
    fun classToJSON(formResponses: ResponseForms) {
        val gson = Gson()
        val jsonString = gson.toJson(formResponses)
        try {
            val responseObject = JSONObject(jsonString)
            saveOfflineResponseObject(responseObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The preference key is the prefix plus the current form id, so each form has its own cached
     * copy and a new fetch overwrites the old one.
     */
    private fun saveOfflineResponseObject(responseObject: JSONObject) {
        checkIfFragmentAttached {
            PreferenceStorage.setPreferenceString(
                requireContext(),
                OFFLINE_RESPONSE_PREFERENCE_KEY_PREFIX + UserRepository.getCurrentFormID(
                    context
                ), responseObject.toString()
            )
        }
    }

    /**
     * Runs operation, with the fragment's context as receiver, only while the fragment is added
     * and has a context; otherwise it does nothing. Most UI methods here wrap their work in it
     * because network and LiveData callbacks can arrive after the view is gone.
     */
    fun checkIfFragmentAttached(operation: Context.() -> Unit) {
        if (isAdded && context != null) {
            operation(requireContext())
        }
    }

    /**
     * Sets up the title, the header and footer views, the seek bar, the button listeners and the
     * first displayed respondent from the current respondentArray. It runs after each fetch and
     * after each delete, so totalResponses and the seek bar range are taken again from the current
     * list.
     */
    fun initializeIndividualResponsesViews() {
        checkIfFragmentAttached {
            // Only the first call takes the start position from the "id" argument.
            if (getResponseIndex)
                getRespondIndex()
            binding.recycleViewFormResponseView.isNestedScrollingEnabled = true
            // This adapter is replaced by displayResponses, which builds one for the chosen
            // respondent.
            adapter =
                AnalyzeIndividualListAdapter(requireContext(), individualFormItems, questionArray)

            // The header and footer are inflated but not added to the list here;
            // wholeListViewItemsAsBitmap adds them only while making the image.
            headerView = layoutInflater.inflate(
                R.layout.layout_survey_heart_inflate_text_view, null
            ) as TorraFenTextView
            footerView = layoutInflater.inflate(
                R.layout.layout_survey_heart_inflate_text_view, null
            ) as TorraFenTextView
            binding.txtFormTitle.text = requireActivity().intent.getStringExtra("FORM_TITLE")
            headerView?.text = requireActivity().intent.getStringExtra("FORM_TITLE")
            footerView?.text = getString(R.string.powered_by_torrafen_com)

            // Set before initializeSeekBar and displayResponses because both read it.
            totalResponses = respondentArray.size
            binding.buttonResponseDelete.setOnClickListener {
                showResponseDeleteAlert()
            }
            initializeSeekBar()

            if (respondentArray.size > 0) {
                displayResponses()
            }
            binding.buttonResponseViewNext.setOnClickListener {
                moveToNextResponse()
            }
            binding.buttonResponseViewPrevious.setOnClickListener {
                moveToPreviousResponse()
            }
            binding.btnFloat.setOnClickListener {
                shareOption()
            }
            // Shows either the response content or the no-response text; the loader is hidden in
            // both cases.
            if (respondentArray.isEmpty()) {
                binding.btnFloat.visibility = View.GONE
                binding.rootCoordinatorLayout.visibility = View.GONE
                binding.txtNoResponseView.visibility = View.VISIBLE
            } else {
                binding.btnFloat.visibility = View.VISIBLE
                binding.rootCoordinatorLayout.visibility = View.VISIBLE
                binding.txtNoResponseView.visibility = View.GONE
            }
            binding.linearLayout.visibility = View.GONE
        }
    }

    /**
     * The seek bar counts from one: with 5 respondents and responseIndex 2, max is 5 and progress
     * is 3. The progress is set before the listener is attached, so this first value does not
     * trigger a second display.
     */
    private fun initializeSeekBar() {
        binding.seekbarResponseView.max = totalResponses
        binding.seekbarResponseView.progress = responseIndex + 1
        binding.seekbarResponseView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 0 has no respondent; setting it back to 1 fires this listener again
                // with 1, which shows index 0.
                if (progress == 0) {
                    seekBar.progress = 1
                } else {
                    // Converts the one-based progress to an index, e.g. progress 4 shows
                    // respondentArray[3].
                    responseIndex = progress - 1
                    displayResponses()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Sends one analytics event when the user lets go of the seek bar.
                Helper.sendFirebaseEvent(requireActivity(), "SH_used_seekbar")
            }
        })
    }

    /**
     * Shows the submit time and answers of respondentArray[responseIndex] and updates the counter,
     * so responseIndex must be within the list. A new adapter is built on every call.
     */
    private fun displayResponses() {
        checkIfFragmentAttached {
            try {
                // submitTime is parsed as milliseconds; if it is not a number the old time text
                // stays on screen.
                binding.txtFormSubmitTime.text = Helper.convertMillisToDateTime(
                    requireContext(),
                    respondentArray[responseIndex].submitTime!!.toLong(),
                    true
                )
            } catch (e: NumberFormatException) {
                // an unparsable submit time leaves the field unchanged
            }

            individualFormItems = respondentArray[responseIndex].responses as ArrayList<ResponsesItem>
            setResponseCount()
            // Both branches build the adapter in the same way; they differ only in whether the
            // empty text and the share button are shown.
            if (individualFormItems.size > 0) {
                adapter = AnalyzeIndividualListAdapter(
                    requireContext(),
                    individualFormItems,
                    questionArray
                )
                binding.recycleViewFormResponseView.adapter = adapter
                binding.txtNoResponseView.visibility = View.GONE
                binding.btnFloat.visibility = View.VISIBLE
            } else {
                adapter = AnalyzeIndividualListAdapter(
                    requireContext(),
                    individualFormItems,
                    questionArray
                )
                binding.recycleViewFormResponseView.adapter = adapter
                binding.txtNoResponseView.visibility = View.VISIBLE
                binding.btnFloat.visibility = View.GONE
            }
            binding.rootCoordinatorLayout.visibility = View.VISIBLE
            // The share button's final visibility depends only on whether this respondent has
            // answers.
            binding.btnFloat.visibility =
                if (individualFormItems.size > 0) View.VISIBLE else View.GONE
        }
    }

    private fun setResponseCount() {
        // E.g. responseIndex 2 with 5 responses shows "3 / 5".
        binding.txtResponseCount.text =
            (responseIndex + 1).toString() + " / " + totalResponses
    }

    /**
     * Moves forward only while a later respondent exists; with 5 respondents, index 3 goes to 4
     * and index 4 stays. Changing the seek bar progress also fires its listener, which displays
     * the same index.
     */
    private fun moveToNextResponse() {
        checkIfFragmentAttached {
            if (respondentArray.size > 0 && respondentArray.size - 1 > responseIndex) {
                binding.recycleViewFormResponseView.startAnimation(
                    AnimationUtils.loadAnimation(requireContext(), R.anim.swipe_right_to_left)
                )
                responseIndex++
                binding.seekbarResponseView.progress = responseIndex + 1
                displayResponses()
            }
        }
    }

    /**
     * Moves back only while responseIndex is above 0, and keeps the seek bar in step like
     * moveToNextResponse.
     */
    private fun moveToPreviousResponse() {
        checkIfFragmentAttached {
            if (responseIndex > 0) {
                binding.recycleViewFormResponseView.startAnimation(
                    AnimationUtils.loadAnimation(requireContext(), R.anim.swipe_left_to_right)
                )
                responseIndex--
                binding.seekbarResponseView.progress = responseIndex + 1
                displayResponses()
            }
        }
    }

    private fun shareOption() {
        checkIfFragmentAttached {
            val builder =
                AlertDialog.Builder(requireContext(), R.style.SlideUpDownDialogTheme1)
            val dialogBinding =
                LayoutInflateTorraFenShareStyleMenuBinding.inflate(LayoutInflater.from(context))
            builder.setView(dialogBinding.root)
            val dialog = builder.create()
            // The transparent window background leaves only the inflated menu layout drawn.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            /*
         * with more than 20 questions the response is shared
         * directly as text
         * */
            if (questionArray.size <= 20) {
                dialogBinding.btnShareAsText.setOnClickListener {
                    shareAsText()
                    dialog.dismiss()
                }
                dialogBinding.btnShareAsImage.setOnClickListener {
                    shareAsImage()
                    dialog.dismiss()
                }
                dialog.show()
            } else {
                shareAsText()
            }
        }
    }

    /**
     * Renders the list to a bitmap and writes it as a PNG in the cache directory, named by the
     * current time in milliseconds, then sends it with ACTION_SEND. From Android N on, a content
     * uri from FileProvider is used, since passing file uris to other apps is blocked there. The
     * authority is the package name plus ".provider" and must match the provider the app declares.
     * Any exception is printed and nothing is shared.
     */
    private fun shareAsImage() {
        checkIfFragmentAttached {
            val bitmap = wholeListViewItemsAsBitmap
            if (bitmap != null) {
                try {
                    val file: File
                    val fileOutputStream: FileOutputStream
                    file = File(requireActivity().cacheDir, System.currentTimeMillis().toString() + ".png")
                    fileOutputStream = FileOutputStream(file)
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                    fileOutputStream.flush()
                    fileOutputStream.close()
                    file.setReadable(true, false)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val uri: Uri
                    uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            requireContext(),
                            requireActivity().applicationContext.packageName + ".provider", file
                        )
                    } else {
                        Uri.fromFile(file)
                    }
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.type = "image/png"
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Going through the launcher lets its result callback take the header and
                    // footer off the list when the share returns.
                    activityResultLauncher?.launch(intent)
                    Helper.sendFirebaseEvent(requireContext(), "SH_ind_response_image_share")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Adds the header and footer to the list, renders every row off screen at the list's width,
     * and stacks the rows into one bitmap. E.g. rows of 120, 300 and 80 pixels give a 500 pixel
     * tall bitmap with rows drawn at y 0, 120 and 420. The header and footer stay in the list
     * until the share activity returns.
     */
    val wholeListViewItemsAsBitmap: Bitmap?
        get() {
            binding.recycleViewFormResponseView.addHeaderView(headerView)
            binding.recycleViewFormResponseView.addFooterView(footerView)
            // Once header or footer views are added, ListView wraps its adapter, so this adapter
            // counts them as rows and the title and footer text become the first and last rows of
            // the image.
            val adapter = binding.recycleViewFormResponseView.adapter
            var totalHeightOfListView = 0
            val listview_items = ArrayList<Bitmap>()
            val itemsSize = adapter.count
            //generate a list view items to bitmap
            for (i in 0 until itemsSize) {
                // Passing null as convertView makes a new view for each row instead of reusing a
                // shown one.
                val listItem = adapter.getView(i, null, binding.recycleViewFormResponseView)
                // The exact width matches the on-screen list, and the unspecified height lets each
                // row take its full content height.
                listItem.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        binding.recycleViewFormResponseView.width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                listItem.layout(0, 0, listItem.measuredWidth, listItem.measuredHeight)
                listItem.isDrawingCacheEnabled = true
                listItem.buildDrawingCache()
                // The drawing cache holds the row as rendered at the measured size.
                listview_items.add(listItem.drawingCache!!)
                totalHeightOfListView += listItem.measuredHeight
            }

            //generate a main big bitmap for list view
            val bigBitmap = Bitmap.createBitmap(
                binding.recycleViewFormResponseView.measuredWidth,
                totalHeightOfListView,
                Bitmap.Config.ARGB_8888
            )
            val bigCanvas = Canvas(bigBitmap)

            //draw the bitmaps of list view in big bitmap
            val paint = Paint()
            var iHeight = 0
            for (i in listview_items.indices) {
                val bmp = listview_items[i]
                bigCanvas.drawBitmap(bmp, 0f, iHeight.toFloat(), paint)
                // Each row is drawn directly below the previous one, so the offsets add up to the
                // total height.
                iHeight += bmp.height
            }
            return bigBitmap
        }

    /**
     * Sends plain text made of the form title, a "responses" label, the numbered answers from
     * getResponseData and a closing line, through ACTION_SEND started directly. A JSONException
     * while building it is printed and nothing is sent.
     */
    private fun shareAsText() {
        checkIfFragmentAttached {
            try {

                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    requireActivity().intent.getStringExtra("FORM_TITLE")
                            + "\n"
                            + getString(R.string.responses) + ":- "
                            + getResponseData()
                            + getString(R.string.shared_from_torrafen_com)
                )
                shareIntent.type = "text/plain"
                startActivity(shareIntent)
                Helper.sendFirebaseEvent(requireContext(), "SH_share_text_response")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds one block per answer of the shown respondent: two newlines, a number, the question
     * title, then "Answer: " and the answer. A choices list gives one "* label" line per option,
     * with any others text after it; otherwise the single choice label, the text or the others
     * text is used, in that order. E.g. choices of Red and Blue give "\n\n1. Colour\nAnswer: *
     * Red\n* Blue\n". An empty result becomes the no-answer string.
     */
    fun getResponseData(): String {
        var answerText: String?
        val responseDataBuilder = StringBuilder()
        var answerTextBuilder: StringBuilder
        if (individualFormItems.size > 0) {
            var questionIndex = 0
            for (responseItem in individualFormItems) {
                answerText = ""
                responseDataBuilder.append("\n\n").append(++questionIndex)
                    .append(". ")
                responseDataBuilder.append(responseItem.questionId?.let {
                    getQuestionText(
                        it
                    )
                })
                    .append("\n")
                if (!responseItem.choices.isNullOrEmpty()) {
                    // Choices hold option ids; getQuestionOptionText turns each into its label.
                    val choices = responseItem.choices as ArrayList<String>
                    answerTextBuilder = StringBuilder()
                    val choiceSize = choices.size
                    if (choiceSize > 0) {
                        for (indexChoice in 0 until choiceSize) {
                            answerTextBuilder.append("* ").append(
                                getQuestionOptionText(
                                    responseItem.questionId, choices[indexChoice], questionArray
                                )
                            ).append("\n")
                        }
                    }
                    answerText = answerTextBuilder.toString()
                    // Others text follows the bulleted choices, e.g. "* Red\n* Blue\nTeal".
                    if (!responseItem.others.isNullOrEmpty()) {
                        answerText += responseItem.others
                    }
                } else if (!responseItem.choice.isNullOrEmpty()) {
                    answerText += getQuestionOptionText(
                        responseItem.questionId,
                        responseItem.choice!!, questionArray
                    )
                } else if (!responseItem.text.isNullOrEmpty()) {
                    answerText += responseItem.text
                } else if (!responseItem.others.isNullOrEmpty()) {
                    answerText += responseItem.others
                }
                if (answerText.isEmpty()) {
                    answerText = getString(R.string.no_answer)
                }
                responseDataBuilder.append(getString(R.string.answer) + ": ")
                responseDataBuilder.append(answerText)
            }
        }
        return responseDataBuilder.toString()
    }

    /**
     * The question and option ids are matched ignoring case. If the question id matches nothing,
     * or the question has no choices list, "" is returned. An empty choices list gives "".
     */
    private fun getQuestionOptionText(
        questionId: String?,
        optionId: String,
        questionArray: ArrayList<QuestionsItem>
    ): String? {
        val question = questionArray.firstOrNull {
            it.id.equals(questionId, ignoreCase = true)
        }
        val options = question?.choices ?: return ""
        // When the question has choices but none matches optionId, null is returned.
        return if (options.isNotEmpty()) {
            (question.choices as ArrayList<ChoicesItem>).firstOrNull {
                it.id.equals(optionId, ignoreCase = true)
            }?.label
        } else {
            ""
        }
    }

    /**
     * Returns the title of the first question whose id matches, ignoring case, and "" when none
     * matches.
     */
    private fun getQuestionText(question_id: String): String? {
        for (question in questionArray) {
            if (question.id.equals(question_id, ignoreCase = true)) {
                return question.title
            }
        }
        return ""
    }

    /**
     * Shows a confirmation dialog for deleting the shown respondent; the positive action starts
     * deleteResponse and closes the dialog, and the negative action only closes it. The positive
     * button colour is set after the dialog is shown.
     */
    private fun showResponseDeleteAlert() {
        checkIfFragmentAttached {
            val pictureStyleModel = PictureStyleModel()
            pictureStyleModel.title = getString(R.string.delete_response)
            pictureStyleModel.message = getString(R.string.delete_response_alert)
            pictureStyleModel.positiveButtonText = getString(R.string.delete)
            pictureStyleModel.negativeButtonText = getString(R.string.cancel)
            pictureStyleModel.imageId = R.drawable.ic_delete_vector
            val alertDialog = PictureCardStyleDialog(requireContext(), pictureStyleModel)
            pictureStyleModel.pictureCardClickListener = object : IPictureCardClickListener {
                override fun triggerPositiveButtonAction() {
                    deleteResponse()
                    alertDialog.dismiss()
                    Helper.sendFirebaseEvent(requireContext(), "SH_delete_ind")
                }

                override fun triggerNegativeButtonAction() {
                    alertDialog.dismiss()
                }
            }
            alertDialog.show()
            alertDialog.setPositiveButtonColor(Color.parseColor("#f44336"))
        }
    }

    /**
     * Shows a loading dialog, asks the view model to delete the shown respondent, and watches the
     * deleteResponse LiveData for the outcome. On a successful result the respondent is removed
     * from the list, the host activity's count and the views are updated, and the stored response
     * count is lowered by one. An error result only closes the loading dialog.
     */
    fun deleteResponse() {
        checkIfFragmentAttached {
            val loadingDialog = BoxLoadingDialog(requireActivity())
            loadingDialog.setLoadingMessage(getString(R.string.deleting))
            loadingDialog.show()
            // The id is read before the request, so the respondent removed later is the one that
            // was on screen when delete was chosen.
            val respondents =
                respondentArray[responseIndex].id
            val deleteResponseBody =
                DeleteResponseBody(UserRepository.getCurrentFormID(context), respondents.toString())
            val authToken = "Bearer " + UserRepository.getFormUserAPIToken(context)
            individualViewModel.deleteFormResponse(deleteResponseBody, authToken)
            var isResponseDeleteSuccess = false
            var isDeleteHandled = false
            // LiveData hands a new observer its last value, the result of an earlier delete.
            val earlierResult = individualViewModel.deleteResponse.value
            individualViewModel.deleteResponse.observe(viewLifecycleOwner) {
                // Compares identity, so only a result object different from the one present before
                // this request is handled.
                if (it === earlierResult) return@observe
                when (it.status) {
                    Status.SUCCESS -> {
                        // Handles at most one success per call, even if the observer is called
                        // again.
                        if (isDeleteHandled) return@observe
                        isDeleteHandled = true
                        val response: DeleteResponseFormResponse? =
                            it.data as DeleteResponseFormResponse?
                        if (response?.result!!) {
                            isResponseDeleteSuccess = true
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.deleted),
                                Toast.LENGTH_SHORT
                            ).show()
                            Helper.sendFirebaseEvent(requireContext(), "SH_delete_ind")
                        } else {
                            isResponseDeleteSuccess = false
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        loadingDialog.dismiss()
                        if (isResponseDeleteSuccess) {
                            // Replaces the list with a copy that leaves out the deleted id, then
                            // initializes the views again from it.
                            respondentArray = removeFormFromListById(respondents, respondentArray)
                            (activity as NewResponseAnalyzeActivity?)?.updateSummaryResponseCount(
                                respondentArray
                            )
                            initializeIndividualResponsesViews()
                            NewResponseAnalyzeActivity.deletedOrNot = true
                            // Lowers the form's stored response count by one and sets the result
                            // returned to the caller.
                            updateFormResponseCountInFormList(1, true)

                        }
                    }
                    Status.ERROR -> {
                        isDeleteHandled = true
                        loadingDialog.dismiss()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Returns a new list of the entries whose id does not match formId, ignoring case; e.g. ids a,
     * B, c with formId "b" give a and c. A null list or id gives an empty list.
     */
    private fun removeFormFromListById(formId: String?, formList: ArrayList<RespondentsItem>?): ArrayList<RespondentsItem> {
        val list: ArrayList<RespondentsItem> = arrayListOf()
        if (formList == null || formId == null) {
            return list
        }
        for (formObj in formList) {
            if (!formObj.id.equals(formId, ignoreCase = true)) {
                list.add(formObj)
            }
        }
        return list
    }

    /**
     * Changes the current form's "response_count" in the offline forms list: with isDeleted it
     * subtracts the change, e.g. 7 becomes 6 for a change of 1; otherwise the change is stored as
     * the new count. The list is saved and the activity result carries the updated form JSON and
     * the deleted flag. If the form is not in the list nothing is saved or set, and a
     * JSONException is printed.
     */
    private fun updateFormResponseCountInFormList(responseChangeCount: Int, isDeleted: Boolean) {
        checkIfFragmentAttached {
            try {
                val formsList =
                    FormRepository.getFormsListOffline(requireContext())
                val formClassData = Helper.getFormDataById(
                    UserRepository.getCurrentFormID(requireContext()), formsList
                )
                if (formClassData != null) {
                    var selectedFormObject: JSONObject? = null
                    if (isDeleted) {
                        val previousCount: Int = formsList.getJSONObject(
                            formClassData.formIndex
                        ).getInt(
                            "response_count"
                        )
                        formsList.getJSONObject(formClassData.formIndex).put(
                            "response_count",
                            previousCount - responseChangeCount
                        )
                        selectedFormObject =
                            formsList.getJSONObject(formClassData.formIndex)
                    } else {
                        formsList.getJSONObject(formClassData.formIndex).put(
                            "response_count",
                            responseChangeCount
                        )
                        selectedFormObject =
                            formsList.getJSONObject(formClassData.formIndex)
                    }
                    FormRepository.saveFormsListOffline(requireContext(), formsList)
                    val intent = Intent()
                    intent.putExtra("INTENT_SELECTED_FORM_DATA", selectedFormObject.toString())
                    intent.putExtra(
                        "INTENT_FORM_RESPONSE_DELETE",
                        NewResponseAnalyzeActivity.deletedOrNot
                    )
                    requireActivity().setResult(4005, intent)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun handleDeleteSuccess(responseId: String?) {
        if (responseId != null) {
            totalResponses--
            if (respondentArray.size > 0) {
                if (responseIndex >= respondentArray.size) {
                    responseIndex = respondentArray.size - 1
                } else if (responseIndex < 0) {
                    responseIndex = 0
                }

                // Update SeekBar max value
                binding.seekbarResponseView.max = totalResponses
            }
        }
        // Now refresh UI with updated data
        connectToServerAndSetUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
