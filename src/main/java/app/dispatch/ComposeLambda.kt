/*
 * Dispatches one Compose content body per id, so a single class stands in for many small
 * composable lambdas that differ only in what they draw and how they cast the two captured values,
 * ctx and extra. Each invoke receives the composer and a changed-flags integer. Every branch first
 * decides whether it may skip. It then either hands the captured values to a screen, panel or
 * widget call, or emits its own layout node and fills it. Branches that build nodes keep a fixed
 * order: start the reusable node, create or reuse it, set measure policy, locals, key hash and
 * modifier, compose children, then end the node. Ids from 12 upward, and any negative id, fall
 * through to the else branch.
 */
package app.dispatch

import ai.x.grok.main.GrokActivity
import align.Alignments
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.grok.ui.ConversationUiKt
import arrange.Arrangements
import arrange.BoxPolicies
import arrange.ColumnPolicies
import assets.IconAsset
import callbacks.CaptureLambda
import callbacks.SimpleLambda
import com.google.android.gms.internal.measurement.j2_2
import component.ScreenComponent
import composable.ComposableLambda
import composable.ComposableLambdas
import config.Config
import content.ProviderLambda
import dialogs.CaptionLambda
import font.FontFamilyHolder
import frame.TitleLambda
import handlers.ActivityLambda
import helpers.NodeHelpers
import icons.Icons
import input.InputState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import lazylayout.CachedItem
import lazylayout.ItemFactory
import lazylayout.ItemProvider
import lazylayout.ItemScope
import lazylayout.LayoutState
import lazylayout.LazyItems
import material.BoxContentScope
import material.ContentLocals
import material.ContentStyles
import material.SpatialState
import node.NodeSetters
import options.Options
import runtime.ComposerImpl
import runtime.ComposerUpdater
import runtime.Slots
import runtime.SnapshotState
import screens.ScreenContent
import selection.Selection
import semantics.SemanticsModifiers
import tabs.TabMode
import tabs.TabSelectLambda
import tabs.TabsModel
import text.TextStyles
import theme.Fonts
import theme.ThemeSettings
import util.ComposeUtil
import viewmodel.ChatViewModel
import widgets.Widgets

/**
 * Composable lambda bodies selected by [id], each using the captured [ctx] and [extra] values.
 */
