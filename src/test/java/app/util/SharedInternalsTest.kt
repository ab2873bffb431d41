package app.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import app.callbacks.OffsetFunction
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
import textinput.FieldText
import textinput.TextBuffer
import units.ConstraintsFactory

class SharedInternalsTest {
    private fun pack(start: Int, end: Int) = (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)

    @Test
    fun uuidFormatsAndOrdersUnsigned() {
        val uuid = Uuid(0x123e4567e89b12d3L, -0x5ba9bd99ebe8c000L)
        assertEquals("123e4567-e89b-12d3-a456-426614174000", uuid.toString())
        // A half with its top bit set sorts after one without it, in both halves.
        assertTrue(Uuid(Long.MIN_VALUE, 0L) > Uuid(Long.MAX_VALUE, 0L))
        assertTrue(Uuid(1L, -1L) > Uuid(1L, 1L))
        assertTrue(Uuid.NIL < Uuid(0L, 1L))
        val same = Uuid(0x123e4567e89b12d3L, -0x5ba9bd99ebe8c000L)
        assertTrue(uuid == same && uuid.hashCode() == same.hashCode() && uuid.compareTo(same) == 0)
    }

    @Test
    fun textRangesPackClampAndCut() {
        assertEquals(0x0000000200000005L, packRange(2, 5))
        assertEquals(pack(0, 5), coerceRange(5, pack(-1, 8)))
        // A reversed range is clamped end by end and not reordered; an unclamped one is the same value.
        assertEquals(pack(4, 2), coerceRange(5, pack(4, 2)))
        assertEquals("cd", extractRange(pack(4, 2), "abcdef"))
        assertEquals("", extractRange(pack(3, 3), "abcdef"))
        assertTrue(runCatching { packRange(-1, 2) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun drawActionClampsTheSelectionIntoTheText() {
        val buffer = TextBuffer("hello")
        TextFieldDrawAction(OffsetTransform(OffsetMapping.Identity), 7, -2, 0).invoke(buffer)
        // Both offsets are clamped into 0..5 and keep their order, so the selection stays reversed.
        assertEquals(pack(5, 0), buffer.selectionRange)
    }

    @Test
    fun uniformCornersNeedEqualRadiiOnEveryCorner() {
        val radius = (2f.toRawBits().toLong() shl 32) or (2f.toRawBits().toLong() and 0xffffffffL)
        val uneven = (2f.toRawBits().toLong() shl 32) or (3f.toRawBits().toLong() and 0xffffffffL)
        assertTrue(createCornerRadii(0f, 0f, 10f, 10f, radius).hasUniformCorners)
        assertFalse(C3.i_2(0f, 0f, 10f, 10f, uneven, uneven, uneven, uneven).hasUniformCorners)
        assertFalse(C3.i_2(0f, 0f, 10f, 10f, radius, radius, radius, uneven).hasUniformCorners)
    }

    @Test
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
    fun layoutCacheReusesTheLayoutAndRebuildsOnlyItsInputForDrawChanges() {
        androidx.compose.ui.platform.registerSkikoComposeImplementation()
        val cache = TextFieldLayoutState()
        val text = VisualTextSource { FieldText("hello world") }
        cache.valueState.value = LayoutInputs(text, TextStyle(fontSize = 14.sp), false, true, false)
        assertEquals(null, cache.getValue())
        cache.densityState.value = MeasureInputs(
            Density(1f), LayoutDirection.Ltr, createFontFamilyResolver(), ConstraintsFactory.create(0, 0, 0xF),
        )
        val first = cache.getValue() as TextLayoutResult
        assertSame(first, cache.getValue())
        cache.valueState.value = LayoutInputs(text, TextStyle(fontSize = 14.sp, color = Color.Red), false, true, false)
        val recolored = cache.getValue() as TextLayoutResult
        assertNotSame(first, recolored)
        assertSame(first.multiParagraph, recolored.multiParagraph)
        assertEquals(Color.Red, recolored.layoutInput.style.color)
        cache.valueState.value = LayoutInputs(text, TextStyle(fontSize = 28.sp), false, true, false)
        assertNotSame(first.multiParagraph, (cache.getValue() as TextLayoutResult).multiParagraph)
    }

    @Test
    fun offsetFunctionShiftsAndTruncatesTheOrigin() {
        val origin = (10.7f.toRawBits().toLong() shl 32) or (5.2f.toRawBits().toLong() and 0xffffffffL)
        assertEquals(pack(10, 4), (OffsetFunction(0.5f, origin).invoke(null) as u4.o_2).a)
    }

    @Test
    fun providersTagTheirListsAndFlowStatesReenterEmit() {
        val provided = LazyProvider(ItemSourceModule()) { ItemListSource() }.get()
        assertEquals(1, provided.tag)
        assertTrue(provided.items is ItemListSource)

        val owner = FlowOwner()
        FlowEmitSwitch(owner, 0).emit(events.EventOne(), Completion())
        assertEquals(FlowPayload(63, null, null), owner.state.payload)
        FlowEmitSwitch(owner, 1).emit(events.EventTwo(), Completion())
        assertEquals(null, owner.state.payload)

        val emitted = ArrayList<Any?>()
        val completion = Completion()
        FlowEmitStateOne(FlowEmitter(FlowCollector { emitted += it }), completion).resumeWith(Result.success("resumed"))
        // Resuming re-enters emit with a null value, and the emit's result completes the caller.
        assertEquals(listOf<Any?>(null), emitted)
        assertEquals(Result.success(Unit), completion.result)
    }

    private class Completion : coroutines.Continuation {
        var result: Result<Any?>? = null
        override val context: CoroutineContext get() = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {
            this.result = result
        }
    }
}
