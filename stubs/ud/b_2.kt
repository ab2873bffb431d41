// Stand-in for kotlinx.serialization's ISO-8601 Instant serializer under an obfuscated name.
package ud

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
object b_2 : KSerializer<Instant> by Instant.serializer()
