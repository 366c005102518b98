/*
 * Builds a form model from one JSON object. The constructor calls buildFormModel, which copies
 * optional top-level keys into fields with defaults, then fills the welcome screen and the setting
 * holder from required nested objects. The nested holders are inner objects created with the
 * model, so they are never null even when parsing stops early. Parsing failures are printed and
 * swallowed, so a caller gets a partly filled model rather than an exception.
 */
package com.torrafen.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TorraFenFormModel {

    public WelcomeScreen welcomeScreen = new WelcomeScreen();
    public ThankScreen thankScreen = new ThankScreen();
    public Setting setting = new Setting();
    public String id = "", theme = "";
    /**
     * Stays null when the response has no "blocked_words_found" key; otherwise it is a list,
     * possibly partial.
     */
    public List<String> blockedWordFound;
    public int responseCount = 0;

    public long createdTime = 0L;
    public long editedTime = 0L;
    public boolean isValidForm = true;
    public boolean isQuiz = false;
    /**
     * Defaults to 0.0 when the key is absent.
     */
    public double web_app_version;
    public String creation_source = "";
    public String updation_source = "";

    public TorraFenFormModel(JSONObject formResponse) {
        buildFormModel(formResponse);
    }

    /**
     * Optional keys are guarded by has(), but every read shares one try. A key present with the
     * wrong type, or a missing required key below, stops parsing there; fields set before that
     * keep their values and the rest keep their defaults.
     */
    private void buildFormModel(JSONObject response) {
        try {
            if (response.has("_id")) {
                id = response.getString("_id");
            }
            if (response.has("theme")) {
                theme = response.getString("theme");
            }
            if (response.has("response_count")) {
                responseCount = response.getInt("response_count");
            }
            if (response.has("date_created")) {
                createdTime = response.getLong("date_created");
            }
            if (response.has("date_edited")) {
                editedTime = response.getLong("date_edited");
            }
            if (response.has("is_valid")) {
                isValidForm = response.getBoolean("is_valid");
            }
            if (response.has("is_quiz")) {
                isQuiz = response.getBoolean("is_quiz");
            }
            if (response.has("blocked_words_found")) {
                blockedWordFound = getBlockedWords(response.getJSONArray("blocked_words_found"));
            }
            if (response.has("web_app_version")) {
                web_app_version = response.getDouble("web_app_version");
            }
            // Only presence is checked: when "creation_source" exists the field becomes "android"
            // whatever the JSON holds, and it stays "" otherwise. The same holds for
            // updation_source.
            if (response.has("creation_source")) {
                creation_source = "android";
            }
            if (response.has("updation_source")) {
                updation_source = "android";
            }

            // "welcome_screen" and its title, description and button_text are required. If any is
            // missing, the JSONException skips the whole setting block, so setting keeps its field
            // defaults.
            JSONObject welcome_object = response.getJSONObject("welcome_screen");

            welcomeScreen.title = welcome_object.getString("title");
            welcomeScreen.description = welcome_object.getString("description");
            welcomeScreen.buttonText = welcome_object.getString("button_text");
            // Set to true unconditionally; it is not read from the JSON.
            welcomeScreen.showButton = true;
            if (welcome_object.has("show_screen")){
                welcomeScreen.isShowWelcomeScreen = welcome_object.getBoolean("show_screen");
            }


            JSONObject settings_object = response.getJSONObject("setting");
            setting.isActive = settings_object.getBoolean("is_active");
            setting.isEmailCollectionEnabled = settings_object.getBoolean("is_email");
            // isResponseLimited is taken from "allow_multiple_submit", and the value is copied as
            // is.
            setting.isResponseLimited = settings_object.getBoolean("allow_multiple_submit");
            setting.isShuffled = settings_object.getBoolean("is_shuffled");
            setting.isSummaryViewEnabled = settings_object.getBoolean("allow_summary_view");
            // The four reads from here on are optional; an absent key leaves the default declared
            // in Setting.
            if (settings_object.has("show_question_number")) {
                setting.isQuestionNumberEnabled = settings_object.getBoolean("show_question_number");
            }
            if (settings_object.has("is_show_logo")) {
                setting.isShowLogo = settings_object.getBoolean("is_show_logo");
            }
            if (settings_object.has("is_response_limit_reached")) {
                setting.isResponseLimitReached = settings_object.getBoolean("is_response_limit_reached");
            }
            if (settings_object.has("is_show_correct_answer")) {
                setting.isShowCorrectAnswerEnabled = settings_object.getBoolean("is_show_correct_answer");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies array elements as strings in order. If one read fails, the loop stops and the words
     * read so far are returned, so the result is never null.
     */
    private List<String> getBlockedWords(JSONArray jsonArray) {
        List<String> blockedWords = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                blockedWords.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return blockedWords;
    }

    /**
     * Each page needs "title" and "questions". A page failing either read is dropped along with
     * all pages after it, while earlier pages stay in the returned list.
     */
    private List<Page> convertPagesToListArray(JSONArray pagesArray) {
        List<Page> pageList = new ArrayList<>();

        try {
            for (int i = 0; i < pagesArray.length(); i++) {
                Page page = new Page();
                JSONObject pageObj = pagesArray.getJSONObject(i);
                page.title = pageObj.getString("title");
                page.questions = convertQuestionsToListArray(pageObj.getJSONArray("questions"));
                pageList.add(page);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pageList;
    }

    /**
     * Each question requires title, description, type and is_required. The loop stops on the first
     * bad question; for example, if the third lacks "type", the list holds the first two.
     */
    private List<Question> convertQuestionsToListArray(JSONArray questionsArray) {
        List<Question> questionList = new ArrayList<>();

        try {
            for (int i = 0; i < questionsArray.length(); i++) {
                JSONObject questionObj = questionsArray.getJSONObject(i);
                Question question = new Question();
                question.title = questionObj.getString("title");
                question.description = questionObj.getString("description");
                question.type = questionObj.getString("type");
                question.isRequired = questionObj.getBoolean("is_required");
                // choices stays null when the key is absent, while isOthersAllowed keeps its
                // default of true.
                if (questionObj.has("choices")) {
                    question.choices = convertChoicesToListArray(questionObj.getJSONArray("choices"));
                }
                if (questionObj.has("is_others_allowed")) {
                    question.isOthersAllowed = questionObj.getBoolean("is_others_allowed");
                }
                questionList.add(question);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return questionList;
    }

    /**
     * Each choice is an object, and only its "label" string is kept, in array order.
     */
    private List<String> convertChoicesToListArray(JSONArray choicesArray) {
        List<String> choiceList = new ArrayList<>();

        try {
            for (int i = 0; i < choicesArray.length(); i++) {
                JSONObject choodesObj = choicesArray.getJSONObject(i);
                String choice = choodesObj.getString("label");
                choiceList.add(choice);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return choiceList;
    }

    /**
     * Inner classes need an enclosing TorraFenFormModel instance to construct. Defaults apply
     * whenever the optional setting keys are absent.
     */
    public class Setting {
        public boolean isActive;
        public boolean isSummaryViewEnabled;
        public boolean isResponseLimited;
        public boolean isShuffled;
        public boolean isEmailCollectionEnabled;
        public boolean isQuestionNumberEnabled = true;
        public boolean isShowLogo = false;
        public boolean isResponseLimitReached = false;
        public boolean isShowCorrectAnswerEnabled = false;
    }

    /**
     * isShowWelcomeScreen stays true when "show_screen" is absent from the welcome object.
     */
    public class WelcomeScreen {
        public String title;
        public String description;
        public boolean showButton;
        public String buttonText;
        public boolean isShowWelcomeScreen = true;
    }

    public class ThankScreen {
        public String title;
        public String description;
    }

    /**
     * Starts with an empty title and question list, which the page converter then replaces.
     */
    public class Page {
        public String title = "";
        public List<Question> questions = new ArrayList<>();
    }

    /**
     * isRandom is not set by convertQuestionsToListArray, so it stays false for parsed questions.
     */
    public class Question {
        public String title;
        public String description;
        public String type;
        public List<String> choices;
        public boolean isRandom = false;
        public boolean isRequired = false;
        public boolean isOthersAllowed = true;
    }

}
