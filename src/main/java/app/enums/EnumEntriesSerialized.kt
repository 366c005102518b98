/*
 * Serialization proxy for an enum entries list: it keeps only the enum class of the array and,
 * when read back, rebuilds the list from that class's constants.
 */
package app.enums

import java.io.Serializable

class EnumEntriesSerialized<T : Enum<T>>(entries: Array<T>) : Serializable {
    private val elementClass: Class<T>

    init {
        @Suppress("UNCHECKED_CAST")
        elementClass = entries::class.java.componentType as Class<T>
    }

    private fun readResolve(): Any = EnumEntriesList(elementClass.enumConstants)

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
