// Stand-ins for kotlinx.serialization's sealed and object kinds under invented names.
package kinds

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

@OptIn(ExperimentalSerializationApi::class)
val SealedKind: SerialKind = PolymorphicKind.SEALED

val SingletonKind: SerialKind = StructureKind.OBJECT
