package app.ui.components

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
import appstate.ChatState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runtime.ComposerImpl
import upgrade.UpgradeState
import upsell.UpsellContent
import upsellscopes.UpsellRestart

/** The restart lambda the upsell registers (ComposeDispatcher disp 3) redraws it from the arguments it keeps. */
@RunWith(RobolectricTestRunner::class)
class ComposeDispatcherTest {
    private fun ImageComposeScene.nodes(): List<SemanticsNode> =
        semanticsOwners.flatMap { owner -> generateSequence(listOf(owner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten() }

    private fun ImageComposeScene.texts(): Set<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.toSet()

    @Test
    fun theUpsellRestartRedrawsTheOfferOrThePlanAndRunsTheUpgrade() {
        var upgraded = false
        fun scene(state: UpgradeState) = ImageComposeScene(400, 400, Density(1f)) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                UpsellRestart(object : ChatState {}, state, UpsellContent("Plan", listOf("Unlimited")), null, PaddingValues(0.dp), { upgraded = true }, Modifier, 0)
                    .invoke(ComposerImpl.wrap(currentComposer), 0)
            }
        }
        val offer = scene(UpgradeState.NOT_SUBSCRIBED)
        offer.render()
        val button = offer.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Upgrade" } == true }
        generateSequence(button) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(upgraded)
        offer.close()
        val plan = scene(UpgradeState.SUBSCRIBED)
        plan.render()
        assertEquals(setOf("Plan", "Unlimited"), plan.texts())
        plan.close()
    }
}
