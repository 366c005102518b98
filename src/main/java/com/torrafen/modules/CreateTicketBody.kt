/*
 * Bundles OkHttp parts for a multipart ticket request, where only the file part and the phone
 * number may be left null.
 */
package com.torrafen.modules

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class CreateTicketBody(
    var partFile: MultipartBody.Part? = null,
    val subject: RequestBody,
    val description: RequestBody,
    val category: RequestBody,
    val channel: RequestBody,
    var phoneNumber: RequestBody? = null,
    var attachment: RequestBody
)
