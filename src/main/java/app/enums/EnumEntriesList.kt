package app.enums

import java.io.Serializable
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries

/**
 * Wraps enum constants as a read-only list. Lookups rely on each constant sitting at the index
 * equal to its ordinal.
 */
class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) :
    AbstractList<T>(), EnumEntries<T>, Serializable {
    // Serialized through a proxy that keeps only the enum class
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)

    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        // Out-of-range indices throw IndexOutOfBoundsException with both the index and the size in
        // the message.
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // Enums have reference identity and there are never nulls in the list.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // A constant from a longer array has an ordinal past the end, so getOrNull yields null and
        // the result is -1.
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each constant appears at most once, so its last index equals its first.
     */
    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }
}
