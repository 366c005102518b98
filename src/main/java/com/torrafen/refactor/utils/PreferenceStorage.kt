/*
 * Wraps Android SharedPreferences with static getters and setters for booleans, ints, strings and
 * string sets; each call fetches the preferences object afresh and reads or writes one key.
 * Getters return the caller's default when the key is absent, and the variants taking a nullable
 * context degrade rather than throw when no context is given. Single-value setters write
 * synchronously with commit, while the string-set setter queues its write with apply.
 */
package com.torrafen.refactor.utils

import android.content.Context

/**
 * Every method reads and writes the single private file "torraFenKey", so a key is only seen
 * through this class or that same file name.
 */
class PreferenceStorage {
    companion object {
        fun getPreferenceBoolean(context: Context?, preferenceKey: String?, defaultPreference: Boolean): Boolean {
            val preferences =
                context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
            // With a null context this yields false even when the default is true.
            return preferences != null && preferences.getBoolean(preferenceKey, defaultPreference)
        }

        fun getPreferenceInteger(
            context: Context,
            preferenceKey: String?,
            defaultPreferenceInteger: Int
        ): Int {
            val preferences =
                context.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
            return preferences.getInt(preferenceKey, defaultPreferenceInteger)
        }

        fun getPreferenceString(context: Context?, preferenceKey: String?, defaultPreferenceString: String?): String {
            val preferences =
                context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
            // toString on the nullable result means a null context, or a null default for a
            // missing key, comes back as the four-letter text "null" rather than as null.
            return preferences?.getString(preferenceKey, defaultPreferenceString).toString()
        }

        fun getPreferenceStringSet(context: Context?, preferenceKey: String?, defaultSet: Set<String>): Set<String> {
            val preferences =
                context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
            // Starting from the default means a null context or a null stored set both return
            // defaultSet.
            var preferenceSet: Set<String> = defaultSet
            if (preferences != null) {
                val storedSet = preferences.getStringSet(preferenceKey, defaultSet)
                if (storedSet != null) {
                    preferenceSet = storedSet
                }
            }
            return preferenceSet
        }

        fun setPreferenceBoolean(context: Context?, preferenceKey: String?, preference: Boolean) {
            val preferences =
                context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
            val editor = preferences?.edit()
            editor?.putBoolean(preferenceKey, preference)
            // commit writes to disk before returning; with a null context the whole call does
            // nothing.
            editor?.commit()
        }

        fun setPreferenceInteger(context: Context, preferenceKey: String?, preferenceInteger: Int) {
            val preferences =
                context.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putInt(preferenceKey, preferenceInteger)
            editor.commit()
        }

        fun setPreferenceString(context: Context, preferenceKey: String?, preferenceString: String?) {
            val preferences =
                context.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putString(preferenceKey, preferenceString)
            editor.commit()
        }

        fun setPreferenceStringSet(
            context: Context,
            preferenceKey: String?,
            stringSet: Set<String?>
        ) {
            val preferences = context.getSharedPreferences(
                "torraFenKey", Context.MODE_PRIVATE
            )
            val edit = preferences.edit()
            edit.putStringSet(preferenceKey, stringSet)
            // apply returns before the disk write finishes, unlike the other setters.
            edit.apply()
        }
    }
}
