/*
 * Provides the small function objects that the conversation screen's frame composes: click
 * handlers, icon-button content, scaffold slots, the top bar's title and actions, and restarts
 * that re-run FocusComposeUtils calls with their stored arguments. The scaffold's top slot puts
 * the backdrop into a composition local, and the top bar's actions read it for the blurred
 * settings row, so those actions must compose beneath that provider. Colours travel as Long and
 * become Color by taking their bits as ULong. Each restart passes its stored changed with bit 0
 * set, in place of the value the runtime gives.
 */
package conversation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.di.ConversationEvent
import app.livedata.ComposeUtils
import app.ui.util.FocusComposeUtils
import app.ui.util.FocusComposeUtils.Companion.showTopLevelContent
import blur.BlurState
import composable.compose
import iconset.AppIcon
import platform.LinkHandler
import runtime.ComposerImpl
import theme.ThemeScope
import topbars.DialogHost

/** A click: kind 0 hands the link handler to [first] (the screen's event callback); kind 6 gives [first]'s value. */
@Suppress("UNCHECKED_CAST")
class ClickAction(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    /**
     * Any kind other than 0 is treated as a no-argument function, and its result is returned.
     */
    override fun invoke(): Any? = when (kind) {
        // Here first must accept a link handler and second must be one; the result is Unit.
        0 -> (first as (Any?) -> Unit).invoke(second as LinkHandler)
        else -> (first as () -> Any?).invoke()
    }
}

/** A status banner's click: sends which banner it was (0 active, 1 the chip, 2 idle) to [onEvent]. */
class EventClick(private val onEvent: (Any?) -> Unit, val kind: Int) : () -> Unit {
    /**
     * The kind itself is the event value, so the banners reach onEvent as the Ints 0, 1 and 2.
     */
    override fun invoke() = onEvent(kind)
}

/** An icon button's content: the icon in [tint], with its label after it when there is one. */
class IconActionContent(private val icon: AppIcon, private val label: String?, private val tint: Long) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Color(ULong) takes a packed Compose colour, so tint must already be in that packed
            // form.
            Icon(icon.vector, label, tint = Color(tint.toULong()))
            // With no label, the icon stands alone and its content description is null.
            if (label != null) Text(label, color = Color(tint.toULong()))
        }
    }
}

/** The scaffold's backdrop, for the top bar's settings row. */
private val LocalBackdrop = staticCompositionLocalOf<BlurState?> { null }

/** Kind 0: the scaffold's top slot, the conversation's top bar. */
class ScaffoldTopContent(val kind: Int, private val backdrop: BlurState, private val component: ConversationComponent, private val isActive: Boolean) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        // Any composable beneath this provider, such as TopBarActions, reads the backdrop from
        // LocalBackdrop; outside it, the local is null.
        CompositionLocalProvider(LocalBackdrop provides backdrop) {
            // The wrapped current composer gives the top bar the composer in effect inside the
            // provider.
            FocusComposeUtils.showConversationTopBar(0, component, ComposerImpl.wrap(currentComposer), Modifier, backdrop)
        }
    }
}

/** The scaffold's content: the conversation's frame, inside the scaffold's padding. */
class ScaffoldContent(
    private val contentPadding: PaddingValues,
    private val scope: ThemeScope,
    private val backdrop: BlurState,
    private val component: ConversationComponent,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * What reaches showTopLevelContent is the padding the scaffold passes at call time, with
     * changed 0.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) =
        scope.showTopLevelContent(backdrop, padding, component, Modifier, composer, 0)
}

/** The conversation's title in the top bar, in [contentColor]. */
class TopBarTitle(private val component: ConversationComponent, private val contentColor: Long) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        // collectAsState subscribes to the title flow, so a new title recomposes only this text; a
        // null title shows as empty.
        Text(component.getTitle().collectAsState().value.orEmpty(), color = Color(contentColor.toULong()))
    }
}

/** The top bar's actions: New chat, and the app conversation's settings row, whose menu opens the profile, the history (Activity) and the settings. */
class TopBarActions(private val component: ConversationComponent, private val contentColor: Long, private val title: State<*>) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        // Only the app's own conversation component has events and callbacks; with any other
        // implementation, no actions are drawn.
        val conversation = component as? app.di.ConversationComponent ?: return@compose
        // The New chat button is 112 dp wide and sends NewChat to the conversation.
        FocusComposeUtils.showBanner(
            iconset.Icons.add, "New chat", { conversation.handleEvent(ConversationEvent.NewChat) }, contentColor,
            Modifier.width(112.dp), ComposerImpl.wrap(currentComposer), 0,
        )
        // The !! needs a backdrop provided by ScaffoldTopContent above; composed anywhere else,
        // this line throws.
        ComposeUtils.BlurredSettingsRow(
            0, ComposerImpl.wrap(currentComposer), Modifier, LocalBackdrop.current!!, conversation.callbacks::onOpenProfile,
            { conversation.handleEvent(ConversationEvent.OpenHistory) }, { conversation.handleEvent(ConversationEvent.OpenSettings) }, false,
        )
    }
}

/** Recomposes FocusComposeUtils.showScaffoldComponent. */
class ScaffoldRestart(
    private val scope: ThemeScope, private val component: ConversationComponent, private val backdrop: BlurState,
    private val contentPadding: PaddingValues, private val isActive: Boolean, private val modifier: Modifier, private val changed: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Every stored argument is passed through unchanged, and only the changed flags are adjusted.
     */
    override fun invoke(composer: Composer, changed: Int) =
        FocusComposeUtils.showScaffoldComponent(scope, component, backdrop, contentPadding, isActive, modifier, composer, this.changed or 1)
}

/** Recomposes FocusComposeUtils.showEmptyState. */
class EmptyStateRestart(
    private val onEvent: (Any?) -> Unit, private val modifier: Modifier, private val tint: Long, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * defaults goes through as stored, so the re-run sees the same defaulted parameters as the
     * first call.
     */
    override fun invoke(composer: Composer, changed: Int) =
        FocusComposeUtils.showEmptyState(onEvent, modifier, tint, composer, this.changed or 1, defaults)
}

/** Recomposes FocusComposeUtils.showStatusBanner. */
class StatusBannerRestart(
    private val state: Boolean?, private val onEvent: (Any?) -> Unit, private val modifier: Modifier, private val tint: Long,
    private val changed: Int, private val defaults: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The state may be null and is passed as stored, along with defaults.
     */
    override fun invoke(composer: Composer, changed: Int) =
        FocusComposeUtils.showStatusBanner(state, onEvent, modifier, tint, composer, this.changed or 1, defaults)
}

/** Recomposes FocusComposeUtils.showBanner. */
class IconActionRestart(
    private val icon: AppIcon, private val label: String?, private val onClick: () -> Unit, private val tint: Long,
    private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * It re-runs with the same icon, label, click and tint, so the banner is drawn as before.
     */
    override fun invoke(composer: Composer, changed: Int) =
        FocusComposeUtils.showBanner(icon, label, onClick, tint, modifier, composer, this.changed or 1)
}

/** Recomposes FocusComposeUtils.Footer, the dialogs of [dialogHost]. */
class DialogsRestart(private val dialogHost: DialogHost, private val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Only the host is kept, so the footer reads the current dialogs from it each time it re-runs.
     */
    override fun invoke(composer: Composer, changed: Int) = FocusComposeUtils.Footer(dialogHost, composer, this.changed or 1)
}