class ComposeLambda(val id: Int, val ctx: Any?, val extra: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be the composer and p2 a Number carrying the changed flags; any other type fails
     * with ClassCastException. Every branch returns Unit, so the Any result carries no data.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (id) {
            0 -> {
                val composer = p1 as Composer
                // Skips only when the low two flag bits equal 2 and the composer reports it is
                // skipping; skipToGroupEnd then keeps the previous output. Example: p2 = 6 gives 6
                // and 3 = 2, so the body can be skipped; p2 = 0 gives 0, so the body always runs.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    ScreenContent.content(ctx as ScreenComponent, extra as Modifier, composer, 0)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
                    val c = composer as ComposerImpl
                    // The properties lambda lives in the composer's slot table. On the first
                    // composition rememberedValue returns Slots.Empty, so a SimpleLambda(4) is
                    // made and stored. Later passes reuse that same instance, which gives the
                    // semantics modifier a stable lambda.
                    c.startReplaceGroup(1849434622)
                    var remembered0 = c.rememberedValue()
                    if (remembered0 == Slots.Empty) {
                        remembered0 = SimpleLambda(4)
                        c.updateRememberedValue(remembered0)
                    }
                    val properties = remembered0 as Function1<*, *>
                    // Closes the replace group opened above. Start and end calls must pair, or the
                    // composer's group structure breaks.
                    c.end(false)
                    val semanticsModifier = SemanticsModifiers.semantics(modifier, false, properties)
                    // Options are rebuilt from Config.current() on every pass that runs the body;
                    // only the properties lambda is remembered.
                    val chatOptions = Options.create(Config.current(), null, 6)
                    val callback = ActivityLambda(4, extra as GrokActivity)
                    // The layout state comes from ctx and the activity for the callback from
                    // extra. Both casts fail if this lambda was built with other types.
                    j2_2.i(ctx as LayoutState, semanticsModifier, chatOptions, callback, c, 0)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val viewModel = extra as ChatViewModel
                    // ctx supplies the input state and extra the view model.
                    ConversationUiKt.conversationPanel(0, ctx as InputState, composer, null, viewModel)
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val c = composer as ComposerImpl
                // Here the body runs when shouldExecute agrees, given bit 0 of the flags and
                // whether the low two bits differ from 2. Otherwise skipToGroupEnd keeps what was
                // composed before.
                if (c.shouldExecute(flags and 1, changed)) {
                    val holder = ctx as ItemFactory
                    // The provider is fetched fresh from the factory on every pass, so item count
                    // and keys reflect its current contents.
                    val itemsProvider = holder.itemProvider.invoke() as ItemProvider
                    val state = extra as CachedItem
                    var idx = state.index
                    val count = itemsProvider.itemCount()
                    val key = state.key
                    // The cached index is stale when it is out of range or now points at another key
                    if (idx >= count || !itemsProvider.getKey(idx).equals(key)) {
                        // Example: a cached index of 5 with 5 items is out of range, so the key is
                        // looked up. If the key now sits at 2, state.index becomes 2 and item 2 is
                        // composed. A result of -1 leaves state.index unchanged and composes
                        // nothing.
                        idx = itemsProvider.getIndex(key)
                        if (idx != -1) {
                            state.index = idx
                        }
                    }
                    if (idx != -1) {
                        // The two branches use different group keys. This keeps the composer from
                        // matching a composed item's slots against the empty placeholder when an
                        // item disappears or comes back.
                        c.startReplaceGroup(-1664741271)
                        LazyItems.skippableItem(itemsProvider, holder.stateHolder, idx, state.key, c, 0)
                        c.end(false)
                    } else {
                        c.startReplaceGroup(-1664505826)
                        c.end(false)
                    }
                    val changed2 = c.changed(state)
                    var remembered4 = c.rememberedValue()
                    // The callback is rebuilt whenever the cached item object changes, so it
                    // always captures the current state.
                    if (changed2 || remembered4 == Slots.Empty) {
                        remembered4 = CaptureLambda(9, state)
                        c.updateRememberedValue(remembered4)
                    }
                    // The item's key and the remembered callback are handed to disposableEffect on
                    // every executed pass, even when the item was not found.
                    ComposerUpdater.disposableEffect(key, remembered4 as Function1<*, *>, c)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val c = composer as ComposerImpl
                if (c.shouldExecute(flags and 1, changed)) {
                    val content = ctx as ComposableLambda
                    val holder = extra as ItemScope
                    // extra is the receiver scope the content runs in.
                    content.invoke(holder, c, 0)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val chatState = ctx as ThemeSettings
                    // Binds the theme's contentValue to ContentLocals.local. The content, wrapped
                    // in ProviderLambda, is composed under that binding.
                    val provided = ContentLocals.local.provides(chatState.contentValue)
                    val content = extra as ComposableLambda
                    // The wrapper is stored under the fixed key -306062757. The key must stay
                    // distinct from the other keys used in this group.
                    val lambda2 = ComposableLambdas.remember(-306062757, ProviderLambda(content, 1), composer)
                    ComposerUpdater.provide(provided, lambda2, composer, 56)
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val arrangement = Arrangements.top
                    // Column policy with top arrangement and start alignment; the node emitted
                    // below lays out its children with it.
                    val policy = ColumnPolicies.column(arrangement, Alignments.start, composer, 0)
                    val c = composer as ComposerImpl
                    // The composite key hash identifies this position in the composition. It is
                    // written to the node only when inserting or when the stored value differs.
                    val compositeKey = c.compositeKeyHash.hashCode()
                    val localMap = c.currentLocals()
                    val finalModifier = ComposeUtil.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    // Emit the layout node: create it while inserting, otherwise reuse the existing one
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    // Policy and locals are set before the key hash and modifier. Every
                    // node-building branch in both dispatch classes uses this same order.
                    ComposerUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
                    ComposerUpdater.set(composer, localMap, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    // Writing the key hash only on insert or on change spares an update on
                    // ordinary recompositions.
                    if (c.inserting || c.rememberedValue() != compositeKey) {
                        NodeHelpers.updateKeyHash(compositeKey, c, compositeKey, keySetter)
                    }
                    ComposerUpdater.set(composer, finalModifier, NodeSetters.setModifier)
                    // Starts from the typography's titleStyle and supplies a font family from
                    // Fonts; the remaining arguments are passed as zero or null.
                    val textStyle = TextStyles.copy(ConversationUiKt.typography(composer).titleStyle, 0L, 0L,
                            Fonts.family(FontFamilyHolder.Companion), null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    // extra is the main text content, wrapped in TitleLambda and drawn with the
                    // title style built above.
                    val wrappedContent = ComposableLambdas.remember(-1007795589, TitleLambda(1, extra as Function2<*, *, *>), composer)
                    Widgets.styled(textStyle, 0L, 0L, null, null, null, 0L, null, null, 0L, wrappedContent, composer, 0, 6, 1022)
                    // This replace group surrounds the optional caption, so whether it is shown
                    // does not shift the slots that follow.
                    c.startReplaceGroup(-1083425043)
                    val title = ctx as Function2<*, *, *>?
                    if (title != null) {
                        val wrappedTitle = ComposableLambdas.remember(-1021934890, CaptionLambda(2, title), composer)
                        // The caption uses the caption style and the theme's secondaryColor.
                        Widgets.styled(ConversationUiKt.typography(composer).captionStyle, ConversationUiKt.colors(composer).secondaryColor,
                                0L, null, null, null, 0L, null, null, 0L, wrappedTitle, composer, 0, 6, 1020)
                    }
                    c.end(false)
                    // end(true) closes the node opened by startReusableNode, after end(false) has
                    // closed the caption group. Swapping the two would misnest the groups.
                    c.end(true)
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.l(Modifier, 18f)
                    val state = ctx as IconAsset
                    val title = extra as String
                    // Draws the icon from ctx with extra as its title string.
                    Icons.icon(state, title, modifier, 0L, false, composer, 384, 24)
                }
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    // ctx is the tabs model and extra the view model.
                    ConversationUiKt.conversationScreen(ctx as TabsModel, extra as ChatViewModel, modifier, composer, 384)
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val policy = BoxPolicies.box(Alignments.topStart, false)
                    val c = composer as ComposerImpl
                    val compositeKey = c.compositeKeyHash.hashCode()
                    val localMap = c.currentLocals()
                    val finalModifier = ComposeUtil.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposerUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
                    ComposerUpdater.set(composer, localMap, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    if (c.inserting || c.rememberedValue() != compositeKey) {
                        NodeHelpers.updateKeyHash(compositeKey, c, compositeKey, keySetter)
                    }
                    ComposerUpdater.set(composer, finalModifier, NodeSetters.setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val selection = extra as SnapshotState
                    // Selected index and items both come from the current value of the selection
                    // state in extra. Each read casts that value to Selection.
                    val selectedIndex = (selection.value as Selection).selectedIndex
                    val items = (selection.value as Selection).items
                    val mode = TabMode.Primary
                    c.startReplaceGroup(5004770)
                    val model = ctx as TabsModel
                    val modelChanged = c.changed(model)
                    var remembered5 = c.rememberedValue()
                    // onSelect is recreated only when the tabs model changes, so the selector gets
                    // a stable callback bound to the current model.
                    if (modelChanged || remembered5 == Slots.Empty) {
                        remembered5 = TabSelectLambda(model, 1)
                        c.updateRememberedValue(remembered5)
                    }
                    val onSelect = remembered5 as Function2<*, *, *>
                    c.end(false)
                    // TabMode.Primary and TabMode.Secondary are both passed to the selector.
                    // Choices come back through onSelect.
                    ComposeUtil.selector(selectedIndex, items, mode, onSelect, null, TabMode.Secondary, composer, 0, 16)
                    // The overlay's modifier is derived through the box scope with
                    // Alignments.overlayAnchor, so it is placed relative to this box.
                    ConversationUiKt.conversationOverlay(model,
                            androidx.compose.foundation.layout.c_2.i(boxScope.a(modifier, Alignments.overlayAnchor), 0.0f, -8f, 1),
                            composer, 0)
                    // Closes the box node after the selector and overlay have been composed into
                    // it.
                    c.end(true)
                }
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val c = composer as ComposerImpl
                if (c.shouldExecute(flags and 1, changed)) {
                    val styles = ctx as ContentStyles
                    val content = extra as Function2<*, *, *>
                    // The body style from ctx is provided to the content in extra.
                    ContentLocals.provide(styles.body, content, c, 0)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val c = composer as ComposerImpl
                if (c.shouldExecute(flags and 1, changed)) {
                    val modifier = Modifier
                    val policy = BoxPolicies.box(Alignments.topStart, false)
                    val compositeKey = c.compositeKeyHash.hashCode()
                    val localMap = c.currentLocals()
                    val finalModifier = ComposeUtil.materialize(c, modifier)
                    val factory = NodeSetters.nodeFactory
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposerUpdater.set(c, policy, NodeSetters.setMeasurePolicy)
                    ComposerUpdater.set(c, localMap, NodeSetters.setLocals)
                    val keySetter = NodeSetters.setKeyHash
                    if (c.inserting || c.rememberedValue() != compositeKey) {
                        NodeHelpers.updateKeyHash(compositeKey, c, compositeKey, keySetter)
                    }
                    ComposerUpdater.set(c, finalModifier, NodeSetters.setModifier)
                    val content = ctx as ComposableLambda
                    val holder = extra as BoxContentScope
                    // Content from ctx runs inside the box node with extra as its receiver scope
                    // and 6 as its flags. Its children therefore attach to this node, which
                    // end(true) then closes.
                    content.invoke(holder, c, 6)
                    c.end(true)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val c = composer as ComposerImpl
                // Reached by every id not matched above, including 12 from ComposeLambdaWrapper.
                // ctx must be a three-argument function that receives the spatial state, the
                // composer and the flags 6.
                if (c.shouldExecute(flags and 1, changed)) {
                    val fn3 = ctx as Function3<Any?, Any?, Any?, Any?>
                    val spatialState = extra as SpatialState
                    fn3.invoke(spatialState, c, 6)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
