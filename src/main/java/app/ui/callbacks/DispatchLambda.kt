/*
 * Packs several unrelated callbacks into one function object: it captures three untyped values A,
 * B and C plus a kind selector, and invoke casts them and p1 according to kind. The branches cover
 * a focus-search filter, filling a track publish request with simulcast codecs, rendering a sheet,
 * sizing overlay content, picking a size box by visibility, registering back callbacks, drawing an
 * embedded view and two drag-and-drop traversal visitors. Ref captures let the traversal and
 * request branches read or write values the caller holds, so results outlive the call.
 */
package app.ui.callbacks

import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.D_2
import animation.AppearanceScope
import backpress.BackDispatcher
import dragdrop.DragAndDropTracker
import dragdrop.DragStartEvent
import dragdrop.DropTargetNode
import drawing.DrawableScope
import effects.DisposeAction
import embedded.EmbeddedViewHolder
import errors.ErrorHelpers
import events.DragEvents
import graphics.CanvasInterop
import handlers.BackCallback
import handlers.ProgressBackCallback
import hit.HitTesting
import host.ComposeHostView
import kotlin.jvm.internal.Ref
import app.chat.ui2.LatexUtils
import latex.WatermarkProperties
import livekit.LivekitRtc.SimulcastCodec
import markdown.MarkdownRenderer
import markdown.RenderedBlock
import media.AbstractTrack
import model.SheetItem
import model.SheetState
import node.LayoutTreeNode
import node.NodeOwnership
import node.TraversalAction
import node.TraversalTarget
import publish.NullableSerializer
import sheet.SheetHost
import signal.AddTrackRequestBuilder
import signal.TrackSource
import sizing.SizeValueBox
import timeline.TimelineNodeScope

