package com.torrafen.refactor.utils

import android.content.Context
import android.widget.Toast
import com.google.gson.JsonObject

/**
 * Small helpers called both as ExtensionUtils.f(x, ...) and, once imported, as x.f(...). Each pair
 * shares its JVM signature, so the extension form carries a @JvmName.
 */
object ExtensionUtils {

    fun showShortToast(context: Context?, message: String?) {
        context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmName("showShortToastOn")
    fun Context.showShortToast(message: String?) = showShortToast(this, message)

    fun showLongToast(context: Context?, message: String?) {
        context ?: return
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    @JvmName("showLongToastOn")
    fun Context.showLongToast(message: String?) = showLongToast(this, message)

    /** A missing number counts as 0. */
    fun getNonNull(value: Int?): Int = value ?: 0

    @JvmName("getNonNullOf")
    fun Int?.getNonNull(): Int = this ?: 0

    fun getNonNullLong(value: Long?): Long = value ?: 0L

    @JvmName("getNonNullLongOf")
    fun Long?.getNonNullLong(): Long = this ?: 0L

    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    @JvmName("toArrayListOf")
    fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)

    /** The member as a Boolean, or null when it is missing, JSON null or not a boolean. */
    fun JsonObject.getBooleanOrNull(key: String): Boolean? =
        get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean

    /** The member as a String, or null when it is missing, JSON null or not a primitive. */
    fun JsonObject.getStringOrNull(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString
}
