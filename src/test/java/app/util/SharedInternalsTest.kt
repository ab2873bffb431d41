/*
 * Checks helper and internal classes one test at a time: UUID text and unsigned ordering, text
 * ranges packed into a Long, text-field selection and layout caching, corner radii, offset and
 * size mappers, provider and flow-emit state, outline blur, a cached draw node inside a rendered
 * scene, lazy item keys, state and property lambdas, magnifier placement, back-stack truncation
 * and animated content size. Many of these values travel as a Long with one 32-bit value in the
 * high half and one in the low half. The private pack helper builds such values so they can be
 * compared with what the code returns. Tests that render create their own ImageComposeScene and
 * close it when done.
 */
package app.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.mutableStateOf
import app.callbacks.ActionDispatcher
import app.callbacks.OffsetFunction
import app.layout.ImageGenerationRepository
import app.layout.IntervalList
import app.layout.ReceiverPropertyRef
import app.layout.StateValueLambda
import app.layout.SurveyItemProvider
import lazylayout.GateActionPermissionRequest
import navigation.ViewModelStoreListener
import app.drawing.CachedDrawNode
import app.drawing.DispatchBlock
import app.drawing.DrawPassBlock
import app.drawing.OffsetMapper
import app.drawing.OutlineBlock
import app.drawing.h_2
import app.drawing.k_2
import app.flow.FlowEmitStateOne
import app.flow.FlowEmitSwitch
import app.flow.FlowOwner
import app.flow.FlowPayload
import app.itemsource.ItemSourceModule
import app.permission.ItemListSource
import app.providers.LazyProvider
import app.textfield.LayoutInputs
import app.textfield.MeasureInputs
import app.textfield.OffsetTransform
import app.textfield.TextFieldDrawAction
import app.textfield.TextFieldLayoutState
import app.textfield.VisualTextSource
import app.uuid.Uuid
import emitters.FlowEmitter
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.renderFrame
import textinput.FieldText
import textinput.TextBuffer
import units.ConstraintsFactory

class SharedInternalsTest {
    /**
     * Puts start in the high 32 bits and end in the low 32. End is masked so a negative value
     * can't sign-extend over start. Example: pack(2, 5) is 0x0000000200000005, and pack(-1, 8) is
     * 0xFFFFFFFF00000008.
     */
    private fun pack(start: Int, end: Int) = (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)

    @Test
    fun uuidFormatsAndOrdersUnsigned() {
        // The second half is a negative Long, so its top bit is set, and the asserted text shows
        // it printed as unsigned hex.
        val uuid = Uuid(0x123e4567e89b12d3L, -0x5ba9bd99ebe8c000L)
        assertEquals("123e4567-e89b-12d3-a456-426614174000", uuid.toString())
        // A half with its top bit set sorts after one without it, in both halves.
        assertTrue(Uuid(Long.MIN_VALUE, 0L) > Uuid(Long.MAX_VALUE, 0L))
        // Same high half. The low half -1 is all ones when read unsigned, so it sorts above 1.
        assertTrue(Uuid(1L, -1L) > Uuid(1L, 1L))
        // NIL must sort below the smallest non-zero value.
        assertTrue(Uuid.NIL < Uuid(0L, 1L))
        val same = Uuid(0x123e4567e89b12d3L, -0x5ba9bd99ebe8c000L)
        // Equal halves must agree across equals, hashCode and compareTo, or the UUID would behave
        // badly as a map key or in a sorted set.
        assertTrue(uuid == same && uuid.hashCode() == same.hashCode() && uuid.compareTo(same) == 0)
    }

