/*
 * Drives the customize feature through a Robolectric-built activity and the application's service
 * locator. Signing in stores per-user feature config and refreshes flags, and the sheet is opened
 * either through root navigation or through a chat view model's slot. Assertions then read the
 * Loaded state, the navigation stack and the user settings held by the settings client. Work
 * posted to the main looper runs only when idle() drains it, so every step that loads, saves or
 * navigates is followed by idle() before state is read. Two tests render frames in a scene and
 * drive it with clicks or pointer events.
 */
package app.customize

import ai.x.grok.GrokApplication
import android.os.Looper
import app.load.Loaded
import ai.x.grok.main.GrokActivity
import appcore.ServiceLocatorImpl
import app.di.ConversationScreen
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import featureconfig.FeatureConfigServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventType
import org.jetbrains.skia.Bitmap
import app.dispatch.ScreenHost
import org.junit.Test
import testing.click
import testing.mainLooperScene
import testing.renderFrame
import testing.texts
import org.junit.runner.RunWith
import navigation.CustomizeScreen
import navigation.HomeScreen
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserData

private const val CONCISE = "Answer briefly and directly. Leave out filler, repetition and long introductions."

@RunWith(RobolectricTestRunner::class)
class CustomizeTest {
    /**
     * A getter, so every access re-reads the application's locator; the cast to ServiceLocatorImpl
     * exposes the members the helpers below use.
     */
    private val locator get() = (RuntimeEnvironment.getApplication() as GrokApplication).serviceLocator as ServiceLocatorImpl
    private val server get() = locator.systemPromptServer
    private val settings get() = locator.grpcClients.settingsClient()

    /**
     * Runs every task queued on the paused main looper, including coroutine resumptions and
     * navigation.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The config is keyed by user id before the forced refresh, so the refresh picks it up; the
     * default turns the customize flag on.
     */
    private fun signIn(userId: String, config: String = """{"android_chat_customize_grok_enabled": true}""") {
        FeatureConfigServer.configs[userId] = config
        locator.flagsConfig.forceUserRefresh(UserData(userId))
        idle()
    }

    /**
     * Builds the view model outside the activity with its own lifecycle and state keeper; a
     * non-null saved container restores earlier state, which the save-and-restore test relies on.
     */
    private fun chatView(lifecycle: LifecycleRegistry = LifecycleRegistry(), saved: SerializableContainer? = null): CustomizePresetsViewModel {
        val factory = locator.customizeViewModelFactory
        val context = DefaultComponentContext(lifecycle, StateKeeperDispatcher(saved))
        return CustomizePresetsViewModel(context, factory.featureConfigRepository.get(), factory.repository.get(), locator.customizeDependencies, factory.mainContext)
    }

    /**
     * The !! makes the test fail at once if openCustomize activated no child in the slot.
     */
    private fun CustomizePresetsViewModel.openSheet(): CustomizeComponent {
        openCustomize()
        idle()
        return customizeSlot.value.child!!.instance
    }

    /**
     * Built lazily once per test-class instance, and JUnit makes a new instance for each test, so
     * every test gets a fresh activity.
     */
    private val activity by lazy { Robolectric.buildActivity(GrokActivity::class.java).setup() }
    private val screens get() = activity.get().root.childStack.value.active.instance

    /** Opens the Customize sheet over home through the root navigation, and gives the component it made. */
    private fun opened(): CustomizeComponent {
        // replaceAll sets the stack to exactly home then the sheet, whatever was on it before.
        screens.navigation.replaceAll(HomeScreen(), CustomizeScreen)
        idle()
        return screens.stack.value.active.instance.component as CustomizeComponent
    }

    /**
     * Idles first so navigation queued by save or dismiss has already been applied.
     */
    private fun screenConfigs() = idle().let { screens.stack.value.items.map { it.configuration } }

    /**
     * The cast throws if the state is still loading or has failed, so reading it also asserts a
     * successful load.
     */
    private val CustomizeComponent.shown get() = idle().let { (state.value as Loaded).value }

    private fun selectOnServer(id: String) = runBlocking { settings.setUserSettings(mapOf("selectedSystemPromptId" to id)) }

