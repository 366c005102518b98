/*
 * Bundles OkHttp multipart pieces for a ticket request: an optional file part and text RequestBody
 * fields, with no Gson annotations.
 */
package com.torrafen.refactor.models.apiResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class CreateZohoTicketBody(
    var partFile: MultipartBody.Part? =null,
    val subject:RequestBody,
    val description:RequestBody,
    val category:RequestBody,
    val channel:RequestBody,
    var phoneNumber:RequestBody? =null,
    var attachment:RequestBody
)
