package app.di

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** The event a dismissed input sends (DispatchLambda case 0). */
data object DismissEvent

typealias SealedSerializer = SealedClassSerializer<*>

/** Builds a sealed class's descriptor (DispatchLambda case 18): its type name and its value. */
class SealedDescriptorBuilder(val serializer: SealedSerializer, val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor("kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL)
        )
    }
}
