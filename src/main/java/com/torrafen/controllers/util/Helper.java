/*
 * Static helpers used across the app's screens: JSON checks and lookups over lists of form objects
 * keyed by "_id", date and time formatting in the chosen language, question-type mapping to
 * layouts, labels and icons, offline response and counter persistence through PreferenceStorage,
 * and image downscaling to a file. Several values are process-wide mutable static state: the
 * new-response alert flags and counters, the lazily filled language list and the remote config
 * instance, which stays null until initializeFireBaseRemoteConfig runs. The date formatters call
 * getSelectedLanguage, so the saved language code decides month names and AM/PM text.
 * compressImage depends on getRealPathFromURI, calculateInSampleSize and getFilename.
 */
package com.torrafen.controllers.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.torrafen.R;
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener;
import com.torrafen.models.FormDataResultModel;
import com.torrafen.models.LanguageModel;
import com.torrafen.refactor.models.utilsModels.PictureStyleModel;
import com.torrafen.views.dialogs.PictureCardStyleDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Helper {

    /**
     * Mutable static flags that start true; because they are static, any value set lives for the
     * whole process and is shared by every caller.
     */
    public static boolean isFormControlScreenNewResponseAlertShown = true;
    public static boolean isQuizControlScreenNewResponseAlertShown = true;
    public static boolean isLaunchScreenNewResponseAlertShown = true;

    /**
     * Static pair holding one form id and its response count, shared process-wide like the flags
     * above.
     */
    public static String newResponseReceivedFormId = "";
    public static int newResponseReceivedResponseCount = 0;

    /**
     * Empty until the first getLanguageList call fills it; callers get this same list instance, so
     * any change they make is seen by everyone.
     */
    private static ArrayList<LanguageModel> languageList = new ArrayList<>();
    public static FirebaseRemoteConfig firebaseRemoteConfig = null;

    /**
     * Validity is decided by attempting a full parse; a JSONException means false, and the parsed
     * object is thrown away.
     */
    public static boolean isJSONObjectValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            return false;
        }
        return true;
    }

    public static boolean isValidJSONArray(String str) {
        try {
            new JSONArray(str);
        } catch (JSONException e) {
            return false;
        }
        return true;

    }

    /**
     * Instance method, unlike most here; an element that getString cannot read leaves its slot
     * null, so the result always has the input's length.
     */
    public String[] convertJSONArrayToArray(JSONArray jsonArray) {
        String[] arr = new String[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                arr[i] = jsonArray.getString(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arr;
    }

    /**
     * Three outcomes: same calendar day and same hour and minute gives the "now" string; same day
     * otherwise gives "Today " plus "hh:mm a", for example 10:15 today at 10:40 gives "Today 10:15
     * AM"; any other day uses "dd MMM yyyy", with ", hh:mm a" appended only when isTimeRequired is
     * true.
     */
    public static String convertMillisToDateTime(Context context, long timeInMillis, boolean isTimeRequired) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);

        String dateTimeValue;
        // The locale comes from the saved language code, so month abbreviations and the AM/PM
        // marker follow the app language rather than only the device.
        SimpleDateFormat simpleDateFormat = isTimeRequired ? new SimpleDateFormat("dd MMM yyyy, hh:mm a", getLocaleLanguage(context)) : new SimpleDateFormat("dd MMM yyyy", getLocaleLanguage(context));

        Calendar currentDate = Calendar.getInstance();
        if (calendar.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == currentDate.get(Calendar.DAY_OF_YEAR)) {
            String prefixString = context.getString(R.string.today) + " ";
            simpleDateFormat = new SimpleDateFormat("hh:mm a", getLocaleLanguage(context));
            if (calendar.get(Calendar.HOUR_OF_DAY) == currentDate.get(Calendar.HOUR_OF_DAY) && calendar.get(Calendar.HOUR_OF_DAY) == currentDate.get(Calendar.HOUR_OF_DAY) &&
                    calendar.get(Calendar.MINUTE) == currentDate.get(Calendar.MINUTE) && calendar.get(Calendar.MINUTE) == currentDate.get(Calendar.MINUTE)) {
                dateTimeValue = context.getString(R.string.now);
            } else {
                dateTimeValue = prefixString + simpleDateFormat.format(calendar.getTime());
            }
        } else {
            dateTimeValue = simpleDateFormat.format(calendar.getTime());
        }
        return dateTimeValue;
    }

    /**
     * Converts text such as "14:05" to "02:05 PM" using the default locale for the marker; input
     * that does not parse as "HH:mm" is returned unchanged.
     */
    public static String convert24HourTo12HourFormat(String time) {
        SimpleDateFormat f24Hrs = new SimpleDateFormat("HH:mm");
        SimpleDateFormat f12Hrs = new SimpleDateFormat("hh:mm a");
        Date date = null;
        try {
            date = f24Hrs.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) return time;
        return f12Hrs.format(date);
    }

    public static void sendFirebaseEvent(Context context, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * A null ConnectivityManager or no active network both yield false; only an active network
     * reporting connected yields true.
     */
    public static boolean isDeviceOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) networkInfo = connectivityManager.getActiveNetworkInfo();

        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Builds a new array keeping every entry whose "_id" differs from formId, ignoring case; null
     * inputs give an empty array, and if an entry cannot be read (for example it lacks "_id") the
     * scan stops and the entries kept so far are returned.
     */
    public static JSONArray removeFormFromListById(String formId, JSONArray dataList) {
        JSONArray filteredJArray = new JSONArray();

        if (dataList == null || formId == null) return filteredJArray;

        try {
            for (int i = 0; i < dataList.length(); i++) {
                if (!dataList.getJSONObject(i).getString("_id").equalsIgnoreCase(formId)) {
                    filteredJArray.put(dataList.getJSONObject(i));
                }
            }
        } catch (JSONException ignored) {
        }

        return filteredJArray;
    }

    /**
     * Returns the first entry whose "_id" equals formId exactly (case-sensitive, unlike
     * removeFormFromListById) together with its index; no match or a JSON read error gives null
     * rather than an empty model.
     */
    public static FormDataResultModel getFormDataById(String formId, JSONArray dataList) {

        FormDataResultModel dataResultModel = new FormDataResultModel();

        try {
            for (int i = 0; i < dataList.length(); i++) {
                JSONObject jsonObject = dataList.getJSONObject(i);
                if (jsonObject.getString("_id").equals(formId)) {
                    dataResultModel.formData = jsonObject;
                    dataResultModel.formIndex = i;
                    return dataResultModel;
                }
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return null;
    }

    /**
     * The key is the form id with a fixed suffix appended, so each form has its own counter; -1 is
     * returned when nothing has been stored for that form.
     */
    public static int getViewedFormResponseCount(Context context, String formId) {
        return PreferenceStorage.getPreferenceInteger(context, formId + "SH_RESPONSE_COUNT_PREFERENCE_KEY", -1);
    }

    public static void setViewedFormResponseCount(Context context, String formId, int responseCount) {
        PreferenceStorage.setPreferenceInteger(context, formId + "SH_RESPONSE_COUNT_PREFERENCE_KEY", responseCount);
    }

    /**
     * String switch, so a null type throws; any type not listed falls back to the dummy layout,
     * and the four choice-style types share the options layout.
     */
    public static int getItemView(String questionType) {
        switch (questionType) {
            case "SHORT_TEXT":
            case "LONG_TEXT":
            case "EMAIL":
            case "NUMBER":
            case "DATE":
            case "TIME":
                return R.layout.layout_inflate_survey_heart_form_item_general;
            case "STAR_RATING_SCALE":
            case "DROPDOWN_CHOICE":
            case "MULTIPLE_CHOICE":
            case "CHECKBOX_CHOICE":
                return R.layout.layout_inflate_survey_heart_form_item_options;
            case "SECTION":
                return R.layout.layout_inflate_survey_heart_form_item_section;
            default:
                return R.layout.layout_inflate_survey_heart_form_item_general_dummy;
        }
    }

    /**
     * Unknown types return an empty string rather than throwing.
     */
    public static String getItemName(Context context, String questionType) {
        switch (questionType) {
            case "SHORT_TEXT":
                return context.getString(R.string.short_answer);
            case "LONG_TEXT":
                return context.getString(R.string.long_answer);
            case "EMAIL":
                return context.getString(R.string.email);
            case "NUMBER":
                return context.getString(R.string.number);
            case "DATE":
                return context.getString(R.string.date_text);
            case "TIME":
                return context.getString(R.string.time_text);
            case "MULTIPLE_CHOICE":
                return context.getString(R.string.multiple_choice);
            case "CHECKBOX_CHOICE":
                return context.getString(R.string.check_box);
            case "DROPDOWN_CHOICE":
                return context.getString(R.string.drop_down);
            case "STAR_RATING_SCALE":
                return context.getString(R.string.star_rating);
            case "SECTION":
                return context.getString(R.string.section);
            default:
                return "";
        }
    }

    /**
     * SECTION has no icon here and, like any unknown type, returns 0, which is not a usable
     * drawable id.
     */
    public static int getQuestionIcon(String type) {
        switch (type) {
            case "SHORT_TEXT":
                return R.drawable.ic_short_text;
            case "LONG_TEXT":
                return R.drawable.ic_long_text;
            case "EMAIL":
                return R.drawable.ic_email;
            case "NUMBER":
                return R.drawable.ic_number;
            case "DATE":
                return R.drawable.ic_date;
            case "TIME":
                return R.drawable.ic_time;
            case "MULTIPLE_CHOICE":
                return R.drawable.ic_radio_button;
            case "CHECKBOX_CHOICE":
                return R.drawable.ic_check_box;
            case "DROPDOWN_CHOICE":
                return R.drawable.ic_arrow_round_drop_down;
            case "STAR_RATING_SCALE":
                return R.drawable.ic_star;
            default:
                return 0;
        }
    }

    /**
     * A null cursor falls back to the URI's own path; otherwise the media DATA column of the first
     * row is read, and any exception, such as that column being absent, yields an empty string.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        try {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return uri.getPath();
            } else {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String result = cursor.getString(idx);
                cursor.close();
                return result;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Produces five objects in order from worst to very good, each shaped as {"label": text}, so
     * index 0 corresponds to the lowest rating.
     */
    public static JSONArray getStarRatingOptionLabels(Context context) throws JSONException {
        JSONArray starRatingOptions = new JSONArray();
        String[] options = new String[]{context.getString(R.string.worst),
                context.getString(R.string.not_good), context.getString(R.string.neutral),
                context.getString(R.string.good), context.getString(R.string.very_good)};

        for (String option : options) {
            JSONObject object = new JSONObject();
            object.put("label", option);
            starRatingOptions.put(object);
        }

        return starRatingOptions;
    }

    public static boolean isStorageReadPermitted(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stored as a JSON string under "OFFLINE_RESPONSE_" plus the form id; the default is an empty
     * array's text, so a form with nothing saved, or with unparseable saved text, gives an empty
     * array.
     */
    public static JSONArray getOfflineResponseList(Context context, String formId) {
        JSONArray responseList = new JSONArray();
        try {
            responseList = new JSONArray(PreferenceStorage.getPreferenceString(context, "OFFLINE_RESPONSE_" + formId, new JSONArray().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseList;
    }

    /**
     * Overwrites the whole stored list for that form, so callers read, modify and write back the
     * full array.
     */
    public static void setOfflineResponseList(Context context, String formId, JSONArray arrayObject) {
        PreferenceStorage.setPreferenceString(context, "OFFLINE_RESPONSE_" + formId, arrayObject.toString());
    }

    /**
     * Pipeline: resolve a file path, read only the bounds, fit those bounds into the requested box
     * keeping aspect ratio, decode with a power-of-two sample size, draw into an exactly sized
     * bitmap, rotate per EXIF and write at quality 80 to a new file; an empty string is returned
     * when no path is found or decoding or allocation fails.
     */
    public static String compressImage(Context context, Uri sourceImageUri, int height, int width, Bitmap.CompressFormat compressFormat) {

        String imagePath = getRealPathFromURI(context, sourceImageUri);

        if (imagePath == null || imagePath.length() <= 0) return "";

        float maxWidth = width;
        float maxHeight = height;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: no pixels are loaded and bmp is null here, but outWidth and
        // outHeight are filled in for the sizing maths below.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        // A width of -1 makes the source width the limit, so only the height constraint can shrink
        // the image.
        if (width == -1) {
            maxWidth = actualWidth;
        }

        float imgRatio = 1;

        if (actualHeight > 0) {
            imgRatio = (float) actualWidth / actualHeight;
        }

        float maxRatio = maxWidth / maxHeight;

        // Worked example with a 4000x3000 source and a 1000x1000 box: imgRatio 1.33 exceeds
        // maxRatio 1, so width is pinned to 1000 and height scales by 0.25 to 750; an image
        // already inside the box keeps its size.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }

        // For the example above the sample size comes out as 4, so the decode yields about
        // 1000x750 instead of the full 4000x3000, which keeps memory low before the exact resize.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
            bmp = BitmapFactory.decodeFile(imagePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        if (bmp == null) return "";

        Bitmap scaledBitmap = null;

        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        if (scaledBitmap == null) return "";

        // After the real decode, outWidth and outHeight hold the decoded (subsampled) size, so
        // these ratios only cover the remaining gap between that and the target size.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The decoded bitmap is drawn centred on the target's midpoint, and the canvas matrix
        // scales it about that same point so it fills the target bitmap.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        // rotate the image according to its EXIF orientation

        ExifInterface exif;
        try {
            exif = new ExifInterface(imagePath);

            // EXIF values 6, 3 and 8 are the standard rotate-90, rotate-180 and rotate-270
            // orientations; any other value leaves the matrix as identity, so the copy is
            // unrotated.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String compressedImagePath = getFilename(context, compressFormat);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(compressedImagePath);
            scaledBitmap.compress(compressFormat, 80, out);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return compressedImagePath;
    }

    /**
     * Doubles the sample size while both halved dimensions divided by it still reach the requested
     * size; for 4000x3000 into 1000x750 the halves are 2000x1500, giving 2 then 4, and stopping
     * because 1500/8 is below 750.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                             int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while (((halfHeight / inSampleSize) >= reqHeight)
                    && ((halfWidth / inSampleSize) >= reqWidth)) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * From Android P onward the folder is under the app's internal files directory, before that
     * under external storage; the name is "sh_" plus the current millisecond time with a .png or
     * .jpg extension to match the format.
     */
    private static String getFilename(Context context, Bitmap.CompressFormat compressFormat) {
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
             file = new File(context.getFilesDir(), "TorraFen/Images");
        } else {
             file = new File(Environment.getExternalStorageDirectory().getPath(), "TorraFen/Images");
        }

        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }

        String uriSting;
        if (compressFormat.equals(Bitmap.CompressFormat.PNG)) {
            uriSting = (file.getAbsolutePath() + "/" + "sh_" + System.currentTimeMillis() + ".png");
        } else {
            uriSting = (file.getAbsolutePath() + "/" + "sh_" + System.currentTimeMillis() + ".jpg");
        }
        return uriSting;
    }

    /**
     * The account id comes from preferences and is joined with "_logo.png".
     */
    public static String getLogoFileName(Context context) {
        String preferenceStringAccountId = "";
        preferenceStringAccountId = PreferenceStorage.getPreferenceString(context, "SURVEY_HEART_CURRENT_ACCOUNT_KEY", preferenceStringAccountId);
        return preferenceStringAccountId + "_logo.png";
    }

    /**
     * Checks run top to bottom; in Volley NoConnectionError extends NetworkError, so it is caught
     * by the first branch, which shows the same message anyway. Any error type not listed,
     * including a plain VolleyError, returns null.
     */
    public static String handleVolleyError(Context context, VolleyError volleyError) {
        String errorMessage = null;

        if (volleyError instanceof NetworkError) {
            errorMessage = context.getString(R.string.no_connection);
        } else if (volleyError instanceof ServerError) {
            errorMessage = context.getString(R.string.server_error_alert);
        } else if (volleyError instanceof AuthFailureError) {
            errorMessage = context.getString(R.string.network_error_alert);
        } else if (volleyError instanceof ParseError) {
            errorMessage = context.getString(R.string.parsing_error_alert);
        } else if (volleyError instanceof NoConnectionError) {
            errorMessage = context.getString(R.string.no_connection);
        } else if (volleyError instanceof TimeoutError) {
            errorMessage = context.getString(R.string.connection_timeout_alert);
        }
        return errorMessage;
    }

    public static void saveSelectedLanguage(Context context, String languageCode) {
        PreferenceStorage.setPreferenceString(context, "SELECTED_LANGUAGE_CODE", languageCode);
    }

    /**
     * An empty stored value falls back to the device's default language code.
     */
    public static String getSelectedLanguage(Context context) {
        String languageValue = PreferenceStorage.getPreferenceString(context, "SELECTED_LANGUAGE_CODE", "");
        if (languageValue.length() == 0) {
            languageValue = Locale.getDefault().getLanguage();
        }
        return languageValue;
    }

    /**
     * Changes the JVM default locale and returns a new Context whose resources use it; the Context
     * passed in keeps its old configuration, so callers must use the returned one.
     */
    public static Context setLocaleLanguage(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);

        return context.createConfigurationContext(config);
    }

    private static Locale getLocaleLanguage(Context context) {
        return new Locale(getSelectedLanguage(context));
    }

    /**
     * Fills the list on first use only; later calls return the same instance with the same eleven
     * entries.
     */
    public static ArrayList<LanguageModel> getLanguageList() {
        if (languageList.size() == 0) {
            prepareLanguageList();
        }
        return languageList;
    }

    private static void prepareLanguageList() {
        languageList.add(new LanguageModel("English (Default)", "en"));
        languageList.add(new LanguageModel("Spanish (Española)", "es"));
        languageList.add(new LanguageModel("French (Française)", "fr"));
        languageList.add(new LanguageModel("Portuguese (Portuguesa)", "pt"));
        languageList.add(new LanguageModel("Indonesian (Bahasa Indonesia)", "in"));
        languageList.add(new LanguageModel("Tamil (தமிழ்)", "ta"));
        languageList.add(new LanguageModel("Marathi (मराठी)", "mr"));
        languageList.add(new LanguageModel("Hindi (हिन्दी)", "hi"));
        languageList.add(new LanguageModel("Telugu (తెలుగు)", "te"));
        languageList.add(new LanguageModel("Malayalam (മലയാളം)", "ml"));
        languageList.add(new LanguageModel("Persian (فارسی)", "fa"));
    }

    /**
     * "en" returns false before the list is searched, so only the other listed codes yield true
     * and unlisted codes yield false.
     */
    public static boolean isDefaultLanguageSupported(String languageCode) {
        if (languageCode.equals(Locale.ENGLISH.getLanguage())) {
            return false;
        }
        ArrayList<LanguageModel> languageList = getLanguageList();
        for (LanguageModel languageModel : languageList) {
            if (languageModel.languageCode.equals(languageCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs its setup only while the shared field is null, so repeated calls do nothing; defaults
     * come from the XML resource and fetches are limited to one per 1800 seconds, with both
     * settings applied asynchronously.
     */
    public static void initializeFireBaseRemoteConfig() {
        if (firebaseRemoteConfig == null) {
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // set in-app defaults
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(30 * 60) // 30 mins
                    .build();
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        }
    }

    /**
     * Finds a form by "_id" ignoring case, then searches that form's "choices" array for an
     * element whose "_id" matches questionId; forms that match but lack the element are skipped
     * and scanning continues. No match or a JSON error yields an empty object, never null.
     */
    public static JSONObject getQuestionOptionObject(String formId, String questionId, JSONArray dataList) {
        try {
            JSONObject formData;
            for (int i = 0; i < dataList.length(); i++) {
                formData = dataList.getJSONObject(i);

                if (formData.getString("_id").equalsIgnoreCase(formId)) {
                    if (formData.has("choices")) {
                        JSONArray choices = formData.getJSONArray("choices");
                        for (int j = 0; j < choices.length(); j++) {
                            if (choices.getJSONObject(j).getString("_id").equalsIgnoreCase(questionId)) {
                                return choices.getJSONObject(j);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * A questionObject without a "choices" array throws inside the try and so also yields an empty
     * object.
     */
    public static JSONObject getOptionObject(JSONObject questionObject, String selectedId) {
        try {
            JSONArray optionJsonArray = questionObject.getJSONArray("choices");

            for (int j = 0; j < optionJsonArray.length(); j++) {
                if (optionJsonArray.getJSONObject(j).getString("_id").equalsIgnoreCase(selectedId)) {
                    return optionJsonArray.getJSONObject(j);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Forms with no version field, or a null form, count as supported; a numeric version of 1.0 or
     * lower passes, for example 1.5 fails, and a value that cannot be read as a number also
     * returns false.
     */
    public static boolean isFormSupported(JSONObject formObject) {
        if (formObject == null || !formObject.has("web_app_version")) return true;
        try {
            if (1.0 >= formObject.getDouble("web_app_version")) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void showMaximumQuestionsReachedAlert(Context context) {
        PictureStyleModel pictureStyleModel = new PictureStyleModel();
        pictureStyleModel.title = context.getString(R.string.question_limit_reached);
        pictureStyleModel.message = context.getString(R.string.reached_limit_for_number_of_questions);
        pictureStyleModel.positiveButtonText = context.getString(R.string.ok);
        pictureStyleModel.imageId = R.drawable.ic_warning_white_vector;

        PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(context, pictureStyleModel);
        // The listener is placed on the model after the dialog is built with it; the positive
        // action dismisses the captured dialog and the negative action does nothing.
        pictureStyleModel.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                pictureCardStyleDialog.dismiss();
            }

            @Override
            public void triggerNegativeButtonAction() {

            }
        };
        pictureCardStyleDialog.show();
    }

    /**
     * monthOfYear is zero-based as Calendar requires (0 is January); only the date fields are set,
     * so the hour, minute, second and millisecond of the current time are kept.
     */
    public static long getTimeInMillis(int dayOfMonth, int monthOfYear, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        return calendar.getTimeInMillis();
    }

    /**
     * Parses "dd-MM-yyyy" text to local midnight of that day; if parsing fails the Date created at
     * the start remains, so the current time is returned.
     */
    public long getMillisFromDate(String dateFormat) {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            date = formatter.parse(dateFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * The result is truncated to a whole number before returning, so total 3 and value 2 give 66.0
     * rather than 66.67; a total of zero or less, or a negative value, gives 0.
     */
    public static float calculatePercentage(int total, int value) {
        if (total > 0 && value >= 0) {
            return (int) (((float) value / total) * 100);
        }
        return 0;
    }
}
