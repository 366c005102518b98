/*
 * A Function0 that holds off one of several computations until invoked: popup handling in two list
 * adapters, a LiveRealm call, a map from element names to element indexes, and the building of
 * polymorphic, enum and singleton serialization descriptors. The id and both values are fixed at
 * construction, and nothing is stored on the dispatcher between invocations, so each call repeats
 * its work. Each branch casts the two values itself, and their order differs from branch to
 * branch.
 */
package app.listeners

import android.widget.PopupWindow
import com.torrafen.refactor.adapters.answers.AnswersListAdapter
import com.torrafen.refactor.adapters.responses.ResponsesOverviewAdapter
import descriptors.EnumKind
import descriptors.ObjectKind
import descriptors.PolymorphicTypeKind
import descriptors.TypeDescriptor
import io.realm.kotlin.internal.InternalConfiguration
import io.realm.kotlin.internal.LiveRealm
import java.util.LinkedHashMap
import jsonformat.AlternativeNames
import jsonformat.JsonFormat
import kotlin.collections.J_2
import kotlinx.serialization.json.internal.F_2
import kotlinx.serialization.json.internal.t_2
import polymorphic.PolymorphicDescriptorBuilder
import polymorphic.PolymorphicTypeSerializer
import serializers.EnumTypeDescriptor
import serializers.EnumValuesSerializer
import serializers.SingletonDescriptorBuilder
import serializers.SingletonSerializer

// Runs the deferred computation selected by id with the two captured values.
class ThunkDispatcher(val id: Int, val first: Any, val second: Any) : Function0<Any> {
    /**
     * Every branch's result is returned as Any, so callers must cast it. A value of the wrong type
     * for the id fails with ClassCastException only at invocation. Any id other than 0 through 5
     * takes the last branch.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> AnswersListAdapter.handleActiveInactivePopup(
                first as PopupWindow, second as AnswersListAdapter.ActiveInactiveViewHolder
            )
            1 -> ResponsesOverviewAdapter.handleActiveInactivePopup(
                first as PopupWindow, second as ResponsesOverviewAdapter.ActiveInactiveViewHolder
            )
            2 -> LiveRealm.a(first as InternalConfiguration, second as LiveRealm)
            3 -> {
                val descriptor = first as TypeDescriptor
                val json = second as JsonFormat
                // A LinkedHashMap keeps names in the order they are added, so an element's
                // annotation names come before its lowercased own name.
                val map = LinkedHashMap<String, Int>()
                // Names are lowercased only for enums decoded case-insensitively
                val caseInsensitive =
                    json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == EnumKind
                t_2.d(descriptor, json)
                val elementsCount = descriptor.elementsCount
                // Example: with case-insensitive enum decoding, an element "Red" at index 0 that
                // has the alternative name "ROUGE" passes "rouge" and then "red" to t_2.a with
                // index 0. Without that setting only "ROUGE" is passed, unchanged, and the
                // element's own name is not added.
                for (index in 0 until elementsCount) {
                    val annotations = descriptor.getElementAnnotations(index).filterIsInstance<AlternativeNames>()
                    val alternativeNames = J_2.X(annotations) as AlternativeNames?
                    if (alternativeNames != null) {
                        val names = alternativeNames.names
                        // An annotation whose names array is null is skipped, the same as a
                        // missing annotation.
                        if (names != null) {
                            for (name in names) {
                                t_2.a(map, descriptor, if (caseInsensitive) name.lowercase() else name, index)
                            }
                        }
                    }
                    // The element's own name goes in only in the case-insensitive case; otherwise
                    // only alternative names reach the map.
                    val lowercaseName = if (caseInsensitive) descriptor.getElementName(index).lowercase() else null
                    if (lowercaseName != null) {
                        t_2.a(map, descriptor, lowercaseName, index)
                    }
                }
                // If nothing was added, a shared empty map is returned in place of the
                // LinkedHashMap.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            4 -> {
                val serialName = first as String
                val serializer = second as PolymorphicTypeSerializer
                // Here the serial name is the first value and the serializer the second, the
                // reverse of id 5. An empty TypeDescriptor array is passed along with the
                // polymorphic builder.
                F_2.e(
                    serialName,
                    PolymorphicTypeKind,
                    arrayOf<TypeDescriptor>(),
                    PolymorphicDescriptorBuilder(serializer, 0)
                )
            }
            5 -> {
                val serializer = first as EnumValuesSerializer
                val serialName = second as String
                // A custom descriptor on the serializer takes precedence. Otherwise a new
                // EnumTypeDescriptor is built from values on every invocation, and it is not
                // stored back on the serializer.
                var descriptor = serializer.customDescriptor
                if (descriptor == null) {
                    val values = serializer.values
                    // Its size comes from values.size, and the names are added in the order of
                    // values, each with false as the second argument.
                    val enumDescriptor = EnumTypeDescriptor(serialName, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                descriptor
            }
            else -> {
                val serialName = first as String
                val serializer = second as SingletonSerializer
                // Same shape as id 4, but with ObjectKind and a SingletonDescriptorBuilder made
                // from the singleton serializer.
                F_2.e(
                    serialName,
                    ObjectKind,
                    arrayOf<TypeDescriptor>(),
                    SingletonDescriptorBuilder(serializer, 0)
                )
            }
        }
    }
}
