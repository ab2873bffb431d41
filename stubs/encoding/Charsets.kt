// Stand-in for the default charset constant under an invented name.
package encoding

import java.nio.charset.Charset

object Charsets {
    @JvmField val DEFAULT: Charset = kotlin.text.Charsets.UTF_8
}
