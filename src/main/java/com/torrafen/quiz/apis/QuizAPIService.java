/*
 * Issues the quiz backend's REST calls and reports each outcome through an IQuizAPIListener. Every
 * public request method builds a URL from AppConstants.QUIZ_BASE_URL, sometimes wraps its JSON
 * payload under a single key with setQuizDataWrapper, and hands off to connectServer.
 * connectServer turns the payload into a UTF-8 body and a response handler that parses the reply
 * as a JSONObject. requestServer then sends it with a new AsyncHttpClient carrying a bearer token
 * read from UserRepository. uploadUserData is the step that stores that token, so calls made after
 * it carry the token it saved.
 */
package com.torrafen.quiz.apis;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.torrafen.controllers.interfaces.IExportDownloadTaskListener;
import com.torrafen.controllers.interfaces.IQuizAPIListener;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.ExportQuizAnswerTask;
import com.torrafen.repos.UserRepository;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizAPIService {

    /**
     * Key under which setQuizDataWrapper nests a payload, giving bodies of the form
     * {"quizAppData": {...}}.
     */
    private static final String QUIZ_DATA_WRAPPER = "quizAppData";
    private static final String QUIZ_PATH = "/quiz";

    // http method codes used by requestServer
    private static final int HTTP_GET = 0;
    private static final int HTTP_POST = 1;
    private static final int HTTP_PUT = 2;
    private static final int HTTP_DELETE = 3;

    /**
     * Used to read the stored API token and passed as the request context to every AsyncHttpClient
     * call.
     */
    private Context context;

    public QuizAPIService(Context context) {
        this.context = context;
    }

    /**
     * exportAnswer
     */
    public ExportQuizAnswerTask exportAnswer(Context context, String formId, String answerId, IExportDownloadTaskListener listener){
        // Builds the task from the context argument, not from the context held by this service.
        return new ExportQuizAnswerTask(context, formId, answerId, listener);
    }

    /**
     * createQuiz
     * 1. create new Quiz
     * */
    public void createQuiz(JSONObject quizData, IQuizAPIListener listener) {
        connectServer(AppConstants.QUIZ_BASE_URL + QUIZ_PATH, HTTP_POST, setQuizDataWrapper(quizData), listener);
    }

    /**
     * getQuizById
     * 2. get one Quiz
     * */
    public void getQuizById(String quizFormId, IQuizAPIListener listener) {
        String url = AppConstants.QUIZ_BASE_URL + QUIZ_PATH + "/" + quizFormId;
        // The form id travels in the path, and the request is a POST with no body, so
        // connectServer creates no entity.
        connectServer(url, HTTP_POST, null, listener);
    }

    /**
     * editQuiz
     * 3. Edit Quiz
     * */
    public void editQuiz(String formId, JSONObject quizData, IQuizAPIListener listener) {
        String url = AppConstants.QUIZ_BASE_URL + QUIZ_PATH + "/" + formId;
        connectServer(url, HTTP_PUT, setQuizDataWrapper(quizData), listener);
    }

    /**
     * getQuizResults
     * 4. get Quiz result
     * */
    public void getQuizResults(String quizFormId, IQuizAPIListener listener) {
        // This body is not wrapped: it goes out directly as {"form_id": id}.
        String url = AppConstants.QUIZ_BASE_URL + "/getanswers";
        JSONObject quizData = null;
        try {
            quizData = new JSONObject();
            quizData.put("form_id", quizFormId);
            connectServer(url, HTTP_POST, quizData, listener);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON failure while building the body is reported as onFailure(null), because no
            // request was made and there is no HTTP status.
            listener.onFailure(null);
        }
    }

    /**
     * getQuizList
     * 5. get quiz list
     * */
    public void getQuizList(JSONObject quizData, IQuizAPIListener listener) {
        String url = AppConstants.QUIZ_BASE_URL + "/v2/getquizzes";
        // When QuizRepository calls this, quizData is the user account object, and QuizRepository
        // reads the result array from the reply.
        connectServer(url, HTTP_POST, setQuizDataWrapper(quizData), listener);
    }

    /**
     * changeQuizStatus
     * 6. change quiz Status
     * */
    public void changeQuizStatus(JSONObject statusData, IQuizAPIListener listener) {
        // Unlike editQuiz, this PUT targets the bare /quiz path, so any quiz identity travels only
        // inside the wrapped body.
        connectServer(AppConstants.QUIZ_BASE_URL + QUIZ_PATH, HTTP_PUT, setQuizDataWrapper(statusData), listener);
    }

    /**
     * deleteOneQuiz
     * 7. delete one quiz
     * */
    public void deleteOneQuiz(JSONObject quiz, IQuizAPIListener listener) {
        try {
            // formId is read from the quiz for the path, and the whole quiz is also sent, wrapped,
            // as the DELETE body. A quiz without formId ends in onFailure(null) with no request
            // sent.
            connectServer(AppConstants.QUIZ_BASE_URL + QUIZ_PATH + "/" + quiz.getString("formId"), HTTP_DELETE, setQuizDataWrapper(quiz), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onFailure(null);
        }
    }

    /**
     * deleteMultipleQuiz
     * 8. delete multiple quiz
     * */
    public void deleteMultipleQuiz(JSONObject forms, IQuizAPIListener listener) {
        connectServer(AppConstants.QUIZ_BASE_URL + "/v2/quiz/deletemany", HTTP_DELETE, setQuizDataWrapper(forms), listener);
    }

    /**
     * uploadUserData
     * 9. upload user data
     * */
    public void uploadUserData(JSONObject userData, IQuizAPIListener quizAPIListener) {
        JSONObject userDataWrapper = setQuizDataWrapper(userData);
        // The caller's listener is wrapped so that the returned token is saved before the caller
        // hears of success.
        connectServer(AppConstants.QUIZ_BASE_URL + "/appuser", HTTP_POST, userDataWrapper, new IQuizAPIListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // An empty token leaves the stored one unchanged. A reply with no token key
                    // throws, and the catch reports onFailure(null) even though the HTTP request
                    // succeeded.
                    if (response.getString("token").length() > 0) {
                        UserRepository.setQuizUserAPIToken(context, response.getString("token"));
                    }
                    quizAPIListener.onSuccess(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    quizAPIListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(Integer statusCode) {
                System.out.println(statusCode);
                quizAPIListener.onFailure(statusCode);
            }
        });
    }

    /**
     * deleteAnswer
     * 10. delete one answer
     * */
    public void deleteAnswer(JSONObject answerData, IQuizAPIListener listener) {
        // The answer, marks, publish and setting calls send their data as given, without the
        // quizAppData wrapper.
        connectServer(AppConstants.QUIZ_BASE_URL + "/answer", HTTP_DELETE, answerData, listener);
    }

    /**
     * deleteMultipleAnswers
     * 11. delete multiple answers
     * */
    public void deleteMultipleAnswers(JSONObject answerData, IQuizAPIListener listener) {
        connectServer(AppConstants.QUIZ_BASE_URL + "/v2/quiz/delete/answers", HTTP_DELETE, answerData, listener);
    }

    /**
     * setCustomMarks
     * 12. Set Custom marks
     * */
    public void setCustomMarks(JSONObject marksData, IQuizAPIListener listener) {
        connectServer(AppConstants.QUIZ_BASE_URL + "/v1/marks", HTTP_POST, marksData, listener);
    }

    /**
     * publishResults
     * 13. publish resullts
     * */
    public void publishResults(JSONObject publishResultData, IQuizAPIListener listener) {
        connectServer(AppConstants.QUIZ_BASE_URL + "/v1/publish", HTTP_POST, publishResultData, listener);
    }

    /**
     * updateQuizSetting
     * 14. update quiz setting
     * */
    public void updateQuizSetting(JSONObject quizData, IQuizAPIListener listener) {
        connectServer(AppConstants.QUIZ_BASE_URL + "/v1/quiz/setting", HTTP_POST, quizData, listener);
    }

    /**
     * connectServer
     * http network call using loopj library
     * */
    private void connectServer(String url, int httpMethod, JSONObject data, IQuizAPIListener quizAPIListener) {
        // A null data object leaves entity null, so the request goes out with no body.
        StringEntity entity = null;
        if (data != null) {
            entity = new StringEntity(data.toString(), "UTF-8");
        }

        requestServer(url, httpMethod, entity, new AsyncHttpResponseHandler() {
            // When the response returned by REST has HttpStatus '200 OK'
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    // A null listener is allowed, and the reply is then dropped.
                    if (quizAPIListener != null) {
                        // The raw bytes are decoded with the platform default charset and must
                        // form a single JSON object. An array or a non-JSON body lands in the
                        // catch below.
                        quizAPIListener.onSuccess(new JSONObject(new String(response)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (quizAPIListener != null) {
                        // A reply that does not parse is reported with its success status code, so
                        // a listener sees onFailure(200) for an unparseable 200 reply.
                        quizAPIListener.onFailure(statusCode);
                    }
                }
            }

            // When the response returned by REST has Http response code other than '200 OK'
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                if (quizAPIListener != null) {
                    quizAPIListener.onFailure(statusCode);
                }
            }

        });
    }

    /**
     * requestServer
     * http network call using loopj library
     * */
    private void requestServer(String url, int httpMethod, StringEntity entity, AsyncHttpResponseHandler responseHandler) {
        // A new client is created for each request, so headers never carry over between calls.
        AsyncHttpClient client = new AsyncHttpClient();
        // The token is read at send time, so a token saved by uploadUserData applies to every
        // request sent afterwards.
        client.addHeader("authorization", "Bearer " + UserRepository.getQuizUserAPIToken(context));
        // A method code other than the four constants matches no case, so nothing is sent and the
        // handler is never called.
        switch (httpMethod) {
            case HTTP_GET:
                client.get(context, url, entity, "application/json", responseHandler);
                break;
            case HTTP_POST:
                client.post(context, url, entity, "application/json", responseHandler);
                break;
            case HTTP_PUT:
                client.put(context, url, entity, "application/json", responseHandler);
                break;
            case HTTP_DELETE:
                client.delete(context, url, entity, "application/json", responseHandler);
                break;
        }
    }

    /**
     * setQuizDataWrapper
     * wrap user data in valid json wrapper
     * */
    private JSONObject setQuizDataWrapper(JSONObject quizData) {
        JSONObject quizAPIWrapper = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so a null payload yields an
            // empty wrapper {}.
            quizAPIWrapper.put(QUIZ_DATA_WRAPPER, quizData);
        } catch (JSONException e) {
            // On failure the wrapper is still returned, but empty.
            e.printStackTrace();
        }
        return quizAPIWrapper;
    }
}
