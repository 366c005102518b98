/*
 * Declares the Retrofit service for the quiz backend. Retrofit generates the implementation from
 * these annotations, and each suspend method sends one HTTP request and resumes with a Response
 * wrapper. Because every method returns Response<T>, an HTTP error status does not throw: callers
 * check isSuccessful and code themselves, and body() is null on failure. Typed bodies and results
 * go through whichever converter the Retrofit builder installs. RequestBody and ResponseBody pass
 * through as raw bytes, so callers build those payloads and parse those replies.
 */
package com.torrafen.refactor.network

import com.torrafen.refactor.models.apiResponse.AllQuizResponse
import com.torrafen.refactor.models.apiResponse.AnswerModelRequest
import com.torrafen.refactor.models.apiResponse.AnswerModelResponse
import com.torrafen.refactor.models.apiResponse.BooleanResultResponse
import com.torrafen.refactor.models.apiResponse.DeleteQuiz
import com.torrafen.refactor.models.apiResponse.FavouriteResult
import com.torrafen.refactor.models.apiResponse.LoginQuizBody
import com.torrafen.refactor.models.apiResponse.LoginResponse
import com.torrafen.refactor.models.apiResponse.MarksRequest
import com.torrafen.refactor.models.apiResponse.MultiFavouriteQuiz
import com.torrafen.refactor.models.apiResponse.NotificationResponse
import com.torrafen.refactor.models.apiResponse.QuizResponse
import com.torrafen.refactor.models.apiResponse.ResultBoolean
import com.torrafen.refactor.models.apiResponse.SearchQuizQuestionResponse
import com.torrafen.refactor.models.apiResponse.UpdateQuiz
import com.torrafen.refactor.models.dbmodels.Quiz
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface QuizApiClient {

    // Quiz Endpoints

    @POST("/v2/quiz/collaboration/getsharedquizzes?is_starter=true")
    suspend fun getSharedQuizzes(): Response<AllQuizResponse>

    /**
     * Fetching uses POST here, not GET. The is_starter=true query written into the template is
     * sent on every call, and a path starting with a slash replaces any path on the base URL.
     */
    @POST("/v2/getquizzes?is_starter=true")
    suspend fun getQuizOnline(): Response<AllQuizResponse>

    /**
     * The quizId value is URL-encoded into one path segment, so a slash inside it becomes %2F
     * rather than a new segment.
     */
    @POST("/quiz/{quizId}?is_starter=true")
    suspend fun getQuizById(@Path("quizId") quizId: String): Response<Quiz>

    @POST("/quiz?is_starter=true")
    suspend fun createQuiz(@Body updateQuiz: UpdateQuiz): Response<QuizResponse>

    /**
     * Uses the same URL template as getQuizById; only the PUT verb and the UpdateQuiz body set the
     * two calls apart.
     */
    @PUT("/quiz/{quizId}?is_starter=true")
    suspend fun updateQuiz(@Path("quizId") quizId: String, @Body updateQuiz: UpdateQuiz): Response<QuizResponse>

    @POST("/v1/publish")
    suspend fun publishQuiz(@Body publishRequest: RequestBody): Response<BooleanResultResponse>

    @PUT("/v2/setmultiplequizzesfavourite")
    suspend fun setMultiFavourite(@Body multiFavourite: MultiFavouriteQuiz): Response<FavouriteResult>

    @HTTP(method = "DELETE", path = "/v2/quiz/deletemany", hasBody = true)
    suspend fun deleteMultipleQuiz(@Body deleteQuiz: DeleteQuiz): Response<ResultBoolean>

    /**
     * Sends PUT to /quiz with no id in the path, unlike updateQuiz, so any quiz identifier must
     * travel inside the raw body the caller builds.
     */
    @PUT("/quiz")
    suspend fun updateQuizStatus(@Body bodyUpdateQuizStatus: RequestBody): Response<ResultBoolean>


    // Responses Endpoints

    @POST("/getanswersbypage")
    suspend fun getAnswersByPage(@Body answerModel: AnswerModelRequest): Response<AnswerModelResponse>

    @POST("/searchanswers")
    suspend fun searchAnswers(@Body answerModel: AnswerModelRequest): Response<AnswerModelResponse>


    /**
     * The path has no leading slash, so it resolves under the base URL's path. The format, id and
     * time_zone_offset values are appended after the fixed query in the template, and strPath is
     * encoded as a single segment.
     */
    @GET("v2/{path}?token=YOUR_API_TOKEN")
    suspend fun downloadAnswers(
            @Path("path") strPath: String,
            @Query("format") fileFormat: String,
            @Query("id") formId: String,
            @Query("time_zone_offset") timeZoneOffset: String): Response<ResponseBody>

    @POST("/appuser")
    suspend fun loginUser(@Body userInfo: LoginQuizBody): Response<LoginResponse>

    @GET("v2/getblockedwords")
    suspend fun getBlockedWords(): Response<ResponseBody>

    @GET("v2/getabusescanwords")
    suspend fun getAbuseScanWords(): Response<ResponseBody>

    @GET
    suspend fun downloadFile(@Url fileUrl:String):Response<ResponseBody>

    /**
     * This relative path is joined under the base URL's path, unlike the slash-led paths, which
     * start from the host root.
     */
    @POST("removedeletedquizquestionsattachment")
    suspend fun deleteAttachment(@Body deleteBody: RequestBody): Response<FavouriteResult>

    @POST("removedeletedthemequiz")
    suspend fun deleteTheme(@Body deleteBody: RequestBody): Response<FavouriteResult>

    @POST("/v2/quiz/collaborator/add")
    suspend fun addCollaborator(@Body addCollaboratorBody: RequestBody): Response<ResponseBody>

    @POST("/v2/quiz/collaborator/changerole")
    suspend fun changeCollaboratorRole(@Body changeCollaboratorRole: RequestBody): Response<ResultBoolean>

    @HTTP(method = "DELETE", path = "/v2/quiz/collaborator/remove", hasBody = true)
    suspend fun removeCollaborator(@Body changeCollaboratorRole: RequestBody): Response<ResultBoolean>

    @POST("/v2/quiz/collaboration/leave")
    suspend fun leaveCollaborationQuiz(@Body leaveCollaboration: RequestBody): Response<ResponseBody>

    @POST("/downloadfiles")
    suspend fun downloadFilesByRespondentIds(@Body downloadFiles: RequestBody):Response<ResponseBody>

    @POST("/downloadfilesbyquizquestions")
    suspend fun downloadResponsesByQuestionIds(@Body downloadFiles: RequestBody):Response<ResponseBody>

    @POST("/downloadfilesbyquiz")
    suspend fun downloadResponsesByQuizIds(@Body downloadFiles: RequestBody):Response<ResponseBody>

    @HTTP(method = "DELETE", path = "/removeawsfiles", hasBody = true)
    suspend fun deleteFilesByRespondentIds(@Body deleteFiles: RequestBody):Response<ResultBoolean>

    @HTTP(method = "DELETE", path = "/removefilesbyquizzes", hasBody = true)
    suspend fun deleteResponseByQuizIds(@Body deleteFiles: RequestBody):Response<ResultBoolean>

    @HTTP(method = "DELETE", path = "/removefilesbyquestion", hasBody = true)
    suspend fun deleteResponsesByQuestionIds(@Body deleteFiles: RequestBody):Response<ResultBoolean>

    @POST("/searchquizquestiondata")
    suspend fun searchQuestionData(@Body searchQuestionBody: RequestBody): Response<SearchQuizQuestionResponse>


    @HTTP(method = "DELETE", path = "/v2/quiz/delete/answers", hasBody = true)
    suspend fun deleteQuizAnswers(@Body deleteAnswerQuiz: RequestBody): Response<BooleanResultResponse>


    @DELETE("/clearallnotification")
    suspend fun clearAllNotification(): Response<BooleanResultResponse>

    @POST("/getnotifications")
    suspend fun getNotifications(): Response<NotificationResponse>

    @POST("/notified")
    suspend fun setNotified(): Response<BooleanResultResponse>

    @HTTP(method = "DELETE", path = "/deletenotification", hasBody = true)
    suspend fun deleteNotification(@Body deleteNotificationBody: RequestBody): Response<BooleanResultResponse>

    @HTTP(method = "DELETE", path = "/v2/deleteaccount", hasBody = true)
    suspend fun deleteAccount(@Body deleteAccountRequest: RequestBody): Response<BooleanResultResponse>


    /**
     * MarksRequest is serialized by the installed converter, unlike the RequestBody parameters,
     * which are sent exactly as the caller built them.
     */
    @POST("/v1/marks")
    suspend fun setCustomMarks(@Body marksRequest: MarksRequest): Response<BooleanResultResponse>

}
