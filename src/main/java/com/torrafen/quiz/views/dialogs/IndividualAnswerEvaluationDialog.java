/*
 * Shows one respondent's answer to a quiz question inside a dialog. The user can step through
 * questions with previous and next buttons or a seek bar, reveal the correct answer, and save a
 * manual mark for questions that are not choice types. onCreate reads the builder, draws the
 * question at builder.position and wires the events. Every redraw is driven by questionIndex,
 * which indexes both builder.questionArray and the static AnswerAnalyzeActivity.answerResultList,
 * so the two lists must line up by position. A saved mark is written into the AnswerModel and into
 * builder.respondentArray, and dismissing the dialog hands respondentArray to the builder's
 * listener.
 */
package com.torrafen.quiz.views.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.torrafen.R;
import com.torrafen.controllers.interfaces.IQuizAPIListener;
import com.torrafen.controllers.util.Helper;
import com.torrafen.quiz.apis.QuizAPIService;
import com.torrafen.quiz.interfaces.IAnswerEvaluationDialogDismissListener;
import com.torrafen.modules.AnswerModel;
import com.torrafen.quiz.views.activities.AnswerAnalyzeActivity;
import com.torrafen.repos.UserRepository;
import com.torrafen.refactor.views.customViews.TorraFenTextView;
import com.torrafen.views.dialogs.BoxLoadingDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialog takes all its input from the builder passed to the constructor, so the builder's
 * fields must be filled before show() triggers onCreate.
 */
public class IndividualAnswerEvaluationDialog extends Dialog {

    private final Activity activity;
    private final QuizAPIService quizAPIService;
    private final IndividualAnswerEvaluationDialogBuilder builder;
    private LinearLayout container;
    private SeekBar questionSeekBar;
    /**
     * Zero-based index of the question on screen; the seek bar always shows it as questionIndex +
     * 1.
     */
    private int questionIndex = 0;
    /**
     * Only click events toggle this flag, and navigation never resets it, so the reveal state
     * carries over from question to question.
     */
    private boolean isAnswerVisible = false;
    private TorraFenTextView correctAnswerText;
    private TextInputEditText customMarks;

