/*
 * Declares the Retrofit endpoints for reading and deleting form responses and for downloading an
 * exported file; Retrofit builds the implementation from these annotations, and each method takes
 * its authorization header value from the caller.
 */
package com.torrafen.kotlin_migration.network

import com.torrafen.kotlin_migration.modules.DeleteMultipleResponsesBody
import com.torrafen.kotlin_migration.modules.DeleteResponseBody
import com.torrafen.kotlin_migration.modules.DeleteResponseFormResponse
import com.torrafen.kotlin_migration.modules.PostFormID
import com.torrafen.kotlin_migration.modules.ResponseForms
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiClient {

    @POST("v2/getresponses")
    suspend fun getFormResponses(@Body postFormID: PostFormID, @Header("authorization") authHeader: String) : Response<ResponseForms>

    /**
     * Same request as getFormResponses, but returns an unexecuted Call that the caller must run
     * with execute or enqueue, for use outside coroutines.
     */
    @POST("v2/getresponses")
    fun getFormResponsesCall(@Body postFormID: PostFormID, @Header("authorization") authHeader: String) : Call<ResponseForms>

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody set is used to send the JSON body; the Content-Type value comes from the caller.
     */
    @HTTP(method = "DELETE", path = "v2/response", hasBody = true)
    suspend fun deleteSingleFormResponse(@Body deleteResponseBody: DeleteResponseBody, @Header("authorization") authHeader: String, @Header("Content-Type") authType: String) : Response<DeleteResponseFormResponse>

    @HTTP(method = "DELETE", path = "v2/form/delete/responses", hasBody = true)
    suspend fun deleteMultipleFormResponses(@Body deleteMultipleResponsesBody: DeleteMultipleResponsesBody, @Header("authorization") authHeader: String, @Header("Content-Type") authType: String) : Response<DeleteResponseFormResponse>

    /**
     * The path argument fills the one segment after v2/, and the body comes back raw rather than
     * through the Gson converter.
     */
    @GET("v2/{path}")
    suspend fun downloadFile(@Header("authorization") authHeader: String, @Path("path") strPath: String, @Query("format") fileFormat: String, @Query("token") token: String, @Query("id") formId: String) : Response<ResponseBody>

}
