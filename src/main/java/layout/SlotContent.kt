package layout

import androidx.compose.runtime.Composer

/**
 * A screen's content slot. Kind 2 is the image editor toolbar's middle slot, which holds nothing beside the
 * toolbar's own actions.
 */
class SlotContent(val kind: Int, val owner: Any?, @Suppress("UNUSED_PARAMETER") composer: Composer) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}
