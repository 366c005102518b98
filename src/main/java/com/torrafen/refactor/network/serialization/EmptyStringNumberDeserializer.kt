/*
 * Gson deserializer that turns a JSON string or number into a Double, Long or Int, chosen by the
 * constructor's targetType, and maps null, empty text and unparsable text to null.
 */
package com.torrafen.refactor.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

// Parses values of a specific number type that may arrive as strings.
// Null, empty or unparsable values are interpreted as null.
class EmptyStringNumberDeserializer(
    private val targetType: Class<out Number>
) : JsonDeserializer<Number?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Number? {
        return if (json == null || json.isJsonNull) {
            null
        } else {
            try {
                val stringValue = json.asString
                if (stringValue.isNotEmpty()) {
                    // targetType must be a primitive class such as Int::class.javaPrimitiveType. A
                    // boxed class reaches the else branch, and its JsonParseException is not
                    // caught here.
                    when (targetType) {
                        Double::class.javaPrimitiveType -> json.asString.toDouble()
                        Long::class.javaPrimitiveType -> json.asString.toLong()
                        Int::class.javaPrimitiveType -> json.asString.toInt()
                        else -> throw JsonParseException("Unsupported type: ${targetType.name}")
                    }
                } else {
                    null
                }
            } catch (e: NumberFormatException) {
                null
            }
        }
    }
}
