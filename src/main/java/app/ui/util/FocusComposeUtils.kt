/*
 * Gathers static helpers for three jobs: routing focus requests through a tree of focus target
 * nodes, composing parts of a conversation screen, and small utilities for coroutine contexts,
 * database cursors, text input state and bit fields. A request moves down the focused chain
 * through tryFocusDirection, up through searchAncestorsForFocus, and ends in an enter or exit
 * handler. clearFocusFrom moves focus and uses deactivateFocus to release the old holder. Each
 * Unit-returning function that takes a Composer opens a restart group, builds dirty bits from the
 * caller's change bits, skips when nothing changed, and stores a restart block on the way out.
 */
package app.ui.util

import actions.ModifierRestart
import actions.PageRestoreAction
import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.os.UserManager
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import animation.AnimationUtils
import backdrop.BackdropModifiers
import blur.BlurState
import blur.BlurTint
import buttons.ButtonComposables
import callbacks.ComposableLambdaWrapper1
import callbacks.SaverAction
import chat.ChatViews
import chat.ChipMode
import chat.ComponentUiState
import chat.ConfirmDialog
import chat.DialogContent
import chat.MessageDialog
import checks.Preconditions
import collections.NodeVector
import com.google.android.gms.internal.measurement.AppComposables
import com.google.android.gms.internal.measurement.PagerComposables
import confirm.ConfirmDialogs
import context.ResourceUtils
import conversation.ClickAction
import conversation.ConversationComponent
import conversation.DialogsRestart
import conversation.EmptyStateRestart
import conversation.EventClick
import conversation.IconActionContent
import conversation.IconActionRestart
import conversation.ScaffoldContent
import conversation.ScaffoldRestart
import conversation.ScaffoldTopContent
import conversation.StatusBannerRestart
import conversation.TopBarActions
import conversation.TopBarTitle
import coroutines.Scopes
import database.Database
import datetime.Timestamp
import dialogs.DialogUtils
import dispatch.FocusDispatcher
import effects.ComponentEffects
import extensions.Extensions
import focus.FocusEvent
import focus.FocusHostImpl
import focus.FocusNodeAction
import focus.FocusRequestResult
import focus.FocusState
import focus.FocusStateDirection
import focus.FocusTargetNode
import graphics.Colors
import iconset.AppIcon
import iconset.AppIcons
import icons.ChipIcon
import java.io.Serializable
import java.time.Instant
import keys.KeyHashUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KFunction
import kotlinx.serialization.KSerializer
import lambdas.LambdaFactory
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.ContentPadding
import layout.LayoutHelpers
import layout.SharedLambda
import layout.WindowPadding
import lifecycle.LifecycleHost
import lifecycle.LifecycleState
import modifier.Alignments
import modifier.ModifierNode
import modifiers.ModifierUtils
import models.ModelComposables
import models.PageContext
import nav.StackConfig
import nav.TransitionSpec
import navigation.PagesNavigation
import node.DelegateHolderNode
import node.LayoutTreeNode
import node.NodeUtils
import node.TailNode
import node.UiNodeFactory
import pagecontent.PagesContent
import pages.ChildPagesState
import palette.ColorPalette
import palette.PaletteLocals
import palette.PaletteProvider
import platform.ComposeOwner
import platform.LinkHandler
import platform.PlatformLocals
import query.Query
import ranges.RangeUtils
import repeat.RepeatBlock
import restarts.TopBarRestart
import runtime.RuntimeComposer
import runtime.RuntimeUtils
import screens.ScaffoldBottomContent
import screens.StackRestart
import screens.TopLevelRestart
import selector.ModelState
import singletons.ComposableSingletons
import sizes.Dimension
import sizes.DimensionPair
import stack.StackContent
import suppliers.SerializedList
import suppliers.SerializedWrapper
import suppliers.ValueSupplier
import surfaces.SurfaceComposables
import text.TextInputState
import textrange.PackedRange
import textutil.RangePacking
import theme.ThemeColors
import theme.ThemeLocals
import theme.ThemeMode
import theme.ThemeScope
import theme.ThemeUtils
import topbars.DialogHost
import topbars.DialogRequest
import topbars.DialogRequestImpl
import topbars.TopBars
import transitions.TransitionUtils
import app.common.AppUtils
import groups.GroupHelpers
import wrappers.ComposableLambdaWrapper

/**
 * Unchecked casts are suppressed because lambdas and remembered values are cast to concrete
 * function types throughout. The companion holds the static helpers. Subclasses supply the two
 * flag setters and the UTF-8 codec pair declared at the end.
 */
@Suppress("UNCHECKED_CAST")
abstract class FocusComposeUtils {