    public IndividualAnswerEvaluationDialog(Activity activity, IndividualAnswerEvaluationDialogBuilder builder) {
        super(activity, R.style.FadeAnimationDialogTheme);
        this.activity = activity;
        this.builder = builder;
        quizAPIService = new QuizAPIService(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_inflate_survey_heart_quiz_individual_answer_evaluation);
        Window window = getWindow();
        if(window != null){
            // Makes the default window background transparent so only the layout's own background
            // is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        container = findViewById(R.id.linear_layout_individual_evaluation_container);
        correctAnswerText = findViewById(R.id.txt_individual_evaluation_correct_answer);
        customMarks = findViewById(R.id.edt_individual_evaluation_custom_marks);
        // This must be set before the setup calls below, because the base UI and the seek bar
        // position are both read from it.
        questionIndex = builder.position;
        setAnswerEvaluationBaseUI();
        setCorrectAnswerEvents();
        // The seek bar's progress is set before its listener is attached, so opening the dialog
        // does not trigger a second redraw.
        setAnswerNavigationEvents();
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This runs on every dismiss, including cancel and close, and passes the array
                // that updateMarkLocally may have edited in place.
                builder.answerEvaluationDialogDismissListener.onDismissEvent(builder.respondentArray);
            }
        });
    }

    /**
     * Redraws the whole card for questionIndex. It runs on open, on navigation, on seek bar
     * changes and after a save. Each call registers new cancel and save click handlers that
     * replace the earlier ones, so the handlers always act on the question on screen.
     */
    private void setAnswerEvaluationBaseUI(){
        try{
            final JSONObject questionObject = builder.questionArray.getJSONObject(questionIndex);
            final AnswerModel item = AnswerAnalyzeActivity.answerResultList.get(questionIndex);
            // Set Question Title
            TorraFenTextView questionTextView = findViewById(R.id.txt_individual_evaluation_question_title);
            // For example, index 0 with the title "Capital" is shown as "1. Capital".
            questionTextView.setText(String.valueOf(questionIndex + 1) + ". " + questionObject.getString("title"));
            // Set Submitted Answer
            TorraFenTextView answerTextView = findViewById(R.id.txt_individual_evaluation_submitted_answer);
            answerTextView.setText(item.userAnswer);
            answerTextView.setTextColor(item.color);
            customMarks.setText(item.attainedMarks);
            // Set Question Marks
            TorraFenTextView marksTextView = findViewById(R.id.txt_individual_evaluation_marks);
            marksTextView.setText(" / " + questionObject.getInt("marks"));
            try{
                // "3" shows as evaluated, while "" or "-1" shows as pending. Text that is not an
                // integer throws, so neither status is set.
                if(item.attainedMarks.length() > 0 && Integer.parseInt(item.attainedMarks) > -1){
                    displayEvaluatedStatus();
                } else {
                    displayPendingStatus();
                }
            } catch (NumberFormatException e){
            }
            setValidationNote(questionObject);
            TorraFenTextView cancelButton = findViewById(R.id.button_individual_evaluation_cancel);
            // MCQ & Dropdown type question won't publish/save custom marks
            // LongText & ShortText type answer should be manually evaluated.
            if(questionObject.getString("type").equals("MULTIPLE_CHOICE") || questionObject.getString("type").equals("DROPDOWN_CHOICE")){
                // Choice questions get no save button and a read-only marks field. Their correct
                // answer comes from the choices array rather than from a stored text.
                findViewById(R.id.button_individual_evaluation_save_marks).setVisibility(View.GONE);
                cancelButton.setText(activity.getString(R.string.close));
                customMarks.setEnabled(false);
                correctAnswerText.setText(getCorrectAnswerTextForChoiceQuestion(questionObject));
            } else {
                customMarks.setEnabled(true);
                findViewById(R.id.button_individual_evaluation_save_marks).setVisibility(View.VISIBLE);
                cancelButton.setText(activity.getString(R.string.cancel));
                if(questionObject.has("correct_answer")){
                    correctAnswerText.setText(questionObject.getString("correct_answer"));
                } else {
                    // The text is cleared so a correct answer from a previously shown question
                    // does not stay on screen.
                    correctAnswerText.setText("");
                }
                // The handler captures this question and this AnswerModel, which is why it is set
                // again on each redraw.
                setSaveButtonEvent(questionObject, item);
            }
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    Helper.sendFirebaseEvent(activity, "Quizv2_individual_evaluation_cancel");
                }
            });
        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }

    private void displayPendingStatus(){
        ImageView imageView = findViewById(R.id.img_answer_evaluated_status_icon);
        imageView.setImageResource(R.drawable.ic_status_pending);
        TorraFenTextView textView = findViewById(R.id.txt_answer_evaluated_status);
        textView.setText(activity.getString(R.string.pending));
    }

    /**
     * Returns the label of the first choice that has an "is_answer" key; only the key's presence
     * is checked, not its value. For example, choices [{label:"A"},{label:"B",is_answer:true}]
     * give "B". It returns an empty string when there is no choices array or no choice is marked.
     */
    private String getCorrectAnswerTextForChoiceQuestion(JSONObject questionObject) throws JSONException {
        if(questionObject.has("choices")){
            JSONArray choiceArray = questionObject.getJSONArray("choices");
            for(int i=0; i<choiceArray.length(); ++i){
                JSONObject choiceObject = choiceArray.getJSONObject(i);
                if(choiceObject.has("is_answer")){
                    return choiceObject.getString("label");
                }
            }
        }
        return "";
    }

    private void setSaveButtonEvent(JSONObject questionObject, AnswerModel item){
        // Set Click Events
        findViewById(R.id.button_individual_evaluation_save_marks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{ // Call Api for updating custom marks.
                    Helper.sendFirebaseEvent(activity, "Quizv2_individual_evaluation_save_marks");
                    // A mark is sent only if it passes isValidMark and the device is online. For
                    // example, with a maximum of 5, entering "7" shows the invalid-mark toast and
                    // sends nothing.
                    if(isValidMark(customMarks.getText().toString(), questionObject.getInt("marks"))){
                        if(Helper.isDeviceOnline(activity)){
                            // This parse cannot fail here, because isValidMark has just parsed the
                            // same text.
                            setCustomMark(Integer.parseInt(customMarks.getText().toString()), questionObject, item);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.enter_valid_mark), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Toggles the correct answer view with a fade, and swaps the arrow icon and the button label
     * to match.
     */
    private void setCorrectAnswerEvents(){
        final TorraFenTextView correctAnswerButton = findViewById(R.id.txt_individual_evaluation_show_correct_answer);
        final ImageView correctAnswerVisibleStatusIcon = findViewById(R.id.img_individual_evaluation_answer_show_hide_icon);
        findViewById(R.id.button_individual_evaluation_show_correct_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAnswerVisible){
                    correctAnswerVisibleStatusIcon.setImageResource(R.drawable.ic_arrow_drop_down);
                    correctAnswerButton.setText(activity.getString(R.string.show_answer));
                    animateShowHideCorrectAnswerEvent(correctAnswerText, false);
                    Helper.sendFirebaseEvent(activity, "Quizv2_hide_answer");
                } else {
                    correctAnswerVisibleStatusIcon.setImageResource(R.drawable.ic_arrow_drop_down_expend_less);
                    correctAnswerButton.setText(activity.getString(R.string.hide_answer));
                    animateShowHideCorrectAnswerEvent(correctAnswerText, true);
                    Helper.sendFirebaseEvent(activity, "Quizv2_show_answer");
                }
                // The flag flips after the branch runs, so each branch reads the state from before
                // the click.
                isAnswerVisible = !isAnswerVisible;
            }
        });
    }

    // Display validation tips according to the question type.
    private void setValidationNote(JSONObject questionObject){
        // A type not listed below leaves note empty, so the note view keeps whatever text it
        // already had.
        try{
            String questionType = questionObject.getString("type");
            String note = "";
            switch (questionType) {
                case "DROPDOWN_CHOICE":
                case "MULTIPLE_CHOICE":
                    note = activity.getString(R.string.choice_type_validation_note);
                    break;
                case "LONG_TEXT":
                    note = activity.getString(R.string.long_answer_type_validation_note);
                    break;
                case "SHORT_TEXT":
                    note = activity.getString(R.string.short_answer_type_validation_note);
                    break;
            }
            if(note.length() > 0){
                TorraFenTextView textView = findViewById(R.id.txt_answer_validation_note);
                textView.setText(note);
            }
        }
        catch (Exception ignored){
        }
    }

    private void setAnswerNavigationEvents(){
        questionSeekBar = findViewById(R.id.seekbar_answer_view);
        final int max = builder.questionArray.length();
        // The range is 0 to max, but only 1 to max stand for questions; progress 0 is pushed back
        // to 1 below.
        questionSeekBar.setMax(max);
        questionSeekBar.setProgress(questionIndex + 1);
        final TorraFenTextView answerCount = findViewById(R.id.txt_individual_evaluation_answer_count);
        // This uses builder.position, which matches the shown question only at open; later updates
        // write the counter from the current index.
        answerCount.setText(String.valueOf(builder.position + 1 + " / " + String.valueOf(max)));
        findViewById(R.id.button_individual_evaluation_answer_view_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToPreviousQuestion();
                Helper.sendFirebaseEvent(activity, "Quizv2_individual_evaluation_answer_view_previous");
            }
        });
        findViewById(R.id.button_individual_evaluation_answer_view_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToNextQuestion();
                Helper.sendFirebaseEvent(activity, "Quizv2_individual_evaluation_answer_view_next");
            }
        });
        questionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 0) {
                    // Snapping to 1 calls this listener again with progress 1, which then shows
                    // the first question.
                    seekBar.setProgress(1);
                } else {
                    // Calls to setProgress from code, made during navigation and after a save,
                    // also land here. This is how the counter text stays current for button
                    // navigation.
                    questionIndex =  progress - 1;
                    setAnswerEvaluationBaseUI();
                    answerCount.setText(String.valueOf(progress) + " / " + String.valueOf(max));
                    Helper.sendFirebaseEvent(activity, "Quizv2_individual_evaluation_answer_seekbar");
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    public void moveToNextQuestion() {
        // Moves only if a later question exists. For example, with 5 questions and index 4, the
        // check 4 > 4 fails and nothing moves.
        if (builder.questionArray != null && builder.questionArray.length() > 0 && builder.questionArray.length() - 1 > questionIndex) {
            container.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.swipe_right_to_left));
            ++questionIndex;
            questionSeekBar.setProgress(questionIndex + 1);
            setAnswerEvaluationBaseUI();
        }
    }

    public void moveToPreviousQuestion() {
        // At the first question this does nothing, so the index never goes below 0.
        if (questionIndex > 0) {
            container.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.swipe_left_to_right));
            --questionIndex;
            questionSeekBar.setProgress(questionIndex + 1);
            setAnswerEvaluationBaseUI();
        }
    }

    /**
     * Accepts non-empty text that parses as an int no greater than maxMark. For example, with
     * maxMark 10, "10" passes, while "11" and "abc" fail.
     */
    private boolean isValidMark(String customMarks, int maxMark){
        if(customMarks != null && customMarks.length() > 0){
            try{
                if(Integer.parseInt(customMarks) <= maxMark){
                    return true;
                }
            }
            catch (NumberFormatException | NullPointerException e){
            }
        }
        return false;
    }

    /**
     * Shows a loading dialog, then posts the answer sheet id, question id, mark, publish flag and
     * user email. The UI and local data are updated only in the success callback.
     */
    private void setCustomMark(final int customMarks, final JSONObject questionObject, final AnswerModel answerModel){
        try{
            final BoxLoadingDialog boxLoadingDialog = new BoxLoadingDialog(activity);
            boxLoadingDialog.setLoadingMessage(activity.getString(R.string.saving));
            boxLoadingDialog.show();
            JSONObject dataObject = new JSONObject();
            dataObject.put("answer_id", builder.answerSheetId);
            dataObject.put("question_id", questionObject.getString("_id"));
            dataObject.put("marks", customMarks);
            // The static flag is read here and cleared after a success, so only the first
            // successful save while it is true sends true.
            dataObject.put("is_publish", AnswerAnalyzeActivity.isPublish);
            dataObject.put("user_id", UserRepository.getUserAccountEmail(activity));
            quizAPIService.setCustomMarks(dataObject, new IQuizAPIListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    handleOnSuccessCustomMarkUpdate();
                }
                private void handleOnSuccessCustomMarkUpdate() {
                    dismissBoxLoadingDialog();
                    displayEvaluatedStatus();
                    AnswerAnalyzeActivity.isPublish = false;
                    try{
                        updateMarkLocally(questionObject.getString("_id"), customMarks, answerModel);
                        // The scan starts at the current question, which now has a non-empty mark,
                        // so it finds a later unmarked one. For example, with marks
                        // ["4","","2",""] after saving index 0, it returns 1. If none is found it
                        // returns questionIndex, and the dialog closes with the "evaluated" toast.
                        int index = getNextUnEvaluatedQuestionIndex();
                        if (index == questionIndex){
                            Toast.makeText(activity, activity.getString(R.string.evaluated), Toast.LENGTH_SHORT).show();
                            dismiss();
                        } else if (index != questionIndex){
                            Toast.makeText(activity, activity.getString(R.string.saved), Toast.LENGTH_SHORT).show();
                            // The scan runs again with the same index and list, so it returns the
                            // same value as index.
                            questionIndex = getNextUnEvaluatedQuestionIndex();
                            questionSeekBar.setProgress(questionIndex + 1);
                            setAnswerEvaluationBaseUI();
                            ((TextView)findViewById(R.id.txt_individual_evaluation_answer_count)).setText(String.valueOf(questionIndex + 1) + " / " + String.valueOf(builder.questionArray.length()));
                        }
                        Helper.sendFirebaseEvent(activity, "Quizv2_Custom_mark_update_success");
                    }
                    catch (JSONException e){
                        e.printStackTrace();
                    }
                }
                private void dismissBoxLoadingDialog(){
                    // The loader is dismissed only while the activity is alive. runOnUiThread
                    // makes the dismissal happen on the main thread, whichever thread calls the
                    // listener.
                    if(!activity.isFinishing()){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                boxLoadingDialog.dismiss();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Integer errorCode) {
                    // On failure only the loader is closed; the mark is not stored locally and the
                    // status is unchanged.
                    dismissBoxLoadingDialog();
                }
            });
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the first index at or after questionIndex whose mark is empty, or questionIndex if
     * there is none; earlier questions are not checked.
     */
    private int getNextUnEvaluatedQuestionIndex(){
        for(int i=questionIndex; i< AnswerAnalyzeActivity.answerResultList.size(); ++i){
            if(AnswerAnalyzeActivity.answerResultList.get(i).attainedMarks.length() == 0){
                return i;
            }
        }
        return questionIndex;
    }

    /**
     * Stores the mark in the AnswerModel at questionIndex, then writes it as "marks" into the
     * first response whose question_id matches, in respondentArray[responseIndex]. That edited
     * array is what the dismiss listener receives.
     */
    private void updateMarkLocally(String questionId, int marks, AnswerModel answerModel){
        answerModel.attainedMarks = String.valueOf(marks);
        AnswerAnalyzeActivity.answerResultList.set(questionIndex, answerModel);
        try{
            JSONArray responseArray = builder.respondentArray.getJSONObject(builder.responseIndex).getJSONArray("responses");
            for(int i=0; i<responseArray.length(); ++i){
                JSONObject object = responseArray.getJSONObject(i);
                if(object.getString("question_id").equals(questionId)){
                    builder.respondentArray.getJSONObject(builder.responseIndex).getJSONArray("responses").getJSONObject(i).put("marks", marks);
                    break;
                }
            }
        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }

    private void displayEvaluatedStatus(){
        ImageView imageView = findViewById(R.id.img_answer_evaluated_status_icon);
        imageView.setImageResource(R.drawable.ic_status_evaluated);
        TorraFenTextView textView = findViewById(R.id.txt_answer_evaluated_status);
        textView.setText(activity.getString(R.string.evaluated));
    }

    // Fades the correct answer view in or out.
    private void animateShowHideCorrectAnswerEvent(final View view, boolean show) {
        if(show){
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0);
            // Clearing the listener stops a pending hide listener on the same animator from
            // setting the view to GONE after this fade-in.
            view.animate().alpha(1f).setDuration(300).setListener(null);
        } else {
            // Fades out over 100 ms and sets the view to GONE only at the end, so the layout
            // closes the gap after the fade.
            view.animate().translationY(0).alpha(0).setDuration(100).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                }
            });
        }

    }


    /**
     * Plain holder for the dialog's inputs. position is the zero-based question to open on,
     * responseIndex selects the respondent inside respondentArray, and answerSheetId is sent with
     * every mark update.
     */
    public static class IndividualAnswerEvaluationDialogBuilder {
        public int responseIndex;
        public JSONArray respondentArray;
        public JSONArray questionArray;
        public String answerSheetId;
        public int position;
        public IAnswerEvaluationDialogDismissListener answerEvaluationDialogDismissListener;

    }
}
