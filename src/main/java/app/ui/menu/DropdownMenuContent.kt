/*
 * Packs five composable bodies into one Function3, and kind, fixed at construction, picks which
 * one runs. The generic slots subject, extra, callback and flag mean different things per kind and
 * are cast back on each call, so a slot holding the wrong type throws ClassCastException during
 * composition. Every branch takes the Composer from p2. Kinds 0 and 3 also read change bits from
 * p3 to skip work, and kinds 0, 1 and 2 keep their click handlers in remembered slots. Kind 4
 * returns a Modifier; every other kind returns Unit.
 */
package app.ui.menu

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import nodes.NodeCompanion as Role
import app.animation.SelectModeLambda
import app.chat.ChatMessage
import app.compose.ComposeHelpers
import app.model.OptionGroup
import app.modes.AlternateMode
import app.modes.CustomMode
import app.modes.ModeMenuState
import app.modes.OptionSelection
import app.modes.StandardMode
import app.schedule.ScheduleState
import app.ui.SwitchLambda
import app.ui.actions.ToggleLambda
import app.ui.border.Borders
import app.ui.color.Colors
import app.ui.components.MenuComponents
import app.ui.components.MessageActions
import app.ui.effects.Highlights
import app.ui.icons.AppIcons
import app.ui.panel.PanelState
import app.ui.shape.Shapes
import app.ui.text.StringResources
import app.ui.theme.AppTheme
import app.ui.widgets.Widgets
import kotlinx.coroutines.CoroutineScope

