/*
 * Reads and writes a ServerJournalEntry as a structure with one optional, nullable element,
 * userCreateResult, and hands that element's value to UserCreateResultSerializer. Decoding loops
 * over the element indices the format reports, then passes a bit mask of the elements seen to the
 * ServerJournalEntry constructor along with the value. Encoding skips the element when it is null
 * unless the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.ServerJournalEntry
import com.x.thrift.onboarding.task.service.flows.thriftjava.UserCreateResult
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ServerJournalEntrySerializer : GeneratedSerializer<ServerJournalEntry> {
  /**
   * The element is declared optional (true), so input that omits it still decodes.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.x.thrift.onboarding.task.service.flows.thriftjava.ServerJournalEntry", this, 1).apply {
    addElement("userCreateResult", true)
  }

  /**
   * The nullable wrapper lets the child serializer list admit a null userCreateResult.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UserCreateResultSerializer.nullable)

  override fun deserialize(decoder: Decoder): ServerJournalEntry {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    var userCreateResult: UserCreateResult? = null
    var reading = true
    // Bit mask of the fields that were read
    var seenFields = 0
    while (reading) {
      // The decoder returns -1 once the structure has no more elements, and any index other than
      // -1 or 0 ends decoding with UnknownFieldException.
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        -1 -> reading = false
        0 -> {
          // The previous value is passed in so the decoder can merge or replace it if the element
          // repeats, and the cast narrows the result to UserCreateResult?.
          userCreateResult = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, UserCreateResultSerializer, userCreateResult) as UserCreateResult?
          seenFields = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // An omitted element and an explicit null both leave userCreateResult null, but the mask
    // differs: input without the element gives ServerJournalEntry(0, null), and an explicit null
    // gives ServerJournalEntry(1, null).
    return ServerJournalEntry(seenFields, userCreateResult)
  }

  override fun serialize(encoder: Encoder, value: ServerJournalEntry) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // The optional field is written only when set or when defaults are encoded
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.userCreateResult != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 0, UserCreateResultSerializer, value.userCreateResult)
    compositeEncoder.endStructure(descriptor)
  }
}
