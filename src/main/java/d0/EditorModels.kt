package d0

import androidx.compose.ui.graphics.Color

/** The colours of the image editor's top bar. */
data class W0_2(val container: Color, val content: Color)

/** An image the editor made. */
data class E_2(val url: String)

/** The editor's result: [a] holds the image it made, if any. */
class O_2(@JvmField val a: Result) {
    class Result(private val image: E_2?) {
        fun a(): E_2? = image
    }
}

/** A value the editor's controls set (the aspect ratio). */
data class Y0_2(val value: String)

/** A photo picked for the editor, by its URL. */
data class r0_2(val photoUrl: String)
