/*
 * Holds an S3 client and a TransferUtility in singleton fields, plus a cached JSON record of the
 * current user's uploaded images. initAws must run first: it starts the transfer service and, once
 * AWSMobileClient has initialized, builds both objects. Until that callback fires, image and logo
 * uploads report an error and deletes do nothing. fetchUserImageJsonData downloads and caches the
 * user's record, and getImagesUsed and getThemeUsed count its form_images and theme_images arrays.
 * Uploads use the key prefixes images/, themes/, logos/ and users-json/ with public-read access.
 * Exceptions in deleting, fetching, initializing and file writing are caught and not passed to the
 * caller.
 */
package com.torrafen.refactor.utils

import android.content.Context
import android.content.Intent
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.amazonaws.services.s3.model.DeleteObjectRequest
import com.torrafen.refactor.repository.UserRepository
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

object AwsUtils {

    /**
     * Assigned only in initAws's onResult callback, and null until then; the same holds for
     * transferUtility.
     */
    private var s3Client: AmazonS3Client? = null
    private var transferUtility: TransferUtility? = null
    /**
     * Filled by fetchUserImageJsonData; it stays null when no account email is stored or the first
     * fetch fails.
     */
    private var userImageJsonData: JSONObject? = null


    /**
     * The argument is used as the object key exactly as given. The delete is a blocking network
     * call on the calling thread.
     */
    fun deleteUserImage(imageURL: String) {
        try {
            if (s3Client != null)
                if (s3Client != null)
                    s3Client!!.deleteObject(DeleteObjectRequest("example-bucket", imageURL))
        } catch (e: Exception) {
        }

    }

