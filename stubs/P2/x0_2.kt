// Stand-in for Compose foundation's text layout state under an obfuscated name: d() = its layout result (null before
// the first layout), whose c = the coordinates the text was placed at.
package P2

import androidx.compose.ui.layout.LayoutCoordinates

class x0_2 {
    class Result {
        @JvmField var c: LayoutCoordinates? = null
    }

    var result: Result? = null

    fun d(): Result? = result
}
