/*
 * Checks what DispatchLambda does when it is built with 19 or with 14 as its first argument. With
 * 19, a saved input and an InputHost, invoking it on the current InputState yields a StateFlow.
 * That flow's value is the restored saved form, a new state built on the host's text flow, or the
 * passed state itself. With 14, the test compares the values left on an R6.S_2 argument for two
 * different targets.
 */
package app.chat

import app.input.InputHost
import app.input.InputState
import app.inputmodel.FlowInputContent
import app.inputmodel.InputMode
import app.inputmodel.InputOptions
import app.inputmodel.SavedInput
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DispatchLambdaTest {
    /**
     * Each call builds a fresh DispatchLambda, casts the result of invoke unchecked to
     * StateFlow<InputState>, and reads only its current value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun input(saved: SavedInput?, host: InputHost, current: InputState?) =
        (DispatchLambda(19, saved, host).invoke(current) as StateFlow<InputState>).value

    @Test
    fun inputIsRestoredFromItsSavedFormElseStartedOnTheHostsTexts() {
        val host = InputHost(MutableStateFlow("typed"))
        val options = InputOptions(InputMode.BASIC, false, true)
        val restored = input(SavedInput("draft", "note", "content", options), host, null)
        assertFalse(restored.isNew)
        assertEquals(listOf("draft", "note", "content"), listOf(restored.primaryText, restored.secondaryText, restored.content))
        assertSame(options, restored.options)

        // With no saved form the state starts new, with an empty primary text and with content
        // whose flow is the host's own, so its value is "typed".
        val started = input(null, host, null)
        assertTrue(started.isNew)
        assertEquals("", started.primaryText)
        assertEquals("typed", (started.content as FlowInputContent).flow.value)
        // A non-null current state wins over the saved form and comes back as the same instance.
        assertSame(restored, input(null, host, restored))
    }

    @Test
    fun navigationPopsUpToTheStartUnlessTheDestinationIsInTheCurrentHierarchy() {
        val home = R6.F_2(2)
        val graph = R6.I_2(1, home).also { home.parent = it }
        val current = R6.I_2(3)
        // The controller's back stack holds exactly one entry, the one wrapping current.
        val controller = R6.r_2(R6.r_2.Impl(graph)).also { it.b.backStack.add(R6.Entry(current)) }

        val toGraph = R6.S_2()
        DispatchLambda(14, graph, controller).invoke(toGraph)
        assertEquals(listOf(0, 0, 2), listOf(toGraph.a.g, toGraph.a.h, toGraph.d))
        assertTrue(toGraph.g)

        val toCurrent = R6.S_2()
        DispatchLambda(14, current, controller).invoke(toCurrent)
        assertEquals(listOf(0, 0, -1), listOf(toCurrent.a.g, toCurrent.a.h, toCurrent.d))
        assertFalse(toCurrent.g)
    }
}
