// Stand-in for a merged lambda class of library code under an invented name: kind 20 gives a zero scroll
// value, kinds 21 to 25 the descriptors of kotlinx.serialization.json's element serializers.
package lambdas

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

class IntProvider(val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            20 -> 0f
            21 -> JsonPrimitiveSerializer.descriptor
            22 -> JsonNullSerializer.descriptor
            23 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
            24 -> JsonObjectSerializer.descriptor
            else -> JsonArraySerializer.descriptor
        }
}
