/*
 * Robolectric tests that launch the main activity and drive the home screen's conversation in two
 * ways: by sending events straight to its chat, and by drawing the activity's content into an
 * offscreen ImageComposeScene and acting on semantics nodes. Sends go through a follow-up event or
 * the drawn input's SetText action, and `awaitAnswers` then pumps the main looper until the chat
 * state is neither loading nor streaming. Assertions read the chat state, the conversation server
 * held by the service locator, the recorded analytics and the intents the app started. Two pieces
 * of mutable state are shared: `server.reachable`, which is switched off only inside try/finally,
 * and `frameTime`, which `settle` and `lightShare` advance so that every rendered frame moves the
 * scene's clock forward.
 */
package app.di

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.camera2.CameraPermissionViewModel
import app.chat.TypingJobStarter
import app.chat.periodicRefresh
import app.chat3.AttachmentCollapsed
import app.chat3.AttachmentExpanded
import app.chat3.ChatMessage
import app.chat3.CopyPressed
import app.chat3.ElementEvent
import app.chat3.FeedbackPressed
import app.chat3.FollowUp
import app.chat3.FollowUpClicked
import app.chat3.FollowUpKind
import app.chat3.MessageCard
import app.chat3.NegativeFeedbackWithMessage
import app.chat3.OutgoingStatus
import app.chat3.RateLimitedMessage
import app.chat3.RegeneratePressed
import app.chat3.RetryMessage
import app.chat3.RichTextStyle
import app.chat3.SharePressed
import app.chat3.Suggestion
import app.dispatch.ScreenChild
import appcore.ServiceLocatorImpl
import conversation.ConversationId
import conversationapi.ConversationServer
import elements.ChatElementGroup
import elements.ChatElementOption
import chatui.ChatContentState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeout
import launch.NavigationRequest
import modelselector.ModelSelectorEvent
import navigation.HomeScreen
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import app.appearance.AppearanceViewModel
import app.preferences.PrivacySettingsComponent
import featureconfig.FeatureConfigServer
import navigation.AppearanceScreen
import navigation.CustomizeScreen
import navigation.HistoryScreen
import navigation.PrivacySettingsScreen
import navigation.ProfileScreen
import navigation.RecentlyDeletedScreen
import navigation.SettingsScreen
import navigation.TasksScreen
import org.jetbrains.skia.Bitmap
import user.UserData
import navigation.SharedLinksScreen
import navigation.UpgradeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import routing.NavigationOptions
import testing.click
import testing.mainLooperScene
import testing.nodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.voice.ConnectionState
import testing.renderFrame
import testing.texts
import sidebar.SidebarSelection
import kotlin.time.Clock

