/*
 * Holds seventeen bodies of the compose screen behind one Function2, and the opcode picks which
 * one runs: 0 through 16, with any other value falling to the last branch. Each constructor stores
 * up to three captured values in argument, secondArgument and thirdArgument, and invoke casts them
 * to the types its branch expects, so a constructor call must pair an opcode with values of
 * matching types or the cast throws ClassCastException. Every branch except 12 takes a Composer
 * and a changed bitmask, and skips its work when the composer allows it. Otherwise it either emits
 * layout nodes through a shared start-node, set-properties, end-node sequence, or calls a shared
 * widget with callbacks kept in remembered slots. Branch 12 is not composable: it cancels a
 * previous Job and launches a search.
 */
package app.ui.screens

import actions.ClickLambda
import alignment.Alignments
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import base.Callback
import buttons.Buttons
import callbacks.ActionCallback
import callbacks.StateCallback
import checks.Preconditions
import composeui.UiFunctions
import content.ContentLambda
import coroutines.Builders
import coroutines.Job
import dialogicons.DialogIcons
import dividers.Dividers
import drawing.LayerLambda
import editor.EditorField
import editor.EditorOverlay
import editor.PreviewStrip
import editor.TextRanges
import errors.WhenErrors
import fonts.FontWeights
import formatting.FormatText
import graphics.Colors
import icons.PickerIcons
import items.ItemLambda
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.ColumnScopeInstance
import layout.IntrinsicSize
import layout.RowScopeInstance
import layout.SpacerLayout
import links.LinkAction
import material.ColorSchemes
import material.DatePickerHeadlines
import material.DatePickerPaddings
import material.DateSelection
import material.ItemDimensions
import material.ItemScope
import material.PaddingConstants
import material.Texts
import material.Typographies
import model.FieldValue
import model.StripStyle
import node.NodeSetters
import nodesupport.NodeUpdates
import palette.Palette
import palette.PaletteFactory
import palette.PaletteLocals
import panels.PanelLambda
import panes.PaneContent
import panes.PaneHost
import panes.PaneState
import pickers.PickerDialogState
import platform.InspectionLocals
import querying.SearchTask
import runtime.ComposerImpl
import runtime.MutableState
import runtime.State
import runtime.Updaters
import scopes.Scope
import scrolling.ScrollStateHolder
import search.SearchController
import sections.SectionViews
import semantics.SemanticRole
import state.EditorState
import state.OverlayState
import strings.Strings
import styles.ContentStyles
import system.DarkThemeCheck
import textstyle.TextAlignment
import theme.ThemeLocals
import theme.ThemeMode
import themes.UiHelpers
import tokens.StyleTokens
import units.TextUnits
import visual.LayerState

/**
 * Composable lambda bodies of the compose screen; [opcode] selects the body that runs.
 */
class ComposeScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Stores the three values in parameter order, so any opcode whose branch reads argument,
     * secondArgument and thirdArgument in that order can use this constructor.
     */
    constructor(any: Any?, any2: Any?, any3: Any?, i: Int) {
        this.opcode = i
        this.argument = any
        this.secondArgument = any2
        this.thirdArgument = any3
    }

    /**
     * The state goes into thirdArgument and the callback into secondArgument, which is the reverse
     * of the parameter order. This suits branches that cast secondArgument to a function and
     * thirdArgument to a MutableState, such as the default branch with its toggle and expanded
     * flag.
     */
    constructor(any: Any?, state: MutableState<*>, callback: Callback, i: Int) {
        this.opcode = i
        this.argument = any
        this.thirdArgument = state
        this.secondArgument = callback
    }

    /**
     * Fixes the opcode at 14 and places the list in argument, the click function in secondArgument
     * and the style in thirdArgument, which is exactly how branch 14 casts them.
     */
    constructor(function1: Function1<*, *>, selectedAttachments: List<*>, data: StripStyle) {
        this.opcode = 14
        secondArgument = function1
        argument = selectedAttachments
        thirdArgument = data
    }

    /**
     * Read only by the when in invoke. It is set once in every constructor and never changes, so a
     * given instance always runs the same body.
     */
    @JvmField
    val opcode: Int

    /**
     * The three captured values are untyped, and what each one holds depends entirely on opcode.
     * Each branch documents its own casts, and a branch may leave one of them unused.
     */
    @JvmField
    val argument: Any?

    @JvmField
    val secondArgument: Any?

    @JvmField
    val thirdArgument: Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // These three are computed for every opcode, including branches that never use them. They
        // are shared by the column, box and row-weight helpers in several branches.
        val columnScope = ColumnScopeInstance.INSTANCE
        val start = Alignments.Start
        val topStart = Alignments.TopStart
        // Each branch returns Unit after composing, except branch 12, which returns the result of
        // launching the search.
        when (opcode) {
            // Shows pages (argument) and posts (secondArgument) in a centered column.
            // thirdArgument is a MutableState holding the selected ContentTab, and the header and
            // list below both read it.
            0 -> {
                val composer = first as Composer
                // The low two bits of the changed mask are 2 only when no parameter is reported as
                // changed. Only in that case, and only if the composer is skipping, is the whole
                // body skipped. Example: changed 6 gives 6 and 3 = 2, so the body may skip;
                // changed 1 gives 1, so it always runs.
                if (((second as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f)
                val centerHorizontally = Alignments.CenterHorizontally
                // The column places its children from the top and centers them horizontally.
                val measurePolicy = ColumnLayout.measurePolicy(Arrangements.Top, centerHorizontally, composer, 48)
                val composerImpl = composer as ComposerImpl
                // The key hash, the local map and the materialized modifier are read before the
                // node starts, so they describe the position of this group in the enclosing
                // composition.
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = UiFunctions.materializeModifier(composer, modifier)
                val factory = NodeSetters.Constructor
                // Emits the column node
                composerImpl.startReusableNode()
                // On the first composition, inserting is true and a new node is built from the
                // factory. On later passes the existing node is reused. Either way the node stays
                // open until the matching end(true) at the end of this branch.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy, local map and modifier are pushed to the node on every pass
                // that reaches here. The key hash follows a separate rule.
                Updaters.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
                Updaters.set(composer, localMap, NodeSetters.SetCompositionLocalMap)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                // The key hash is written only on insertion, or when the slot value differs from
                // the current hash. This avoids an update on recompositions where the hash is
                // unchanged.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updaters.set(composer, materialized, NodeSetters.SetModifier)
                val pages = argument as List<*>
                val pagesEmpty = pages.isEmpty()
                val posts = secondArgument as List<*>
                val postsEmpty = posts.isEmpty()
                // This replace group wraps the whole header section, so the header's three layouts
                // (tabs, single header, nothing) can switch between passes without misaligning
                // later slots. It is closed after the if/else.
                composerImpl.startReplaceGroup(62152946)
                val tabState = thirdArgument as MutableState<Any?>
                // When both lists are non-empty, tabs are shown. When exactly one is non-empty, a
                // fixed header is shown and the tab is forced to match. When both are empty, no
                // header is shown and tabState is left as it was.
                if (!pagesEmpty || !postsEmpty) {
                    if (!pagesEmpty && !postsEmpty) {
                        // Both lists present: let the user switch between them
                        composerImpl.startReplaceGroup(1926876395)
                        SectionViews.sectionHeader(null, null, composer, 0, 3)
                        val selectedIndex = (tabState.value as ContentTab).index
                        val tabs = ContentTab.entries
                        val label = ContentTabLabel.INSTANCE
                        composerImpl.startReplaceGroup(5004770)
                        // Composer.Empty marks a slot that has never been written, so
                        // SelectTabLambda is created on the first pass and then reused. No
                        // changed() check guards it, so the instance captured with the first
                        // tabState is kept.
                        var onSelect = composerImpl.rememberedValue()
                        if (onSelect === Composer.Empty) {
                            onSelect = SelectTabLambda(tabState, 0)
                            composerImpl.updateRememberedValue(onSelect)
                        }
                        val function = onSelect as Function2<*, *, *>
                        composerImpl.end(false)
                        // The selector receives the index stored in the current tab, every
                        // ContentTab entry, the label object and the remembered select callback.
                        // The index is read from tabState.value during composition, so a selection
                        // change recomposes this group.
                        UiFunctions.tabSelector(selectedIndex, tabs, label, function, null, null, composer, 3072, 48)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(1927526031)
                        if (!pagesEmpty) {
                            composerImpl.startReplaceGroup(1927637693)
                            SectionViews.sectionHeader(null, Strings.stringResource(composer, 2131820756), composer, 0, 1)
                            // Writing the state during composition forces the Pages tab whenever
                            // only pages exist, so the list below shows them even if Posts had
                            // been chosen earlier. Example: pages=[a], posts=[] gives Pages and
                            // ordinal 0, so pageList runs.
                            tabState.value = ContentTab.Pages
                            composerImpl.end(false)
                        } else {
                            composerImpl.startReplaceGroup(1927829149)
                            SectionViews.sectionHeader(null, Strings.stringResource(composer, 2131820758), composer, 0, 1)
                            // This is the mirror case. With pages=[] and posts=[b], the tab
                            // becomes Posts, whose ordinal is 1, so postList runs below.
                            tabState.value = ContentTab.Posts
                            composerImpl.end(false)
                        }
                        composerImpl.end(false)
                    }
                }
                composerImpl.end(false)
                // The divider is drawn on every pass, including when both lists are empty and no
                // header was shown.
                Dividers.divider(composer, 0)
                // Ordinal 0 selects pages, 1 selects posts, and any other ordinal throws. Each
                // list is guarded by its own emptiness flag, so with both lists empty nothing is
                // listed, whichever tab is held.
                val ordinal = (tabState.value as ContentTab).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw WhenErrors.noBranch(62197834, composerImpl, false)
                    }
                    composerImpl.startReplaceGroup(1928262157)
                    if (!postsEmpty) {
                        SectionViews.postList(posts, null, composer, 0)
                    }
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1928182859)
                    if (!pagesEmpty) {
                        SectionViews.pageList(pages, null, composer, 0)
                    }
                    composerImpl.end(false)
                }
                // Closes the column node opened at the start of the branch. The lists and the
                // divider are its children.
                composerImpl.end(true)
                return Unit
            }
            // Wraps secondArgument's content in a box. argument supplies the outer modifier and
            // thirdArgument is a MutableState given to a remembered StateCallback.
            1 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                // parametersChanged is false only when the low two bits equal 2. shouldExecute
                // uses it together with the lowest bit to decide between composing and skipping to
                // the group end.
                val parametersChanged = (changed and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, parametersChanged)) {
                    // The StateCallback is created once, on the first pass, and reused afterwards.
                    // Because no changed() check re-keys it, a later thirdArgument on a recomposed
                    // instance does not replace the captured state.
                    var onSizeChanged = composerImpl.rememberedValue()
                    if (onSizeChanged === Composer.Empty) {
                        val sizeState = thirdArgument as MutableState<*>
                        onSizeChanged = StateCallback(sizeState, 8)
                        composerImpl.updateRememberedValue(onSizeChanged)
                    }
                    val function = onSizeChanged as Function1<*, *>
                    val modifier = androidx.compose.ui.layout.a_2.d(argument as Modifier, function)
                    // The box aligns its content to the top start.
                    val measurePolicy = BoxLayout.measurePolicy(topStart, true)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = UiFunctions.materializeModifier(composerImpl, modifier)
                    val factory = NodeSetters.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The node properties are set in the same order as in every other node branch:
                    // measure policy, local map, key hash, then modifier.
                    Updaters.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
                    Updaters.set(composerImpl, localMap, NodeSetters.SetCompositionLocalMap)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updaters.set(composerImpl, materialized, NodeSetters.SetModifier)
                    (secondArgument as ComposableLambda).invoke(composerImpl, 0)
                    // Closes the box after the content has been invoked inside it with a changed
                    // mask of 0, so the content is a child of this node.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Shows a confirm icon button that takes the date-selection callback (argument), the
            // DateSelection (secondArgument) and the dialog state (thirdArgument).
            2 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val composerImpl = composer as ComposerImpl
                // The replace group isolates the remembered click slot so its position stays fixed
                // across passes.
                composerImpl.startReplaceGroup(-1746271574)
                val onDateSelected = argument as Function1<*, *>
                // The three changed() results are combined with the non-short-circuit or, so every
                // check runs on every pass. Each check reads its own slot, and skipping one would
                // shift the slots read after it.
                val functionChanged = composerImpl.changed(onDateSelected)
                val selection = secondArgument as DateSelection
                val selectionChanged = functionChanged or composerImpl.changed(selection)
                val dialogState = thirdArgument as PickerDialogState
                val anyChanged = selectionChanged or composerImpl.changed(dialogState)
                var onClick = composerImpl.rememberedValue()
                // The ActionCallback is rebuilt when any of the three inputs differ from the last
                // pass, or when the slot is still empty. Otherwise the button receives the same
                // instance as before.
                if (anyChanged || onClick === Composer.Empty) {
                    onClick = ActionCallback(onDateSelected, selection, dialogState, 4)
                    composerImpl.updateRememberedValue(onClick)
                }
                val action = onClick as Function0<*>
                composerImpl.end(false)
                // The remembered action and PickerIcons.Confirm are passed to the shared icon
                // button. Every other optional parameter is left at its default.
                Buttons.iconButton(action, null, false, null, null, null, null, null, null, PickerIcons.Confirm, composerImpl, 805306368, 510)
                return Unit
            }
            // Shows a small, dimmed label that reacts to both click and long click. argument is a
            // Context, secondArgument is the text given to the actions, and thirdArgument is an
            // ObjectRef holding the label.
            3 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val companion = Modifier.Companion
                val role = SemanticRole(2)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1633490746)
                val context = argument as Context
                // changedInstance compares the Context by identity, while changed compares the
                // text by equality. Either difference rebuilds the click action.
                val contextChanged = composerImpl.changedInstance(context)
                val text = secondArgument as String
                val clickChanged = contextChanged or composerImpl.changed(text)
                var onClick = composerImpl.rememberedValue()
                if (clickChanged || onClick === Composer.Empty) {
                    // A LinkAction with mode 0 is used for a plain click. Both actions capture the
                    // same text and context.
                    onClick = LinkAction(text, 0, context)
                    composerImpl.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<*>
                composerImpl.end(false)
                // A second, sibling group with its own slot holds the long-click action, built as
                // a LinkAction with mode 1. Its checks run again on their own so both slots stay
                // in step with their inputs.
                composerImpl.startReplaceGroup(-1633490746)
                val longClickChanged = composerImpl.changedInstance(context) or composerImpl.changed(text)
                var onLongClick = composerImpl.rememberedValue()
                if (longClickChanged || onLongClick === Composer.Empty) {
                    onLongClick = LinkAction(text, 1, context)
                    composerImpl.updateRememberedValue(onLongClick)
                }
                val longClickAction = onLongClick as Function0<*>
                composerImpl.end(false)
                // Both remembered actions and the semantic role are attached to the bare
                // Modifier.Companion here.
                val modifier = androidx.compose.foundation.a_2.h(companion, false, role, clickAction, longClickAction, 235)
                // The label is read from the ObjectRef at composition time, so it reflects
                // whatever element holds during this pass. The cast to String throws if the
                // element is null.
                val label = (thirdArgument as Ref.ObjectRef<*>).element as String
                val textStyle = UiHelpers.typography(composerImpl).bodySmall
                // The text color is the theme's onSurface at 30% alpha, and the style is the
                // theme's bodySmall typography.
                Texts.text(label, modifier, Colors.withAlpha(0.3f, UiHelpers.colorScheme(composerImpl).onSurface), null, 0L, null, null, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 130040)
                return Unit
            }
            // Builds a column that spaces its children with SpaceBetween. The first child is a box
            // holding argument's content, and the second is an end-aligned box for actions built
            // from secondArgument and thirdArgument.
            4 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                val parametersChanged = (3 and changed) != 2
                val flags = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    val arrangement = Arrangements.SpaceBetween
                    val companion = Modifier.Companion
                    // The children are aligned to the start edge, using the start value computed
                    // before the when.
                    val measurePolicy = ColumnLayout.measurePolicy(arrangement, start, composerImpl, 6)
                    val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnModifier = UiFunctions.materializeModifier(composerImpl, companion)
                    val factory = NodeSetters.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The three node setters and the factory are kept in locals because all three
                    // nested nodes in this branch use them.
                    val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                    Updaters.set(composerImpl, measurePolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.SetCompositionLocalMap
                    Updaters.set(composerImpl, columnLocalMap, setLocalMap)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        NodeUpdates.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SetModifier
                    Updaters.set(composerImpl, columnModifier, setModifier)
                    // Content box taking the remaining height
                    val contentModifier = columnScope.weight(companion, false)
                    // Three nodes are open at once here. The column is opened first and closed
                    // last, and each box is opened and closed inside it, so the start and end
                    // calls must stay in this nesting order.
                    val contentPolicy = BoxLayout.measurePolicy(topStart, false)
                    val contentKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val contentLocalMap = composerImpl.currentCompositionLocalMap
                    val materializedContent = UiFunctions.materializeModifier(composerImpl, contentModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composerImpl, contentPolicy, setMeasurePolicy)
                    Updaters.set(composerImpl, contentLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
                        NodeUpdates.updateKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                    }
                    Updaters.set(composerImpl, materializedContent, setModifier)
                    (argument as ComposableLambda).invoke(columnScope, composerImpl, 6)
                    // Closes the content box after argument's content has been invoked with the
                    // column scope as its receiver.
                    composerImpl.end(true)
                    // Actions box aligned to the end
                    val actionsModifier = androidx.compose.foundation.layout.c_2.j(columnScope.align(companion, Alignments.End), PaddingConstants.Content)
                    // The actions box gets the same top-start box policy as the content box. Its
                    // modifier adds end alignment within the column and the
                    // PaddingConstants.Content padding.
                    val actionsPolicy = BoxLayout.measurePolicy(topStart, false)
                    val actionsKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val actionsLocalMap = composerImpl.currentCompositionLocalMap
                    val materializedActions = UiFunctions.materializeModifier(composerImpl, actionsModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composerImpl, actionsPolicy, setMeasurePolicy)
                    Updaters.set(composerImpl, actionsLocalMap, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != actionsKeyHash) {
                        NodeUpdates.updateKeyHash(actionsKeyHash, composerImpl, actionsKeyHash, setKeyHash)
                    }
                    Updaters.set(composerImpl, materializedActions, setModifier)
                    // The color and text style are looked up from StyleTokens for the current
                    // composer. They are handed to ContentStyles.provide together with a
                    // remembered ContentLambda that holds secondArgument and thirdArgument.
                    val contentColor = ColorSchemes.fromToken(StyleTokens.Color, composerImpl)
                    val textStyle = Typographies.fromToken(StyleTokens.Text, composerImpl)
                    val actions = thirdArgument as ComposableLambda
                    val function = secondArgument as Function2<*, *, *>
                    // ComposableLambdas.remember with a fixed key keeps the same wrapper across
                    // passes, so the provided content is not rebuilt on every recomposition.
                    ContentStyles.provide(contentColor, textStyle, ComposableLambdas.remember(-1103927529, ContentLambda(4, function, actions), composerImpl), composerImpl, 384)
                    composerImpl.end(true)
                    // The first end(true) closes the actions box and this second one closes the
                    // column. Removing either would leave a node open.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Shows the date picker headline. argument is the DateSelection, secondArgument is the
            // DatePickerFormatter, and thirdArgument supplies the colors.
            5 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                val parametersChanged = (3 and changed) != 2
                val flags = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    val headlines = DatePickerHeadlines.INSTANCE
                    val selection = argument as DateSelection
                    // The selected date and display mode are read from the selection on every
                    // executed pass, so a changed selection shows up in the headline on
                    // recomposition.
                    val selectedDate = selection.selectedDateMillis()
                    val displayMode = selection.displayMode()
                    val modifier = androidx.compose.foundation.layout.c_2.j(Modifier.Companion, DatePickerPaddings.Headline)
                    // Only the headline content color is taken from the DatePickerColors. The
                    // padding comes from DatePickerPaddings.Headline.
                    val color = (thirdArgument as DatePickerColors).headlineContentColor
                    headlines.headline(selectedDate, displayMode, secondArgument as DatePickerFormatter, modifier, color, composerImpl, 199680)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Emits a top-arranged, start-aligned column. Its modifier is built from argument
            // together with the vertical item padding, IntrinsicSize.Max and the ScrollStateHolder
            // in secondArgument, and thirdArgument's content fills it.
            6 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                val parametersChanged = (3 and changed) != 2
                val flags = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    val verticalPadding = ItemDimensions.VerticalPadding
                    // The modifier helpers are applied inside out: argument comes first, then the
                    // padding value, then IntrinsicSize.Max, and the ScrollStateHolder comes last.
                    val modifier = com.google.android.gms.internal.measurement.N1_2.E(androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.m(argument as Modifier,
                            0.0f, verticalPadding, 1), IntrinsicSize.Max), secondArgument as ScrollStateHolder, false, 14)
                    val arrangement = Arrangements.Top
                    val measurePolicy = ColumnLayout.measurePolicy(arrangement, start, composerImpl, 0)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = UiFunctions.materializeModifier(composerImpl, modifier)
                    val factory = NodeSetters.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
                    Updaters.set(composerImpl, localMap, NodeSetters.SetCompositionLocalMap)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updaters.set(composerImpl, materialized, NodeSetters.SetModifier)
                    (thirdArgument as ComposableLambda).invoke(columnScope, composerImpl, 6)
                    // Closes the column after thirdArgument's content has been invoked with the
                    // column scope as its receiver.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Emits a weighted box inside a row, with thirdArgument's content inside. The null
            // checks on argument and secondArgument only control the padding, and neither value is
            // otherwise used.
            7 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                val parametersChanged = (3 and changed) != 2
                val flags = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    // Example: with argument non-null and secondArgument null, the box gets
                    // HorizontalPadding on the first side and 0 on the other. With both null it
                    // has no horizontal padding at all. The row weight uses fill true.
                    val companion = Modifier.Companion
                    // Horizontal padding only on the sides that have leading/trailing content
                    val modifier = androidx.compose.foundation.layout.c_2.o(RowScopeInstance.INSTANCE.weight(companion, true),
                            if (argument != null) ItemDimensions.HorizontalPadding else 0f, 0.0f,
                            if (secondArgument != null) ItemDimensions.HorizontalPadding else 0f, 0.0f, 10)
                    val measurePolicy = BoxLayout.measurePolicy(topStart, false)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = UiFunctions.materializeModifier(composerImpl, modifier)
                    val factory = NodeSetters.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
                    Updaters.set(composerImpl, localMap, NodeSetters.SetCompositionLocalMap)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updaters.set(composerImpl, materialized, NodeSetters.SetModifier)
                    (thirdArgument as ComposableLambda).invoke(composerImpl, 0)
                    // Closes the box after the content has been invoked with a changed mask of 0.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Emits a box whose modifier comes from a LayerLambda over the LayerState in argument.
            // secondArgument's content is invoked with thirdArgument, an ItemScope, as its
            // receiver.
            8 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                val parametersChanged = (3 and changed) != 2
                val flags = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    val companion = Modifier.Companion
                    val layerState = argument as LayerState
                    // The LayerLambda is built anew on each executed pass rather than remembered,
                    // so the layer modifier gets a new instance every time this body runs.
                    val modifier = UiFunctions.layerModifier(companion, LayerLambda(12, layerState))
                    val measurePolicy = BoxLayout.measurePolicy(topStart, false)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = UiFunctions.materializeModifier(composerImpl, modifier)
                    val factory = NodeSetters.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updaters.set(composerImpl, measurePolicy, NodeSetters.SetMeasurePolicy)
                    Updaters.set(composerImpl, localMap, NodeSetters.SetCompositionLocalMap)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        NodeUpdates.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updaters.set(composerImpl, materialized, NodeSetters.SetModifier)
                    (secondArgument as ComposableLambda).invoke(thirdArgument as ItemScope, composerImpl, 6)
                    // Closes the box so the item content becomes its child.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Hosts a pane. argument is the PaneState, and the pane's content is a remembered
            // ItemLambda built from the modifier in secondArgument and the three-argument function
            // in thirdArgument.
            9 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = secondArgument as Modifier
                val function = thirdArgument as Function3<*, *, *, *>
                // A fixed key keeps the same content wrapper across recompositions, so PaneHost
                // does not see a new lambda on each pass.
                val content = ComposableLambdas.remember(-1594352936, ItemLambda(22, modifier, function), composer)
                PaneHost.host(argument as PaneState, content, composer, 384)
                return Unit
            }
            // Passes the modifier (argument), the PaneState (secondArgument) and the content
            // (thirdArgument) straight to PaneContent. The only thing this branch adds is the skip
            // check.
            10 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val content = thirdArgument as ComposableLambda
                PaneContent.content(argument as Modifier, secondArgument as PaneState, content, composer, 0, 0)
                return Unit
            }
            // Follows the same confirm-button pattern as branch 2, but uses DialogIcons.Confirm.
            // Here argument is the DateSelection, secondArgument is the selection callback and
            // thirdArgument is the dismiss function.
            11 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1746271574)
                val selection = argument as DateSelection
                val selectionChanged = composerImpl.changed(selection)
                val onDateSelected = secondArgument as Function1<*, *>
                // All three changed() checks run on every pass because of the non-short-circuit
                // or. The callback receives selection, onDismiss and onDateSelected in an order
                // different from the order of the checks.
                val functionChanged = selectionChanged or composerImpl.changed(onDateSelected)
                val onDismiss = thirdArgument as Function0<*>
                val anyChanged = functionChanged or composerImpl.changed(onDismiss)
                var onClick = composerImpl.rememberedValue()
                if (anyChanged || onClick === Composer.Empty) {
                    onClick = ActionCallback(selection, onDismiss, onDateSelected, 17)
                    composerImpl.updateRememberedValue(onClick)
                }
                val action = onClick as Function0<*>
                composerImpl.end(false)
                // The remembered action and DialogIcons.Confirm are passed to the shared icon
                // button, with every other option left at its default.
                Buttons.iconButton(action, null, false, null, null, null, null, null, null, DialogIcons.Confirm, composerImpl, 805306368, 510)
                return Unit
            }
            // This branch does not compose. `second` is the previous search Job, or null, and
            // `first` is ignored. argument is the SearchController, and secondArgument and
            // thirdArgument are the query and filter strings.
            12 -> {
                val job = second as Job?
                // Cancel the previous search before starting a new one
                if (job != null) {
                    // Cancelling before launching means that at most one search started through
                    // this path is active at a time. A null job, such as on the very first search,
                    // skips the cancel.
                    job.cancel(null)
                }
                val controller = argument as SearchController
                val scope = controller.scope as Scope
                val query = secondArgument as String
                val filter = thirdArgument as String
                // Starts a SearchTask in the controller's scope and returns the launch result to
                // the caller. Nothing in this class keeps a reference to it.
                return Builders.launch(scope, null, null, SearchTask(controller, query, filter, null), 3)
            }
            13 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Shows the editor field. argument is the EditorState, secondArgument is the
                // current FieldValue, and thirdArgument is the function that receives value
                // changes.
                val editorState = argument as EditorState
                val content = editorState.content
                // The flag is true when the selection range is collapsed or the editor is
                // read-only. Example: with readOnly true it is true whatever the selection is.
                val collapsed = TextRanges.isCollapsed((secondArgument as FieldValue).selection) || editorState.readOnly
                val modifier = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.d_2.d(Modifier.Companion,
                        1.0f), 0.0f, 12f, 0.0f, 0.0f, 13), 8f, 0.0f, 2)
                val enabled = editorState.enabled
                // The FieldValue is cast again at this call. The same object is used both to
                // derive the collapsed flag and as the field's value.
                EditorField.field(secondArgument as FieldValue, content, enabled, collapsed, thirdArgument as Function1<*, *>, modifier, composer, 196616)
                return Unit
            }
            // Shows the selected attachments in a preview strip. Clicking the strip runs a
            // ClickLambda built over secondArgument, and thirdArgument supplies the strip style.
            14 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 0.0f, 0.0f, 8f,
                        0.0f, 11)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(5004770)
                val onSelect = secondArgument as Function1<*, *>
                // The click lambda is rebuilt only when the onSelect function differs from the
                // previous pass or the slot is still empty.
                val selectChanged = composerImpl.changed(onSelect)
                var onClick = composerImpl.rememberedValue()
                if (selectChanged || onClick === Composer.Empty) {
                    onClick = ClickLambda(onSelect, 23)
                    composerImpl.updateRememberedValue(onClick)
                }
                val action = onClick as Function0<*>
                composerImpl.end(false)
                // The remembered click action is attached to the padded modifier, and the result
                // is passed to the strip.
                val clickableModifier = androidx.compose.foundation.a_2.f(modifier, false, null, null, action, 15)
                PreviewStrip.strip(argument as List<*>, thirdArgument as StripStyle, 52, clickableModifier, composerImpl, 384, 0)
                return Unit
            }
            // Shows the editor overlay only while the State in secondArgument holds true.
            // Visibility is passed from the MutableState in thirdArgument.
            15 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Reading both state values during composition subscribes this scope to them, so a
                // flip of either one recomposes the body and adds or removes the overlay.
                if ((secondArgument as State<*>).value as Boolean) {
                    val visible = (thirdArgument as MutableState<*>).value as Boolean
                    EditorOverlay.overlay(argument as OverlayState, visible, composer, 0)
                }
                return Unit
            }
            // Shows formatted text. argument and secondArgument are Strings, and thirdArgument is
            // the array of format arguments.
            16 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                val parametersChanged = (3 and changed) != 2
                val flags = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags, parametersChanged)) {
                    // Arrays.copyOf gives FormatText its own array. The copy is shallow, so the
                    // elements themselves are shared with thirdArgument's array.
                    val formatArgs = Arrays.copyOf(thirdArgument as Array<Any?>, thirdArgument.size)
                    FormatText.show(argument as String, secondArgument as String, composerImpl, formatArgs)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Builds a header line: an optional uppercase label, then a weighted spacer, then
                // an animated expand toggle. secondArgument is the toggle function and
                // thirdArgument is the expanded MutableState.
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-313671309)
                val label = argument as String?
                if (label != null) {
                    // Locale.ROOT makes the uppercasing independent of the device locale, so
                    // letters with locale-specific case rules convert the same way everywhere.
                    val upperLabel = label.uppercase(Locale.ROOT)
                    // The palette is resolved in this order: LocalPalette if one is provided.
                    // Otherwise the factory builds one for the theme mode, which comes from
                    // LocalThemeMode, or STANDARD in inspection mode, or LIGHTS_OUT when the dark
                    // check is true, or STANDARD when it is false.
                    var palette = composerImpl.consume(PaletteLocals.LocalPalette) as Palette?
                    if (palette == null) {
                        // No palette provided: build one for the current theme mode
                        val factory = composerImpl.consume(PaletteLocals.LocalPaletteFactory) as PaletteFactory
                        var mode = composerImpl.consume(ThemeLocals.LocalThemeMode) as ThemeMode?
                        if (mode == null) {
                            composerImpl.startReplaceGroup(1295570122)
                            // Inspection mode is checked before the dark theme, so tools that
                            // render in inspection mode always get STANDARD.
                            val inspecting = composerImpl.consume(InspectionLocals.LocalInspectionMode) as Boolean
                            composerImpl.end(false)
                            if (inspecting) {
                                mode = ThemeMode.STANDARD
                            } else if (DarkThemeCheck.isDark(composerImpl, 1295571704, composerImpl, false)) {
                                mode = ThemeMode.LIGHTS_OUT
                            } else {
                                mode = ThemeMode.STANDARD
                            }
                        }
                        // When no palette is provided, the factory is called on every pass that
                        // reaches here, because the result is not remembered.
                        palette = factory.create(mode, composerImpl)
                    }
                    val color = palette.secondaryText
                    val fontSize = TextUnits.sp(12)
                    // The label is drawn in bold at 12 sp, in the palette's secondary text color,
                    // with every other text option left at its default.
                    Texts.text(upperLabel, null, color, null, fontSize, null, null, FontWeights.Bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composerImpl, 24576, 0, 261994)
                }
                // Closes the label group. With a null label the group is empty, and only the
                // spacer and the toggle follow.
                composerImpl.end(false)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill true makes the spacer take the leftover space along the
                // parent's main axis, which pushes the toggle after it.
                val element = LayoutWeightElement(UiHelpers.coerceAtMost(1.0f, Float.MAX_VALUE), true)
                SpacerLayout.spacer(composerImpl, element)
                val expanded: State<*> = thirdArgument as MutableState<*>
                // Reading the expanded value here subscribes this scope to the state, so toggling
                // recomposes the header with the new flag.
                val value = expanded.value as Boolean
                val onToggle = secondArgument as Function0<*>
                // The expanded flag and a remembered PanelLambda that captures onToggle and the
                // expanded state are passed on. The fixed key keeps the same wrapper across
                // passes.
                androidx.compose.animation.a_2.a(value, null, null, null, null, null,
                        ComposableLambdas.remember(-903933388, PanelLambda(4, onToggle, expanded), composerImpl), composerImpl, 1572864, 62)
                return Unit
            }
        }
    }
}