class DispatchLambda(val A: Any?, val B: Any?, val C: Any?, val kind: Int) :
    (Any?) -> Any? {

    /**
     * Fixes kind 0, so A is the starting target, B the controller and C the caller's predicate.
     */
    constructor(target: FocusTarget, controller: FocusController, onFound: (FocusTarget) -> Boolean) :
        this(target, controller, onFound, 0)

    /**
     * Each kind expects different types in A, B, C and p1; a mismatch fails with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The starting target yields false and reaching the controller's root throws; any other
        // target is passed to the predicate.
        0 -> { val it = p1 as FocusTarget
            if (it == A as FocusTarget) false
            else if (it == (B as FocusController).root) throw IllegalStateException("Focus search landed at the root.")
            else (C as (FocusTarget) -> Boolean)(it)
        }
        1 -> {
            // Fills the builder in place and returns Unit.
            val builder = p1 as AddTrackRequestBuilder
            val videoTrack = A as AbstractTrack
            builder.setWidth(videoTrack.getDimensions().width)
            builder.setHeight(videoTrack.getDimensions().height)
            // The serializer is read through the Ref when invoke runs, so later reassignment by
            // the caller is seen.
            val sender = B as Ref.ObjectRef<*>
            val inputType = (sender.element as NullableSerializer).videoInputType
            // An explicit input type wins; otherwise the screencast option selects SCREEN_SHARE,
            // else CAMERA.
            val videoInputType =
                if (inputType != null) inputType.toTrackSource()
                else if (videoTrack.getOptions().isScreencast) TrackSource.SCREEN_SHARE else TrackSource.CAMERA
            builder.setSource(videoInputType)
            builder.addAllLayers(C as List<*>)
            val t = sender.element as NullableSerializer
            val simulcastCodec = ( SimulcastCodec.newBuilder().setCodec(t.type).setCid(videoTrack.rtcTrack.id()) ).build()
            builder.addSimulcastCodecs(simulcastCodec)
            val backup = t.backup
            // A backup entry with empty cid is added only when its codec is set and differs from
            // the primary; equal codecs give one entry.
            if (backup?.codec != null && t.type != backup.codec) {
                val simulcastCodec = ( SimulcastCodec.newBuilder().setCodec(backup.codec).setCid("") ).build()
                builder.addSimulcastCodecs(simulcastCodec)
            }
            Unit
        }
        2 -> SheetHost.render(
            A as SheetHost,
            p1 as SheetState,
            B as SheetItem,
            C as SheetItem,
        )
        3 -> {
            val appearance = p1 as AppearanceScope
            // Throws if current() returns null.
            val theme = (A as MarkdownRenderer).current()!!
            val node = B as RenderedBlock
            val density = theme.height
            // A zero divisor leaves the height unscaled: height 40 with divisor 2 gives 20, with 0
            // gives 40.
            val baseHeight = when (density) {
                0f -> (appearance.height.value as Number).toFloat()
                else -> (appearance.height.value as Number).toFloat() / density
            }
            LatexUtils.overlayContent(
                C as WatermarkProperties,
                baseHeight,
                0L,
                node.backSourceId,
                6,
            )
            Unit
        }
        // Returns B when p1 matches the node's visibility, else C; p1 true with isVisible false
        // gives C.
        4 -> {
            (if (p1 as Boolean == (A as TimelineNodeScope).node.isVisible.value as Boolean) B as SizeValueBox
            else C as SizeValueBox)
        }
        // Registers the callback for B and returns a DisposeAction holding that same callback.
        5 -> {
            (A as BackDispatcher).onStart(B as D_2, C as BackCallback)
            DisposeAction(6, C)
        }
        // Same as kind 5 for a progress callback, with code 7.
        6 -> {
            (A as BackDispatcher).onStart(B as D_2, C as ProgressBackCallback)
            DisposeAction(7, C)
        }
        7 -> {
            val target = (p1 as DrawableScope).drawContext.canvas
            val holder = A as EmbeddedViewHolder
            // GONE views are not drawn; isDrawing is true only around the draw, and with a null
            // owner it is set and cleared without drawing.
            if (holder.view.visibility != View.GONE) {
                holder.isDrawing = true
                val owner = (B as LayoutTreeNode).owner
                if (owner != null) {
                    val canvas: Canvas = CanvasInterop.toAndroidCanvas(target)
                    // Resolves the owner's views handler before the view is drawn
                    owner.androidViewsHandler
                    val view = C as EmbeddedViewHolder
                    view.draw(canvas)
                }
                holder.isDrawing = false
            }
            Unit
        }
        8 -> {
            val node = p1 as DropTargetNode
            // Detached nodes and their subtrees are skipped.
            if (!node.isAttached) TraversalAction.SkipSubtreeAndContinueTraversal
            else {
                if (node.selfTarget != null) {
                    ErrorHelpers.illegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                }
                node.selfTarget = node.onDragStarted?.invoke(A as DragStartEvent)
                // A non-null result from onDragStarted marks the node as accepting the session and
                // adds it to the owner tracker's interested nodes.
                val consumeDrag = node.selfTarget != null
                if (consumeDrag) ((NodeOwnership.requireOwner(B as DropTargetNode) as ComposeHostView).dragAndDropManager as DragAndDropTracker).interestedNodes += node
                val found = C as Ref.BooleanRef
                // OR keeps the flag true once any node accepts.
                found.element = found.element || consumeDrag
                TraversalAction.ContinueTraversal
            }
        }
        else -> {
            // Handles kind 9 and any other unlisted kind.
            val it = p1 as TraversalTarget
            val node = it as DropTargetNode
            // Only interested nodes are hit-tested; the first one containing the position is
            // stored in A and traversal cancels, so A holds the first match in traversal order.
            val action = if (!((NodeOwnership.requireOwner(B as DropTargetNode) as ComposeHostView).dragAndDropManager as DragAndDropTracker).interestedNodes.contains(node)) TraversalAction.ContinueTraversal
            else {
                val position = DragEvents.position(C as DragStartEvent)
                if (HitTesting.containsPosition(node, position)) {
                    (A as Ref.ObjectRef<Any?>).element = it
                    TraversalAction.CancelTraversal
                } else TraversalAction.ContinueTraversal
            }
            action
        }
    }
}
