// Stand-in for Compose foundation's RoundedCornerShape under an invented name: corners of a radius in dp.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import graphics.Personality

object RoundedShapes {
    @JvmStatic
    fun rounded(radius: Float): Personality = Personality(RoundedCornerShape(radius.dp))
}
