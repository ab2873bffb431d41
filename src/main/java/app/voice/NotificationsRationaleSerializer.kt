/*
 * A hand-written kotlinx.serialization serializer for NotificationsRationale, which has one
 * Boolean element, isPermanentlyDenied, at index 0. The descriptor's serial name and element list
 * define the format on both sides: deserialize reads by index, and serialize writes only index 0.
 */
package app.voice

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object NotificationsRationaleSerializer : GeneratedSerializer<NotificationsRationale> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ai.x.grok.voice.GrokVoiceComponent.VoiceModePermissionRationale.Notifications", this, 1).apply {
            // The false argument is isOptional, so the element is declared as required.
            addElement("isPermanentlyDenied", false)
        }

    override fun childSerializers() = arrayOf<KSerializer<*>>(Boolean.serializer())

    /**
     * Elements are decoded until decodeElementIndex returns -1. An absent field leaves
     * isPermanentlyDenied false and seen at 0, and any index other than 0 throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): NotificationsRationale = decoder.decodeStructure(descriptor) {
        var isPermanentlyDenied = false
        // Bit mask of the elements that were present in the input
        var seen = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    isPermanentlyDenied = decodeBooleanElement(descriptor, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // seen goes in as the first constructor argument. For input holding isPermanentlyDenied
        // true it is 1, and for an empty object it is 0.
        NotificationsRationale(seen, isPermanentlyDenied)
    }

    override fun serialize(
        encoder: Encoder,
        value: NotificationsRationale,
    ) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.isPermanentlyDenied)
    }
}
