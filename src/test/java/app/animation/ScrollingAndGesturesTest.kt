/*
 * Tests the app's scroll and gesture helpers by feeding fixed inputs and checking the exact
 * amounts scrolled, left over or reported. It covers a lazy list scroll step, fling with reversed
 * direction, wheel-scroll flings, the scroll-to-zero animation, bring-into-view deltas, drag
 * start/stop/cancel reporting, several IndexedAction kinds and the actions list's items. Track and
 * Frames are shared fixtures. Track is a scrollable that accepts every delta and sums it. Frames
 * is a frame clock that returns at once, so animations under runBlocking(Frames) run to the end
 * without real waiting. DragNode stubs out pointer handling, so drags are driven by direct calls.
 */
package app.animation

import geometry.Offsets.pack
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.animation.FlingAnimationNode.Companion.scrollDelta
import app.passcode.PanelRequest
import app.passcode.PanelType
import app.passcode.PasscodeScreenComponent
import app.passcode.PasscodeScreenState
import app.screens.ActionsScreenState
import app.settings.ToggleState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.renderFrame

class ScrollingAndGesturesTest {

    /** A scrollable that consumes all it is given, keeping the total. */
    private class Track {
        /**
         * Sum of every delta scrolled, signed, so negative deltas lower it.
         */
        var total = 0f
        /**
         * Returning the whole delta reports it all as consumed, so this state never leaves
         * anything over.
         */
        val state = ScrollableState { total += it; it }
    }