    /**
     * Returns early when no account email is stored. The record is read from
     * users-json/<email>.json. A response equal to the string "403" gives a fresh object with
     * empty form_images and theme_images arrays, and a null response parses as an empty object.
     */
    suspend fun fetchUserImageJsonData(context: Context) {

        try {
            val userAccountEmail = UserRepository.getUserAccountEmail(context)
            if (userAccountEmail.length <= 0)
                return
            // With AWS_S3_ENDPOINT set, the base becomes that endpoint plus /torrafen-local;
            // otherwise the fixed fallback host is used.
            val response = CommonUtils.fetchJsonFromUrl((AppConstants.AWS_S3_ENDPOINT?.let { "$it/torrafen-local" } ?: "https://example-bucket.example") + "/users-json/$userAccountEmail.json")
            try {
                if (response == "403") {
                    userImageJsonData = JSONObject().apply {
                        put("form_images", JSONArray())
                    }
                    userImageJsonData?.put("theme_images", JSONArray())

                } else {
                    // A non-JSON body throws here and is caught by the inner catch, so any earlier
                    // cached value stays in place.
                    userImageJsonData = JSONObject(response ?: "{}")
                }
            } catch (e: Exception) {
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Returns 0 before any fetch or when the array is absent, since optJSONArray then yields null.
     */
    fun getImagesUsed(): Int {
        val jsonObject = getUserImageJsonData()
        if (jsonObject != null) {
            val jsonArray = jsonObject.optJSONArray("form_images")
            return jsonArray?.length() ?: 0
        }
        return 0
    }

    /**
     * Same count as getImagesUsed, taken from theme_images.
     */
    fun getThemeUsed(): Int {
        val jsonObject = getUserImageJsonData()
        if (jsonObject != null) {
            val jsonArray = jsonObject.optJSONArray("theme_images")
            return jsonArray?.length() ?: 0
        }
        return 0
    }

    fun getUserImageJsonData(): JSONObject? {
        return userImageJsonData
    }

    /**
     * Only onResult assigns the S3 fields, so they stay null if initialization reports an error.
     */
    fun initAws(context: Context) {
        try {

            context.applicationContext.startService(
                Intent(
                    context,
                    TransferService::class.java
                )
            )
            AWSMobileClient.getInstance().initialize(context, object : Callback<UserStateDetails?> {
                override fun onError(e: Exception) {
                    println("Initialization error.")
                    println(e)
                }

                override fun onResult(userStateDetails: UserStateDetails?) {

                    // A set endpoint is the local S3 stand-in, which takes requests without AWS credentials
                    val endpoint = AppConstants.AWS_S3_ENDPOINT
                    // The region AP_SOUTH_1 is fixed. With no endpoint set, requests are signed
                    // with the credentials that AWSMobileClient provides.
                    s3Client = AmazonS3Client(
                        if (endpoint == null) AWSMobileClient.getInstance() else StaticCredentialsProvider(AnonymousAWSCredentials()),
                        Region.getRegion(Regions.AP_SOUTH_1)
                    )
                    // TransferUtility takes its default bucket and settings from the
                    // AWSMobileClient configuration and shares the s3Client built just above.
                    transferUtility = TransferUtility.builder().context(
                        context.applicationContext
                    ).awsConfiguration(AWSMobileClient.getInstance().configuration).s3Client(
                        s3Client
                    ).build()
                    // after the builder, which sets the configuration's region (and so AWS's endpoint)
                    if (endpoint != null) s3Client!!.setEndpoint(endpoint)
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Keys are built from the prefix and the file's own name, so a theme file photo.jpg goes to
     * themes/photo.jpg. A missing TransferUtility or an empty path is reported through onError
     * with id 0, and no transfer starts.
     */
    fun uploadImageToS3(file : File, transferListener: TransferListener, isTheme : Boolean = false) {

        if (transferUtility == null || file.path.length <= 0) {
            transferListener.onError(0, Exception("Transfer Utility Not Available"))
            return
        }

        val path = if(isTheme) "themes/" else "images/"

        val observer = transferUtility?.upload(
            path + file.name,
            file,
            CannedAccessControlList.PublicRead
        )

        // Errors are printed and then forwarded; progress and state events pass through unchanged.
        observer?.setTransferListener(object : TransferListener {
            override fun onError(id: Int, ex: Exception) {
                println(ex)
                transferListener.onError(id, ex)
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                transferListener.onProgressChanged(id, bytesCurrent, bytesTotal)
            }

            override fun onStateChanged(id: Int, state: TransferState?) {
                transferListener.onStateChanged(id, state)
            }
        })


    }

    /**
     * The object name comes from logoFileName, not from the file, so logos/<logoFileName> is
     * overwritten when the same name is reused.
     */
    fun uploadLogoToS3(file: File, transferListener: TransferListener, logoFileName: String) {

        if (transferUtility == null || file.path.length <= 0) {
            transferListener.onError(0, Exception("Transfer Utility Not Available"))
            return
        }

        transferUtility!!.upload(
            "logos/$logoFileName",
            file,
            CannedAccessControlList.PublicRead
        ).setTransferListener(object : TransferListener{
            override fun onError(id: Int, ex: Exception) {
                transferListener.onError(id, ex)
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                transferListener.onProgressChanged(id, bytesCurrent, bytesTotal)
            }

            override fun onStateChanged(id: Int, state: TransferState) {
                transferListener.onStateChanged(id, state)
            }

        })
    }


    /**
     * Writes the record to <current account key>.json in the app's files directory, then uploads
     * it to users-json/ under that file name. The key preference defaults to an empty string.
     */
    fun uploadUserImageJSONData(formImageJSONData: JSONObject, context: Context) {

        val accountKey = PreferenceStorage.getPreferenceString(
            context,
            "SURVEY_HEART_CURRENT_ACCOUNT_KEY", ""
        )

        val file = File(context.filesDir, "$accountKey.json")

        try {
            // A failed write is ignored, and the upload still runs with whatever file is on disk.
            val writer = BufferedWriter(FileWriter(file))
            // Strips every backslash from the serialized JSON
            writer.append(formImageJSONData.toString().replace("\\\\".toRegex(), ""))
            writer.close()
        } catch (e: Exception) {
        }

        // Nothing starts when TransferUtility has not been built. The listener ignores every
        // event, so the caller does not learn whether the upload succeeded.
        transferUtility?.upload(
            "users-json/" + file.name,
            file,
            CannedAccessControlList.PublicRead
        )?.setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                if(state == TransferState.WAITING) {

                }
            }

            override fun onError(id: Int, ex: Exception) {

            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            }
        })

    }




}
