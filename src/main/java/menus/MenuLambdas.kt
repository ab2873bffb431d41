package menus

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder as D

/** Re-runs AbstractComposeDecoder.conversationItem. */
@Suppress("UNCHECKED_CAST")
class ItemRestart(
    private val item: history.ConversationEntry, private val onClick: Function1<Any?, Any?>, private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = D.conversationItem(item, onClick, modifier, composer, this.changed or 1)
}

/** Re-runs AbstractComposeDecoder.emptyTasks. */
class EmptyStateRestart(private val modifier: Modifier, private val onCreateTask: functions.Action, private val changed: Int, val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = D.emptyTasks(this.changed or 1, composer, modifier, onCreateTask)
}

/** A click that hands [item] to [onClick]; with a kind instead (16) it asks the feed for its next page. */
class ItemClick(private val onClick: Function1<Any?, Any?>, private val item: Any?, private val kind: Int = -1) : actions.ClickAction {
    constructor(onClick: Function1<Any?, Any?>, kind: Int) : this(onClick, null, kind)

    override fun invoke(): Any? = onClick(if (kind == 16) app.imagefeed.LoadMoreRequested else item)
}

/**
 * A callback that hands its value on to [target]: a picked date (kind 20), the feed's first visible index as a scroll
 * event (23), or the download permission's answer (24: granted retries the download).
 */
class ForwardingCallback(private val target: Function1<Any?, Any?>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        23 -> target(app.imagefeed.ItemScrolled(value as Int))
        24 -> if (value == true) target(app.imagefeed.LightboxDownloadClicked) else Unit
        else -> target(value)
    }
}
