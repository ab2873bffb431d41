// Stand-in for the date-time library's ISO-8601 instant serializer under an obfuscated name:
// hands on to kotlinx.serialization's.
package ud

import kotlin.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
@OptIn(kotlin.time.ExperimentalTime::class)
object b_2 : KSerializer<Instant> by Instant.serializer()
