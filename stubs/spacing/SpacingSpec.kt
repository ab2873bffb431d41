// Stand-in for Compose's spaced-by arrangement under an invented name: [space] dp between the children of a row.
package spacing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class SpacingSpec(space: Float) : Arrangement.Horizontal by Arrangement.spacedBy(space.dp)