    /** A frame clock that advances 16 ms a frame. */
    private object Frames : MonotonicFrameClock {
        /**
         * Frames is an object, so now is never reset and keeps growing across every test that uses
         * it.
         */
        var now = 0L
        /**
         * Each frame adds 16,000,000 ns to now before handing it to onFrame. From 0, the first
         * frame sees 16 ms and the second sees 32 ms.
         */
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L.also { now += it }.let { now })
    }

    @Test
    fun listScrollStepAppliesWholePixelsAndKeepsTheRemainder() {
        // The list starts at index 0 with a first-item offset of 10, and scrolling is bounded by a
        // maxOffset of 100.
        val state = H2.H_2(LazyListState(0, 10), maxOffset = 100)
        // A drag of 2.3 moves the first item by 2 whole pixels; the 0.3 left over stays pending, and all of it counts
        // as consumed.
        assertEquals(2.3f, IndexedAction(6, state).invoke(2.3f) as Float, 0.0001f)
        // The offset of 12 is the starting 10 plus the 2 whole pixels applied.
        assertEquals(12, (state.f.value as H2.v_2).offset)
        // The pending remainder is kept as -0.3, the opposite sign to the 2.3 drag.
        assertEquals(-0.3f, state.h, 0.0001f)
        // The first prefetched value is -2, the applied whole pixels negated.
        assertEquals(-2f, state.prefetched!!.first, 0.0001f)
        // At the start, a further scroll back is blocked: nothing is consumed and the remainder is left.
        val atStart = H2.H_2(LazyListState(0, 0), maxOffset = 100)
        assertEquals(0f, IndexedAction(6, atStart).invoke(5f) as Float, 0f)
        assertEquals(0f, atStart.h, 0f)
        // A step that needs a remeasure forces one; what cannot be applied is left unconsumed.
        var remeasured = 0
        // k is replaced by a remeasurement that counts its calls. A maxOffset of 3 is less than
        // the 5.2 drag.
        val far = H2.H_2(LazyListState(0, 0), maxOffset = 3).apply { k = H2.H_2.Remeasurement { remeasured++ } }
        assertEquals(0f, IndexedAction(6, far).invoke(-5.2f) as Float, 0f)
        // Exactly one forced remeasure for the one step.
        assertEquals(1, remeasured)
        // The unapplied part is not carried as a remainder either.
        assertEquals(0f, far.h, 0f)
    }

    @Test
    fun flingScrollsThroughTheBehaviorAndGivesBackWhatIsLeft() {
        val track = Track()
        val behavior = object : FlingBehavior {
            override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
                scrollBy(initialVelocity / 10)
                return initialVelocity / 2
            }
        }
        // reverseDirection is true, so the 400 y velocity goes in as -400. The behavior then
        // scrolls -400 / 10 = -40 and returns -200, which comes back out as 200.
        val handler = FlingHandler(track.state, Orientation.Vertical, reverseDirection = true, behavior)
        // fling is called with the coroutine's continuation directly. Its result is cast to the
        // packed Long of the leftover velocity.
        val left = runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { handler.fling(pack(0f, 400f), it) } } as Long
        // Reversed: the velocity is negated into the fling and back out of it.
        assertEquals(-40f, track.total, 0f)
        assertEquals(pack(0f, 200f), left)
        // Reversing (1, -5) gives (-1, 5), and on the vertical axis toAxisValue takes the y
        // component, 5.
        assertEquals(5f, handler.toAxisValue(handler.reverseIfNeeded(pack(1f, -5f))), 0f)
    }

    /** Vertical fling logic over [state] whose fling stops at once. */
    private fun noFling(state: ScrollableState) = FlingHandler(state, Orientation.Vertical, false, object : FlingBehavior {
        // Returning 0 at once means the fling itself scrolls nothing and leaves no velocity.
        override suspend fun ScrollScope.performFling(initialVelocity: Float) = 0f
    })

    @Test
    fun wheelScrollFlingJumpsALongDistanceThenAnimatesTheRest() = runBlocking(Frames) {
        val track = Track()
        val logic = noFling(track.state)
        val owner = WheelScroller(logic)
        // The Refs are mutable holders that the fling coroutine reads and writes. The spring
        // animation starts from 0.
        val spring = Ref.ObjectRef<app.motion.AnimState>().apply { element = androidx.compose.animation.core.AnimationState(0f) }
        // A 120 px vertical wheel delta that is not marked immediate.
        val pending = Ref.ObjectRef<WheelDelta>().apply { element = WheelDelta(pack(0f, 120f), 0L, immediate = false) }
        val target = Ref.FloatRef().apply { element = 120f }
        // It runs inside scroll, so the coroutine gets a ScrollScope that feeds track.
        track.state.scroll { ScrollFlingCoroutine(target, spring, pending, 100f, owner, 2f, logic).run(this) }
        // 100 at once, then the last 20 animated in steps.
        assertEquals(120f, track.total, 0.5f)
        // An immediate delta is scrolled in full, whatever its size.
        val immediate = Track()
        val immediateLogic = noFling(immediate.state)
        // All three refs are reset, so the second run starts like the first but with an immediate
        // 300 delta.
        pending.element = WheelDelta(pack(0f, 300f), 0L, immediate = true)
        target.element = 300f
        spring.element = androidx.compose.animation.core.AnimationState(0f)
        immediate.state.scroll { ScrollFlingCoroutine(target, spring, pending, 100f, WheelScroller(immediateLogic), 2f, immediateLogic).run(this) }
        // The check is exact: all 300 is scrolled, although it exceeds the 100 passed in both
        // runs.
        assertEquals(300f, immediate.total, 0f)
    }

    @Test
    fun userInputAndPaintStepsRunInTheirScopes() = runBlocking {
        val track = Track()
        // The block built by B2.y0_2 scrolls 12 on the scope it is given. A total of 12 shows it
        // ran against track's state.
        B2.t1_2(track.state).collectUserInput(B2.y0_2 { scope -> scope.scrollBy(12f) }).invoke(this)
        assertEquals(12f, track.total, 0f)
        val target = B2.J0_2()
        // The expected presses hold a single C3.e_2 built from the same packed offset (3, 4).
        Q3.w_2(pack(3f, 4f)).applyPaint(target) { offset -> presses += offset }.invoke(this)
        assertEquals(listOf(C3.e_2(pack(3f, 4f))), target.presses)
    }

    @Test
    fun animationStepsRunAScrollDownToZero() = runBlocking(Frames) {
        val controller = AnimationController(ScrollEasing.defaultAnimationSpec)
        // The controller has 100 left to animate before it starts.
        controller.currentValue = 100f
        var moved = 0f
        var steps = 0
        // Each step adds its delta to moved. Together the steps must cover the full 100 and leave
        // currentValue at 0. More than two steps shows it was animated rather than jumped.
        controller.animateToZero { moved += it; steps++ }
        assertEquals(100f, moved, 0.01f)
        assertEquals(0f, controller.currentValue, 0f)
        assertTrue(steps > 2)
        // The first frame is the start, so it moves nothing.
        val fresh = AnimationController(ScrollEasing.defaultAnimationSpec).apply { currentValue = 50f }
        var first = -1f
        // The anonymous Function1 captures the delta it receives. The lambda is invoked once with
        // 1_000L.
        AnimationStepLambda(fresh, 1f, object : kotlin.jvm.functions.Function1<Any?, Any?> {
            override fun invoke(delta: Any?): Any? { first = delta as Float; return Unit }
        }).invoke(1_000L)
        assertEquals(0f, first, 0f)
    }

    @Test
    fun bringIntoViewScrollsToTheLastRequestThatFits() {
        val easing = object : ScrollEasing {}
        // No size has been set yet, so the first delta expected is 0.
        val node = FlingAnimationNode(Orientation.Vertical, noFling(Track().state), false, easing)
        assertEquals(0f, scrollDelta(node, easing), 0f)
        // The container is 100 wide and 200 tall.
        node.size = IntSize(100, 200)
        // The rect spans y 300 to 350. Its bottom of 350 minus the height of 200 gives the
        // expected 150.
        node.bringIntoViewRequests.requests.add(ItemStatus { Rect(0f, 300f, 10f, 350f) })
        // The request's bottom is 150 past the container's.
        assertEquals(150f, scrollDelta(node, easing), 0f)
        // 900 tall cannot fit in a container 200 tall.
        node.bringIntoViewRequests.requests.add(ItemStatus { Rect(0f, 0f, 10f, 900f) })
        // A later request too big for the container is taken only when none after it fits: here it is the last.
        assertEquals(0f, scrollDelta(node, easing), 0f)
        // A request with a null rect still leaves the delta at 0.
        node.bringIntoViewRequests.requests.add(ItemStatus { null })
        assertEquals(0f, scrollDelta(node, easing), 0f)
        // Shrinking while idle with nothing placed asks for nothing.
        node.onRemeasured(IntSize(100, 150))
        // Shrinking from 200 to 150 tall asks for no relaunch.
        assertFalse(node.needsRelaunch)
    }

    @Test
    fun dragsReportTheirStartsStopsAndCancels() = runBlocking {
        val source = MutableInteractionSource()
        val seen = ArrayList<Interaction>()
        val started = ArrayList<Long>()
        val stopped = ArrayList<Long>()
        // started records each start position and stopped each stop velocity, through DragNode's
        // overrides.
        val node = DragNode(Orientation.Horizontal, source, { started += it }, { stopped += it })
        // The collector must be subscribed before the first drag emits anything.
        val collecting = launchCollect(source, seen)
        DraggableNode2.access_startDrag(node, DragStartedEvent(pack(1f, 2f)))
        DraggableNode2.access_stopDrag(node, DragStoppedEvent(pack(30f, 0f)))
        DraggableNode2.access_startDrag(node, DragStartedEvent(pack(5f, 5f)))
        // Disabling the node cancels the drag in progress.
        node.update({ _: Any? -> true }, false, source, Orientation.Horizontal, false)
        // A short real delay on Dispatchers.Default gives the cancel interaction time to be
        // emitted and collected before collection stops.
        withContext(Dispatchers.Default) { kotlinx.coroutines.delay(50) }
        collecting.cancel()
        // There are two starts but only one stop, (30, 0), because the second drag was cancelled
        // rather than stopped.
        assertEquals(listOf(pack(1f, 2f), pack(5f, 5f)), started)
        assertEquals(listOf(pack(30f, 0f)), stopped)
        // seen runs Start, Stop, Start, Cancel, and each Stop or Cancel points back to the Start
        // it ends.
        assertTrue(seen[0] is DragInteraction.Start && (seen[1] as DragInteraction.Stop).start === seen[0])
        assertTrue((seen[3] as DragInteraction.Cancel).start === seen[2])
    }

    /**
     * UNDISPATCHED runs the body at once up to its first suspension in collect, so interactions
     * emitted right after this call are not missed.
     */
    private fun CoroutineScope.launchCollect(source: MutableInteractionSource, into: MutableList<Interaction>) =
        launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) { source.interactions.collect { into += it } }

    @Test
    fun indexedActionsToggleRefreshSwitchAndKeepThePasscodeState() = runBlocking {
        val toggles = ArrayList<Boolean>()
        // Kinds 3 and 21 pass the Boolean straight to their ToggleListener, giving true then
        // false.
        IndexedAction(3, app.core.ToggleListener { toggles += it }).invoke(true)
        IndexedAction(21, app.core.ToggleListener { toggles += it }).invoke(false)
        assertEquals(listOf(true, false), toggles)
        var refreshed = 0
        // Kinds 4 and 20 each refresh once, one called with true and one with false, for 2 in all.
        IndexedAction(4, app.refresh.RefreshController { refreshed++ }).invoke(true)
        IndexedAction(20, app.controls.RefreshTrigger { refreshed++ }).invoke(false)
        assertEquals(2, refreshed)

        // Kind 8, given a MessageHolder(true) and a null argument, returns an Mf.N0_2 that wraps
        // the starting PasscodeScreenState.
        val start = IndexedAction(8, app.di.MessageHolder(true)).invoke(null) as Mf.N0_2<*>
        val initial = start.value as PasscodeScreenState
        assertEquals(listOf("", true, ToggleState(false, false)), listOf(initial.text, initial.presetEnabled, initial.toggles))
        val component = PasscodeScreenComponent(initial, this)
        // Kind 7 hands the text to the component, which runs in this runBlocking scope. The yield
        // lets it apply the change before the state is read.
        IndexedAction(7, component).invoke("1234")
        kotlinx.coroutines.yield()
        assertEquals("1234", component.stateFlow.value.text)
        // Entering the text also sets a panel request of type BACKDROP.
        assertEquals(PanelRequest(PanelType.BACKDROP), component.stateFlow.value.panel)
    }

    @Test
    fun theActionsListHasItsHeaderThenOneItemPerEntry() {
        val entries = listOf(ActionsScreenState.Entry("a", "First"), ActionsScreenState.Entry("b", "Second"))
        val state = ActionsScreenState(ActionsScreenState.Section("Actions", entries))
        val list = LazyListState()
        // MultiLambda kind 6 is given the state, a fixed spacing of 8 and no-op callbacks.
        // Invoking it adds the items to the LazyListScope.
        val actions = MultiLambda(state, app.spacing.FixedSpacing(8f), app.actionmodel.ActionCallbacks {}, { _: Any? -> Unit }, { _: Any? -> Unit }, 6)
        val scene = ImageComposeScene(200, 400, Density(1f)) {
            LazyColumn(Modifier.height(400.dp), list) { actions.invoke(this) }
        }
        // One frame lays out the list at 400 px tall and density 1, so the header and both entries
        // are all visible.
        scene.renderFrame()
        // The keys are "actions" for the header, then each entry's id in order.
        assertEquals(listOf<Any?>("actions", "a", "b"), list.layoutInfo.visibleItemsInfo.map { it.key })
        scene.close()
        // Without a section nothing is added, not even the header.
        val empty = LazyListState()
        val emptyScene = ImageComposeScene(200, 400, Density(1f)) {
            LazyColumn(Modifier.height(400.dp), empty) { MultiLambda(ActionsScreenState(), app.spacing.FixedSpacing(8f), app.actionmodel.ActionCallbacks {}, { _: Any? -> Unit }, { _: Any? -> Unit }, 6).invoke(this) }
        }
        emptyScene.renderFrame()
        // totalItemsCount counts every item, not only the visible ones, so 0 means nothing was
        // added at all.
        assertEquals(0, empty.layoutInfo.totalItemsCount)
        emptyScene.close()
    }
}

/** A draggable node that reports each drag's start position and stop velocity. */
private class DragNode(
    orientation: Orientation,
    interactionSource: MutableInteractionSource?,
    private val onStarted: (Long) -> Unit,
    private val onStopped: (Long) -> Unit,
) : DraggableNode2({ _: Any? -> true }, true, interactionSource, orientation) {
    // Always true, so any movement counts as a drag.
    override fun hasMinimumDrag(): Boolean = true

    // Returns at once without reading pointers, so drags happen only through the test's direct
    // calls.
    override fun awaitPointerEvents(scope: DragEventsScope, block: DragEventsBlock): Any = Unit

    // Forwards the start position to the callback the test supplied.
    override fun onDragStarted(position: Long) = onStarted(position)

    // Forwards the stop velocity to the callback the test supplied.
    override fun onDragStopped(velocity: Long) = onStopped(velocity)
}