    @Test
    fun loadsThePresetsAndTheUsersChoice() {
        // Four entries go in but only concise and formal come out: the numeric id and the entry
        // lacking description and prompt are dropped, and custom_draft is put first.
        val presets = """[{"id": "concise", "title": "Concise", "description": "Short", "prompt": "Be brief."},
            {"id": 7, "title": "Seven", "description": "A number", "prompt": "Count."}, {"id": "terse", "title": "Terse"},
            {"id": "formal", "title": "Formal", "description": "Proper", "prompt": "Be formal."}]"""
        signIn("ann", """{"android_grok_customization": {"presets": $presets}}""")
        selectOnServer("formal")
        val sheet = opened().shown
        assertEquals(listOf("custom_draft", "concise", "formal"), sheet.presets.map { it.id.value })
        assertEquals(listOf(CustomDraft, Concise, Formal), sheet.presets.map { it.type })
        assertEquals(listOf(false, false, true), sheet.presets.map { it.isSelected })
        // The flag is false while the instruction is the selected preset's own prompt; it turns
        // true once the prompt is edited.
        assertEquals(Instruction("Be formal.", false), sheet.instruction)
    }

    @Test
    fun selectsTogglesEditsSavesAndDismisses() {
        signIn("bob")
        val sheet = opened()
        sheet.selectPreset(PresetId.Concise)
        assertEquals(Instruction(CONCISE, false), sheet.shown.instruction)
        sheet.setEnabled(false)
        assertEquals(false, sheet.shown.isEnabled)
        sheet.setEnabled(true)
        // Turning the feature off and on again moves the selection from Concise back to the first
        // row, the custom draft.
        assertEquals(listOf(true, false, false, false), sheet.shown.presets.map { it.isSelected })
        sheet.onPromptChanged("Answer in French.")
        assertEquals(Instruction("Answer in French.", true), sheet.shown.instruction)
        sheet.save()
        assertEquals(listOf(HomeScreen()), screenConfigs())

        val again = opened()
        // After the save the first row carries the saved prompt's id, prompt-1, in place of
        // custom_draft.
        assertEquals(listOf("prompt-1", "concise", "formal", "socratic"), again.shown.presets.map { it.id.value })
        assertEquals(Instruction("Answer in French.", true), again.shown.instruction)
        again.dismiss()
        assertEquals(listOf(HomeScreen()), screenConfigs())
    }

    @Test
    fun aFailedSaveReportsAndKeepsTheSheetOpen() {
        signIn("bob")
        val sheet = opened()
        sheet.setEnabled(true)
        sheet.save()
        idle()
        // tryReceive reads the event without suspending and gives null if none was sent.
        assertEquals(CustomizeEvent.SAVE_FAILED, sheet.events.tryReceive().getOrNull())
        assertEquals(listOf(HomeScreen(), CustomizeScreen), screenConfigs())
        // The failed save left the server's selection unset.
        assertEquals(null, runBlocking { settings.getUserSettings() }.preferences!!["selectedSystemPromptId"])
    }

    @Test
    fun theChatScreensViewFollowsTheServerEachTimeItStartsBehindItsFlag() {
        signIn("cy")
        selectOnServer("concise")
        // The customization view owned by the home screen's component, not the one the sheet uses.
        val view = (screens.stack.value.active.instance.component as ConversationScreen).customization
        idle()
        // After idling, the view has loaded the server's choice and resolved its prompt and type.
        assertEquals(CustomizationState(true, GrokCustomizationPreset(PresetId.Concise, CONCISE, Concise)), view.state.value)

        // The sheet, opened over the home screen, saves another choice; the home screen reads it when it starts again.
        screens.navigation.pushNew(CustomizeScreen)
        idle()
        val sheet = screens.stack.value.active.instance.component as CustomizeComponent
        sheet.selectPreset(PresetId.Formal)
        sheet.save()
        idle()
        assertEquals(Formal, view.state.value.selectedPreset?.type)

        val own = view.openSheet()
        own.selectPreset(PresetId.Socratic)
        own.save()
        idle()
        assertEquals(Socratic, view.state.value.selectedPreset?.type)
        // Saving from the view's own sheet also closes that slot.
        assertNull(view.customizeSlot.value.child)

        // With the flag off for dee, the home view reports disabled with no preset once it starts
        // again after the pushed sheet is dismissed.
        signIn("dee", """{"android_chat_customize_grok_enabled": false}""")
        screens.navigation.pushNew(CustomizeScreen)
        idle()
        (screens.stack.value.active.instance.component as CustomizeComponent).dismiss()
        idle()
        assertEquals(CustomizationState(false, null), view.state.value)
    }

