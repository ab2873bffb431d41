// Stand-in for the date-time library's ISO-8601 instant serializer under an obfuscated name:
// hands on to kotlinx.serialization's.
package ud

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import yf.h_2

@OptIn(kotlin.time.ExperimentalTime::class)
object b_2 : KSerializer<h_2> by h_2.serializer()
