/*
 * Reads and writes a ServerJournal as a structure with one required element, serverJournalEntries.
 * Its list serializer is the value of the first entry of ServerJournal.childSerializers rather
 * than being named here. Decoding uses the same index loop and bit mask as the entry serializer,
 * and encoding writes the list on every call.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.ServerJournal
import com.x.thrift.onboarding.task.service.flows.thriftjava.ServerJournalEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ServerJournalSerializer : GeneratedSerializer<ServerJournal> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.x.thrift.onboarding.task.service.flows.thriftjava.ServerJournal", this, 1).apply {
    // The element is declared not optional (false), so formats treat it as required.
    addElement("serverJournalEntries", false)
  }

  /**
   * The descriptor's child list, the decode loop and serialize all read this same childSerializers
   * entry, which keeps the list serializer defined in one place.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ServerJournal.childSerializers[0].value)

  override fun deserialize(decoder: Decoder): ServerJournal {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    val keys = ServerJournal.childSerializers
    var serverJournalEntries: List<ServerJournalEntry>? = null
    var reading = true
    // Bit mask of the fields that were read
    var seenFields = 0
    while (reading) {
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        -1 -> reading = false
        0 -> {
          // keys[0].value supplies the list serializer, and the previously decoded list is passed
          // through so the decoder can merge or replace it.
          serverJournalEntries = compositeDecoder.decodeSerializableElement(descriptor, 0, keys[0].value, serverJournalEntries) as List<ServerJournalEntry>?
          seenFields = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // If the element never appears, the list stays null and seenFields stays 0. The loop itself
    // does not reject this case, and both values go to the ServerJournal constructor as they are.
    return ServerJournal(seenFields, serverJournalEntries)
  }

  override fun serialize(encoder: Encoder, value: ServerJournal) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Unlike ServerJournalEntrySerializer, there is no shouldEncodeElementDefault check here, so
    // the list is written even when it is empty.
    compositeEncoder.encodeSerializableElement(descriptor, 0, ServerJournal.childSerializers[0].value, value.serverJournalEntries)
    compositeEncoder.endStructure(descriptor)
  }
}
