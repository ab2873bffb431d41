// Stand-ins for the code highlighter's model classes and their generated serializers under obfuscated names,
// handing on to the served library (dev.snipme:highlights).
package ie

import dev.snipme.highlights.model.BoldHighlight
import dev.snipme.highlights.model.ColorHighlight
import dev.snipme.highlights.model.PhraseLocation

typealias c_2 = BoldHighlight

typealias k_2 = ColorHighlight

/** BoldHighlight's serializer. */
object a_2 {
    @JvmField
    val a = BoldHighlight.serializer()
}

/** ColorHighlight's serializer. */
object i_2 {
    @JvmField
    val a = ColorHighlight.serializer()
}

/** PhraseLocation's serializer. */
object l_2 {
    @JvmField
    val a = PhraseLocation.serializer()
}
