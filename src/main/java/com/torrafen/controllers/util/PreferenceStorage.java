/*
 * Static getters and setters for string, boolean and int values. Each call opens the same
 * preferences file again, so the class holds no state and any Context from the same app sees the
 * same values. Setters save with commit(), which writes on the calling thread before returning.
 * Getters return the given default when the key is absent.
 */
package com.torrafen.controllers.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every value lives in the one private preferences file "torraFenKey". A key must always be
 * written and read with the same type.
 */
public class PreferenceStorage {
	public static void setPreferenceString(Context context, String key, String value) {
		SharedPreferences sharedPreferencesOBJ;
		SharedPreferences.Editor editor;

		sharedPreferencesOBJ = context.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE);
		editor = sharedPreferencesOBJ.edit();
		editor.putString(key, value);
		// commit() writes synchronously and returns whether the write succeeded; that result is
		// not read here.
		editor.commit();
	}

	public static String getPreferenceString(Context context, String key, String defaultValue) {
		SharedPreferences sharedPreferencesOBJ;

		sharedPreferencesOBJ = context.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE);
		// Returns defaultValue only when the key is missing; a stored null string comes back as
		// null.
		return sharedPreferencesOBJ.getString(key, defaultValue);
	}

	public static void setPreferenceBoolean(Context context, String key, boolean value) {
		SharedPreferences sharedPreferencesOBJ;
		SharedPreferences.Editor editor;

		sharedPreferencesOBJ = context.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE);
		editor = sharedPreferencesOBJ.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getPreferenceBoolean(Context context, String key, boolean defaultValue) {
		SharedPreferences sharedPreferencesOBJ;

		sharedPreferencesOBJ = context.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE);
		// SharedPreferences throws ClassCastException when the key holds a value of another type,
		// which is why a key must keep one type.
		return sharedPreferencesOBJ.getBoolean(key, defaultValue);
	}

	public static int getPreferenceInteger(Context context, String key, int defaultValue) {
		SharedPreferences sharedPreferencesOBJ;

		sharedPreferencesOBJ = context.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE);
		// Returns defaultValue when the key is missing, e.g. getPreferenceInteger(ctx, "k", 0)
		// gives 0 before any setPreferenceInteger for "k".
		return sharedPreferencesOBJ.getInt(key, defaultValue);
	}

	public static void setPreferenceInteger(Context context, String key, int value) {
		SharedPreferences sharedPreferencesOBJ;
		SharedPreferences.Editor editor;

		sharedPreferencesOBJ = context.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE);
		editor = sharedPreferencesOBJ.edit();
		editor.putInt(key, value);
		editor.commit();
	}
}
