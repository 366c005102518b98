/*
 * Stateless helpers that build text from strings and numbers, plus a few small numeric, list,
 * animation and callback utilities. Methods whose names start with append write into the
 * StringBuilder they are given, so the caller's builder changes. The join and concat methods build
 * a new String. The builderOf and builderWith methods start a fresh builder and return the builder
 * itself so callers can keep appending.
 */
package app.listeners

import android.net.Uri
import android.widget.ImageView

// Shared string and StringBuilder helpers.
object TextUtils2 {
    /**
     * Returns nothing; the caller reads the result from its own builder, which gets the strings in
     * argument order.
     */
    fun appendThree(builder: StringBuilder, first: String, second: String, third: String) {
        with(builder) { append(first); append(second); append(third) }
    }

    fun appendFour(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        with(builder) { append(first); append(second); append(third); append(fourth) }
    }

    fun concat(first: String, second: String): String = with(first) { this + second }
    fun concat(first: String, second: String, third: String): String = with(first) { this + second + third }
    /**
     * Maps linearly: value 5, origin 1, factor 2 and offset 3 give (5 - 1) * 2 + 3 = 11. A factor
     * of 0 always gives offset.
     */
    fun rescale(value: Float, origin: Float, factor: Float, offset: Float): Float =
        with(value) { (this - origin) * factor + offset }
    /**
     * Counting starts at 1, so 1 gives the last element and list.size gives the first. An offset
     * of 0, or one above the size, gives an index outside the list, which standard lists reject
     * with IndexOutOfBoundsException.
     */
    fun getFromEnd(offsetFromEnd: Int, list: List<*>): Any? = list[list.size - offsetFromEnd]

    // The expression name is part of the call shape and is not used here.
    fun appendCharToString(c: Char, expressionName: String, builder: StringBuilder): String {
        // The char stays in the caller's builder, and the returned String is the builder's whole
        // contents, not just c: a builder holding "ab" with c 'x' returns "abx".
        builder.append(c)
        return builder.toString()
    }

    /**
     * The value comes first among the parameters but is written after the prefix: joinInt(7,
     * "id=") gives "id=7".
     */
    fun joinInt(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()
    fun joinInt(prefix: String, value: Int, suffix: String): String =
        StringBuilder(prefix).append(value).append(suffix).toString()
    /**
     * joinInts("(", 3, ", ", 4, ")") gives "(3, 4)".
     */
    fun joinInts(prefix: String, first: Int, middle: String, second: Int, suffix: String): String =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
    fun joinLong(prefix: String, value: Long): String = StringBuilder(prefix).append(value).toString()
    fun joinUri(prefix: String, uri: Uri): String = StringBuilder(prefix).append(uri).toString()
    fun join(prefix: String, value: String): String = StringBuilder(prefix).append(value).toString()
    fun join(prefix: String, first: String, second: String): String =
        StringBuilder(prefix).append(first).append(second).toString()
    /**
     * This and the next three append to the caller's builder and return its full contents, so any
     * earlier text in the builder is included.
     */
    fun appendIntCharToString(builder: StringBuilder, value: Int, c: Char): String =
        builder.append(value).append(c).toString()
    fun appendLongStringToString(builder: StringBuilder, value: Long, suffix: String): String =
        builder.append(value).append(suffix).toString()
    /**
     * The Int is appended before the suffix even though it is the last parameter: a builder
     * holding "n=" with suffix "px" and value 12 returns "n=12px".
     */
    fun appendIntStringToString(builder: StringBuilder, suffix: String, value: Int): String =
        builder.append(value).append(suffix).toString()
    fun appendStringsToString(builder: StringBuilder, first: String, second: String): String =
        builder.append(first).append(second).toString()
    /**
     * The Long comes first among the parameters, yet the output reads prefix, value, suffix.
     */
    fun builderWith(value: Long, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    // Only the last argument ends up in the builder.
    fun builderOf(
        sequence: CharSequence,
        sequenceName: String,
        other: CharSequence,
        otherName: String,
        content: CharSequence
    ): StringBuilder = StringBuilder().append(content)

    /**
     * This overload and the Function2 one below work like the one above: the function is never
     * invoked and every argument except content is ignored.
     */
    fun builderOf(
        sequence: CharSequence,
        sequenceName: String,
        function: Function1<*, *>,
        functionName: String,
        content: CharSequence
    ): StringBuilder = StringBuilder().append(content)

    fun builderOf(
        sequence: CharSequence,
        sequenceName: String,
        function: Function2<*, *, *>,
        functionName: String,
        content: CharSequence
    ): StringBuilder = StringBuilder().append(content)

    fun builderOf(text: String): StringBuilder = StringBuilder().append(text)
    fun builderWith(prefix: String, value: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)
    fun builderWith(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
    fun builderOf(first: String, second: String): StringBuilder = StringBuilder().append(first).append(second)
    fun builderWith(prefix: String, first: String, second: String): StringBuilder =
        StringBuilder(prefix).append(first).append(second)
    fun invokeWithSum(first: Int, second: Int, function: Function1<Int, *>) {
        // The sum uses Int arithmetic and wraps on overflow, so Int.MAX_VALUE plus 1 reaches the
        // function as Int.MIN_VALUE. Whatever the function returns is discarded.
        function.invoke(first + second)
    }
    /**
     * Animates to an absolute rotation, not by a relative amount, so calling it again with the
     * same degrees leaves the view where the first call put it.
     */
    fun rotateView(view: ImageView, degrees: Float) = view.animate().rotation(degrees).start()
    /**
     * Returns normally only for null; any non-null value, of any type, throws a ClassCastException
     * with no message.
     */
    fun throwIfNotNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }
}