    @Test
    fun theSheetDrawsItsSaveAndAFailedLoadsRetryFromTheHomeScreensSlotAndTheRoute() {
        signIn("gil")
        val view = (screens.stack.value.active.instance.component as ConversationScreen).customization
        val scene = mainLooperScene(400, 1000) { activity.get().content!!() }
        var time = 0L
        // Each call idles and renders eight frames, 250,000,000 ns apart, so it advances two
        // seconds of animation.
        fun frame() = repeat(8) { idle(); scene.renderFrame(time); time += 250_000_000L }
        try {
            frame()
            scene.click("Customize Grok") // the home screen's own slot
            frame()
            view.customizeSlot.value.child!!.instance.selectPreset(PresetId.Concise)
            scene.click("Save")
            frame()
            assertEquals(Concise, view.state.value.selectedPreset?.type)
            assertNull(view.customizeSlot.value.child)

            // Through the root route: the load fails, and Retry loads again.
            selectOnServer("prompt-9")
            screens.navigation.pushNew(CustomizeScreen)
            frame()
            assertTrue(scene.texts().toString(), "Couldn't load your customization" in scene.texts())
            selectOnServer("formal")
            scene.click("Retry")
            frame()
            // single also asserts that exactly one preset is selected after Retry.
            assertEquals(Formal, (screens.stack.value.active.instance.component as CustomizeComponent).shown.presets.single { it.isSelected }.type)
            scene.click("Save")
            frame()
            assertEquals(listOf(HomeScreen()), screenConfigs())
            assertEquals(Formal, view.state.value.selectedPreset?.type)
        } finally {
            scene.close()
        }
    }

    @Test
    fun theChatViewKeepsItsStateAcrossSaveAndRestore() {
        // The selected prompt is gone from the server, so a refresh fails and leaves the state as it is.
        signIn("eve")
        selectOnServer("prompt-9")
        val view = chatView()
        // An unknown-typed preset makes the restore go through the polymorphic serializer.
        view.onSaved(GrokCustomizationPreset(PresetId("pirate"), "Talk like a pirate.", UnknownState("Pirate", "Arr")))
        val saved = (view.stateKeeper as StateKeeperDispatcher).save()
        // Encoding the container to JSON and decoding it back checks that the saved state survives
        // serialization, not just an in-memory hand-off.
        val json = Json.encodeToString(SerializableContainer.serializer(), saved)
        val restored = chatView(saved = Json.decodeFromString(SerializableContainer.serializer(), json))
        assertEquals(view.state.value, restored.state.value)
    }

    @Test
    fun theSheetShowsThePresetsWithTheChosenOneHighlightedAndAClickChoosesAnother() {
        // With one configured preset the sheet shows two cards: the custom draft and Formal.
        signIn("fay", """{"android_grok_customization": {"presets": [{"id": "formal", "title": "Formal", "description": "Proper", "prompt": "Be formal."}]}}""")
        selectOnServer("formal")
        val sheet = opened().also { it.shown }
        var highlight = 0
        val scene = mainLooperScene(400, 1000) {
            // Read inside composition, so it matches the theme the sheet draws with.
            highlight = MaterialTheme.colorScheme.secondaryContainer.toArgb()
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                ScreenHost(screens.stack.value.active.instance)
            }
        }
        try {
            fun frame(): Bitmap {
                // Nine frames from zero to two seconds in 250 ms steps let animations settle
                // before the snapshot frame.
                for (time in 0L..2_000_000_000L step 250_000_000L) scene.renderFrame(time)
                return Bitmap.makeFromImage(scene.renderFrame(2_000_000_000L))
            }
            /** The rows of the card at [x] that show the chosen preset's colour. */
            fun Bitmap.highlightedRows(x: Int) = (0 until 1000).filter { y -> getColor(x, y) == highlight }
            // The custom draft and Formal side by side; Formal, the user's choice, is highlighted.
            val before = frame()
            val formal = before.highlightedRows(300)
            // More than 20 highlighted rows at x=300 and none at x=100: Formal's card is on the
            // right and the custom draft on the left.
            assertTrue(formal.size > 20 && before.highlightedRows(100).isEmpty())
            // The eleventh highlighted row lies inside Formal's band, and the press at x=100 on
            // that row lands on the custom draft card.
            val y = formal[10]
            scene.sendPointerEvent(PointerEventType.Press, Offset(100f, y.toFloat()))
            scene.sendPointerEvent(PointerEventType.Release, Offset(100f, y.toFloat()))
            idle()
            assertEquals(listOf(true, false), sheet.shown.presets.map { it.isSelected })
            // The sheet recomposes: the highlight leaves Formal and the custom draft's card changes colour.
            val after = frame()
            assertTrue(after.highlightedRows(300).isEmpty())
            // The custom draft's pixel on the same row differs after the click, so its card was
            // redrawn as selected.
            assertTrue(after.getColor(100, y) != before.getColor(100, y))
        } finally {
            scene.close()
        }
    }
}
