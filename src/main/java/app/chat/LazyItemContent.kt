package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.footer.ListFooter

/**
 * Item content that draws [ListFooter] unless the recomposition can be skipped.
 */
object LazyItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, intValue: Int) {
        // Skips only when bit 4 of the flags is set, bit 0 is clear and the composer allows
        // skipping. Otherwise the footer is drawn.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ListFooter(composer, 0)
        }
    }
}
