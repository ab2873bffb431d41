package app.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import groups.FiveArgRestart
import history.ConversationTitle
import history.SearchFailed
import history.SearchResults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runtime.ComposerImpl

/** The restart lambdas the history search registers (ComposeWrapper cases 6 and 7) redraw it from the arguments they keep. */
@RunWith(RobolectricTestRunner::class)
class ComposeWrapperTest {
    private fun scene(restart: FiveArgRestart) = ImageComposeScene(480, 800, Density(1f)) {
        CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) { restart.invoke(ComposerImpl.wrap(currentComposer), 0) }
    }

    private fun ImageComposeScene.nodes(): List<SemanticsNode> {
        render()
        return semanticsOwners.flatMap { owner -> generateSequence(listOf(owner.rootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten() }
    }

    private fun ImageComposeScene.texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun ImageComposeScene.clickParentOf(label: String) {
        var node: SemanticsNode? = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun theHistorySearchRestartsRedrawItsResultsWhoseRowOpensOrItsFailure() {
        val rows = listOf(ConversationTitle("a", "Trip plans", "Yesterday"), ConversationTitle("b", "Recipes", "Today"))
        val picked = mutableListOf<Any?>()
        val onClick: (Any?) -> Any? = { picked += it }
        val key: (Any?) -> Any? = { (it as ConversationTitle).id }
        val state = scene(FiveArgRestart(SearchResults(rows), PaddingValues(0.dp), Modifier, key, onClick, 0))
        assertTrue(state.texts().containsAll(listOf("Trip plans", "Recipes")))
        state.clickParentOf("Recipes")
        val list = scene(FiveArgRestart(SearchResults(rows), PaddingValues(0.dp), key, onClick, Modifier, 0))
        assertTrue(list.texts().containsAll(listOf("Trip plans", "Yesterday")))
        list.clickParentOf("Trip plans")
        assertEquals(listOf(rows[1], rows[0]), picked)
        val failed = scene(FiveArgRestart(SearchFailed, PaddingValues(0.dp), Modifier, key, onClick, 0))
        assertTrue("Something went wrong. Please try again." in failed.texts())
    }
}
