/*
 * Stateless helpers that take a Context, Activity or view from the caller and keep nothing between
 * calls, apart from preferences and files in the cache or Downloads. The formatting helpers for
 * dates, sizes and percentages compute their results directly. The file helpers write bytes and
 * hand back paths or content Uris built through the FileProvider authority, the package name plus
 * ".provider". The dialog and sheet helpers show a view and report the user's choice through
 * callbacks. The question-type helpers map each AppConstants type string to a layout, a name and
 * an icon, so a new type must be added to each of these maps.
 */
package com.torrafen.refactor.utils

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.InputFilter
import android.text.Spanned
import android.text.util.Linkify
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.LocaleListCompat
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.torrafen.R
import com.torrafen.databinding.BottomSheetPlanUpgradeAlertBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemGeneralBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemGeneralDummyBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemGridBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemLinearScaleBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemSliderBinding
import com.torrafen.databinding.LayoutTorraFenToolbarBinding
import com.torrafen.databinding.SocialMediaBottomSheetBinding
import com.torrafen.databinding.WebSubcriptionBottomSheetBinding
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Notifications
import com.torrafen.refactor.models.utilsModels.AccountColorModel
import com.torrafen.refactor.models.utilsModels.OptionDataStorage
import com.torrafen.refactor.repository.UserRepository
import com.yalantis.ucrop.UCrop
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmList
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The helpers the screens share: network state, language, dates, files and images, dialogs and
 * bottom sheets, question types and their icons. Kotlin callers use some members both as a
 * property and through their getter, so those carry a second, @JvmName'd function.
 */
object CommonUtils {

    /**
     * Prefix of the preference key for offline responses; the form id is appended, so form "a1" is
     * stored under OFFLINE_RESPONSE_a1.
     */
    private const val OFFLINE_RESPONSE_KEY = "OFFLINE_RESPONSE_"

    /** The app languages in the order of the language dialog; each asset file carries this code. */
    private val languages = arrayOf("en", "ta", "hi", "pa", "te", "mr", "ml", "in", "pt", "es", "fr", "fa", "ar")

    // ---------------------------------------------------------------- Gson, JSON, network

    @JvmStatic
    fun createRealmList(type: Type): RealmList<Any?> = realmListOf()

    /**
     * Like createRealmList, it ignores the type and returns a new empty dictionary on each call.
     */
    @JvmStatic
    fun createRealmDictionary(type: Type): RealmDictionary<Any?> = realmDictionaryOf()

    /** Converts the Realm models to and from JSON: their lists and maps start as Realm's own. */
    val gsonForConversion: Gson = GsonBuilder()
        .registerTypeAdapter(RealmList::class.java, InstanceCreator { createRealmList(it) })
        .registerTypeAdapter(RealmDictionary::class.java, InstanceCreator { createRealmDictionary(it) })
        .create()

    @JvmName("gsonForConversionOf")
    fun getGsonForConversion(): Gson = gsonForConversion

