/*
 * Describes a Gson-mapped attachment by file type, URLs, title and description.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so JSON keys that are absent stay null.
 */
data class Attachment(
        @SerializedName("file_type")
        var fileType: String? = null,
        @SerializedName("image_url")
        var imageUrl: String? = null,
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("description")
        var description: String? = null)
