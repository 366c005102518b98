/*
 * Declares the Retrofit endpoints the app calls for forms, sign-in, notifications, billing,
 * collaborators, stored files, support tickets and response exports. Each is a suspend function
 * returning a Retrofit Response, so HTTP error statuses come back as values to inspect rather than
 * as exceptions. Request bodies are either typed models serialized by the configured converter or
 * raw RequestBody values the caller builds itself. Paths that start with "/" resolve from the host
 * root, while those without it resolve relative to the base URL's path.
 */
package com.torrafen.refactor.network

import com.torrafen.refactor.models.apiResponse.AllFormsResponse
import com.torrafen.refactor.models.apiResponse.BillingHistoryBody
import com.torrafen.refactor.models.apiResponse.BillingHistoryResponse
import com.torrafen.refactor.models.apiResponse.BooleanResultResponse
import com.torrafen.refactor.models.apiResponse.DeleteForm
import com.torrafen.refactor.models.apiResponse.FavouriteResult
import com.torrafen.refactor.models.apiResponse.FormResponse
import com.torrafen.refactor.models.apiResponse.GetResponseBody
import com.torrafen.refactor.models.apiResponse.LoginFormBody
import com.torrafen.refactor.models.apiResponse.LoginResponse
import com.torrafen.refactor.models.apiResponse.MultiFavourite
import com.torrafen.refactor.models.apiResponse.NotificationResponse
import com.torrafen.refactor.models.apiResponse.ResponseModel
import com.torrafen.refactor.models.apiResponse.ResultBoolean
import com.torrafen.refactor.models.apiResponse.SearchQuestionResponse
import com.torrafen.refactor.models.apiResponse.SignUpFormResponse
import com.torrafen.refactor.models.apiResponse.SubscriptionBody
import com.torrafen.refactor.models.apiResponse.SubscriptionResponse
import com.torrafen.refactor.models.apiResponse.UpdateForm
import com.torrafen.refactor.models.apiResponse.UsageDetailsResponse
import com.torrafen.refactor.models.apiResponse.Validation
import com.torrafen.refactor.models.apiResponse.ValidationResponse
import com.torrafen.refactor.models.apiResponse.ZohoResponse
import com.torrafen.refactor.models.dbmodels.Form
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface FormApiClient {
    //User Requests
    @PUT("/v2/form/{formId}?is_starter=true")
    suspend fun updateForm(@Path("formId") formId: String, @Body formBody: UpdateForm): Response<FormResponse>

    /**
     * Same path as updateForm but with no id; the caller supplies the raw body, so its JSON shape
     * is not checked here.
     */
    @PUT("/v2/form")
    suspend fun updateFormStatus(@Body formBody: RequestBody): Response<ResultBoolean>

    @POST("/appuser")
    suspend fun loginUser(@Body user: LoginFormBody): Response<LoginResponse>

    @POST("/getnotifications")
    suspend fun getNotifications(): Response<NotificationResponse>

    @POST("/notified")
    suspend fun setNotified(): Response<BooleanResultResponse>

    @POST("/v2/form?is_starter=true")
    suspend fun createForm( @Body formBody: UpdateForm): Response<FormResponse>

    @POST("/v2/getforms?is_starter=true")
    suspend fun getAllForms(): Response<AllFormsResponse>

    @POST("/v2/form/collaboration/getsharedforms?is_starter=true")
    suspend fun getSharedForms(): Response<AllFormsResponse>

    /**
     * Fetches one form with POST rather than GET, and the body is parsed straight into the Form
     * database model instead of a response wrapper.
     */
    @POST("/v2/form/{formId}?is_starter=true")
    suspend fun getSpecificForm(@Path("formId") formId: String): Response<Form>

    /**
     * Returning Response<ResponseBody> leaves parsing to the caller, which must close the body
     * once it has read it.
     */
    @POST("/v2/form/collaboration/leave")
    suspend fun leaveCollaboration(@Body collaborationId: RequestBody): Response<ResponseBody>

    @HTTP(method = "DELETE", path = "/v2/form/delete/many", hasBody = true)
    suspend fun deleteMultipleForm(@Body forms: DeleteForm): Response<ResultBoolean>

    /**
     * Sign-in, sign-up, resend, password reset and user id validation all take the same Validation
     * model, so whichever of its fields are set are serialized for each of these endpoints.
     */
    @POST("/v2/web/signin")
    suspend fun signInUser(@Body formBody: Validation): Response<ValidationResponse>

    @POST("/v2/web/signup")
    suspend fun signUpUser(@Body formBody: Validation): Response<SignUpFormResponse>

    @POST("/v2/web/signup/email/resend")
    suspend fun resendMail(@Body formBody: Validation): Response<BooleanResultResponse>

    @POST("/v2/web/email/reset/password")
    suspend fun resetPassword(@Body formBody: Validation): Response<BooleanResultResponse>

    @DELETE("/clearallnotification")
    suspend fun clearAllNotification(): Response<BooleanResultResponse>

    @POST("/searchquestiondata")
    suspend fun searchQuestionData(@Body formBody: RequestBody): Response<SearchQuestionResponse>

    @HTTP(method = "DELETE", path = "/deletenotification", hasBody = true)
    suspend fun deleteNotification(@Body formBody: RequestBody): Response<BooleanResultResponse>

    @POST("/v2/web/userid/validation")
    suspend fun validation(@Body formBody: Validation): Response<ValidationResponse>

    @POST("/getbillinghistory")
    suspend fun billingHistory(@Body billingHistoryBody: BillingHistoryBody): Response<BillingHistoryResponse>

    /**
     * Changes the favourite state of several forms in a single PUT.
     */
    @PUT("/v2/setmultipleformsfavourite")
    suspend fun setMultiFavourite(@Body multiFavourite: MultiFavourite): Response<FavouriteResult>

    @POST("/downloadfiles")
    suspend fun downloadAwsFilesByRespondent(@Body multipleFormBody: RequestBody): Response<ResponseBody>

    /**
     * The three file-removal endpoints pass the caller's body through unchanged and parse the
     * reply into ResultBoolean.
     */
    @HTTP(method = "DELETE", path = "/removefiles", hasBody = true)
    suspend fun deleteAwsFilesByRespondent(@Body deleteFile: RequestBody): Response<ResultBoolean>

    @HTTP(method = "DELETE", path = "/removefilesbyforms", hasBody = true)
    suspend fun deleteFormResponsesByFormIds(@Body deleteFile: RequestBody): Response<ResultBoolean>

    @HTTP(method = "DELETE", path = "/removefilesbyquestion", hasBody = true)
    suspend fun deleteFormResponseByQuestionIds(@Body deleteFile: RequestBody): Response<ResultBoolean>

    @POST("/downloadfilesbyform")
    suspend fun downloadFormResponsesByFormIds(@Body deleteFile: RequestBody): Response<ResponseBody>

    @POST("/downloadfilesbyformquestions")
    suspend fun downloadFormResponsesByQuestionIds(@Body deleteFile: RequestBody): Response<ResponseBody>

    /**
     * These subscription calls carry no body or parameters of their own.
     */
    @GET("/getpurchasetoken")
    suspend fun getPurchaseToken(): Response<SubscriptionBody>

    @GET("/subscriptionplan")
    suspend fun getSubscriptionPlan(): Response<SubscriptionResponse>

    @POST("/cancelsubscription")
    suspend fun cancelSubscription(): Response<SubscriptionResponse>

    /**
     * Collaborator changes take raw bodies built by the caller; add returns an unparsed body,
     * while remove and changerole parse into ResultBoolean.
     */
    @POST("/v2/form/collaborator/add")
    suspend fun addCollaborator(@Body collaborator: RequestBody): Response<ResponseBody>

    @HTTP(method = "DELETE", path = "/v2/form/collaborator/remove", hasBody = true)
    suspend fun removeCollaborator(@Body collaborator: RequestBody): Response<ResultBoolean>

    @POST("/v2/form/collaborator/changerole")
    suspend fun changeCollaboratorRole(@Body collaborator: RequestBody): Response<ResultBoolean>

    @Multipart
    @POST("/createzohodeskticket")
    suspend fun createZohoDeskTicketWithAttachment(
        @Part file: MultipartBody.Part?,
        @Part("subject") subject: RequestBody,
        @Part("description") description: RequestBody,
        @Part("category") category: RequestBody,
        @Part("channel") channel: RequestBody,
        @Part("phone_number") phoneNumber: RequestBody?,
        @Part("attachment") attachment: RequestBody
    ): Response<ZohoResponse>

    /**
     * A ticket without a file: the same named text parts, minus file and attachment.
     */
    @Multipart
    @POST("/createzohodeskticket")
    suspend fun createZohoDeskTicket(
        @Part("subject") subject: RequestBody,
        @Part("description") description: RequestBody,
        @Part("category") category: RequestBody,
        @Part("channel") channel: RequestBody,
        @Part("phone_number") phoneNumber: RequestBody?
    ): Response<ZohoResponse>

    /**
     * The url argument is URL-encoded as a query value, so callers pass the plain address rather
     * than an encoded one.
     */
    @GET("/v2/linkpreview")
    suspend fun getOGData(@Query("url") url: String): Response<ResponseBody>

    @HTTP(method = "DELETE", path = "/v2/deleteaccount", hasBody = true)
    suspend fun deleteAccount(@Body deleteAccountRequest: RequestBody): Response<BooleanResultResponse>

    @GET
    suspend fun downloadFile(@Url fileUrl: String):Response<ResponseBody>

    @POST("/verifyandsavegoogleplaysubscriptiondata")
    suspend fun verifySubscription(@Body token: RequestBody): Response<SubscriptionResponse>

    /**
     * There is no leading slash here or in several endpoints below, so they resolve beneath the
     * base URL's path; with a base path of /api/ this becomes /api/getresponsesbypage, while
     * "/getbillinghistory" drops /api/ and stays at the root.
     */
    @POST("getresponsesbypage")
    suspend fun getResponsesByPage(@Body body: GetResponseBody): Response<ResponseModel>

    /**
     * Search takes the same GetResponseBody as paged listing, so paging fields are shared between
     * the two.
     */
    @POST("searchresponses")
    suspend fun searchResponseByPage(@Body body: GetResponseBody): Response<ResponseModel>

    /**
     * A relative path with a DELETE body, resolved under the base URL's path like the other paths
     * without a slash.
     */
    @HTTP(method = "DELETE", path = "v2/form/delete/responses", hasBody = true)
    suspend fun deleteMultipleFormResponses(@Body formBody: RequestBody): Response<ResultBoolean>

    @GET("v2/{path}?token=DOWNLOAD_TOKEN_PLACEHOLDER")
    suspend fun downloadResponses(@Path("path") strPath: String, @Query("format") sFormat: String, @Query("id") sFormId: String ,@Query("time_zone_offset") sTimeZoneOffset:String): Response<ResponseBody>

    /**
     * The word lists come back raw, and the caller parses them.
     */
    @GET("v2/getabusescanwords")
    suspend fun getAbuseScanWords(): Response<ResponseBody>

    @GET("/getopenzohodesktickets")
    suspend fun getOpenZohoDeskTickets(): Response<ZohoResponse>

    /**
     * A POST with no body whose reply is parsed into UsageDetailsResponse.
     */
    @POST("getusertotalstorage")
    suspend fun getStorageAndResponsesCount(): Response<UsageDetailsResponse>

    /**
     * Cleanup of removed question attachments and themes takes caller-built bodies and returns
     * unparsed responses.
     */
    @POST("removedeletedquestionsattachment")
    suspend fun deleteAttachment(@Body formBody: RequestBody): Response<ResponseBody>

    @GET("v2/getblockedwords")
    suspend fun getBlockedWords(): Response<ResponseBody>

    @POST("removedeletedtheme")
    suspend fun deleteTheme(@Body formBody: RequestBody): Response<ResponseBody>
}