    /**
     * Reads the deprecated activeNetworkInfo. The result is true only when an active network
     * exists and is connected; a null context or no ConnectivityManager gives false.
     */
    fun isDeviceOnline(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** The answer an interceptor gives in place of a call that failed with an exception. */
    fun createErrorResponse(code: Int, message: String, chain: Interceptor.Chain): Response =
        Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message(message)
            .body(message.toResponseBody("text/plain".toMediaType()))
            .build()

    /** The body of a GET, "403" when the server forbids it or has no such file (no such file yet), null on any other failure. */
    fun fetchJsonFromUrl(url: String): String? {
        // Any exception, such as a malformed URL, no connection or a failed read, gives null, the
        // same as an unexpected status.
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                // Reading responseCode sends the request. For example, 200 gives the body, 403 and
                // 404 both give the text "403", and 500 gives null.
                when (connection.responseCode) {
                    HttpURLConnection.HTTP_OK -> connection.inputStream.bufferedReader().use { it.readText() }
                    HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_NOT_FOUND -> "403"
                    else -> null
                }
            } finally {
                // Runs on every path once the connection exists, so it is released even when
                // reading the body throws. The call blocks, so it must run off the main thread,
                // where Android refuses network access.
                connection.disconnect()
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The whole asset is read as text; a null context, a missing asset or a read failure gives
     * null.
     */
    fun getJsonDataFromAsset(context: Context?, fileName: String): String? = try {
        context?.assets?.open(fileName)?.bufferedReader()?.use { it.readText() }
    } catch (e: Exception) {
        null
    }

    /**
     * The length is fixed from the array, and optString does not throw, so every index yields some
     * text.
     */
    fun convertJSONArrayToArray(jsonArray: JSONArray): Array<String> =
        Array(jsonArray.length()) { jsonArray.optString(it) }

    /**
     * A null url gives null. Uri.parse does not validate the text, so text without a scheme and
     * "//" has no host and also gives null.
     */
    fun getHostName(url: String?): String? = url?.let { Uri.parse(it).host }

    /**
     * Null or blank text fails first. Patterns.WEB_URL must then match the whole text, so a link
     * with words around it fails.
     */
    fun isValidURL(url: String?): Boolean = !url.isNullOrBlank() && Patterns.WEB_URL.matcher(url).matches()

    /**
     * A case-insensitive substring test, so any text that contains either domain counts, whatever
     * its path.
     */
    fun isYouTubeLink(url: String?): Boolean =
        url != null && (url.contains("youtube.com", true) || url.contains("youtu.be", true))

    /** The id of a YouTube link: "https://youtu.be/abc" and "https://www.youtube.com/watch?v=abc" give "abc". */
    fun getVideoId(url: String?): String? {
        // A null url returns null before any parsing.
        val uri = Uri.parse(url ?: return null)
        // The v query parameter wins. The last path segment is used only for youtu.be links and
        // /embed/ paths, so a watch page without v gives null.
        return uri.getQueryParameter("v")
            ?: uri.lastPathSegment?.takeIf { url.contains("youtu.be", true) || url.contains("/embed/") }
    }

    /**
     * Draws only a to f and digits, each independently; a length below 1 yields no characters.
     */
    fun getRandomString(length: Int): String {
        val characters = ('a'..'f') + ('0'..'9')
        return (1..length).map { characters.random() }.joinToString("")
    }

    /**
     * Draws from 62 characters (both letter cases and digits), each independently.
     */
    fun generateRandomString(length: Int): String {
        val characters = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length).map { characters.random() }.joinToString("")
    }

    // ---------------------------------------------------------------- language

    fun getLanguageFromPos(position: Int): String = languages.getOrElse(position) { languages[0] }

    /** The app language among those the app has, "en" when the locale is none of them. */
    val appLanguage: String
        get() {
            // The first locale set through AppCompatDelegate wins; when none is set, get(0) is
            // null and the device default is used.
            val locale = AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
            // Locales are compared by language only, so pt-BR and pt-PT both match "pt".
            return languages.firstOrNull { Locale(it).language == locale.language } ?: languages[0]
        }

    @JvmName("appLanguageOf")
    fun getAppLanguage(): String = appLanguage

    fun setAppLanguage(languageCode: String) {
        // Applies to the whole app and makes AppCompat recreate the running activities. The tag
        // must be one of the codes in languages, or appLanguage reads it back as "en".
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageCode))
    }

    // ---------------------------------------------------------------- dates and times

    /** The minutes east of UTC, as the export endpoints take them. */
    val timezoneOffset: String
        get() = (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000).toString()

    /**
     * Returns the same text as the property. For example, UTC+5:30 gives "330" and UTC-5 gives
     * "-300"; the offset is taken for the current moment, so daylight saving is included.
     */
    @JvmName("timezoneOffsetOf")
    fun getTimezoneOffset(): String = timezoneOffset

    /** "Today 10:05 AM" for a time today ("Now" within the same minute), else "05 Jan 2024, 10:05 AM" or "05 Jan 2024". */
    fun convertMillisToDateTime(context: Context?, timeInMillis: Long, isTimeRequired: Boolean): String {
        // Both calendars use the device time zone.
        val time = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
        val now = Calendar.getInstance()
        // Month names follow the app language, not the device locale.
        val locale = Locale(appLanguage)
        // "Now" needs the same year, day, hour and minute, so 10:05:59 and 10:06:00 differ.
        // Without a context there are no string resources, so even today's times take the date
        // format below.
        if (context != null && time.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            time.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
        ) {
            return if (time.get(Calendar.HOUR_OF_DAY) == now.get(Calendar.HOUR_OF_DAY) &&
                time.get(Calendar.MINUTE) == now.get(Calendar.MINUTE)
            ) context.getString(R.string.now)
            else context.getString(R.string.today) + " " + SimpleDateFormat("hh:mm a", locale).format(time.time)
        }
        // isTimeRequired matters only for days other than today.
        val pattern = if (isTimeRequired) "dd MMM yyyy, hh:mm a" else "dd MMM yyyy"
        return SimpleDateFormat(pattern, locale).format(time.time)
    }

    /** "13:05" gives "01:05 PM"; text that is not a 24-hour time comes back as it is. */
    fun convert24HourTo12HourFormat(time: String?, context: Context?): String {
        // SimpleDateFormat is lenient by default and parses only a leading match. So "25:00" gives
        // "01:00 AM" and "13:05x" gives "01:05 PM"; a null or unparsable time ends in the catch.
        return try {
            val date = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time ?: "") ?: return time ?: ""
            SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date)
        } catch (e: Exception) {
            time ?: ""
        }
    }

    /** The date ("05 Jan 2024") and the time ("10:05") of a moment. */
    fun dateAndTimeFromMilliseconds(millis: Long): Pair<String, String> = Pair(
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(millis),
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(millis)
    )

    /** Now, to the minute, as the millisecond text the settings keep. */
    val currentTimeWithZeroSeconds: String
        get() = Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis.toString()

    /** A day after the opening time (or after now when there is none). */
    fun closingTime(openingTime: String?): String {
        // An opening time that is not a number falls back to the current minute.
        val opening = openingTime?.toLongOrNull() ?: currentTimeWithZeroSeconds.toLong()
        // Adds a fixed 86400000 ms; e.g. "1000" gives "86401000". Across a daylight-saving change
        // the closing time therefore shows an hour off on the clock.
        return (opening + 24 * 60 * 60 * 1000L).toString()
    }

    /** The timestamp with its date taken from dateMillis; its time of day stays (now's when there is none). */
    fun changeDateInTimeStamp(timeStamp: Long?, dateMillis: Long): Long {
        // Calendar.set copies only year, month and day; hour, minute, second and millisecond stay
        // those of the timestamp. The fallback is the current minute with seconds cleared.
        val date = Calendar.getInstance().apply { timeInMillis = dateMillis }
        return Calendar.getInstance().apply {
            timeInMillis = timeStamp ?: currentTimeWithZeroSeconds.toLong()
            set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
    }

    /** The timestamp with its time of day taken from timeMillis; its date stays (today's when there is none). */
    fun changeTimeInTimeStamp(timeStamp: Long?, timeMillis: Long): Long {
        // Unlike changeDateInTimeStamp, seconds and milliseconds are always cleared here, and the
        // fallback is the current time itself.
        val time = Calendar.getInstance().apply { timeInMillis = timeMillis }
        return Calendar.getInstance().apply {
            timeInMillis = timeStamp ?: System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, time.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /** Picks a date from today on, starting at current (or today); hands on that day at current's time of day. */
    fun autoOpenAndClosingDatePicker(context: Context?, current: Long?, onPicked: (Long) -> Unit) {
        // A null context shows nothing and never calls onPicked.
        context ?: return
        // The listener captures this same Calendar, so the picked day keeps its hour, minute and
        // seconds (the current ones when there is no current value).
        val calendar = Calendar.getInstance().apply { current?.let { timeInMillis = it } }
        android.app.DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            onPicked(calendar.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
            // Days before today cannot be picked.
            datePicker.minDate = System.currentTimeMillis() - 1000
        }.show()
    }

    /** Picks a time of day, starting at current's (or now); hands on current's date (or today) at that time. */
    fun autoOpenAndClosingTimePicker(context: Context?, current: Long?, onPicked: (Long) -> Unit) {
        context ?: return
        // The date part comes from current or today. The false argument below shows a 12-hour
        // clock.
        val calendar = Calendar.getInstance().apply { current?.let { timeInMillis = it } }
        android.app.TimePickerDialog(context, { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // Seconds and milliseconds are cleared, as changeTimeInTimeStamp does, so picked times
            // are whole minutes.
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            onPicked(calendar.timeInMillis)
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
    }

    // ---------------------------------------------------------------- preferences

    /** One more use of the app, counted in SH_USAGE_COUNT. */
    fun addEntryCount(context: Context) {
        // Starts from 0 when nothing is stored, so the first call stores 1.
        val count = PreferenceStorage.getPreferenceInteger(context, AppConstants.SURVEY_HEART_USAGE_COUNT, 0)
        PreferenceStorage.setPreferenceInteger(context, AppConstants.SURVEY_HEART_USAGE_COUNT, count + 1)
    }

    /** The response count the user last saw for a form, -1 when none was kept. */
    fun getViewedFormResponseCount(context: Context, formId: String): Int =
        PreferenceStorage.getPreferenceInteger(context, formId + AppConstants.SH_VIEWED_RESPONSE_COUNT_PREFERENCE_KEY, -1)

    /**
     * The key is the form id followed by the shared suffix, so each form keeps its own count.
     */
    fun setViewedFormResponseCount(formId: String, context: Context, responseCount: Int) =
        PreferenceStorage.setPreferenceInteger(context, formId + AppConstants.SH_VIEWED_RESPONSE_COUNT_PREFERENCE_KEY, responseCount)

    /** The responses kept on the device for a form while it was collected offline. */
    fun getOfflineResponseList(context: Context?, formId: String): JSONArray = try {
        // Stored as JSON array text; nothing stored gives "[]". Text that is not an array gives an
        // empty array instead of throwing.
        JSONArray(PreferenceStorage.getPreferenceString(context, OFFLINE_RESPONSE_KEY + formId, "[]"))
    } catch (e: Exception) {
        JSONArray()
    }

    /** The file name of the user's logo: the account e-mail with its symbols replaced, plus ".png". */
    fun getLogoFileName(context: Context?): String =
        UserRepository.getUserAccountEmail(context).replace(Regex("[^A-Za-z0-9]"), "_") + ".png"

    // ---------------------------------------------------------------- storage sizes

    /** A byte count in the largest unit that keeps it at 1 or more: 1536000 gives "1.54 MB". */
    fun getFileSize(size: Long): String {
        // Uses decimal units (1000, not 1024). Below 1000 the raw count is shown, e.g. 999 gives
        // "999 B"; negative sizes also take this branch.
        if (size < 1000) return "$size B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1000.0
        var unit = 0
        // Stops at TB, so larger sizes show as thousands of TB.
        while (value >= 1000 && unit < units.size - 1) {
            value /= 1000
            unit++
        }
        // Locale.US keeps the decimal point. Only an exact ".00" is dropped, so 2000 gives "2 KB"
        // while 2500 gives "2.50 KB".
        return String.format(Locale.US, "%.2f %s", value, units[unit]).replace(".00 ", " ")
    }

    /**
     * Same output as getFileSize.
     */
    fun findStorageFromBytes(bytes: Long): String = getFileSize(bytes)

    /** The share of the plan's storage that is used, in percent. */
    fun getPercentageFromBytes(bytes: Long): Double = bytes * 100.0 / SubscriptionUtils.getAllowedStorage()

    /** Red from 90 % used, else blue. */
    fun getPercentageColor(percentage: Double): String = if (percentage > 90.0) "#f75b5b" else "#1976D2"

    // ---------------------------------------------------------------- files

    fun isStorageReadPermitted(context: Context?): Boolean {
        // A null context counts as not permitted.
        context ?: return false
        // From Android 13 the image-read permission is checked; earlier versions check the write
        // permission, which also grants reading.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.WRITE_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /** Downloads need no permission from Android 10 on; before, it is asked for when missing. */
    fun isStoragePermitted(activity: Activity, launcher: ActivityResultLauncher<Array<String>>): Boolean {
        // From Android 10, saveFileInDownloads writes through MediaStore, so this returns true at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true
        // The user's answer arrives in the launcher's callback. False here means the caller must
        // wait for it, not that it was refused.
        launcher.launch(arrayOf(permission))
        return false
    }

    /**
     * Saves a download (the body, or the base64 text) in Downloads under fileName; extension ("xlsx",
     * ".zip", "pdf") gives its type. Returns its Uri, or null when nothing could be written.
     */
    fun saveFileInDownloads(
        context: Context,
        fileName: String,
        extension: String?,
        body: ResponseBody?,
        base64: String? = null
    ): Uri? {
        // Reading the body consumes it. Everything up to "base64," is cut from the text, and text
        // without that marker is decoded whole. No body and no text, or a decode error, gives
        // null.
        val bytes = try {
            body?.bytes() ?: base64?.let { Base64.decode(it.substringAfter("base64,"), Base64.DEFAULT) }
        } catch (e: Exception) {
            null
        } ?: return null
        // The extension is matched with or without its dot and in lower case; an unknown or null
        // one gives the generic binary type.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension?.removePrefix(".")?.lowercase())
            ?: "application/octet-stream"
        return try {
            // From Android 10 the file becomes a MediaStore entry in Downloads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                    put(MediaStore.Downloads.MIME_TYPE, mimeType)
                    put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                // Returns null when no entry could be inserted or no stream opened for it.
                val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return null
                context.contentResolver.openOutputStream(uri)?.use { it.write(bytes) } ?: return null
                uri
            } else {
                // Older versions write the file directly, overwriting any file of the same name.
                // The FileProvider paths must cover this directory, or getUriForFile throws and
                // the catch returns null.
                @Suppress("DEPRECATION")
                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                directory.mkdirs()
                val file = File(directory, fileName)
                file.writeBytes(bytes)
                FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The provider's display name comes first; a failed query or no name falls back to the Uri's
     * last path segment.
     */
    fun getFileName(contentResolver: ContentResolver, uri: Uri): String? {
        try {
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0)?.let { return it }
            }
        } catch (e: Exception) {
        }
        return uri.lastPathSegment?.substringAfterLast('/')
    }

    /** Where a saved file is, as the user sees it: "Download/Quiz.xlsx". */
    fun getFilePath(context: Context, uri: Uri): String {
        val name = getFileName(context.contentResolver, uri) ?: ""
        // Content Uris are shown under Downloads, where saveFileInDownloads puts them; other Uris
        // show their own path.
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) Environment.DIRECTORY_DOWNLOADS + "/" + name
        else uri.path ?: name
    }

    fun openDownloadedFile(uri: Uri, mimeType: String?, activity: Activity) {
        // The read grant lets the receiving app open a content Uri it holds no permission for.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, activity.getString(R.string.app_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    fun shareDownloadedFile(uri: Uri, mimeType: String?, activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType ?: "*/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }

    /** Copies picked content into the cache under its own name and gives that file's path. */
    fun copyFile(context: Context, uri: Uri): String? = try {
        // File(...).name keeps only the part after the last slash, so the copy goes directly into
        // the cache directory, overwriting an earlier copy of the same name. A provider that gives
        // no name yields "attachment".
        val file = File(context.cacheDir, File(getFileName(context.contentResolver, uri) ?: "attachment").name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { input.copyTo(it) }
        }
        file.absolutePath
    } catch (e: Exception) {
        null
    }

    /** The icon of an uploaded file by its extension (".pdf", ".png" ...). */
    fun getDrawableByExtensionFromUrl(extension: String?, context: Context): Drawable? {
        // Matched in lower case with the leading dot, e.g. ".PDF" gives the PDF icon while "pdf"
        // gives the unknown one.
        val icon = when (extension?.lowercase()) {
            ".png", ".jpg", ".jpeg", ".gif", ".webp", ".bmp" -> R.drawable.ic_icon_image
            ".pdf" -> R.drawable.ic_pdf_icon
            ".doc", ".docx" -> R.drawable.ic_icon_word
            ".xls", ".xlsx" -> R.drawable.ic_icon_excel
            ".csv" -> R.drawable.ic_icon_csv
            ".ppt", ".pptx" -> R.drawable.ic_icon_power_point
            ".mp4", ".mkv", ".mov", ".3gp", ".avi" -> R.drawable.ic_icon_video
            ".mp3", ".wav", ".aac", ".m4a", ".ogg" -> R.drawable.ic_icon_audio
            ".zip" -> R.drawable.ic_zip_icon
            else -> R.drawable.icon_unkown
        }
        return ContextCompat.getDrawable(context, icon)
    }

    /** The respondent's first user-info answer, shown on a response row. */
    fun getUpdatedFileName(position: Int, userInfo: String?): String = userInfo ?: ""

    // ---------------------------------------------------------------- images

    fun callImageChooserIntent(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        // GET_CONTENT limited to images; the picked Uri comes back through the launcher.
        launcher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
    }

    /** A new file in the cache for the camera to write to, as the Uri the camera may use. */
    fun saveImageToStorage(context: Context): Uri {
        // The file is only named here, not created; the camera writes it. Names have one-second
        // precision, so two calls within the same second give the same Uri.
        val directory = File(context.cacheDir, "images").apply { mkdirs() }
        val file = File(directory, "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg")
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }

    fun openCamera(activity: Activity, launcher: ActivityResultLauncher<Uri>, uri: Uri?) {
        // A null uri launches nothing.
        uri?.let { launcher.launch(it) }
    }

    fun cameraPermissionDeniedAlert(activity: Activity) {
        // The settings button opens this app's details page, where the user can grant the
        // permission by hand.
        AlertDialog.Builder(activity)
            .setTitle(R.string.permission_required)
            .setMessage(R.string.permission_denied_message)
            .setPositiveButton(R.string.open_settings) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Produces JPEG at quality 90 with free-form cropping.
     */
    fun getCropOptions(height: Int, width: Int, context: Context): UCrop.Options = UCrop.Options().apply {
        setCompressionFormat(Bitmap.CompressFormat.JPEG)
        setCompressionQuality(90)
        setFreeStyleCropEnabled(true)
        // The larger of height and width caps the bitmap size only when both are positive.
        if (height > 0 && width > 0) setMaxBitmapSize(maxOf(height, width))
        setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
        setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        setActiveWidgetColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    /**
     * Writes a copy of the picked image, turned upright from its EXIF orientation and scaled to at
     * most height pixels high (and width wide; -1 keeps the width free), and gives the copy's path.
     */
    fun compressImage(context: Context?, uri: Uri, height: Int, width: Int, format: Bitmap.CompressFormat): String {
        // Returns an empty path for a null context, an image that cannot be decoded, or any
        // exception.
        context ?: return ""
        return try {
            // The stream is opened twice, once to decode and once to read EXIF, because each read
            // consumes it.
            val source = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return ""
            val rotation = context.contentResolver.openInputStream(uri)?.use {
                when (ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> 0f
                }
            } ?: 0f
            // The scale never exceeds 1, so small images are not enlarged. For example, an image
            // 3000 wide and 4000 high, with height 1000 and width -1, gets scale 0.25 and becomes
            // 750 by 1000.
            var scale = minOf(1f, height.toFloat() / source.height)
            if (width > 0) scale = minOf(scale, width.toFloat() / source.width)
            // Scaling then rotating in one matrix lets createBitmap build the smaller, upright
            // copy in one pass; the true argument filters the scaled pixels.
            val matrix = Matrix().apply { postScale(scale, scale); postRotate(rotation) }
            val bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
            val extension = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"
            // Named by the current millisecond, so each call writes a new file in the cache.
            val file = File(context.cacheDir, "IMG_" + System.currentTimeMillis() + "." + extension)
            // Quality 80 affects JPEG; PNG ignores it.
            FileOutputStream(file).use { bitmap.compress(format, 80, it) }
            file.absolutePath
        } catch (e: Exception) {
            ""
        }
    }

    fun getQrCodeBitmap(text: String): Bitmap {
        // Always 512 by 512 pixels. zxing's encode throws on empty text or on text too long for a
        // QR code.
        val size = 512
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // Pixels are row-major: index i is column i % size and row i / size. Set modules are
        // black, the rest white.
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /** Saves the bitmap as a PNG in the cache and gives the Uri that a share intent can hand on. */
    fun getUriFromBitmap(bitmap: Bitmap, context: Context): Uri {
        // Uses the same cache images folder as saveImageToStorage.
        val directory = File(context.cacheDir, "images").apply { mkdirs() }
        val file = File(directory, "summary_" + System.currentTimeMillis() + ".png")
        // PNG ignores the quality argument.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }

    /** The grid summary as one picture: its fixed first column, then the whole scrolled part beside it. */
    fun getBitmapForGrid(scroller: HorizontalScrollView, child: LinearLayout): Bitmap {
        // The scrolled content is the scroller's first child; with no child, the scroller itself
        // is drawn.
        val content = scroller.getChildAt(0) ?: scroller
        // The width is the fixed column plus the whole content, not just the visible part. Both
        // sizes are at least 1 because createBitmap rejects zero.
        val width = maxOf(1, child.width + content.width)
        val height = maxOf(1, child.height, content.height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        child.draw(canvas)
        // Moves the origin so the content is drawn to the right of the fixed column.
        canvas.translate(child.width.toFloat(), 0f)
        // The content is drawn at its own origin, without the scroller's scroll offset, so the
        // whole width appears.
        content.draw(canvas)
        return bitmap
    }

    // ---------------------------------------------------------------- views

    fun showSoftKeyboard(view: View?, context: Context?) {
        // A null view does nothing.
        view ?: return
        // The keyboard is shown for the focused view, hence the focus request first.
        view.requestFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftKeyboard(view: View?, context: Context?) {
        // Uses the view's window token, so any view in the same window will do.
        view ?: return
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the view, growing it from no height to its own. */
    fun expand(view: View) {
        // Measured at the parent's width (0 without a parent) and with free height, to learn the
        // height to grow to.
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as View?)?.width ?: 0, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // At the end the height returns to wrap_content, so later content changes still resize the
        // view.
        animateHeight(view, 0, view.measuredHeight) { view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT }
        // Made visible at once; animateHeight has already set the height to 0, so the view does
        // not flash at full size.
        view.visibility = View.VISIBLE
    }

    /** Shrinks the view to no height, then hides it. */
    fun collapse(view: View) {
        // Starts from the last measured height, which is 0 for a view never measured. The view is
        // hidden only at the end.
        animateHeight(view, view.measuredHeight, 0) { view.visibility = View.GONE }
    }

    private fun animateHeight(view: View, from: Int, to: Int, onEnd: () -> Unit) {
        // The starting height is set before the animator's first frame.
        view.layoutParams.height = from
        ValueAnimator.ofInt(from, to).apply {
            duration = 200
            addUpdateListener {
                // Each frame writes the new height and requests a layout pass.
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
                // onEnd runs on the frame whose fraction reaches 1, so it runs once, at the end of
                // a completed animation.
                if (it.animatedFraction == 1f) onEnd()
            }
        }.start()
    }

    /** Shows the text, or hides the view when there is none. */
    fun hideTextIfDataEmpty(textView: TextView, text: String?) {
        // Only null and empty text hide the view; text made of spaces still shows it.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        textView.text = text
    }

    /**
     * Same behaviour as hideTextIfDataEmpty.
     */
    fun showTextDataViewOnlyAvailable(textView: TextView, text: String?) = hideTextIfDataEmpty(textView, text)

    /** The text with its web links made clickable. */
    fun createHyperLinkFromText(text: String?): Spanned {
        // The text is HTML-escaped first, so markup in it shows literally instead of being
        // rendered.
        val spanned = HtmlCompat.fromHtml(
            android.text.TextUtils.htmlEncode(text ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY
        ) as android.text.Spannable
        // Only web URLs become links; e-mail addresses and phone numbers stay plain text.
        Linkify.addLinks(spanned, Linkify.WEB_URLS)
        return spanned
    }

    fun copyToClipBord(context: Context?, text: String) {
        // A null context copies nothing and shows no toast.
        context ?: return
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("TorraFen", text))
        // The same passcode message is shown whatever text was copied.
        Toast.makeText(context, context.getString(R.string.passcode_copied), Toast.LENGTH_SHORT).show()
    }

    /** The letter avatar's colour: its background must be a StateListDrawable around a shape. */
    fun setAccountInfoColor(accountInfo: TextView, letter: String?) {
        // A background of any other kind is left unchanged.
        val background = accountInfo.background as? StateListDrawable ?: return
        // The casts are unchecked: the state list's constant state must be a
        // DrawableContainerState whose first child is a GradientDrawable, or this throws
        // ClassCastException.
        val state = background.constantState as DrawableContainer.DrawableContainerState
        val shape = state.children[0] as GradientDrawable
        // mutate() gives this drawable its own state, so the new colour does not reach other views
        // that share the resource.
        shape.mutate()
        shape.setColor(AccountColorModel().getAccountColor(letter ?: ""))
    }

    /** The toolbar's letter avatar for the signed-in account. */
    fun updateAccountInfo(accountInfo: TextView, context: Context) {
        val email = UserRepository.getUserAccountEmail(context)
        // With no stored e-mail the avatar is left as it was.
        if (email.isEmpty()) return
        // The first character is used as it is, without upper-casing.
        val letter = email[0].toString()
        accountInfo.text = letter
        setAccountInfoColor(accountInfo, letter)
    }

    /** The toolbar's badge counts the notifications the user has not seen yet. */
    fun setNotificationBadgeUI(notifications: List<Notifications>?, toolbar: LayoutTorraFenToolbarBinding, context: Context?) {
        // Null flags count as unseen; a null list counts as 0.
        val unseen = notifications?.count { it.isNotified != true } ?: 0
        toolbar.responseCountIcon.visibility = if (unseen > 0) View.VISIBLE else View.GONE
        // For example, 120 unseen shows "99+", and 0 hides the badge.
        toolbar.responseCountIcon.text = if (unseen > 99) "99+" else unseen.toString()
    }

    fun getNegativeNumbersInputFilter(): InputFilter = DelegatingInputFilter()

    /** Lets a number field hold a leading minus sign and digits only. */
    @JvmStatic
    fun filterInput(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Builds the text the field would hold after the edit: the part before the change, the new
        // text, and the part after it.
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        // Returning null accepts the edit and returning empty text rejects it. For example, "-"
        // and "-12" pass, while "1-" and "1.5" fail.
        return if (result.matches(Regex("-?[0-9]*"))) null else ""
    }

    // ---------------------------------------------------------------- dialogs and sheets

    private fun openWebPage(context: Context, url: String) {
        // The web view screen is started by class name, so renaming or moving that class fails
        // only at run time.
        context.startActivity(
            Intent().setClassName(context, "com.torrafen.refactor.views.webviews.WebViewActivity")
                .putExtra(AppConstants.INTENT_WEB_ACTIVITY_URL, url)
        )
    }

    /** The account is blocked: the user may send an appeal through the appeal form. */
    fun showUserBlockedMessage(activity: Activity) {
        // No dialog is shown on a finishing activity, where adding a window can throw.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.account_blocked)
            .setMessage(R.string.account_blocked_alert)
            .setPositiveButton(R.string.provide_explanation) { _, _ ->
                openWebPage(activity, InvalidateFormUtils().getPreparedAccountBlockAppealFormLink(activity))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** The owner took away the user's right to edit: the builder closes. */
    fun showRightsRemoved(activity: Activity) {
        // The dialog cannot be cancelled, so OK is the only way out and the activity always
        // finishes.
        AlertDialog.Builder(activity)
            .setTitle(R.string.edit_rights_removed)
            .setMessage(R.string.rights_removed_form)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> activity.finish() }
            .show()
    }

    fun showQuestionChangeAlert(title: String, message: String, buttonText: String, context: Context) {
        // The button only closes the dialog.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText, null)
            .show()
    }

    /** Asks whether to collect respondents' e-mail addresses (of a form or a quiz) and hands on the answer. */
    fun collectEmailAlert(context: Context, isForm: Boolean, onAnswer: (Boolean) -> Unit) {
        // Dismissing the dialog with back or an outside tap calls onAnswer with nothing, so the
        // caller hears neither answer.
        AlertDialog.Builder(context)
            .setTitle(R.string.collect_email_alert_title)
            .setMessage(if (isForm) R.string.collect_email_alert_description else R.string.collect_email_alert_description_quiz)
            .setPositiveButton(R.string.yes) { _, _ -> onAnswer(true) }
            .setNegativeButton(R.string.no) { _, _ -> onAnswer(false) }
            .show()
    }

    /** The signed-in account; signing out hands on to onSignOut. */
    fun showAccountDialog(activity: Activity, onSignOut: () -> Unit) {
        // The message is the stored e-mail; onSignOut runs only from the sign-out button.
        AlertDialog.Builder(activity)
            .setTitle(R.string.account)
            .setMessage(UserRepository.getUserAccountEmail(activity))
            .setIcon(R.drawable.ic_account_logo)
            .setPositiveButton(R.string.sign_out) { _, _ -> onSignOut() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** The feature needs a higher plan: offers the plans screen. */
    fun premiumBottomSheetDialog(activity: Activity, message: String? = null) {
        // A null message keeps the layout's default text.
        val dialog = BottomSheetDialog(activity)
        val binding = BottomSheetPlanUpgradeAlertBinding.inflate(activity.layoutInflater)
        if (message != null) binding.messageText.text = message
        binding.btnViewPlans.setOnClickListener {
            // The plans screen is also started by class name, so it too fails only at run time if
            // that class moves.
            activity.startActivity(
                Intent().setClassName(activity, "com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans")
            )
            dialog.dismiss()
        }
        binding.closeAlert.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /** This plan is bought on the web: the sheet shows the pricing link to open or copy. */
    fun showSubscribeFromWebBottomSheet(activity: Activity) {
        val dialog = BottomSheetDialog(activity)
        val binding = WebSubcriptionBottomSheetBinding.inflate(activity.layoutInflater)
        // The link is shown as text. Opening it prefers an external browser and falls back to the
        // in-app web view when no app can handle it.
        binding.pricingLinkText.text = AppConstants.PRICING_PAGE_LINK
        binding.copyLink.setOnClickListener {
            (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("TorraFen", AppConstants.PRICING_PAGE_LINK))
            Toast.makeText(activity, activity.getString(R.string.link_copied), Toast.LENGTH_SHORT).show()
        }
        binding.btnViewPlans.setOnClickListener {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.PRICING_PAGE_LINK)))
            } catch (e: ActivityNotFoundException) {
                openWebPage(activity, AppConstants.PRICING_PAGE_LINK)
            }
            dialog.dismiss()
        }
        binding.closeAlert.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /** The app's social media pages; opening one marks the sheet as answered for good. */
    fun showFollowUsDialogBox(context: Context) {
        // Each icon's tap stores the flag before starting the browser, so the flag is set even
        // when no app can open the link.
        val dialog = BottomSheetDialog(context)
        val binding = SocialMediaBottomSheetBinding.inflate(android.view.LayoutInflater.from(context))
        mapOf(
            binding.imageViewFacebook to "https://www.facebook.com/torrafen",
            binding.imageViewInstagram to "https://www.instagram.com/torrafen",
            binding.imageViewTwitter to "https://twitter.com/torrafen",
            binding.imageViewLinkedIn to "https://www.linkedin.com/company/torrafen",
            binding.imageViewYoutube to "https://www.youtube.com/@torrafen"
        ).forEach { (icon, url) ->
            icon.setOnClickListener {
                PreferenceStorage.setPreferenceBoolean(context, AppConstants.IS_SOCIAL_MEDIA_BUTTON_CLICKED_KEY, true)
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                }
                dialog.dismiss()
            }
        }
        binding.closeAlert.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    // ---------------------------------------------------------------- rules shared by forms and quizzes

    /** Without the unlimited file-upload feature a form or quiz holds at most this many. */
    const val MAX_FILE_UPLOAD_QUESTIONS = 4

    /** A count as a whole percent of the total: 1 of 3 gives 33; no total gives 0. */
    fun calculatePercentage(count: Long, total: Long): Int = if (total > 0) (count * 100 / total).toInt() else 0

    /**
     * The dashboard sort over (modified, created, title) of each form, quiz or draft. The list is
     * shown from its end, so it starts there with the latest or the first title in alphabetical order.
     */
    fun sortDashboardItems(
        list: List<Any>,
        sortMethod: AppConstants.SORT_METHOD_DASHBOARD,
        fields: (Any) -> Triple<String?, String?, String?>
    ): List<Any> = when (sortMethod) {
        // A missing or non-numeric date counts as 0 and sorts first, so it shows last when the
        // list is read from its end.
        AppConstants.SORT_METHOD_DASHBOARD.MODIFIED_DATE -> list.sortedBy { fields(it).first?.toLongOrNull() ?: 0L }
        // Same rule as the modified date, applied to the creation date.
        AppConstants.SORT_METHOD_DASHBOARD.CREATED_DATE -> list.sortedBy { fields(it).second?.toLongOrNull() ?: 0L }
        // Sorted descending by trimmed, lower-cased title, so read from the end the titles run A
        // to Z whatever their case; e.g. "beta" and "Alpha" are kept as beta, alpha.
        AppConstants.SORT_METHOD_DASHBOARD.TITLE ->
            list.sortedByDescending { fields(it).third?.trim()?.lowercase(Locale.getDefault()) ?: "" }
    }

    // ---------------------------------------------------------------- question types

    /** The card layout of a question type. */
    fun getItemViewBinding(type: String?, activity: Activity): ViewBinding {
        val inflater = activity.layoutInflater
        // Each type belongs to exactly one branch. An unknown or null type gets the placeholder
        // layout instead of failing.
        return when (type) {
            // The types answered by typing, uploading or signing share the general card.
            AppConstants.SHORT_TEXT_QUESTION_TYPE, AppConstants.LONG_TEXT_QUESTION_TYPE, AppConstants.EMAIL_QUESTION_TYPE,
            AppConstants.NUMBER_QUESTION_TYPE, AppConstants.DATE_QUESTION_TYPE, AppConstants.TIME_QUESTION_TYPE,
            AppConstants.FILE_UPLOAD_QUESTION_TYPE, AppConstants.SIGNATURE_QUESTION_TYPE ->
                LayoutInflateTorraFenFormItemGeneralBinding.inflate(inflater, null, false)
            // Every option-based type shares the options card, including star, smiley, picture,
            // ranking and agreement.
            AppConstants.MULTIPLE_CHOICE_QUESTION_TYPE, AppConstants.CHECKBOX_CHOICE_QUESTION_TYPE,
            AppConstants.DROPDOWN_CHOICE_QUESTION_TYPE, AppConstants.STAR_RATING_SCALE_QUESTION_TYPE,
            AppConstants.SMILEY_QUESTION_TYPE, AppConstants.PICTURE_CHOICE_QUESTION_TYPE,
            AppConstants.RANKING_QUESTION_TYPE, AppConstants.AGREEMENT_QUESTION_TYPE ->
                LayoutInflateTorraFenFormItemOptionsBinding.inflate(inflater, null, false)
            AppConstants.MULTIPLE_CHOICE_GRID_QUESTION_TYPE, AppConstants.CHECKBOX_GRID_QUESTION_TYPE ->
                LayoutInflateTorraFenFormItemGridBinding.inflate(inflater, null, false)
            // Linear scale and slider each have a layout of their own.
            AppConstants.LINEAR_SCALE_QUESTION_TYPE -> LayoutInflateTorraFenFormItemLinearScaleBinding.inflate(inflater, null, false)
            AppConstants.SLIDER_QUESTION_TYPE -> LayoutInflateTorraFenFormItemSliderBinding.inflate(inflater, null, false)
            else -> LayoutInflateTorraFenFormItemGeneralDummyBinding.inflate(inflater, null, false)
        }
    }

    /** The group a question may change its type within: 0 text, 1 choices, 2 grid, -1 none. */
    fun getQuestionCategory(type: String): Int = when (type) {
        in AppConstants.FORM_ITEM_TEXT_LIST -> 0
        in AppConstants.FORM_CHOICE_TEXT_LIST -> 1
        in AppConstants.FORM_GRID_LIST -> 2
        else -> -1
    }

    /**
     * Category names are matched in lower case; anything but text or choices, including a
     * misspelling, gives the grid types.
     */
    private fun typesOfCategory(category: String): Array<String> = when (category.lowercase()) {
        "text" -> AppConstants.FORM_ITEM_TEXT_LIST
        "choices" -> AppConstants.FORM_CHOICE_TEXT_LIST
        else -> AppConstants.FORM_GRID_LIST
    }

    /**
     * Names here and icons below come from the same type array in the same order, so the two
     * arrays match by index.
     */
    fun getAllowedQuestionTypes(category: String, context: Context): Array<String> =
        typesOfCategory(category).map { getItemName(context, it) }.toTypedArray()

    fun getAllowedQuestionIcon(category: String): IntArray =
        typesOfCategory(category).map { getQuestionIcon(it) }.toIntArray()

    /** No divider rows in the type-change list. */
    fun getAllowedQuestionDivider(category: String): Array<String> = arrayOf()

    fun getItemName(context: Context, type: String?): String {
        // A type not listed returns at once without reading resources.
        val name = when (type) {
            AppConstants.SHORT_TEXT_QUESTION_TYPE -> R.string.short_answer
            AppConstants.LONG_TEXT_QUESTION_TYPE -> R.string.long_answer
            AppConstants.EMAIL_QUESTION_TYPE -> R.string.email
            AppConstants.NUMBER_QUESTION_TYPE -> R.string.number
            AppConstants.DATE_QUESTION_TYPE -> R.string.date_text
            AppConstants.TIME_QUESTION_TYPE -> R.string.time_text
            AppConstants.MULTIPLE_CHOICE_QUESTION_TYPE -> R.string.multiple_choice
            AppConstants.CHECKBOX_CHOICE_QUESTION_TYPE -> R.string.check_box
            AppConstants.DROPDOWN_CHOICE_QUESTION_TYPE -> R.string.drop_down
            AppConstants.STAR_RATING_SCALE_QUESTION_TYPE -> R.string.star_rating
            AppConstants.SMILEY_QUESTION_TYPE -> R.string.smile
            AppConstants.LINEAR_SCALE_QUESTION_TYPE -> R.string.linear_scale
            AppConstants.MULTIPLE_CHOICE_GRID_QUESTION_TYPE -> R.string.multiple_choice_grid
            AppConstants.CHECKBOX_GRID_QUESTION_TYPE -> R.string.checkbox_grid
            AppConstants.SLIDER_QUESTION_TYPE -> R.string.slider
            AppConstants.PICTURE_CHOICE_QUESTION_TYPE -> R.string.picture_choice
            AppConstants.AGREEMENT_QUESTION_TYPE -> R.string.agreement
            AppConstants.RANKING_QUESTION_TYPE -> R.string.ranking
            AppConstants.SIGNATURE_QUESTION_TYPE -> R.string.signature
            AppConstants.FILE_UPLOAD_QUESTION_TYPE -> R.string.file_upload
            AppConstants.SECTION_QUESTION_TYPE -> R.string.section
            else -> return ""
        }
        return context.getString(name)
    }

    /** The icon of a question type, 0 for none. */
    fun getQuestionIcon(type: String?): Int = when (type) {
        // Keep these branches in step with getItemName. A 0 result is not a drawable, so callers
        // must check for it before using it as an image.
        AppConstants.SHORT_TEXT_QUESTION_TYPE -> R.drawable.ic_short_text
        AppConstants.LONG_TEXT_QUESTION_TYPE -> R.drawable.ic_long_text
        AppConstants.EMAIL_QUESTION_TYPE -> R.drawable.ic_email
        AppConstants.NUMBER_QUESTION_TYPE -> R.drawable.ic_number
        AppConstants.DATE_QUESTION_TYPE -> R.drawable.ic_date
        AppConstants.TIME_QUESTION_TYPE -> R.drawable.ic_time
        AppConstants.MULTIPLE_CHOICE_QUESTION_TYPE -> R.drawable.ic_radio_button
        AppConstants.CHECKBOX_CHOICE_QUESTION_TYPE -> R.drawable.ic_check_box
        AppConstants.DROPDOWN_CHOICE_QUESTION_TYPE -> R.drawable.ic_arrow_round_drop_down
        AppConstants.STAR_RATING_SCALE_QUESTION_TYPE -> R.drawable.ic_star
        AppConstants.SMILEY_QUESTION_TYPE -> R.drawable.ic_emoji_like
        AppConstants.LINEAR_SCALE_QUESTION_TYPE -> R.drawable.ic_linear_scale
        AppConstants.MULTIPLE_CHOICE_GRID_QUESTION_TYPE -> R.drawable.ic_multiple_choice_grid
        AppConstants.CHECKBOX_GRID_QUESTION_TYPE -> R.drawable.ic_checkbox_grid
        AppConstants.SLIDER_QUESTION_TYPE -> R.drawable.ic_sliders
        AppConstants.PICTURE_CHOICE_QUESTION_TYPE -> R.drawable.ic_picture_qt
        AppConstants.AGREEMENT_QUESTION_TYPE -> R.drawable.ic_agreement
        AppConstants.RANKING_QUESTION_TYPE -> R.drawable.ic_ranking
        AppConstants.SIGNATURE_QUESTION_TYPE -> R.drawable.ic_signature
        AppConstants.FILE_UPLOAD_QUESTION_TYPE -> R.drawable.ic_file_upload
        AppConstants.SECTION_QUESTION_TYPE -> R.drawable.ic_section
        else -> 0
    }

    /** The star picture of a star-rating option: one star for the first option up to five. */
    fun getStarOptionIcon(index: Int): Int =
        arrayOf(R.drawable.one_star, R.drawable.two_star, R.drawable.three_star, R.drawable.four_star, R.drawable.five_star)
            .getOrElse(index) { R.drawable.five_star }

    /** The face of a smiley option, from worst to best. */
    fun getEmojiOptionIcon(index: Int): Int =
        arrayOf(
            R.drawable.ic_emoji_wrost, R.drawable.ic_emoji_dislike, R.drawable.ic_emoji_neural,
            R.drawable.ic_emoji_like, R.drawable.ic_emoji_best
        ).getOrElse(index) { R.drawable.ic_emoji_best }

    /** The five labels of a star-rating question, worst first. */
    fun getStarRatingOptionLabels(context: Context): List<ChoicesItem> =
        listOf(R.string.worst, R.string.not_good, R.string.neutral, R.string.good, R.string.very_good).map {
            // Each label is a new ChoicesItem with only its label set; the order matches
            // getStarOptionIcon, index 0 the worst.
            ChoicesItem().apply { label = context.getString(it) }
        }

    /** The index of a smart-option keyword ("Yes, No" ...) in OptionDataStorage. */
    fun getSelectedOptionKeywordPosition(keyword: String): Int = OptionDataStorage().optionKeyWords.indexOf(keyword)

    /** The dashboard sort that a saved sort label stands for; modified date when it is none of them. */
    fun getSortMethodBySortName(sortName: String, context: Context): AppConstants.SORT_METHOD_DASHBOARD = when (sortName) {
        // Labels are compared with this context's strings, so a label saved under another app
        // language falls back to modified date.
        context.getString(R.string.created_date) -> AppConstants.SORT_METHOD_DASHBOARD.CREATED_DATE
        context.getString(R.string.title) -> AppConstants.SORT_METHOD_DASHBOARD.TITLE
        else -> AppConstants.SORT_METHOD_DASHBOARD.MODIFIED_DATE
    }
}