/** The home screen's conversation and its chat, as the launcher's root makes them. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    /**
     * Computed on each access from Robolectric's application and cast to the app's own class, so
     * it throws if the test runs under a different application class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    /**
     * Cast to the implementation so the tests can reach `conversationServer`, `analytics`,
     * `flagsConfig`, `systemPromptServer` and `sessionHandler` directly.
     */
    private val locator get() = app.serviceLocator as ServiceLocatorImpl
    private val server get() = locator.conversationServer

    /**
     * `setup()` takes the activity through create, start and resume. The controller is returned so
     * callers can save state, pause or stop it, or read its intent.
     */
    private fun launch() = Robolectric.buildActivity(GrokActivity::class.java, Intent(app, GrokActivity::class.java)).setup()

    /**
     * The active child of the root stack, which holds the screen stack that tests navigate and
     * inspect.
     */
    private val GrokActivity.screens get() = root.childStack.value.active.instance
    /**
     * Casts whatever screen is on top, so it only works while the home screen is active; otherwise
     * it throws ClassCastException.
     */
    private val GrokActivity.home get() = screens.stack.value.active.instance.component as ConversationScreen

    /**
     * Runs every task queued on the paused main looper, which is how posted UI and state work gets
     * applied in these tests.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the chat's answers have come. */
    private fun awaitAnswers(screen: ConversationScreen) {
        // Polls at most 500 times with a 10 ms sleep, roughly five seconds plus idle time, letting
        // work on other threads post back. Because the state is checked only after idling, a send
        // that never starts loading (such as blank text) returns on the first pass.
        repeat(500) {
            idle()
            val state = screen.chat.state.value
            if (!state.isStreaming && !state.isLoading) return
            Thread.sleep(10)
        }
        error("The answer did not come")
    }

    private fun send(screen: ConversationScreen, text: String) {
        // Sends through a suggestion follow-up rather than the input field, so it needs no drawn
        // scene.
        screen.chat.onEvent(FollowUpClicked(FollowUp(FollowUpKind.SUGGESTION, Suggestion(text))))
        awaitAnswers(screen)
    }

    private val ConversationScreen.items get() = chat.state.value.items

    @Test
    fun sendsAMessageAndTheAnswerStreamsInMadeFromIt() {
        val home = launch().get().home
        // Whitespace-only text adds no item and creates no conversation on the server.
        send(home, "   ")
        assertTrue(home.items.isEmpty())
        assertTrue(server.listConversations(false, 1, null).conversations.isEmpty())
        // The server's reply describes the question: "how long is this question" splits into 5
        // words, and the longest of them is "question" with 8 letters.
        send(home, "how long is this question")
        val answer = home.items.single()
        assertEquals("how long is this question", answer.userMessage!!.message)
        assertEquals("You asked \"how long is this question\". It has 5 words; the longest is \"question\".", answer.response.message)
        // The conversation id exists only after a real send. The server's last stored response for
        // it must match what the chat shows.
        val conversationId = home.chat.state.value.conversationId!!
        assertEquals(answer.response.message, server.loadResponses(conversationId.value).last().message)
    }

    @Test
    fun aFailedSendKeepsTheMessageToSendAgain() {
        val home = launch().get().home
        // Switched back in `finally` so the server is reachable again even if `send` throws, for
        // example when `awaitAnswers` times out.
        server.reachable = false
        try {
            send(home, "hello there")
        } finally {
            server.reachable = true
        }
        // The failed message stays as the single item and carries a retry message with FAILED
        // status, so it can be sent again.
        val failed = home.items.single()
        assertEquals("hello there", failed.retryMessage!!.text)
        assertEquals(OutgoingStatus.FAILED, failed.retryMessage!!.status)
        assertEquals("Server unreachable", home.chat.state.value.error)
    }

    @Test
    fun typingRevealShowsTheTextAndDropsTextThatComesWhileItRuns() = runTest {
        val text = mutableStateOf("")
        val loading = mutableStateOf(false)
        val job = mutableStateOf<Job?>(null)
        // Under `runTest`'s virtual time, after 60 ms the whole target text "abcd" is shown and
        // loading is still on.
        TypingJobStarter("abcd", this, text, job, loading)()
        advanceTimeBy(60)
        assertEquals("abcd", text.value)
        assertTrue(loading.value)
        // Started again while the first job is still running, so the longer text is dropped: after
        // 300 ms loading is off and the text is still "abcd".
        TypingJobStarter("abcdef", this, text, job, loading)()
        advanceTimeBy(300)
        assertFalse(loading.value)
        assertEquals("abcd", text.value)
        job.value!!.join()
        // Once the earlier job has been joined, a new start is accepted and shows "abcdef" within
        // 60 ms.
        TypingJobStarter("abcdef", this, text, job, loading)()
        advanceTimeBy(60)
        assertEquals("abcdef", text.value)
        job.value!!.join()
    }

    @Test
    fun opensAConversationAndShowsItsMessagesInTheList() {
        val id = runBlocking {
            // The conversation is created on the server before launch. `toList` collects the whole
            // flow so the answer is stored, and the first emission is cast to Started to read its
            // id.
            val started = server.send(null, "name three colours", null, null, null).toList().first() as ConversationServer.Started
            started.conversationId
        }
        val activity = launch().get()
        // Navigates to the home screen for that id, so the chat loads the saved conversation
        // rather than starting empty.
        activity.screens.navigate(NavigationRequest(1, arrayOf(HomeScreen(id))), NavigationOptions())
        val home = activity.home
        awaitAnswers(home)
        assertEquals(listOf("name three colours"), home.items.map { it.response.prompt })
        // A 412×915 scene that renders the activity's content on the main looper.
        val scene = mainLooperScene(412, 915) { activity.content!!() }
        try {
            scene.renderFrame()
            idle()
            // Later frame times (here 1 s) let animations and delayed content reach their end
            // state.
            scene.renderFrame(1_000_000_000L)
            val texts = scene.texts()
            assertTrue(texts.toString(), "name three colours" in texts)
            assertTrue(texts.toString(), home.items.single().response.message in texts)
            // A picked message opens the sheet with its answer (SelectionUpdater).
            val item = scene.node("name three colours").boundsInRoot.center
            // A real press and release at the item's centre, so the pointer path is exercised and
            // not just a semantics action.
            scene.sendPointerEvent(PointerEventType.Press, item)
            scene.sendPointerEvent(PointerEventType.Release, item)
            idle()
            scene.renderFrame(2_000_000_000L)
            scene.renderFrame(3_000_000_000L)
            // The answer text is now shown twice: once in the list and once in the opened sheet.
            assertEquals(2, scene.texts().count { it == home.items.single().response.message })
        } finally {
            scene.close()
        }
    }

    @Test
    fun chatEventsTrackUpdateTheirMessageAndTheChatStartsWithItsSavedSettings() {
        // Written with `commit` before launch so the value is on disk when the chat reads its
        // saved settings at start.
        app.getSharedPreferences("chat_metrics", Context.MODE_PRIVATE).edit().putBoolean("auto_scroll", true).commit()
        val home = launch().get().home
        idle()
        assertTrue(home.chat.state.value.savedAutoScroll)
        assertFalse(home.chat.state.value.scrollToBottomByDefault)
        send(home, "pick one")
        val analytics = locator.analytics
        fun item() = home.items.single()
        // A card's choice is tracked under the card's event name with every option as JSON.
        val withCard = item().copy(content = item().content.copy(card = MessageCard("poll_answered")))
        // The store is replaced directly (through the `store` cast) so an item carrying a card is
        // present without any server round trip.
        home.store.value = home.store.value.copy(items = listOf(withCard))
        val group = ChatElementGroup("colour", listOf(ChatElementOption("red", false), ChatElementOption("blue", false)))
        home.chat.onEvent(ElementEvent(withCard, group, "blue"))
        // The JSON's value field holds every option as a JSON string, and only the picked option
        // "blue" flips to selected true.
        assertEquals(
            "poll_answered" to mapOf("responseData" to """{"type":"group","id":"colour","value":"[{\"id\":\"red\",\"selected\":false},{\"id\":\"blue\",\"selected\":true}]"}"""),
            analytics.recorded.last(),
        )
        // The group's id is added to the card's answered set.
        assertEquals(setOf("colour"), item().content.card!!.answered)
        // Display state: the agent section folds, the details show, a rate-limited message is marked to retry.
        home.chat.onEvent(AttachmentCollapsed(item()))
        assertTrue(item().contentStyle!!.textAgentStyle!!.expanded)
        home.chat.onEvent(AttachmentExpanded(item()))
        assertTrue(item().contentStyle!!.showDetails)
        // A copy carrying a fresh retry message is put into the store. The rate-limit event moves
        // its status to RETRY and records a "rateLimit" event.
        val failed = item().copy(retryMessage = RetryMessage("pick one"))
        home.store.value = home.store.value.copy(items = listOf(failed))
        home.chat.onEvent(RateLimitedMessage(failed))
        assertEquals(OutgoingStatus.RETRY, item().retryMessage!!.status)
        assertEquals("rateLimit", analytics.recorded.last().first)
        // Copy puts the answer on the clipboard; regenerate asks the same question again.
        home.chat.onEvent(CopyPressed(item()))
        // Robolectric's clipboard service, read back to check that the answer text was copied.
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(item().content.text, clipboard.primaryClip!!.getItemAt(0).text.toString())
        home.chat.onEvent(RegeneratePressed(item()))
        awaitAnswers(home)
        // Regenerate adds a second item with the same prompt instead of replacing the first.
        assertEquals(listOf("pick one", "pick one"), home.items.map { it.response.prompt })
        // Only the last event whose name starts with "chat_" is checked, since other events may be
        // recorded after it.
        assertEquals("chat_regenerate_pressed", analytics.recorded.map { it.first }.last { it.startsWith("chat_") })
    }

    @Test
    fun feedbackIsTrackedAndSentAndTheConversationIsShared() {
        val activity = launch().get()
        val home = activity.home
        send(home, "rate me")
        val message = home.items.single()
        // A negative rating that carries a reason and a message records two events; the message
        // goes into the second one.
        home.chat.onEvent(FeedbackPressed(message, NegativeFeedbackWithMessage("wrong", "it is wrong")))
        idle()
        val recorded = locator.analytics.recorded.takeLast(2)
        assertEquals(listOf("chat_negative_feedback_pressed", "chat_negative_feedback_tell_us_more"), recorded.map { it.first })
        assertEquals("it is wrong", recorded.last().second["negative_feedback_message"])
        val conversationId = home.chat.state.value.conversationId!!
        // Polls for about 50 rounds so the feedback has time to reach the server, where it is
        // stored as "negative:" plus the reason.
        repeat(50) { idle(); Thread.sleep(5) }
        assertEquals("negative:wrong", server.loadResponses(conversationId.value).last().feedback)
        // Sharing sets `shareLink` in the chat state once the server has answered.
        home.chat.onEvent(SharePressed(home.items.single(), conversationId))
        repeat(50) { idle(); Thread.sleep(5) }
        val link = home.chat.state.value.shareLink!!
        // The link is in the shared-links list, under the conversation's title.
        activity.screens.navigate(NavigationRequest(0, arrayOf(SharedLinksScreen)), NavigationOptions())
        val scene = mainLooperScene(412, 915) { activity.content!!() }
        try {
            // Renders up to 100 frames, stopping once the conversation's title "rate me" appears
            // in the list.
            repeat(100) { if ("rate me" !in scene.texts()) { scene.renderFrame(); idle(); Thread.sleep(5) } }
            assertTrue(scene.texts().toString(), "rate me" in scene.texts())
            scene.click("rate me", merged = true)
            idle()
        } finally {
            scene.close()
        }
        // Drains every intent started on the application and requires one whose data equals the
        // share link.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.data?.toString() == link })
    }

    @Test
    fun theConversationKeepsItsStateSelectsModelsOpensTheCameraAndSwitchesTeams() {
        val controller = launch()
        val home = controller.get().home
        val conversation = home.conversation
        conversation.handleEvent(ConversationEvent.TextChanged("draft"))
        // A new process restores what was being written.
        val saved = android.os.Bundle()
        controller.saveInstanceState(saved)
        val restored = Robolectric.buildActivity(GrokActivity::class.java, controller.intent).setup(saved).get().home.conversation
        assertEquals("draft", restored.state.value.inputText)
        // The model selector.
        conversation.handleModelSelectorEvent(ModelSelectorEvent.Open)
        assertTrue(conversation.modelSelectorState.value.isVisible)
        conversation.handleModelSelectorEvent(ModelSelectorEvent.Select("grok-mini"))
        assertEquals("grok-mini", conversation.modelSelectorState.value.selectedModelId)
        assertFalse(conversation.modelSelectorState.value.isVisible)
        // A granted camera permission opens the camera; a denied one does nothing.
        val effects = mutableListOf<ConversationEffect>()
        // Collects on `Main.immediate`, starting before the permission results arrive, so each
        // effect is captured as it is emitted.
        val collecting = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main.immediate).launch { conversation.effects.collect { effects += it } }
        // The camera permission controller is fetched by its key from the conversation's instance
        // keeper.
        val camera = conversation.instanceKeeper.get("cameraPermissionController") as CameraPermissionViewModel
        camera.onPermissionResult(false)
        camera.onPermissionResult(true)
        idle()
        // Only one OpenCamera effect arrives for the two results, so the denied result emitted
        // nothing.
        assertEquals(listOf(ConversationEffect.OpenCamera), effects)
        collecting.cancel()
        // Voice mode ends by closing the screen; its open and close pause and resume the input.
        conversation.handleEvent(ConversationEvent.InputFocusChanged(true))
        // `resetState` deactivates the input and `clearError` activates it again, the pair the
        // voice screen's open and close use.
        conversation.resetState()
        assertFalse(conversation.state.value.isInputActive)
        conversation.clearError()
        assertTrue(conversation.state.value.isInputActive)
        // Switching team resets the sidebar, selects the team and queues the change.
        conversation.switchAccount(updateChatTitle = false, teamId = "team-1", persistTeamId = true)
        idle()
        assertEquals(SidebarSelection("team-1"), conversation.sidebarState.store.state.value)
        assertEquals(listOf(TeamChanged), conversation.actionQueue.actions.value.map { it.action })
        // A picked item is sent; a picked file is attached.
        ConversationCallback(conversation, mutableStateOf(ParamValue("Colours", "list two colours")), 0).invoke(0)
        awaitAnswers(home)
        assertEquals("list two colours", home.items.single().response.prompt)
        // With a Uri holder, invoking with true adds that Uri's path to the input's attachments.
        ConversationCallback(conversation, mutableStateOf(Uri.parse("content://files/1")), 1).invoke(true)
        assertEquals(setOf("content://files/1"), conversation.state.value.attachments.map { it.path }.toSet())
    }

    @Test
    fun theNowTickerRunsOnlyWhileTheAnswerStreams() = runTest {
        val now = mutableStateOf<kotlin.time.Instant?>(null)
        // Not streaming, so it returns at once without setting `now`.
        periodicRefresh(RichTextStyle(streaming = false), Clock.System.now(), now)
        assertNull(now.value)
        // Launched in its own job and cancelled at the end so `runTest` does not wait on it. Its
        // first tick comes after about a second: `now` is still null at 999 ms and set by 1001 ms.
        val ticker = launch { periodicRefresh(RichTextStyle(streaming = true), Clock.System.now(), now) }
        advanceTimeBy(999)
        assertNull(now.value)
        advanceTimeBy(2)
        runCurrent()
        assertTrue(now.value != null)
        ticker.cancel()
    }

    /** The launched app's screen, drawn as the user sees it. */
    private fun drawn(activity: GrokActivity) = mainLooperScene(412, 915) { activity.content!!() }

    /**
     * Advanced by every `settle` step and read by `lightShare`, so frame time only moves forward.
     * JUnit creates a new instance for each test, which restarts it at zero.
     */
    private var frameTime = 0L

    /** Runs the main looper and renders until what changed shows. */
    private fun ImageComposeScene.settle() = repeat(5) {
        idle()
        renderFrame(frameTime)
        frameTime += 200_000_000L
    }

    @Test
    fun theHomeScreenDrawsTheConversationsFrameWithItsTitleModelsAndTheChatAsItsPage() {
        val activity = launch().get()
        val home = activity.home
        send(home, "plan a trip")
        val scene = drawn(activity)
        try {
            scene.settle()
            val texts = scene.texts()
            // The model selector's three model names and the answer must all be drawn.
            assertTrue(texts.toString(), texts.containsAll(listOf("fast", "expert", "heavy", home.items.single().response.message)))
            // The top bar's title is the conversation's first message, which the chat shows too.
            val topBar = scene.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "conversation_top_bar" }
            // Walks the top bar's semantics subtree one level at a time; the sequence ends at the
            // first level with no children. Texts come out in level order, so the title comes
            // before "New chat".
            val titles = generateSequence(listOf(topBar)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toList()
            assertEquals(listOf("plan a trip", "New chat"), titles)
            // The first message is shown twice, as the bar's title and in the chat.
            assertEquals(2, texts.count { it == "plan a trip" })
        } finally {
            scene.close()
        }
    }

    @Test
    fun theModelPickedInTheSelectorGoesWithTheMessageSent() {
        val activity = launch().get()
        val home = activity.home
        val scene = drawn(activity)
        try {
            scene.settle()
            // The model is picked through the drawn selector, not through a view-model event.
            scene.click("heavy")
            scene.settle()
            scene.sendTyped(home, "which model answers")
            val conversationId = home.chat.state.value.conversationId!!
            assertEquals("which model answers", home.items.single().response.prompt)
            // The server records the model id that went with the message.
            assertEquals("heavy", server.loadResponses(conversationId.value).last().modelId)
        } finally {
            scene.close()
        }
    }

    @Test
    fun voiceModeClosesWithEndAndWithBackAndTheChatComesBack() {
        val activity = launch().get()
        val voice = activity.home.conversation.voiceComponent
        val scene = drawn(activity)
        try {
            scene.settle()
            fun openVoice() {
                // Voice mode opens through the Prompts menu. While it is open, "End" replaces the
                // input bar's "Send".
                scene.click("Prompts")
                scene.settle()
                scene.click("Talk to Grok")
                scene.settle()
                assertTrue(scene.texts().toString(), "End" in scene.texts() && "Send" !in scene.texts())
            }
            openVoice()
            scene.click("End")
            scene.settle()
            assertTrue(scene.texts().toString(), "Send" in scene.texts() && "End" !in scene.texts())
            // After End, the voice controller's connection is Disconnected.
            assertEquals(ConnectionState.Disconnected, voice.getVoiceController().state.value.connection)
            openVoice()
            // Back closes only the voice screen: the input bar returns and the activity is not
            // finishing.
            @Suppress("DEPRECATION") activity.onBackPressed()
            scene.settle()
            assertTrue(scene.texts().toString(), "Send" in scene.texts() && "End" !in scene.texts())
            assertFalse(activity.isFinishing)
        } finally {
            scene.close()
        }
    }

    @Test
    fun aConversationLinkThatDoesNotExistShowsTheChatsErrorAndTheChatStartsAfresh() {
        // A chat deep link whose id does not exist. `awaitAnswers` waits until the failed load is
        // no longer loading.
        val intent = Intent(app, GrokActivity::class.java).setData(Uri.parse("grok://chat/no-such-chat"))
        val activity = Robolectric.buildActivity(GrokActivity::class.java, intent).setup().get()
        awaitAnswers(activity.home)
        val scene = drawn(activity)
        try {
            scene.settle()
            // The error names the missing id. OK dismisses it, and the next send starts a new
            // conversation whose first stored entry is that message.
            assertTrue(scene.texts().toString(), "No conversation no-such-chat" in scene.texts())
            scene.click("OK")
            scene.sendTyped(activity.home, "a new start")
            assertTrue(scene.texts().toString(), "No conversation no-such-chat" !in scene.texts())
            assertEquals("a new start", server.loadResponses(activity.home.chat.state.value.conversationId!!.value).first().message)
        } finally {
            scene.close()
        }
    }

    /**
     * The configuration of the screen on top of the stack, compared against screen objects.
     */
    private val GrokActivity.top get() = screens.stack.value.active.configuration

    @Suppress("DEPRECATION")
    private fun GrokActivity.back() = onBackPressed()

    /** The tasks flag on, for the settings' Tasks row. */
    private fun enableTasks() {
        // The config is keyed by user id, and a forced refresh followed by idle applies the flag
        // before the activity launches.
        FeatureConfigServer.configs["tasks-user"] = """{"android_enable_grok_tasks": true}"""
        locator.flagsConfig.forceUserRefresh(UserData("tasks-user"))
        idle()
    }

    /** Taps the top bar's menu icon, then [item] in its menu. */
    private fun ImageComposeScene.menu(item: String) {
        // Finds the icon by a content description containing "Menu". The click action may sit on
        // an ancestor, so the code walks up the parents to the first node with OnClick and invokes
        // it directly.
        val icon = nodes().first { "Menu" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        generateSequence(icon) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        settle()
        click(item)
        settle()
    }

    /** Settings, Appearance, then its Lights out. */
    private fun ImageComposeScene.chooseLightsOut() {
        menu("Settings")
        click("Appearance")
        settle()
        click("Lights out")
        settle()
    }

    /** The share of light pixels in [rows] of what the scene shows. */
    private fun ImageComposeScene.lightShare(rows: IntRange): Double {
        // Renders a frame at the current `frameTime` and counts pixels brighter than luminance 0.8
        // across all 412 columns. For example, rows 810 until 915 give 105 × 412 = 43,260 pixels,
        // so a share under 0.05 allows at most 2,162 light ones.
        val frame = Bitmap.makeFromImage(renderFrame(frameTime))
        return rows.sumOf { y -> (0 until 412).count { x -> Color(frame.getColor(x, y)).luminance() > 0.8f } } / (rows.count() * 412.0)
    }

    @Test
    fun theTopBarsMenuOpensTheProfileTheHistoryAndTheSettings() {
        val activity = launch().get()
        val scene = drawn(activity)
        try {
            scene.settle()
            for ((item, screen, text) in listOf(
                Triple("Profile", ProfileScreen, "Username"), Triple("Activity", HistoryScreen, "Recently deleted"),
                Triple("Settings", SettingsScreen, "Appearance"),
            )) {
                // Each menu item must put its screen on top and draw the expected text. Back then
                // returns to home before the next item.
                scene.menu(item)
                assertEquals(screen, activity.top)
                assertTrue(scene.texts().toString(), text in scene.texts())
                activity.back()
                scene.settle()
            }
        } finally {
            scene.close()
        }
    }

    @Test
    fun eachSettingsRowOpensItsScreenAndTasksShowsWhileItsFlagIsOn() {
        enableTasks()
        val activity = launch().get()
        val scene = drawn(activity)
        try {
            scene.settle()
            scene.menu("Settings")
            for ((row, screen) in listOf(
                "Customize" to CustomizeScreen, "Privacy" to PrivacySettingsScreen, "Appearance" to AppearanceScreen,
                "Shared links" to SharedLinksScreen, "Recently deleted" to RecentlyDeletedScreen, "Tasks" to TasksScreen,
            )) {
                scene.click(row)
                scene.settle()
                assertEquals(screen, activity.top)
                // The opened screen must replace the settings list and must not draw its own
                // configuration's string.
                assertTrue(scene.texts().toString(), "Settings" !in scene.texts() && "$screen" !in scene.texts())
                activity.back()
                scene.settle()
                // Back from each row returns to Settings before the next row is tried.
                assertEquals(SettingsScreen, activity.top)
            }
        } finally {
            scene.close()
        }
    }

    @Test
    fun screensOpenedInASecondWindowStayOffTheStoppedFirstWindow() {
        val first = launch()
        // The first activity is paused and stopped before a second one is launched with its own
        // screen stack.
        first.pause().stop()
        val second = launch().get()
        val scene = drawn(second)
        try {
            scene.settle()
            scene.menu("Settings")
            scene.click("Shared links")
            scene.settle()
            // Two backs return from Shared links to Settings and then to home, before Settings is
            // opened again.
            second.back()
            second.back()
            scene.settle()
            scene.menu("Settings")
            assertEquals(listOf(HomeScreen(), SettingsScreen), second.screens.stack.value.items.map { it.configuration })
            // The stopped first activity still holds only its home screen.
            assertEquals(listOf(HomeScreen()), first.get().screens.stack.value.items.map { it.configuration })
        } finally {
            scene.close()
        }
    }

    @Test
    fun aPrivacyLinkOpensOutsideTheAppAndThePrivacyScreenStaysDrawn() {
        val activity = launch().get()
        val scene = drawn(activity)
        try {
            scene.settle()
            scene.menu("Settings")
            scene.click("Privacy")
            scene.settle()
            scene.click("Privacy policy")
            scene.settle()
            // The policy link leaves the app as an intent carrying the first entry of `links`,
            // while the privacy screen stays on top and drawn.
            assertEquals(Uri.parse(PrivacySettingsComponent.links[0]), shadowOf(app).nextStartedActivity.data)
            assertEquals(PrivacySettingsScreen, activity.top)
            assertTrue(scene.texts().toString(), "Privacy policy" in scene.texts())
        } finally {
            scene.close()
        }
    }

    @Test
    fun lightsOutDarkensTheAppearanceScreenTheTasksListAndTheInputBar() {
        enableTasks()
        val activity = launch().get()
        val scene = drawn(activity)
        try {
            scene.settle()
            scene.chooseLightsOut()
            assertTrue(scene.lightShare(0 until 915) < 0.05)
            activity.back()
            scene.settle()
            scene.click("Tasks")
            scene.settle()
            // The tasks list is just as dark under Lights out.
            assertTrue(scene.lightShare(0 until 915) < 0.05)
            activity.back()
            activity.back()
            scene.settle()
            // Two backs leave Tasks and then Settings, returning to home.
            assertEquals(HomeScreen(), activity.top)
            assertTrue(scene.lightShare(810 until 915) < 0.05) // the input bar
        } finally {
            scene.close()
        }
    }

    @Test
    fun newChatStartsAnotherConversationThatTheHistoryListsBesideTheFirst() {
        val activity = launch().get()
        val home = activity.home
        val scene = drawn(activity)
        try {
            scene.settle()
            scene.sendTyped(home, "first chat")
            val first = home.chat.state.value.conversationId!!
            // A pointer tap where New chat is drawn reaches it (nothing covers it).
            val at = scene.node("New chat").boundsInRoot.center
            scene.sendPointerEvent(PointerEventType.Press, at)
            scene.sendPointerEvent(PointerEventType.Release, at)
            scene.settle()
            scene.sendTyped(home, "second chat")
            assertEquals(listOf("second chat"), home.items.map { it.response.prompt })
            // New chat must have produced a different conversation id from the first one.
            assertTrue(first != home.chat.state.value.conversationId)
            scene.menu("Activity")
            // The Activity history lists both conversations by their first messages.
            assertTrue(scene.texts().toString(), scene.texts().containsAll(listOf("first chat", "second chat")))
        } finally {
            scene.close()
        }
    }

    @Test
    fun lightsOutDrawsTheAnswerCardsDark() {
        val activity = launch().get()
        val scene = drawn(activity)
        try {
            scene.settle()
            scene.chooseLightsOut()
            // Two backs leave Appearance and Settings so the message is sent from home.
            activity.back()
            activity.back()
            scene.settle()
            scene.sendTyped(activity.home, "a dark answer")
            val card = scene.node(activity.home.items.single().response.message).boundsInRoot
            // Only the rows covered by the answer's text node are measured; under 30% of them may
            // be light.
            assertTrue(scene.lightShare(card.top.toInt() until card.bottom.toInt()) < 0.3)
        } finally {
            scene.close()
        }
    }

    @Test
    fun aSavedLightsOutDrawsTheHomeScreenDarkFromTheStartAndTheSignedInUsersThemeFollows() {
        // Theme settings are stored per user, with null meaning no one signed in.
        fun save(user: String?, theme: String) = runBlocking { locator.systemPromptServer.settingsOf(user).setUserSettings(mapOf(AppearanceViewModel.THEME_KEY to theme)) }
        save("theme-user", "STANDARD")
        save(null, "LIGHTS_OUT")
        val scene = drawn(launch().get())
        try {
            scene.settle()
            // With no one signed in, the saved Lights out makes the first drawn frames almost
            // entirely dark.
            assertTrue(scene.lightShare(0 until 915) < 0.05)
            // A user signs in whose own saved theme is Standard: the screens are drawn light again.
            locator.sessionHandler.saveSession(model.AuthSession("theme-user", model.DeviceStatus.Success, "token"))
            scene.settle()
            assertTrue(scene.lightShare(0 until 915) > 0.5)
        } finally {
            scene.close()
        }
    }

    @Test
    fun linksInAnAnswerDrawAsSourceChipsAndATapOpensTheLink() {
        val activity = launch().get()
        val scene = drawn(activity)
        try {
            scene.settle()
            scene.sendTyped(activity.home, "See [the chart](https://example.org/chart)\n\n- first [a page](https://example.com/page) here")
            // Links in the answer's markdown are drawn as chips labelled by their host.
            assertTrue(scene.texts().toString(), scene.texts().containsAll(listOf("example.org", "example.com")))
            scene.click("example.com")
            // The last started intent carries the full link that the tapped chip points to.
            assertEquals("https://example.com/page", generateSequence { shadowOf(app).nextStartedActivity }.last().dataString)
        } finally {
            scene.close()
        }
    }

    @Test
    fun aRetriedMessageFollowsTheLastAnswer() {
        val activity = launch().get()
        val home = activity.home
        val scene = drawn(activity)
        try {
            scene.settle()
            scene.sendTyped(home, "first question")
            // The second send fails while the server is unreachable, which leaves a Retry button;
            // `finally` switches the server back on.
            server.reachable = false
            try {
                scene.sendTyped(home, "second question")
            } finally {
                server.reachable = true
            }
            scene.click("Retry")
            awaitAnswers(home)
            val responses = server.loadResponses(home.chat.state.value.conversationId!!.value)
            // Stored entries alternate between message and answer: [0] the first question, [1] its
            // answer, [2] the retried question. The retry's parent is entry [1], and the failed
            // send stored nothing.
            assertEquals(listOf("second question", responses[1].responseId), responses[2].let { listOf(it.message, it.parentResponseId) })
        } finally {
            scene.close()
        }
    }

    /** Types [text] into the drawn input, taps Send and waits for the answer. */
    private fun ImageComposeScene.sendTyped(home: ConversationScreen, text: String) {
        // The first node with SetText is taken as the input. Its text is set directly instead of
        // through typed keys.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
        click("Send")
        awaitAnswers(home)
        settle()
    }

    /** The chat session's state, which the chat shows. */
    @Suppress("UNCHECKED_CAST")
    private val ConversationScreen.store get() = chat.state as MutableStateFlow<ChatContentState>

    /**
     * Returns the first node with a text exactly equal to the given one, and throws
     * NoSuchElementException when there is none.
     */
    private fun ImageComposeScene.node(text: String) = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
}
