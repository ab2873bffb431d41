package icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import composable.compose
import iconset.AppIcons

/** The status chip's leading icon: the idle shape. */
class ChipIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) { Icon(AppIcons.idleIcon.vector, null) }
}