    @Test
    fun textRangesPackClampAndCut() {
        assertEquals(0x0000000200000005L, packRange(2, 5))
        // Each end is clamped into 0..5 on its own: start -1 becomes 0 and end 8 becomes 5.
        assertEquals(pack(0, 5), coerceRange(5, pack(-1, 8)))
        // A reversed range is clamped end by end and not reordered; an unclamped one is the same value.
        assertEquals(pack(4, 2), coerceRange(5, pack(4, 2)))
        // The reversed range (4, 2) still cuts indices 2 until 4, which is "cd".
        assertEquals("cd", extractRange(pack(4, 2), "abcdef"))
        assertEquals("", extractRange(pack(3, 3), "abcdef"))
        // A negative offset is refused when packing rather than clamped.
        assertTrue(runCatching { packRange(-1, 2) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun drawActionClampsTheSelectionIntoTheText() {
        val buffer = TextBuffer("hello")
        // With the identity mapping, the transformed offsets are the raw 7 and -2, so only
        // clamping changes them.
        TextFieldDrawAction(OffsetTransform(OffsetMapping.Identity), 7, -2, 0).invoke(buffer)
        // Both offsets are clamped into 0..5 and keep their order, so the selection stays reversed.
        assertEquals(pack(5, 0), buffer.selectionRange)
    }

    @Test
    fun uniformCornersNeedEqualRadiiOnEveryCorner() {
        // Both axes are 2f, with x's raw bits in the high half and y's in the low half, which
        // gives a circular radius.
        val radius = (2f.toRawBits().toLong() shl 32) or (2f.toRawBits().toLong() and 0xffffffffL)
        // The axes differ (2f against 3f), so this radius is elliptical.
        val uneven = (2f.toRawBits().toLong() shl 32) or (3f.toRawBits().toLong() and 0xffffffffL)
        // One radius given for the whole rectangle yields uniform corners.
        assertTrue(createCornerRadii(0f, 0f, 10f, 10f, radius).hasUniformCorners)
        // The same value on all four corners is still not uniform when its own x and y differ.
        assertFalse(C3.i_2(0f, 0f, 10f, 10f, uneven, uneven, uneven, uneven).hasUniformCorners)
        // Three matching corners and one different corner break uniformity.
        assertFalse(C3.i_2(0f, 0f, 10f, 10f, radius, radius, radius, uneven).hasUniformCorners)
    }

    @Test
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
    fun layoutCacheReusesTheLayoutAndRebuildsOnlyItsInputForDrawChanges() {
        // Text measurement below needs a Compose platform implementation registered first.
        androidx.compose.ui.platform.registerSkikoComposeImplementation()
        val cache = TextFieldLayoutState()
        val text = VisualTextSource { FieldText("hello world") }
        cache.valueState.value = LayoutInputs(text, TextStyle(fontSize = 14.sp), false, true, false)
        // With text and style set but no density or constraints yet, the cache has nothing to lay
        // out and yields null.
        assertEquals(null, cache.getValue())
        // Density, direction, font resolver and constraints complete the inputs, so the next read
        // lays out the text.
        cache.densityState.value = MeasureInputs(
            Density(1f), LayoutDirection.Ltr, createFontFamilyResolver(), ConstraintsFactory.create(0, 0, 0xF),
        )
        val first = cache.getValue() as TextLayoutResult
        // Unchanged inputs return the very same result object.
        assertSame(first, cache.getValue())
        // Only the colour changes, which affects drawing but not measurement.
        cache.valueState.value = LayoutInputs(text, TextStyle(fontSize = 14.sp, color = Color.Red), false, true, false)
        val recolored = cache.getValue() as TextLayoutResult
        assertNotSame(first, recolored)
        // The measured paragraphs are reused and only the layout input is rebuilt around them,
        // which is why the new colour shows at the next line.
        assertSame(first.multiParagraph, recolored.multiParagraph)
        assertEquals(Color.Red, recolored.layoutInput.style.color)
        // A new font size changes measurement, so the paragraphs must be measured again.
        cache.valueState.value = LayoutInputs(text, TextStyle(fontSize = 28.sp), false, true, false)
        assertNotSame(first.multiParagraph, (cache.getValue() as TextLayoutResult).multiParagraph)
    }

    @Test
    fun offsetFunctionShiftsAndTruncatesTheOrigin() {
        // x is 10.7f in the high half and y is 5.2f in the low half.
        val origin = (10.7f.toRawBits().toLong() shl 32) or (5.2f.toRawBits().toLong() and 0xffffffffL)
        // The result fits shifting each axis by 0.5 and then truncating: 10.7 becomes 10.2 and
        // then 10, and 5.2 becomes 4.7 and then 4.
        assertEquals(pack(10, 4), (OffsetFunction(0.5f, origin).invoke(null) as u4.o_2).a)
    }

    @Test
    fun providersTagTheirListsAndFlowStatesReenterEmit() {
        // The provider wraps the list source returned by the factory together with a tag of 1.
        val provided = LazyProvider(ItemSourceModule()) { ItemListSource() }.get()
        assertEquals(1, provided.tag)
        assertTrue(provided.items is ItemListSource)

        val owner = FlowOwner()
        // Branch 0 stores a payload on the owner's state.
        FlowEmitSwitch(owner, 0).emit(events.EventOne(), Completion())
        assertEquals(FlowPayload(63, null, null), owner.state.payload)
        // Branch 1 clears the payload that branch 0 left on the same owner.
        FlowEmitSwitch(owner, 1).emit(events.EventTwo(), Completion())
        assertEquals(null, owner.state.payload)

        // The collector records each value emitted, and Completion records how the caller was
        // resumed.
        val emitted = ArrayList<Any?>()
        val completion = Completion()
        FlowEmitStateOne(FlowEmitter(FlowCollector { emitted += it }), completion).resumeWith(Result.success("resumed"))
        // Resuming re-enters emit with a null value, and the emit's result completes the caller.
        assertEquals(listOf<Any?>(null), emitted)
        assertEquals(Result.success(Unit), completion.result)
    }

    @Test
    fun outlineBlurScalesWithDensityAndNeedsBothSizes() {
        // The scope runs at density 2, so sizes given to the block come out doubled.
        val scope = D3.v0(0L, D3.v0.Density(2f))
        OutlineBlock(2f, 3f, 1, null, true).invoke(scope)
        val blur = scope.renderEffect!!
        // The blur sizes 2 and 3, scaled by density 2, give 4 and 6.
        assertEquals(listOf(4f, 6f), listOf(blur.a, blur.b))
        assertSame(RectangleShape, scope.shape)
        assertTrue(scope.clip)
        // A zero first size gives no blur. The scope is reused, so the null shows the earlier
        // effect was replaced and not just left in place.
        OutlineBlock(0f, 3f, 1, null, false).invoke(scope)
        assertEquals(null, scope.renderEffect)
    }

    @Test
    fun offsetMapperPutsTheMappedWidthInTheHighHalf() {
        // Width 40 sits in the high half and height 7 in the low half.
        val size = pack(40, 7)
        // Half maps the width 40 to 20, which lands in the high half, and the low half comes out
        // 0.
        assertEquals(pack(20, 0), (OffsetMapper(Half, 1).invoke(u4.s_2(size)) as u4.o_2).a)
    }

    @Test
    fun liveKitAudioOptionsShapeTheAddTrackRequest() {
        // The asserts tie these options to the add-track request: DTX off, RED left on, two audio
        // features and the microphone as source.
        val request = livekit.LivekitRtc.AddTrackRequest()
        DispatchBlock(2, Me.c_2(d = false, e = true, f = null, h = true)).invoke(jg.H4_2(request))
        assertTrue(request.dtxDisabled)
        assertFalse(request.redDisabled)
        assertEquals(listOf(jg.O2_2.TF_NO_DTX, jg.O2_2.TF_PRECONNECT_BUFFER), request.audioFeatures)
        assertEquals(jg.U3_2.MICROPHONE, request.trackSource)
    }

    /**
     * Maps a width to half of it with integer division, so 7 would give 3.
     */
    private object Half : kotlin.jvm.functions.Function1<Int, Int> {
        override fun invoke(width: Int) = width / 2
    }

    /**
     * Creates a CachedDrawNode around a fresh cache and the given onDraw. Equality is by the
     * identity of onDraw, so recomposing with the same lambda keeps the node. update does nothing.
     */
    private class CachedDrawElement(val onDraw: (h_2) -> Any?) : ModifierNodeElement<CachedDrawNode>() {
        override fun create() = CachedDrawNode(h_2(), onDraw)
        override fun update(node: CachedDrawNode) {}
        override fun equals(other: Any?) = other is CachedDrawElement && other.onDraw === onDraw
        override fun hashCode() = onDraw.hashCode()
    }

    @Test
    fun cachedDrawNodeBuildsOncePerInvalidationAndPlacesThroughDrawPasses() {
        // The colour is read while the cache is built, so changing it must invalidate the cache
        // and trigger a rebuild.
        val color = mutableIntStateOf(0)
        var builds = 0
        var draws = 0
        // Each build counts itself and installs a draw block. Each draw counts itself and paints
        // red or blue from the colour captured at build time.
        val onDraw = { cache: h_2 ->
            builds++
            val tint = color.intValue
            cache.Y = k_2 { scope -> draws++; scope.drawRect(if (tint == 0) Color.Red else Color.Blue) }
        }
        var childAt = androidx.compose.ui.geometry.Offset.Unspecified
        val scene = ImageComposeScene(40, 40, Density(1f)) {
            Box(Modifier.size(20.dp).then(CachedDrawElement(onDraw)))
            // A custom layout places its one child through DrawPassBlock. The later assert checks
            // that the child ends up at the root's origin.
            Layout({ Box(Modifier.size(5.dp).onGloballyPositioned { childAt = it.positionInRoot() }) }) { measurables, _ ->
                val placeable = measurables[0].measure(androidx.compose.ui.unit.Constraints())
                layout(10, 10) { DrawPassBlock(U3.A0_2(placeable), 0).invoke(U3.z0_2(this, this@Layout)) }
            }
        }
        // Two frames with no change: the draw block may run again, but the cache is built only
        // once.
        scene.renderFrame()
        scene.renderFrame(16_000_000L)
        assertEquals(1, builds)
        assertTrue(draws >= 1)
        // Writing the state read during the build causes exactly one more build at the next frame.
        color.intValue = 1
        scene.renderFrame(32_000_000L)
        assertEquals(2, builds)
        assertEquals(androidx.compose.ui.geometry.Offset.Zero, childAt)
        scene.close()

        // An onDraw that installs no draw block makes the first frame throw IllegalStateException.
        val failing = ImageComposeScene(10, 10, Density(1f)) { Box(Modifier.size(5.dp).then(CachedDrawElement { })) }
        assertTrue(runCatching { failing.renderFrame() }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun surveyItemsTakeKeysFromTheMapThenTheIntervals() {
        // One header item with key "header" and content type "title", then two unkeyed rows with
        // content type "row".
        val intervals = IntervalList { scope ->
            (scope as androidx.compose.foundation.lazy.LazyListScope).item("header", "title") {}
            scope.items(2, null, { "row" }) {}
        }
        val provider = SurveyItemProvider(ImageGenerationRepository(), intervals, GateActionPermissionRequest(intervals))
        assertEquals(3, provider.itemCount())
        assertEquals(listOf("header", null, null), (0..2).map { provider.getKey(it) })
        assertEquals(listOf("title", "row", "row"), (0..2).map { provider.getContentType(it) })
        // Keys are looked up through the key map. An unknown key yields -1, not an exception.
        assertEquals(0, provider.getIndex("header"))
        assertEquals(-1, provider.getIndex("missing"))
        // Providers over the same intervals are equal whatever their key map or scope.
        assertEquals(provider, SurveyItemProvider(ImageGenerationRepository(), intervals, GateActionPermissionRequest(IntervalList { })))
    }

    @Test
    fun stateLambdasToggleSetFilterAndCheck() {
        // Kinds 3, 10 and 26 each flip the stored boolean, as the following asserts show in turn.
        val flag = mutableStateOf<Any?>(true)
        StateValueLambda(flag, 3).invoke()
        assertEquals(false, flag.value)
        StateValueLambda(flag, 10).invoke()
        assertEquals(true, flag.value)
        StateValueLambda(flag, 26).invoke()
        assertEquals(false, flag.value)
        val screen = ViewModelStoreListener(ViewModelStoreListener.Destination("home", "composable"))
        val dialog = ViewModelStoreListener(ViewModelStoreListener.Destination("confirm", "dialog"))
        // Kind 8 keeps only the entries whose destination is not a dialog.
        assertEquals(listOf(screen), StateValueLambda(mutableStateOf(listOf(screen, dialog)), 8).invoke())
        // Kind 6 hands back the stored pair as it is.
        assertEquals(Pair(0.5f, "red"), StateValueLambda(mutableStateOf(Pair(0.5f, "red")), 6).invoke())
        // A missing value is a failed check for kind 9, and a plain null for kind 21.
        assertTrue(runCatching { StateValueLambda(mutableStateOf(null), 9).invoke() }.exceptionOrNull() is IllegalStateException)
        assertEquals(null, StateValueLambda(mutableStateOf(null), 21).invoke())
    }

    @Test
    fun propertyRefsReadTheirKindsProperty() {
        val state = mutableStateOf<Any?>("value")
        // Kinds 12 and 99 both read the state's value through its getter.
        assertEquals("value", ReceiverPropertyRef(0, 12, Any::class.java, state, "value", "getValue()").get())
        assertEquals("value", ReceiverPropertyRef(0, 99, Any::class.java, state, "value", "getValue()").get())
        val job = kotlinx.coroutines.Job()
        // With only a receiver, the reference yields the receiver's simple class name.
        assertEquals(job.javaClass.simpleName, ReceiverPropertyRef(job).get())
    }

    /**
     * The value asserted whenever no magnifier position exists.
     */
    private val unspecified = 9205357640488583168L

    @Test
    fun selectionMagnifierFollowsTheDraggedHandle() {
        // The anchors carry offsets 0 and 5 and positions (3, 4) and (30, 4).
        val start = d3.p0_2.Anchor(0, pack(3, 4))
        val end = d3.p0_2.Anchor(5, pack(30, 4))
        val selection = d3.p0_2.Selection(start, end)
        val size = mutableStateOf<Any?>(u4.s_2(pack(40, 20)))
        // Kind 26 returns the position of whichever handle is being dragged.
        assertEquals(start.position, (ActionDispatcher(26, d3.p0_2(selection, P2.f0_2.SelectionStart), size).invoke() as C3.e_2).a)
        assertEquals(end.position, (ActionDispatcher(26, d3.p0_2(selection, P2.f0_2.SelectionEnd), size).invoke() as C3.e_2).a)
        // With no handle dragged there is no position. Asking with the cursor handle throws
        // instead.
        assertEquals(unspecified, (ActionDispatcher(26, d3.p0_2(selection, null), size).invoke() as C3.e_2).a)
        assertTrue(runCatching { ActionDispatcher(26, d3.p0_2(selection, P2.f0_2.Cursor), size).invoke() }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
    fun fieldMagnifierStaysOnTheLineNearTheDrag() {
        androidx.compose.ui.platform.registerSkikoComposeImplementation()
        val layout = androidx.compose.ui.text.TextMeasurer(createFontFamilyResolver(), Density(1f), LayoutDirection.Ltr)
            .measure("hello", TextStyle(fontSize = 20.sp))
        val right = layout.getLineRight(0)
        val middle = (layout.getLineTop(0) + layout.getLineBottom(0)) / 2
        fun at(x: Float) = geometry.Offsets.pack(x, 0f)
        // A manager with "hello" selected from 1 to 4 and the end handle being dragged, positioned
        // at x on the top edge.
        fun manager(x: Float) = d3.P0_2(
            C3.e_2(at(x)), h4.i_2("hello"), m4.F_2("hello", pack(1, 4)),
            d3.P0_2.LayoutState(d3.P0_2.LayoutState.Text(h4.i_2("hello")), P2.h1_2(h4.f0_2(layout))), { it },
        ).apply { q.value = P2.f0_2.SelectionEnd }
        // A 40-wide magnifier, so half its width is 20: a drag 10 past the line end is within
        // reach, and 30 past is not.
        val size = mutableStateOf<Any?>(u4.s_2(pack(40, 20)))
        // Past the line's end by less than half the magnifier's width: clamped to the end, centred on the line.
        val near = (ActionDispatcher(27, manager(right + 10f), size).invoke() as C3.e_2).a
        assertEquals(right, Float.fromBits((near shr 32).toInt()))
        assertEquals(middle, Float.fromBits(near.toInt()))
        // Further than that, no magnifier shows.
        assertEquals(unspecified, (ActionDispatcher(27, manager(right + 30f), size).invoke() as C3.e_2).a)
    }

    @Test
    fun truncatingTheBackStackDropsTheEntryAndThoseAboveIt() {
        fun entry(route: String) = ViewModelStoreListener(ViewModelStoreListener.Destination(route, "composable"))
        val (home, chat, settings) = listOf(entry("home"), entry("chat"), entry("settings"))
        // The stack holds home, chat and settings, in that order.
        val state = R6.p_2(listOf(home, chat, settings))
        // Truncating at chat removes chat and settings above it, leaving home.
        ActionDispatcher(state, chat, false).invoke()
        assertEquals(listOf(home), state.b.value)
        // An entry that is not in the stack leaves it unchanged.
        ActionDispatcher(state, entry("absent"), false).invoke()
        assertEquals(listOf(home), state.b.value)
    }


    @Test
    fun contentSizeAnimatesWithASpringAndFocusIsAddedOnlyWhenEnabled() {
        val big = mutableStateOf(false)
        var height = 0
        val scene = ImageComposeScene(200, 200, Density(1f)) {
            Box(androidx.compose.animation.b_2.b(Modifier.onGloballyPositioned { height = it.size.height }, null, 1)) {
                Box(Modifier.size(if (big.value) 100.dp else 10.dp))
            }
        }
        scene.renderFrame(0L)
        assertEquals(10, height)
        big.value = true
        // Samples the height at twenty frames, 16 ms apart.
        val seen = (1..20).map { scene.renderFrame(it * 16_000_000L); height }
        // A spring: the height passes through values between the two sizes.
        assertTrue(seen.any { it in 11..99 })
        // Three seconds is enough for the spring to settle on the full 100.
        scene.renderFrame(3_000_000_000L)
        assertEquals(100, height)
        scene.close()
        assertFalse(androidx.compose.animation.b_2.c(androidx.compose.animation.b_2.a))
        // Disabled: the very same Modifier instance comes back.
        assertSame(Modifier, androidx.compose.foundation.c_2.b(Modifier, false, 0))
        // Enabled: foldIn counts exactly one element added.
        assertEquals(1, androidx.compose.foundation.c_2.b(Modifier, true, 0).foldIn(0) { n, _ -> n + 1 })
    }

    /**
     * A continuation with an empty context that keeps the last result, so tests can check how a
     * caller was resumed.
     */
    private class Completion : coroutines.Continuation {
        var result: Result<Any?>? = null
        override val context: CoroutineContext get() = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {
            this.result = result
        }
    }
}
