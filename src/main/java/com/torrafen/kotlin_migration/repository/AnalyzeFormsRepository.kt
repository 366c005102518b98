/*
 * Passes form-response requests straight to Network.apiService, adding only fixed values the
 * endpoints need, so each call gets a freshly built service and returns the Retrofit Response or
 * Call unchanged.
 */
package com.torrafen.kotlin_migration.repository

import com.torrafen.kotlin_migration.modules.DeleteMultipleResponsesBody
import com.torrafen.kotlin_migration.modules.DeleteResponseBody
import com.torrafen.kotlin_migration.modules.DeleteResponseFormResponse
import com.torrafen.kotlin_migration.modules.PostFormID
import com.torrafen.kotlin_migration.modules.ResponseForms
import com.torrafen.kotlin_migration.network.Network
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class AnalyzeFormsRepository {

    suspend fun getFormsResponse(postFormID: PostFormID, authHeader: String): Response<ResponseForms> {
        return Network.apiService.getFormResponses(postFormID, authHeader)
    }

    fun getFormsResponseCall(postFormID: PostFormID, authHeader: String) : Call<ResponseForms> {
        return Network.apiService.getFormResponsesCall(postFormID, authHeader)
    }

    suspend fun deleteFormsResponse(deleteResponseBody: DeleteResponseBody, authHeader: String): Response<DeleteResponseFormResponse> {
        return Network.apiService.deleteSingleFormResponse(deleteResponseBody, authHeader, "application/json")
    }

    /**
     * Overload of the single delete, picked by the body type; both send the Content-Type header as
     * application/json.
     */
    suspend fun deleteFormsResponse(deleteMultipleResponsesBody: DeleteMultipleResponsesBody, authHeader: String): Response<DeleteResponseFormResponse> {
        return Network.apiService.deleteMultipleFormResponses(deleteMultipleResponsesBody, authHeader, "application/json")
    }

    /**
     * Reorders the arguments for ApiClient.downloadFile, putting strPath into the URL path and
     * sending a fixed string as the token query parameter.
     */
    suspend fun downloadFile(authHeader: String, fileFormat: String, formIdParam: String, strPath: String): Response<ResponseBody> {
        return Network.apiService.downloadFile(authHeader, strPath, fileFormat, "YOUR_DOWNLOAD_TOKEN", formIdParam)
    }
}