class DropdownMenuContent(val kind: Int, val subject: Any?, val extra: Any?, val callback: Any?, val flag: Boolean) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Kind 1 puts group in subject, selection in extra and onChange in callback, the same slots
     * the kind 1 branch casts them back from.
     */
    constructor(group: OptionGroup, onChange: Function1<Any?, Any?>,
                selection: OptionSelection, flag: Boolean) : this(1, group, selection, onChange, flag)

    /**
     * Kind 3: message, onClick and modifier fill subject, extra and callback, and flag passes
     * straight to MessageActionItem.
     */
    constructor(message: ChatMessage, onClick: () -> Unit, modifier: Modifier, flag: Boolean) : this(3, message, onClick, modifier, flag)

    /**
     * Kind 4 reorders its arguments: label into subject, onClick into extra, role into callback
     * and enabled into flag. Kinds 0 and 2 have no helper constructor and use the primary one.
     */
    constructor(enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Any?) : this(4, onClickLabel, onClick, role, enabled)

    // Each kind is a separate composable lambda body sharing this class.
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Any kind other than 0 to 3 falls to the else body, so it behaves as kind 4.
        return when (this.kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when the masked bits equal 16 and the composer allows skipping. For
                // example, changed 16 can skip, while 17 (low bit set) always recomposes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (option in (subject as ModeMenuState).options) {
                        // With flag set, restricted options get no menu item at all.
                        if (flag && option.isRestricted()) {
                            continue
                        }
                        composer.startReplaceGroup(371305770)
                        val label: String = when (option) {
                            is StandardMode -> ComposeHelpers.stringResourceInGroup(composer, 342564615, 2131820892, composer, false)
                            is AlternateMode -> ComposeHelpers.stringResourceInGroup(composer, 342567680, 2131820896, composer, false)
                            is CustomMode -> {
                                composer.startReplaceGroup(2029765883)
                                // Three known keys map to string resources; any other key shows
                                // option.name unchanged.
                                val text = when (option.key) {
                                    "extremely-spicy-or-crazy" -> ComposeHelpers.stringResourceInGroup(composer, 342577535, 2131820897, composer, false)
                                    "normal" -> ComposeHelpers.stringResourceInGroup(composer, 342583008, 2131820894, composer, false)
                                    "extremely-crazy" -> ComposeHelpers.stringResourceInGroup(composer, 342580445, 2131820893, composer, false)
                                    else -> {
                                        // An empty group keeps this fallback emitting a group,
                                        // just as the resource branches do.
                                        composer.startReplaceGroup(342585653)
                                        composer.endReplaceGroup()
                                        option.name
                                    }
                                }
                                composer.endReplaceGroup()
                                text
                            }
                            else -> throw ComposeHelpers.noWhenBranchMatched(342563766, composer, false)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1746271574)
                        val action = extra as () -> Unit
                        val onSelect = callback as Function1<Any?, Any?>
                        // Uses `or` rather than `||` so every changed call runs and records its
                        // current value; short-circuiting would leave the later slots stale.
                        val invalid = composer.changed(action) or composer.changed(onSelect) or composer.changedInstance(option)
                        var onClick = composer.rememberedValue()
                        // Composer.Empty means nothing is stored yet, as on first composition, so
                        // a handler is built even when no input changed.
                        if (invalid || onClick === Composer.Empty) {
                            onClick = SelectModeLambda(action, onSelect, option, 22)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        // The remembered handler is passed on, so the same instance survives
                        // recompositions until action, onSelect or option changes.
                        MenuComponents.MenuItem(label, onClick as () -> Unit, composer, 0)
                    }
                }
                Unit
            }
            1 -> {
                val composer = p2 as Composer
                // Kind 1 has no skip check and recomposes its picker on every call.
                composer.startReplaceGroup(-1633490746)
                val onChange = callback as Function1<Any?, Any?>
                val group = subject as OptionGroup
                val invalid = composer.changed(onChange) or composer.changedInstance(group)
                var onSelect = composer.rememberedValue()
                if (invalid || onSelect === Composer.Empty) {
                    // Picking "x" calls onChange(OptionSelection(group, "x")). The picked value is
                    // cast to String?, so a non-string value throws.
                    onSelect = { option: Any? -> onChange(OptionSelection(group, option as String?)) }
                    composer.updateRememberedValue(onSelect)
                }
                composer.endReplaceGroup()
                // flag and null are forwarded to OptionPicker together with the current selection
                // taken from extra.
                MenuComponents.OptionPicker(subject as OptionGroup, onSelect as Function1<Any?, Any?>, extra as OptionSelection, flag, null, composer, 0)
                Unit
            }
            2 -> {
                val composer = p2 as Composer
                val icon = AppIcons.actionIcon
                val textColor = AppTheme.colors(composer).textColor
                val label = StringResources.load(composer, 2131820970)
                val spacing = 12f
                // spacing (12f) is used here and again in the c_2.k call further down.
                val padded = androidx.compose.foundation.layout.c_2.o(Modifier, 0.0f, 0.0f, spacing, 8f, 3)
                val shape = Shapes.rounded
                // Clips to the rounded shape and applies the ScheduleState highlight. It then
                // passes the background colour at 0.4 alpha, and a 1f border in borderColor, with
                // that same shape.
                val decorated = Borders.border(
                    androidx.compose.foundation.a_2.b(
                        Highlights.highlight(Widgets.clip(padded, shape), subject as ScheduleState, null, composer, 2),
                        Colors.withAlpha(0.4f, AppTheme.colors(composer).backgroundColor),
                        shape
                    ),
                    1f,
                    AppTheme.colors(composer).borderColor,
                    shape
                )
                val role = Role.Button
                composer.startReplaceGroup(-1746271574)
                val enabled = flag
                val panel = extra as PanelState
                val scope = callback as CoroutineScope
                // The toggle handler is rebuilt when enabled, panel or scope changes, using the
                // same non-short-circuit `or` as kind 0.
                val invalid = composer.changed(enabled) or composer.changed(panel) or composer.changedInstance(scope)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ToggleLambda(4, panel, scope, enabled)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // Role.Button and the remembered handler go to a_2.f and 48f goes to d_2.l; the
                // icon and label are drawn in the theme text colour.
                Widgets.IconLabel(
                    icon,
                    label,
                    androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.d_2.l(
                            androidx.compose.foundation.a_2.f(decorated, false, null, role, onClick as () -> Unit, 11),
                            48f
                        ),
                        spacing
                    ),
                    textColor,
                    false,
                    composer,
                    0,
                    16
                )
                Unit
            }
            3 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the bits under mask 6 are clear, the caller left the scope's state unknown,
                // so it is compared here: 4 marks it changed and 2 unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // Example: changed 16 with an unchanged scope becomes 18, and 18 and 0x13 is 18,
                // so it skips if allowed. A changed scope gives 20, which masks to 16, so it
                // recomposes.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the scope bits (mask 0xe) are passed down as MessageActionItem's change
                    // flags.
                    MessageActions.MessageActionItem(scope, subject as ChatMessage, extra as () -> Unit, callback as Modifier, flag, composer, changed and 0xe, 0)
                }
                Unit
            }
            else -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(-756081143)
                // The current Indication decides whether a remembered interaction source is needed
                // below.
                val indication = composer.consume(androidx.compose.foundation.d_2.a) as Indication?
                val interactionSource: MutableInteractionSource?
                // Node-based indications do not need their own interaction source.
                if (indication is IndicationNodeFactory) {
                    composer.startReplaceGroup(-1604682242)
                    composer.endReplaceGroup()
                    interactionSource = null
                } else {
                    composer.startReplaceGroup(-1604549624)
                    val value = composer.rememberedValue()
                    // Reuses the stored source across recompositions; a new one is created only
                    // when the slot is still empty.
                    interactionSource = (if (value === Composer.Empty) ComposeHelpers.rememberInteractionSource(composer) else value) as MutableInteractionSource?
                    composer.endReplaceGroup()
                }
                // Maps the slots back: flag as enabled, subject as label, callback as role and
                // extra as onClick.
                val modifier = androidx.compose.foundation.a_2.c(Modifier, interactionSource, indication, flag, subject as String?, callback as Role?, extra as () -> Unit)
                composer.endReplaceGroup()
                modifier
            }
        }
    }
}