    companion object {

        /**
         * Runs the node's enter handler and reports whether focus was cancelled or moved elsewhere.
         */
        @JvmStatic
        fun dispatchFocusRequest(
            node: FocusTargetNode,
            direction: Int,
        ): FocusRequestResult {
            // The flag stops re-entry. If the enter handler triggers another enter dispatch on
            // this same node, the nested call goes straight to None instead of invoking the
            // handler a second time.
            if (!node.isDispatching) {
                node.isDispatching = true
                try {
                    val handlers = node.getFocusHandler()
                    val focusEvent = FocusEvent(direction)
                    val focusOwner = (NodeUtils.requireOwner(node) as ComposeOwner).getFocusOwner()
                    // The focused node is read before the handler runs, so a change the handler
                    // makes can be detected afterwards by comparing identities.
                    val previous = (focusOwner as FocusHostImpl).focusedNode
                    (handlers.enterHandler as (FocusEvent) -> Unit).invoke(focusEvent)
                    val result = focusOwner.focusedNode
                    // Cancellation wins over any focus move the handler also made.
                    if (focusEvent.cancelled) {
                        return FocusRequestResult.Cancelled
                    }
                    // A handler that cleared focus (result null) or left it where it was falls
                    // through to None. Only a move to some other node counts as Cancelled or
                    // Redirected.
                    if (previous !== result && result != null) {
                        return if (FocusStateDirection.configuredMode == FocusStateDirection.cancelMode) {
                            FocusRequestResult.Cancelled
                        } else {
                            FocusRequestResult.Redirected
                        }
                    }
                } finally {
                    // Reset in finally, so an exception from the handler does not leave the node
                    // blocked from every later enter dispatch.
                    node.isDispatching = false
                }
            }
            return FocusRequestResult.None
        }

        /**
         * Passes the request to the focused child, or for an inactive node to the nearest focus target above it.
         */
        @JvmStatic
        fun searchAncestorsForFocus(
            node: FocusTargetNode,
            direction: Int,
        ): FocusRequestResult {
            // Active and Captured nodes hold focus themselves, so there is nothing to forward and
            // the answer is None.
            return when (node.getFocusState()) {
                FocusState.Active, FocusState.Captured -> FocusRequestResult.None
                FocusState.ActiveParent -> {
                    // ActiveParent means a descendant holds focus, so the request goes down the
                    // focused chain through tryFocusDirection rather than up.
                    val child = AppUtils.findFocusedChild(node)
                        ?: throw IllegalArgumentException("ActiveParent with no focused child")
                    tryFocusDirection(child, direction)
                }
                FocusState.Inactive -> {
                    // The ancestor walk needs the node to be in the tree, so Preconditions.fail is
                    // reached before any parent link is read.
                    if (!node.node.isAttached) {
                        Preconditions.fail("visitAncestors called on an unattached node")
                    }
                    // The walk starts at the modifier node just above this one in its own layout
                    // node's chain. It then moves to each parent layout node and restarts from
                    // that node's chain tail.
                    var current: ModifierNode? = node.node.parent
                    var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(node)
                    var found: FocusTargetNode? = null
                    // The labelled loop is left as soon as the first focus target is met. So found
                    // is the nearest focus target above the node, or null when there is none.
                    search@ while (layoutNode != null) {
                        // 0x400 marks nodes that are or contain focus targets
                        if (((layoutNode.nodes.head as ModifierNode).aggregateChildKindSet and 0x400) != 0) {
                            // This inner walk runs only when the aggregate bit says the chain
                            // holds a focus node. Otherwise the whole chain is skipped and only
                            // the step to the parent layout node happens.
                            while (current != null) {
                                if ((current.kindSet and 0x400) != 0) {
                                    var candidate: ModifierNode? = current
                                    var pending: NodeVector? = null
                                    // candidate is the node being examined, and delegate holders
                                    // are expanded into their delegates. With exactly one matching
                                    // delegate, that delegate replaces candidate and the loop runs
                                    // again without popping. With two or more, all of them go onto
                                    // pending and candidate is cleared; popOrNull then takes them
                                    // back one at a time. With none, the next pending node is
                                    // taken.
                                    while (candidate != null) {
                                        if (candidate is FocusTargetNode) {
                                            found = candidate
                                            break@search
                                        }
                                        if ((candidate.kindSet and 0x400) != 0 && candidate is DelegateHolderNode) {
                                            var delegate: ModifierNode? = candidate.firstDelegate
                                            var matches = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    matches++
                                                    if (matches == 1) {
                                                        candidate = delegate
                                                    } else {
                                                        if (pending == null) {
                                                            // pending is created lazily, on the second matching
                                                            // delegate, with room for 16 nodes.
                                                            pending = NodeVector(0, arrayOfNulls<ModifierNode>(16))
                                                        }
                                                        if (candidate != null) {
                                                            pending.add(candidate)
                                                            candidate = null
                                                        }
                                                        pending.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            // Exactly one match: keep descending into that
                                            // delegate on the next pass without consulting
                                            // pending.
                                            if (matches == 1) {
                                                continue
                                            }
                                        }
                                        // Zero matches, two or more matches, or a node that is
                                        // neither a target nor a delegating holder: go on with the
                                        // next queued node. When pending is empty or null, the
                                        // expansion of this chain node ends.
                                        candidate = NodeUtils.popOrNull(pending)
                                    }
                                }
                                current = current.parent
                            }
                        }
                        layoutNode = layoutNode.getParentNode()
                        // Each parent layout node is searched from its tail, so every node of the
                        // parent's chain is a candidate. In the first layout node only the nodes
                        // above this one are.
                        current = layoutNode?.nodes?.tail as TailNode?
                    }
                    // With no focus target above, the request is not handled.
                    val ancestor = found ?: return FocusRequestResult.None
                    // An Active ancestor runs its own enter handler. An ActiveParent forwards
                    // again. A Captured one blocks the move.
                    when (ancestor.getFocusState()) {
                        FocusState.Active -> dispatchFocusRequest(ancestor, direction)
                        FocusState.ActiveParent -> searchAncestorsForFocus(ancestor, direction)
                        FocusState.Captured -> FocusRequestResult.Cancelled
                        // An Inactive ancestor first searches further up. It runs its own enter
                        // handler only when nothing above handled the request.
                        FocusState.Inactive -> {
                            // Example: if the Inactive ancestor's own upward search returns None,
                            // this ancestor's enter handler decides. If that search returns
                            // Cancelled or Redirected, the result is passed back and this handler
                            // never runs.
                            var result: FocusRequestResult? = null
                            val nested = searchAncestorsForFocus(ancestor, direction)
                            if (nested != FocusRequestResult.None) {
                                result = nested
                            }
                            result ?: dispatchFocusRequest(ancestor, direction)
                        }
                    }
                }
            }
        }

        /**
         * Moves focus to the node, updating the states of the old and new ancestor chains.
         */
        @JvmStatic
        fun clearFocusFrom(node: FocusTargetNode): Boolean {
            // focusManager is kept for the whole call. After each state change below, the code
            // checks that it still reports node as the focused node.
            val focusManager = (NodeUtils.requireOwner(node) as ComposeOwner).getFocusOwner() as FocusHostImpl
            val oldFocus = focusManager.focusedNode
            // Read before anything changes, so the final setFocusState call reports the transition
            // from the node's starting state.
            val originalState = node.getFocusState()

            // Already focused: the state is re-set with the same old and new value, and the call
            // succeeds without touching any ancestor.
            if (oldFocus === node) {
                node.setFocusState(originalState, originalState)
                return true
            }
            // When nothing has focus yet, the owner's own focus requester must succeed first. If
            // it refuses, the move is abandoned with false.
            if (oldFocus == null &&
                !((NodeUtils.requireOwner(node) as ComposeOwner).getFocusOwner() as FocusHostImpl)
                    .ownerFocusRequester.request(null, null)
            ) {
                return false
            }

            // focus targets above the previously focused node
            val oldParents: NodeVector?
            if (oldFocus != null) {
                // Collected nearest first, so the last entry is the outermost target. The update
                // loops further down rely on that order by walking from the end.
                oldParents = NodeVector(0, arrayOfNulls<FocusTargetNode>(16))
                if (!oldFocus.node.isAttached) {
                    Preconditions.fail("visitAncestors called on an unattached node")
                }
                var current: ModifierNode? = oldFocus.node.parent
                var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(oldFocus)
                while (layoutNode != null) {
                    if (((layoutNode.nodes.head as ModifierNode).aggregateChildKindSet and 0x400) != 0) {
                        while (current != null) {
                            if ((current.kindSet and 0x400) != 0) {
                                var pending: NodeVector? = null
                                var candidate: ModifierNode? = current
                                // This is the same delegate expansion as in
                                // searchAncestorsForFocus, except that every focus target is
                                // recorded instead of stopping at the first one.
                                while (candidate != null) {
                                    if (candidate is FocusTargetNode) {
                                        oldParents.add(candidate)
                                    } else if ((candidate.kindSet and 0x400) != 0 && candidate is DelegateHolderNode) {
                                        var delegate: ModifierNode? = candidate.firstDelegate
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x400) != 0) {
                                                matches++
                                                if (matches == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (pending == null) {
                                                        pending = NodeVector(0, arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (candidate != null) {
                                                        pending.add(candidate)
                                                        candidate = null
                                                    }
                                                    pending.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    candidate = NodeUtils.popOrNull(pending)
                                }
                            }
                            current = current.parent
                        }
                    }
                    layoutNode = layoutNode.getParentNode()
                    current = layoutNode?.nodes?.tail as TailNode?
                }
            } else {
                oldParents = null
            }

            // focus targets above the new node that are not already above the old one
            var newParents = arrayOfNulls<Any>(16)
            if (!node.node.isAttached) {
                Preconditions.fail("visitAncestors called on an unattached node")
            }
            var current: ModifierNode? = node.node.parent
            var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(node)
            // oldFocusOutside stays true unless the old focus turns out to be an ancestor of node.
            // In that case it is not deactivated below.
            var oldFocusOutside = true
            var newCount = 0
            while (layoutNode != null) {
                if (((layoutNode.nodes.head as ModifierNode).aggregateChildKindSet and 0x400) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            var candidate: ModifierNode? = current
                            var pending: NodeVector? = null
                            while (candidate != null) {
                                if (candidate is FocusTargetNode) {
                                    // Ancestors shared with the old focus are taken out of the old
                                    // list and left out here, so only targets that newly gain a
                                    // focused descendant are switched to ActiveParent below, and only
                                    // those that lose it are switched to Inactive.
                                    val contained: Boolean? = oldParents?.remove(candidate)
                                    if (contained == null || !contained) {
                                        // newParents grows by doubling. For example, the 17th
                                        // entry turns capacity 16 into max(17, 32) = 32.
                                        val needed = newCount + 1
                                        if (newParents.size < needed) {
                                            val length = newParents.size
                                            val grown = arrayOfNulls<Any>(maxOf(needed, length * 2))
                                            System.arraycopy(newParents, 0, grown, 0, length)
                                            newParents = grown
                                        }
                                        newParents[newCount] = candidate
                                        newCount = needed
                                    }
                                    // If the old focus is itself above node, it is left out of
                                    // deactivation. It later becomes ActiveParent with Active
                                    // passed as its previous state.
                                    if (candidate === oldFocus) {
                                        oldFocusOutside = false
                                    }
                                } else if ((candidate.kindSet and 0x400) != 0 && candidate is DelegateHolderNode) {
                                    var delegate: ModifierNode? = candidate.firstDelegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            matches++
                                            if (matches == 1) {
                                                candidate = delegate
                                            } else {
                                                if (pending == null) {
                                                    pending = NodeVector(0, arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (candidate != null) {
                                                    pending.add(candidate)
                                                    candidate = null
                                                }
                                                pending.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeUtils.popOrNull(pending)
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.getParentNode()
                current = layoutNode?.nodes?.tail as TailNode?
            }

            // deactivateFocus with false refuses a Captured old focus (or one with a captured
            // descendant). Such a node blocks the move, and false is returned before node or its
            // ancestors change state.
            if (oldFocusOutside && oldFocus != null && !deactivateFocus(oldFocus, false)) {
                return false
            }
            NodeUtils.observeReads(node, FocusNodeAction(0, node))
            // Only an ActiveParent or Inactive node is registered with the owner here. An Active
            // or Captured node already holds focus.
            when (node.getFocusState()) {
                FocusState.Active, FocusState.Captured -> {}
                FocusState.ActiveParent, FocusState.Inactive ->
                    ((NodeUtils.requireOwner(node) as ComposeOwner).getFocusOwner() as FocusHostImpl).setFocusedNode(node)
            }

            // Example: old focus A sits under P, which sits under R; node B sits under Q, also
            // under R. oldParents starts as [P, R]. Walking up from B keeps Q (new) and removes R
            // (shared), leaving oldParents [P] and newParents [Q]. A is not above B, so it was
            // deactivated. Then P becomes Inactive, Q becomes ActiveParent and B becomes Active,
            // while R keeps its ActiveParent state.
            if (oldParents != null) {
                var index = oldParents.size - 1
                val content = oldParents.content
                // The index runs from the end, so the outermost ancestors that lost their focused
                // descendant become Inactive first. The guard skips the loop when the reported
                // size exceeds the backing array.
                if (index < content.size) {
                    while (index >= 0) {
                        val parent = content[index] as FocusTargetNode
                        // A state callback may move focus elsewhere. As soon as the owner no
                        // longer reports node as focused, the remaining updates are abandoned and
                        // false is returned.
                        if (focusManager.focusedNode !== node) {
                            return false
                        }
                        parent.setFocusState(FocusState.ActiveParent, FocusState.Inactive)
                        index--
                    }
                }
            }
            // The new ancestors are switched outermost first as well, each to ActiveParent.
            var index = newCount - 1
            if (index < newParents.size) {
                while (index >= 0) {
                    val parent = newParents[index] as FocusTargetNode
                    if (focusManager.focusedNode !== node) {
                        return false
                    }
                    parent.setFocusState(
                        if (parent === oldFocus) FocusState.Active else FocusState.Inactive,
                        FocusState.ActiveParent,
                    )
                    index--
                }
            }

            if (focusManager.focusedNode !== node) return false
            // After the node itself becomes Active, the result reports whether focus is still on
            // it, because that state change may run code that moves focus again.
            node.setFocusState(originalState, FocusState.Active)
            return focusManager.focusedNode === node
        }

        /**
         * Hands out the shared default dispatcher instance rather than creating one per call.
         */
        @JvmStatic
        fun defaultFocusDispatcher(): FocusDispatcher = FocusDispatcher.defaultInstance

        /**
         * Adds [context] to a single context element.
         */
        @JvmStatic
        fun plus(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            val self: CoroutineContext = element
            // Folding starts from element, so each element of context is combined onto it by the
            // shared lambda. An empty context returns element as is, with no fold.
            return if (context !== EmptyCoroutineContext) {
                context.fold(self, SharedLambda(18) as (CoroutineContext, CoroutineContext.Element) -> CoroutineContext)
            } else {
                self
            }
        }

        /**
         * Runs the query; when [useCopy] is set and the cursor window holds only part of the rows,
         * all rows are copied into memory and the original cursor is closed.
         */
        @JvmStatic
        fun queryCopyingWindowedCursor(db: Database, query: Query, useCopy: Boolean): Cursor {
            val cursor = db.query(query, null)
            // Without useCopy, or for a cursor that is not windowed, the query's cursor is
            // returned untouched.
            if (useCopy && cursor is AbstractWindowedCursor) {
                val count = cursor.count
                // A cursor without a window reports the full count here, so the copy branch is
                // skipped. Example: 5000 rows with 2000 in the window gives 2000 < 5000, so the
                // rows are copied. 300 rows that all fit in the window are returned as they are.
                val rowsInWindow = if (cursor.hasWindow()) cursor.window.numRows else count
                if (rowsInWindow < count) {
                    // use closes the source cursor when the copy finishes or throws, so in this
                    // branch the caller only ever holds the in-memory MatrixCursor.
                    return cursor.use { source ->
                        val matrixCursor = MatrixCursor(source.columnNames, source.count)
                        while (source.moveToNext()) {
                            // Each column is read with the getter that matches its stored type, so
                            // integers come through as Long, floats as Double, text as String and
                            // blobs as ByteArray. An unknown type code throws
                            // IllegalStateException, and use still closes the source.
                            val row = arrayOfNulls<Any>(source.columnCount)
                            val columnCount = source.columnCount
                            for (i in 0 until columnCount) {
                                when (source.getType(i)) {
                                    Cursor.FIELD_TYPE_NULL -> row[i] = null
                                    Cursor.FIELD_TYPE_INTEGER -> row[i] = source.getLong(i)
                                    Cursor.FIELD_TYPE_FLOAT -> row[i] = source.getDouble(i)
                                    Cursor.FIELD_TYPE_STRING -> row[i] = source.getString(i)
                                    Cursor.FIELD_TYPE_BLOB -> row[i] = source.getBlob(i)
                                    else -> throw IllegalStateException()
                                }
                            }
                            matrixCursor.addRow(row)
                        }
                        matrixCursor
                    }
                }
            }
            return cursor
        }

        /**
         * Runs [block] whenever the lifecycle is at least started, unless it is already destroyed.
         */
        @JvmStatic
        suspend fun repeatOnStarted(
            lifecycle: LifecycleHost,
            context: CoroutineContext,
            block: Function2<*, *, *>,
        ) {
            val state = LifecycleState.STARTED
            // A destroyed lifecycle makes the call return at once without starting the scope, so
            // block never runs.
            if (lifecycle.getState() !== LifecycleState.DESTROYED) {
                Scopes.withScope(RepeatBlock(context, lifecycle, state, block, null))
            }
        }

        /**
         * Carries the epoch seconds and the nanosecond part of java.time.Instant over unchanged;
         * nano is widened to Long.
         */
        @JvmStatic
        fun Instant.toKotlinInstant(): Timestamp = Timestamp.fromEpochSeconds(epochSecond, nano.toLong())

        /**
         * Draws [content] over an empty box laid out with [modifier].
         */
        @JvmStatic
        fun drawModifiedContent(
            useUltraDark: Int,
            composer: Composer,
            modifier: Modifier,
            content: Function1<*, *>,
        ) {
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-932836462)
            // The useUltraDark parameter holds the caller's change bits: bits 1-3 describe
            // modifier and bits 4-6 describe content. A zero field means unknown, so the composer
            // is asked and 4 (changed) or 2 (same) is stored for modifier, or 32 or 16 for
            // content.
            var dirty = if ((useUltraDark and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or useUltraDark
            } else {
                useUltraDark
            }
            if ((useUltraDark and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
            }
            // (dirty and 0x13) is 18 only when both fields read "same" and bit 0 is clear. Any
            // other value counts as a change, and shouldExecute gets that flag together with bit 0
            // to decide between emitting and skipping.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // content is drawn through drawWithContent onto an empty box, so what appears is
                // whatever content draws.
                LayoutHelpers.emptyBox(composerImpl, modifier.drawWithContent(content as ContentDrawScope.() -> Unit))
            } else {
                composerImpl.skipToGroupEnd()
            }
            // endRestartGroup returns null when no scope needs restarting. Otherwise
            // ModifierRestart becomes the scope's update block, holding the arguments needed to
            // run this function again.
            composerImpl.endRestartGroup()?.updateBlock = ModifierRestart(useUltraDark, 17, modifier, content)
        }

        @JvmStatic
        fun showConversationStack(
            stack: ChildPagesState,
            modifier: Modifier,
            diskCache: StackConfig,
            composer: Composer,
            changed: Int,
        ) {
            val defaultContent = ComposableSingletons.stackContent
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(751926905)
            // Each argument gets a three-bit slot starting at bit 1: stack 0x6, modifier 0x30,
            // diskCache 0x180, default content 0xc00. ORing 0x30 sets the modifier slot's "same"
            // bit, so the modifier never stops a skip.
            var dirty = (if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(stack)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(diskCache)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(defaultContent)) 2048 else 1024)
            }
            var usedModifier = modifier
            // 0x493 keeps bit 0 and the "same" bit of each of the four slots. Equality with 1170
            // (0x492) means every slot matched its previous value and no forced pass was asked
            // for, so when the composer is skipping, the body is not run.
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                usedModifier = Modifier
                SurfaceComposables.surface(
                    usedModifier,
                    LambdaFactory.remember(44673787, StackContent(stack, diskCache), composerImpl),
                    composerImpl,
                    ((dirty shr 3) and 0xe) or 0x30,
                    0,
                )
            }
            // The restart block is built from usedModifier, so after a skipped pass it still
            // carries the caller's modifier.
            composerImpl.endRestartGroup()?.updateBlock = StackRestart(stack, usedModifier, diskCache, changed)
        }

        @JvmStatic
        fun showScaffoldComponent(
            displayResolution: ThemeScope,
            component: ConversationComponent,
            useClockIcon: BlurState,
            contentPadding: ContentPadding,
            isActive: Boolean,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-321501461)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(displayResolution)) 4 else 2) or changed
            } else {
                changed
            }
            // component's slot is compared with changed() by default, and with changedInstance()
            // (identity) when the caller sets 0x40, the top bit of that slot.
            if ((changed and 0x30) == 0) {
                val componentChanged = if ((changed and 0x40) == 0) {
                    composerImpl.changed(component)
                } else {
                    composerImpl.changedInstance(component)
                }
                dirty = dirty or (if (componentChanged) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(useClockIcon)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(isActive)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 131072 else 65536)
            }
            // Six slots: 0x12493 keeps bit 0 and each slot's "same" bit, and 74898 is 0x12492,
            // meaning all six are the same with bit 0 clear.
            if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The chat store's state is collected, so each new state recomposes this function.
                // Its enabled flag feeds the scaffold.
                val state = Extensions.collectState(component.getChat().getStore().getState(), composerImpl)
                // (dirty shr 3) and 0xe moves component's slot down into the first slot of the
                // effects call.
                ComponentEffects.componentEffects(component, composerImpl, (dirty shr 3) and 0xe)
                val enabled = (state.value as ComponentUiState).enabled
                // ((dirty shr 15) and 0xe) moves the modifier's slot (bits 15-17) into the
                // scaffold's first slot. The top bar, bottom bar and content are each remembered
                // under their own fixed key.
                AppComposables.scaffold(
                    modifier,
                    LambdaFactory.remember(-14224517, ScaffoldTopContent(0, useClockIcon, component, isActive), composerImpl),
                    LambdaFactory.remember(1149356668, ScaffoldBottomContent(2, component, useClockIcon), composerImpl),
                    null,
                    null,
                    0,
                    enabled,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    LambdaFactory.remember(
                        564699505,
                        ScaffoldContent(contentPadding, displayResolution, useClockIcon, component),
                        composerImpl,
                    ),
                    composerImpl,
                    ((dirty shr 15) and 0xe) or 0x1b0,
                    3072,
                    8120,
                )
                // Footer runs after the scaffold in the same pass, so any dialog requested through
                // the chat's dialog host is composed along with the screen.
                Footer(component.getChat().dialogHost, composerImpl, 0)
            }
            composerImpl.endRestartGroup()?.updateBlock =
                ScaffoldRestart(displayResolution, component, useClockIcon, contentPadding, isActive, modifier, changed, 0)
        }

        @JvmStatic
        fun ThemeScope.showTopLevelContent(
            hour: BlurState,
            serializer: WindowPadding,
            component: ConversationComponent,
            extra: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-1560137293)
            // The receiver takes slot 0, hour slot 1, serializer slot 2 and component slot 3. The
            // 0x6000 OR below sets slot 4's "same" bit.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(this)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(hour)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(serializer)) 256 else 128)
            }
            val dirtyAll = (if ((changed and 0xc00) == 0) {
                val componentChanged = if ((changed and 0x1000) == 0) {
                    composerImpl.changed(component)
                } else {
                    composerImpl.changedInstance(component)
                }
                dirty or (if (componentChanged) 2048 else 1024)
            } else {
                dirty
            }) or 0x6000
            val usedModifier: Modifier
            // 9362 is 0x2492: all five slots are the same and bit 0 is clear.
            if ((dirtyAll and 0x2493) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                usedModifier = extra
            } else {
                val modifierCompanion = Modifier
                val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentLocals()
                val materialized = ModifierUtils.materialize(composerImpl, modifierCompanion)
                val nodeConstructor = UiNodeFactory.nodeConstructor
                // A layout node is emitted directly: it is created when inserting and reused
                // otherwise. Then the measure policy, locals, key hash and modifier are applied.
                // The key hash is pushed only when inserting or when the remembered hash differs.
                // end(true) at the bottom closes this node.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                RuntimeUtils.applyUpdate(composerImpl, measurePolicy, UiNodeFactory.setMeasurePolicy)
                RuntimeUtils.applyUpdate(composerImpl, locals, UiNodeFactory.setLocals)
                val setKeyHash = UiNodeFactory.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashUtils.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                RuntimeUtils.applyUpdate(composerImpl, materialized, UiNodeFactory.setModifier)
                val modelState = RuntimeUtils.collectAsState(component.getModelFlow(), null, composerImpl, 0, 1).value as ModelState

                composerImpl.startReplaceGroup(5004770)
                val componentSlot = dirtyAll and 0x1c00
                // componentSlot equal to 2048 (0x800) means the component slot reported "changed".
                // When the caller set 0x1000, the identity check decides instead. Either way the
                // cached function reference is rebuilt; otherwise the remembered one is reused, so
                // the selector keeps getting the same callback object.
                val referenceInvalid = componentSlot == 2048 ||
                    ((dirtyAll and 0x1000) != 0 && composerImpl.changedInstance(component))
                var cachedReference = composerImpl.rememberedValue()
                if (referenceInvalid || cachedReference === Composer.Empty) {
                    // The reference is bound to the current component, so it has to be replaced
                    // whenever the component instance changes.
                    cachedReference = component::onGrokModelEvent
                    composerImpl.updateRememberedValue(cachedReference)
                }
                val reference = cachedReference as KFunction<*>
                composerImpl.end(false)
                val fullWidth = modifierCompanion.fillMaxWidth(1.0f)
                val function1 = reference as Function1<*, *>
                // (dirtyAll and 0x70) passes hour's slot through in position 1. 0x180 sets the
                // "same" bit of slot 2, which holds the full-width modifier for both children.
                val childFlags = (dirtyAll and 0x70) or 0x180
                ModelComposables.modelSelector(modelState, hour, fullWidth, function1, composerImpl, childFlags)
                ChatViews.chatBody(component.getChat(), hour, modifierCompanion.fillMaxWidth(1.0f), composerImpl, childFlags)
                val root = component.getPages()
                val enterTransition = ModelComposables.enterTransition()
                val exitTransition = TransitionUtils.exitTransition()
                val transitionSpec = TransitionSpec(1, enterTransition, exitTransition)

                // The same invalidation rule as for the reference above applies to the lambda
                // wrapper given to the page animation.
                composerImpl.startReplaceGroup(5004770)
                val lambdaInvalid = componentSlot == 2048 ||
                    ((dirtyAll and 0x1000) != 0 && composerImpl.changedInstance(component))
                var cachedLambda = composerImpl.rememberedValue()
                if (lambdaInvalid || cachedLambda === Composer.Empty) {
                    cachedLambda = ComposableLambdaWrapper(1, component)
                    composerImpl.updateRememberedValue(cachedLambda)
                }
                val composableLambda = cachedLambda as Function1<*, *>
                composerImpl.end(false)
                val animation = Extensions.pageAnimation(transitionSpec, composableLambda, 2)
                // Pages change using the transition spec built above. Each page renders through
                // PagesContent, which captures the component, serializer, hour and this scope.
                PagerComposables.pages(
                    root,
                    modifierCompanion.fillMaxWidth(1.0f),
                    animation,
                    PagesContent(component, serializer, hour, this),
                    composerImpl,
                    48,
                )
                // dirtyAll and 0x380 hands serializer's slot (bits 7-9) to the footer's slot in
                // the same position.
                ChatViews.componentFooter(component.getChat(), null, serializer, composerImpl, dirtyAll and 0x380)
                composerImpl.end(true)
                usedModifier = modifierCompanion
            }
            composerImpl.endRestartGroup()?.updateBlock =
                TopLevelRestart(this, hour, serializer, component, usedModifier, changed, 1)
        }

        /**
         * Top bar of the conversation screen; its background depends on the ultra dark setting.
         */
        @JvmStatic
        fun showConversationTopBar(
            changed: Int,
            component: ConversationComponent,
            composer: Composer,
            modifier: Modifier,
            hour: BlurState,
        ) {
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(898802319)
            // Slots: hour 0 and component 1, where 0x40 switches component's check to identity.
            // The modifier takes slot 2, and the 0x180 OR sets its "same" bit.
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.changed(hour)) 4 else 2)
            } else {
                changed
            }
            val dirtyAll = (if ((changed and 0x30) == 0) {
                val componentChanged = if ((changed and 0x40) == 0) {
                    composerImpl.changed(component)
                } else {
                    composerImpl.changedInstance(component)
                }
                dirty or (if (componentChanged) 32 else 16)
            } else {
                dirty
            }) or 0x180
            val usedModifier: Modifier
            // 146 is 0x92: the three slots are the same and bit 0 is clear.
            if ((dirtyAll and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val modifierCompanion = Modifier
                val displayTitle = RuntimeUtils.collectAsState(component.getTitle(), null, composerImpl, 0, 1)
                val s = RuntimeUtils.collectAsState(component.getChat().getStore().getState(), null, composerImpl, 0, 1)
                // The store's enabled flag is what selects the ultra dark look in this function.
                // mode only feeds the blur tint.
                val useUltraDark = (s.value as ComponentUiState).enabled
                val mode = (s.value as ComponentUiState).mode
                composerImpl.startReplaceGroup(460618644)
                val tagged = modifierCompanion.testTag("conversation_top_bar")
                val background: Modifier
                // Each branch has its own replace group key, so switching between the ultra dark
                // and blur looks drops the other branch's remembered state instead of mixing
                // slots.
                if (useUltraDark) {
                    composerImpl.startReplaceGroup(760719378)
                    background = applyDrawModifier(composerImpl, tagged)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(760784571)
                    background = applyHazeEffect(tagged, hour, mode, composerImpl, 0)
                    composerImpl.end(false)
                }
                composerImpl.end(false)
                val padded = LayoutHelpers.statusBarsPadding(background)
                val arrangement = Arrangements.top
                // Children stack in a column from the top, aligned to the start, inside the
                // status-bar-padded background.
                val measurePolicy = ColumnLayout.measurePolicy(arrangement, Alignments.start, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val locals = composerImpl.currentLocals()
                val materialized = ModifierUtils.materialize(composerImpl, padded)
                val nodeConstructor = UiNodeFactory.nodeConstructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                RuntimeUtils.applyUpdate(composerImpl, measurePolicy, UiNodeFactory.setMeasurePolicy)
                RuntimeUtils.applyUpdate(composerImpl, locals, UiNodeFactory.setLocals)
                val setKeyHash = UiNodeFactory.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashUtils.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                RuntimeUtils.applyUpdate(composerImpl, materialized, UiNodeFactory.setModifier)

                composerImpl.startReplaceGroup(-1908381955)
                val contentColor: Long
                // Ultra dark uses a fixed content color. Otherwise the palette comes from the
                // local, and if none is provided the palette provider resolves one for the local
                // theme mode, or for the system mode when that local is null.
                if (useUltraDark) {
                    contentColor = ThemeColors.ultraDarkContent
                } else {
                    var palette = composerImpl.consume(PaletteLocals.localPalette) as ColorPalette?
                    if (palette == null) {
                        val provider = composerImpl.consume(PaletteLocals.localPaletteProvider) as PaletteProvider
                        val themeMode = composerImpl.consume(ThemeLocals.localThemeMode) as ThemeMode?
                        palette = provider.resolve(themeMode ?: DialogUtils.systemThemeMode(composerImpl), composerImpl)
                    }
                    contentColor = palette.content
                }
                composerImpl.end(false)
                // The palette is resolved again outside the content color group because its
                // surface color is needed in both looks.
                var palette = composerImpl.consume(PaletteLocals.localPalette) as ColorPalette?
                if (palette == null) {
                    val provider = composerImpl.consume(PaletteLocals.localPaletteProvider) as PaletteProvider
                    val themeMode = composerImpl.consume(ThemeLocals.localThemeMode) as ThemeMode?
                    palette = provider.resolve(themeMode ?: DialogUtils.systemThemeMode(composerImpl), composerImpl)
                }
                val surface = palette.surface
                val unspecified = Colors.unspecified
                // The title and actions lambdas both get contentColor. The actions lambda also
                // gets the collected title state.
                TopBars.topBar(
                    null,
                    null,
                    LambdaFactory.remember(-146162751, TopBarTitle(component, contentColor), composerImpl),
                    unspecified,
                    0L,
                    surface,
                    true,
                    false,
                    LambdaFactory.remember(-217875936, TopBarActions(component, contentColor, displayTitle), composerImpl),
                    composerImpl,
                    819465600,
                    275,
                )
                // Closes the column node started by startReusableNode.
                composerImpl.end(true)
                usedModifier = modifierCompanion
            }
            composerImpl.endRestartGroup()?.updateBlock = TopBarRestart(hour, component, usedModifier, changed, 7)
        }

        /**
         * Banner whose click hands [onEvent] and the link handler to a click action.
         */
        @JvmStatic
        fun showEmptyState(
            onEvent: (Any?) -> Unit,
            modifier: Modifier,
            content: Long,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(110373821)
            var tint = content
            // onEvent takes slot 0 and modifier slot 1, whose "same" bit is set by 0x30. content
            // takes slot 2. A defaulted content (defaults bit 4) is never compared, so its slot
            // reads "same" (128).
            var dirty = (if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(onEvent)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.changedLong(tint)) 256 else 128)
            }
            val usedModifier: Modifier
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                composerImpl.startDefaults()
                // When the caller's bit 0 is set and the composer does not report the defaults as
                // invalid, values from an earlier pass stand. The defaults group is skipped, the
                // given modifier is kept, and a defaulted content's slot is cleared to zero.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    usedModifier = modifier
                } else {
                    // Fresh defaults: the modifier becomes Modifier, and a defaulted content takes
                    // the palette's content color.
                    usedModifier = Modifier
                    if ((defaults and 4) != 0) {
                        var palette = composerImpl.consume(PaletteLocals.localPalette) as ColorPalette?
                        if (palette == null) {
                            val provider = composerImpl.consume(PaletteLocals.localPaletteProvider) as PaletteProvider
                            val themeMode = composerImpl.consume(ThemeLocals.localThemeMode) as ThemeMode?
                            palette = provider.resolve(themeMode ?: DialogUtils.systemThemeMode(composerImpl), composerImpl)
                        }
                        tint = palette.content
                        dirty = dirty and 0x380.inv()
                    }
                }
                composerImpl.endDefaults()
                val linkHandler = composerImpl.consume(PlatformLocals.localLinkHandler) as LinkHandler
                val severity = AppIcons.openIcon
                val label = ResourceUtils.getString(composerImpl, 2131821825)
                composerImpl.startReplaceGroup(-1633490746)
                // (dirty and 0xe) == 4 means onEvent changed. A different link handler also
                // rebuilds the ClickAction, so the remembered action holds the current pair.
                val invalid = ((dirty and 0xe) == 4) or composerImpl.changed(linkHandler)
                var cached = composerImpl.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = ClickAction(0, onEvent, linkHandler)
                    composerImpl.updateRememberedValue(cached)
                }
                val clickAction = cached as () -> Unit
                composerImpl.end(false)
                // ((dirty shl 3) and 0x1c00) shifts content's slot (bits 7-9) into showBanner's
                // tint slot (bits 10-12). ((dirty shl 9) and 0xe000) shifts the modifier slot
                // (bits 4-6) into showBanner's modifier slot (bits 13-15). The icon, label and
                // click slots are left at zero for showBanner to compare itself.
                showBanner(
                    severity,
                    label,
                    clickAction,
                    tint,
                    usedModifier,
                    composerImpl,
                    ((dirty shl 3) and 0x1c00) or ((dirty shl 9) and 0xe000),
                )
            }
            // tint is stored after any default was applied, so the restart block carries the
            // resolved color.
            composerImpl.endRestartGroup()?.updateBlock = EmptyStateRestart(onEvent, usedModifier, tint, changed, defaults)
        }

        /**
         * Shows one banner for true, a chip for false and another banner for a missing [state].
         */
        @JvmStatic
        fun showStatusBanner(
            state: Boolean?,
            onEvent: (Any?) -> Unit,
            modifier: Modifier,
            content: Long,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-919473388)
            var tint = content
            // state takes slot 0 and onEvent slot 1. modifier takes slot 2, whose "same" bit is
            // set by 0x180. content takes slot 3 and is compared only when defaults bit 8 is
            // clear.
            val stateDirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(state)) 4 else 2) or changed
            } else {
                changed
            }
            var dirty = (if ((changed and 0x30) == 0) {
                stateDirty or (if (composerImpl.changedInstance(onEvent)) 32 else 16)
            } else {
                stateDirty
            }) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composerImpl.changedLong(tint)) 2048 else 1024)
            }
            val usedModifier: Modifier
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
            } else {
                composerImpl.startDefaults()
                // The defaults are handled as in showEmptyState, with content's slot at 0x1c00.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    usedModifier = modifier
                } else {
                    usedModifier = Modifier
                    if ((defaults and 8) != 0) {
                        var palette = composerImpl.consume(PaletteLocals.localPalette) as ColorPalette?
                        if (palette == null) {
                            val provider = composerImpl.consume(PaletteLocals.localPaletteProvider) as PaletteProvider
                            val themeMode = composerImpl.consume(ThemeLocals.localThemeMode) as ThemeMode?
                            palette = provider.resolve(themeMode ?: DialogUtils.systemThemeMode(composerImpl), composerImpl)
                        }
                        tint = palette.content
                        dirty = dirty and 0x1c00.inv()
                    }
                }
                composerImpl.endDefaults()
                // There are three outcomes, each under its own group key, and each remembers its
                // own EventClick, built with 0, 1 or 2 respectively.
                if (state != null) {
                    composerImpl.startReplaceGroup(1269962183)
                    if (state) {
                        composerImpl.startReplaceGroup(1269977714)
                        val severity = AppIcons.activeIcon
                        composerImpl.startReplaceGroup(5004770)
                        // 32 in onEvent's slot means changed, so the click lambda is rebuilt.
                        // Otherwise the remembered one is reused.
                        val invalid = (dirty and 0x70) == 32
                        var cached = composerImpl.rememberedValue()
                        if (invalid || cached === Composer.Empty) {
                            cached = EventClick(onEvent, 0)
                            composerImpl.updateRememberedValue(cached)
                        }
                        val clickAction = cached as () -> Unit
                        composerImpl.end(false)
                        // Tint's slot already sits at bits 10-12, matching showBanner. 0x30 marks
                        // the null label as the same. (dirty shl 6) and 0xe000 moves the modifier
                        // slot (bits 7-9) up to bits 13-15.
                        showBanner(
                            severity,
                            null,
                            clickAction,
                            tint,
                            usedModifier,
                            composerImpl,
                            (dirty and 0x1c00) or 0x30 or ((dirty shl 6) and 0xe000),
                        )
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceGroup(1270265673)
                        val label = ResourceUtils.getString(composerImpl, 2131821000)
                        val icon = ChipIcon()
                        // The chip is indented by 6 dp at its start, on top of the resolved
                        // modifier.
                        val saved = usedModifier.padding(start = 6.dp)
                        composerImpl.startReplaceGroup(5004770)
                        val invalid = (dirty and 0x70) == 32
                        var cached = composerImpl.rememberedValue()
                        if (invalid || cached === Composer.Empty) {
                            cached = EventClick(onEvent, 1)
                            composerImpl.updateRememberedValue(cached)
                        }
                        val clickAction = cached as () -> Unit
                        composerImpl.end(false)
                        AppComposables.chip(
                            saved, label, null, icon, null, null, null, null, false, null, clickAction, composerImpl, 0, 0, 1012,
                        )
                        composerImpl.end(false)
                    }
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1270567768)
                    val severity = AppIcons.idleIcon
                    composerImpl.startReplaceGroup(5004770)
                    val invalid = (dirty and 0x70) == 32
                    var cached = composerImpl.rememberedValue()
                    if (invalid || cached === Composer.Empty) {
                        cached = EventClick(onEvent, 2)
                        composerImpl.updateRememberedValue(cached)
                    }
                    val clickAction = cached as () -> Unit
                    composerImpl.end(false)
                    showBanner(
                        severity,
                        null,
                        clickAction,
                        tint,
                        usedModifier,
                        composerImpl,
                        (dirty and 0x1c00) or 0x30 or ((dirty shl 6) and 0xe000),
                    )
                    composerImpl.end(false)
                }
            }
            composerImpl.endRestartGroup()?.updateBlock =
                StatusBannerRestart(state, onEvent, usedModifier, tint, changed, defaults, 0)
        }

        /**
         * Clickable icon with an optional label.
         */
        @JvmStatic
        fun showBanner(
            icon: AppIcon,
            label: String?,
            onClick: () -> Unit,
            tint: Long,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-738816250)
            // icon's slot uses identity comparison when the caller sets 8, the slot's top bit.
            // label, onClick, tint and modifier fill slots 1 to 4.
            var dirty = if ((changed and 6) == 0) {
                val iconChanged = if ((changed and 8) == 0) {
                    composerImpl.changed(icon)
                } else {
                    composerImpl.changedInstance(icon)
                }
                (if (iconChanged) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(label)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedLong(tint)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
            }
            // 9362 (0x2492) means all five slots are the same and no forced pass was asked for.
            if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // ((dirty shr 6) and 0xe) moves onClick's slot (bits 7-9) into the button's slot
                // 0. ((dirty shr 9) and 0x70) moves modifier's slot (bits 13-15) into slot 1.
                // Icon, label and tint reach the button only through the remembered content
                // lambda.
                ButtonComposables.iconButton(
                    onClick,
                    modifier,
                    false,
                    null,
                    null,
                    null,
                    LambdaFactory.remember(-80005724, IconActionContent(icon, label, tint), composerImpl),
                    composerImpl,
                    ((dirty shr 6) and 0xe) or 0x180000 or ((dirty shr 9) and 0x70),
                    60,
                )
            }
            composerImpl.endRestartGroup()?.updateBlock = IconActionRestart(icon, label, onClick, tint, modifier, changed)
        }

        /**
         * Shows the dialog currently requested by [dialogHost], if any.
         */
        @JvmStatic
        fun Footer(dialogHost: DialogHost, composer: Composer, changed: Int) {
            val composerImpl = composer as RuntimeComposer
            composerImpl.startRestartGroup(-385628359)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(dialogHost)) 4 else 2) or changed
            } else {
                changed
            }
            // (dirty and 3) == 2 means the dialog host slot is the same and bit 0 is clear.
            if ((dirty and 3) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // A null request means no dialog: nothing is composed, but the restart group still
                // closes normally below.
                val request = RuntimeUtils.collectAsState(dialogHost.dialogFlow, null, composerImpl, 0, 1).value as DialogRequest?
                if (request != null) {
                    val requestImpl = request as DialogRequestImpl
                    val dialogContent = requestImpl.getContent() as DialogContent
                    // The two known contents get separate replace groups. Any other DialogContent
                    // type throws through GroupHelpers.unexpectedBranch.
                    if (dialogContent is MessageDialog) {
                        composerImpl.startReplaceGroup(235604809)
                        DialogUtils.messageDialog(
                            dialogContent.text,
                            requestImpl.getOnConfirm(),
                            requestImpl.getOnDismiss(),
                            null,
                            composerImpl,
                            0,
                        )
                        composerImpl.end(false)
                    } else {
                        if (dialogContent !is ConfirmDialog) {
                            throw GroupHelpers.unexpectedBranch(2085807828, composerImpl, false)
                        }
                        composerImpl.startReplaceGroup(235940384)
                        val onConfirm = requestImpl.getOnConfirm()
                        val onDismiss = requestImpl.getOnDismiss()
                        val destructive = dialogContent.isDestructive()
                        val message: String
                        // The destructive flag only changes which string resource fills the
                        // message. The confirm and dismiss callbacks are passed through as they
                        // are.
                        if (destructive) {
                            message = GroupHelpers.groupString(composerImpl, 2085828673, 2131821084, composerImpl, false)
                        } else {
                            if (destructive) {
                                throw GroupHelpers.unexpectedBranch(2085826757, composerImpl, false)
                            }
                            message = GroupHelpers.groupString(composerImpl, 2085832439, 2131821083, composerImpl, false)
                        }
                        ConfirmDialogs.confirmDialog(onConfirm, onDismiss, null, message, composerImpl, 0)
                        composerImpl.end(false)
                    }
                }
            }
            composerImpl.endRestartGroup()?.updateBlock = DialogsRestart(dialogHost, changed, 0)
        }

        @JvmStatic
        fun dimensionPair(first: Int, second: Int): DimensionPair {
            // Each value is checked before it is wrapped, so an invalid first value fails before
            // the second one is looked at.
            Extensions.requireValid(first)
            val firstDimension = Dimension(first)
            Extensions.requireValid(second)
            val secondDimension = Dimension(second)
            return DimensionPair(firstDimension, secondDimension)
        }

        @JvmStatic
        fun createDefaultChildPages(
            pageContext: PageContext,
            navigation: PagesNavigation,
            serializer: KSerializer<*>,
            initialPages: () -> Unit,
            childFactory: Function2<*, *, *>,
            mask: Int,
        ): ChildPagesState {
            // The one factory instance is handed to the initial-pages action, the restore action
            // and the key lambda.
            val factory = DefaultPageFactory.instance
            // Two codecs over the same serializer, built with 0 and 1. The first goes to the saver
            // and the second to the restore action.
            val saver = PageStateCodec(serializer, 0)
            val restorer = PageStateCodec(serializer, 1)
            return ResourceUtils.createChildPages(
                pageContext,
                navigation,
                "DefaultChildPages",
                ClickAction(6, initialPages, factory),
                SaverAction(15, saver),
                PageRestoreAction(restorer, initialPages, factory, 3),
                PageKeyLambda(0, factory),
                SharedLambda(13),
                PageIndexLambda(0),
                PageFlagLambda(0, false),
                childFactory,
            )
        }

        /**
         * Takes focus away from the node and its focused children; a captured node only gives it up when [initialState] is set.
         */
        @JvmStatic
        fun deactivateFocus(node: FocusTargetNode, initialState: Boolean): Boolean {
            when (node.getFocusState()) {
                // The owner's focused node is cleared before the state change, so the owner no
                // longer reports this node by the time it becomes Inactive.
                FocusState.Active -> {
                    ((NodeUtils.requireOwner(node) as ComposeOwner).getFocusOwner() as FocusHostImpl).setFocusedNode(null)
                    node.setFocusState(FocusState.Active, FocusState.Inactive)
                }
                FocusState.ActiveParent -> {
                    val child = AppUtils.findFocusedChild(node)
                    // The focused child is deactivated before this node. If the child refuses (a
                    // Captured descendant while initialState is false), false is returned and this
                    // node stays ActiveParent. A null child is skipped, and the node still becomes
                    // Inactive.
                    if (child != null && !deactivateFocus(child, initialState)) {
                        return false
                    }
                    node.setFocusState(FocusState.ActiveParent, FocusState.Inactive)
                }
                FocusState.Captured -> {
                    if (initialState) {
                        ((NodeUtils.requireOwner(node) as ComposeOwner).getFocusOwner() as FocusHostImpl).setFocusedNode(null)
                        node.setFocusState(FocusState.Captured, FocusState.Inactive)
                    }
                    // Example: a Captured node with initialState false keeps focus and returns
                    // false. With true it is cleared and returns true.
                    return initialState
                }
                // Already Inactive: there is nothing to do, and the call reports success.
                FocusState.Inactive -> {}
            }
            return true
        }

        @JvmStatic
        fun applyDrawModifier(composer: Composer, modifier: Modifier): Modifier {
            val composerImpl = composer as RuntimeComposer
            // The draw lambda is created only when the slot is empty and no keys are checked, so
            // later passes reuse the same instance.
            var cached = GroupHelpers.startRemember(composerImpl, 1948184749, 1849434622)
            if (cached === Composer.Empty) {
                cached = ComposableLambdaWrapper1(5)
                composerImpl.updateRememberedValue(cached)
            }
            val onDraw = cached as Function1<*, *>
            composerImpl.end(false)
            // drawBehind paints the remembered lambda underneath the modified content.
            val result = modifier.drawBehind(onDraw as DrawScope.() -> Unit)
            composerImpl.end(false)
            return result
        }

        /**
         * Picks one of three colors by the current theme mode.
         */
        @JvmStatic
        fun selectByTheme(light: Long, dark: Long, amoled: Long, composer: Composer): Long {
            val themeModeLocal = ThemeLocals.localThemeMode
            val composerImpl = composer as RuntimeComposer
            // A missing theme mode local falls back to the system theme mode.
            val mode = composerImpl.consume(themeModeLocal) as ThemeMode?
            return when ((mode ?: DialogUtils.systemThemeMode(composerImpl)).ordinal) {
                0 -> light
                1 -> dark
                2 -> amoled
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Keys are compared by equality: a matching key returns the element itself, and any other
         * key returns null.
         */
        @JvmStatic
        fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
            if (element.key != key) null else element

        /**
         * Blurred background whose tint opacity follows the chip mode.
         */
        @JvmStatic
        fun applyHazeEffect(
            modifier: Modifier,
            hazeState: BlurState,
            mode: ChipMode?,
            composer: Composer,
            defaults: Int,
        ): Modifier {
            val composerImpl = composer as RuntimeComposer
            composerImpl.startReplaceGroup(-295096984)
            // Setting defaults bit 2 forces ChipMode.Disconnected whatever mode is. Otherwise a
            // null mode throws at the !!.
            val ordinal = (if ((defaults and 2) != 0) ChipMode.Disconnected else mode)!!.ordinal
            // Ordinal 1 gives alpha 0.4, ordinal 3 gives 0.6, and every other ordinal gives 0.75.
            // The value is animated, so a mode change fades the tint instead of jumping.
            val alpha = AnimationUtils.animateFloat(
                if (ordinal != 1) (if (ordinal != 3) 0.75f else 0.6f) else 0.4f,
                null,
                null,
                composerImpl,
                0,
                30,
            )
            val currentContentColor = ThemeUtils.backgroundColor(composerImpl)
            var palette = composerImpl.consume(PaletteLocals.localPalette) as ColorPalette?
            if (palette == null) {
                val provider = composerImpl.consume(PaletteLocals.localPaletteProvider) as PaletteProvider
                val themeMode = composerImpl.consume(ThemeLocals.localThemeMode) as ThemeMode?
                palette = provider.resolve(themeMode ?: DialogUtils.systemThemeMode(composerImpl), composerImpl)
            }
            val overlay = palette.overlay
            // Example: with ordinal 1 the palette's overlay color is applied at opacity 0.4 once
            // the animation settles. The blur then uses the background color from ThemeUtils with
            // that tint.
            val tint = Colors.withAlpha((alpha.value as Number).toFloat(), overlay)
            val result = BackdropModifiers.blurEffect(
                modifier, hazeState, currentContentColor, BlurTint(tint), 0.0f, false, 0.0f, null, 120,
            )
            composerImpl.end(false)
            return result
        }

        /**
         * Selects the given range and keeps the composition within it.
         */
        @JvmStatic
        fun TextInputState.setSelectionRange(newStart: Int, newEnd: Int) {
            val saved = composition
            // Reversed arguments are accepted: (8, 3) selects 3 to 8.
            val start = minOf(newStart, newEnd)
            val max = maxOf(newStart, newEnd)
            RangeUtils.select(this, start, max)
            // The composition is read before select runs and is adjusted only when one existed.
            // RangeUtils.adjustRange combines it with the selected range. A collapsed result
            // commits the composition, and any other result becomes the new composition bounds.
            if (saved != null) {
                val range = RangeUtils.adjustRange(start, max, 0, saved.packed)
                if (PackedRange.isCollapsed(range)) {
                    commitComposition(null)
                } else {
                    setComposition(null, PackedRange.getMin(range), PackedRange.getMax(range))
                }
            }
        }

        /**
         * Replaces the range with [newText], touching only the part that differs, and puts the cursor after it.
         */
        @JvmStatic
        fun TextInputState.replaceTextRange(
            replaceStart: Int,
            replaceEnd: Int,
            newText: CharSequence,
        ) {
            val start = minOf(replaceStart, replaceEnd)
            var end = maxOf(replaceStart, replaceEnd)
            var textStart = 0
            var index = start
            // Matching characters at the front are skipped: index moves through the old text and
            // textStart through newText while they agree.
            while (index < end && textStart < newText.length && newText[textStart] == text[index]) {
                textStart++
                index++
            }
            // The suffix loop stops at index and textStart, so the trimmed prefix and suffix never
            // overlap, even when the text repeats.
            var textEnd = newText.length
            while (end > index && textEnd > textStart && newText[textEnd - 1] == text[end - 1]) {
                textEnd--
                end--
            }
            // Example: old text "hello world", range 6 to 11, newText "wxrld". The prefix loop
            // matches "w" (index 7, textStart 1), and the suffix loop matches "rld" (end 8,
            // textEnd 2). So only 7 to 8 is replaced, with "x". If nothing differs at all, the
            // composition is committed and the highlight cleared instead.
            if (index == end && textStart == textEnd) {
                commitComposition(null)
                highlight = null
            } else {
                replace(index, end, newText.subSequence(textStart, textEnd))
            }
            // The cursor goes after the whole new text measured from the original start, not after
            // the trimmed middle. In the example above, 6 + 5 = 11.
            val cursor = newText.length + start
            setSelection(RangePacking.pack(cursor, cursor))
        }

        /**
         * Reads the 5-bit field at [bitOffset].
         */
        @JvmStatic
        fun Int.extractBitField(bitOffset: Int): Int = this shr bitOffset and 31

        /**
         * Reads the 5-bit field at [shift].
         */
        @JvmStatic
        fun Int.extractBitFieldValue(shift: Int): Int = this shr shift and 31

        /**
         * The !! makes a missing UserManager service throw NullPointerException instead of
         * returning false.
         */
        @JvmStatic
        fun Context.isUserUnlocked_(): Boolean = getSystemService(UserManager::class.java)!!.isUserUnlocked

        /**
         * Wraps the supplier in a caching one unless it is already wrapped.
         */
        @JvmStatic
        fun wrapSerializable(data: ValueSupplier): ValueSupplier {
            // Already wrapped suppliers come back as they are, so wrapping twice yields the same
            // object.
            if (data is SerializedWrapper || data is SerializedList) return data
            // Serializable suppliers go into SerializedList and all others into SerializedWrapper.
            return if (data is Serializable) SerializedList(data) else SerializedWrapper(data)
        }

        /**
         * A single element minus its own key leaves the empty context. Any other key leaves the
         * element unchanged.
         */
        @JvmStatic
        fun minus(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
            if (element.key == key) EmptyCoroutineContext else element

        /**
         * Passes the request down to the focused child, then runs the node's exit handler if the child did nothing.
         */
        @JvmStatic
        fun tryFocusDirection(node: FocusTargetNode, direction: Int): FocusRequestResult {
            return when (node.getFocusState()) {
                // Active and Inactive nodes have no focused child to forward to, so None lets the
                // caller's exit handler decide. A Captured node blocks the move with Cancelled.
                FocusState.Active, FocusState.Inactive -> FocusRequestResult.None
                FocusState.Captured -> FocusRequestResult.Cancelled
                FocusState.ActiveParent -> {
                    val child = AppUtils.findFocusedChild(node)
                        ?: throw IllegalArgumentException("ActiveParent with no focused child")
                    // The search goes deepest first. The focused child's answer is used unless it
                    // is None, so the exit handler here runs only when nothing below acted.
                    var result: FocusRequestResult? = tryFocusDirection(child, direction)
                    val none = FocusRequestResult.None
                    if (result == none) {
                        result = null
                    }
                    if (result != null) {
                        return result
                    }
                    // This flag is separate from the one used by dispatchFocusRequest, so an enter
                    // dispatch and an exit dispatch on the same node can nest. A second exit
                    // dispatch on the same node returns None.
                    if (!node.isDispatchingEnter) {
                        node.isDispatchingEnter = true
                        try {
                            val handlers = node.getFocusHandler()
                            val focusEvent = FocusEvent(direction)
                            val focusOwner = (NodeUtils.requireOwner(node) as ComposeOwner).getFocusOwner()
                            val previous = (focusOwner as FocusHostImpl).focusedNode
                            (handlers.exitHandler as (FocusEvent) -> Unit).invoke(focusEvent)
                            val current = focusOwner.focusedNode
                            if (focusEvent.cancelled) {
                                return FocusRequestResult.Cancelled
                            }
                            // As with the enter handler, a handler that clears focus gives None. A
                            // move to another node gives Cancelled or Redirected, depending on the
                            // configured mode.
                            if (previous !== current && current != null) {
                                return if (FocusStateDirection.configuredMode == FocusStateDirection.cancelMode) {
                                    FocusRequestResult.Cancelled
                                } else {
                                    FocusRequestResult.Redirected
                                }
                            }
                        } finally {
                            node.isDispatchingEnter = false
                        }
                    }
                    // None is also returned when the exit handler ran without moving focus, when
                    // it cleared focus, or when this node was already inside an exit dispatch.
                    none
                }
            }
        }
    }

    abstract fun applyPrimaryFlag(enabled: Boolean)

    abstract fun applySecondaryFlag(enabled: Boolean)

    /**
     * Decodes length bytes starting at offset into a String. Implementations may reject input with
     * InvalidProtocolBufferException.
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(bytes: ByteArray, offset: Int, length: Int): String

    /**
     * Writes text into bytes starting at offset, limited by length, and returns an Int whose
     * meaning each implementation defines.
     */
    abstract fun encodeUtf8(text: String, bytes: ByteArray, offset: Int, length: Int): Int
}
