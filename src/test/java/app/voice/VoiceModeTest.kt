/*
 * Runs voice mode under Robolectric against the app's service locator and two servers that tests
 * control. One is a feature config server seeded in setUp. The other is a voice room server whose
 * unreachableConnects count makes connect attempts fail. A test either builds the voice view model
 * directly with voiceScreen, or drives the launcher activity through a Compose scene on the main
 * looper (home). In the scene case it pumps the looper and frames until a condition holds, and
 * answers permission dialogs that were started for a result. Rendered frames are checked as
 * pixels: dark-pixel counts, and runs of opaque pixels that locate personality cards. tearDown
 * closes the scene, removes the test logger and resets the refusal count. The connect-attempt
 * counter is not reset, so tests compare against a snapshot of it.
 */
package app.voice

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.app.Activity
import android.content.pm.PackageManager
import z1.n_2
import testing.click
import testing.mainLooperScene
import testing.renderFrame
import testing.texts
import org.robolectric.Robolectric
import ai.x.grok.voice.service.GrokVoiceService
import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.callbacks.CameraSessionController
import appcore.ServiceLocatorImpl
import audiohandlers.DefaultAudioHandler
import cameradevice.CameraDevice
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.DefaultComponentContext
import java.io.File
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.EncodedImageFormat
import com.arkivanov.essenty.lifecycle.LifecycleRegistry as ComponentLifecycle
import controls.VoiceControlReceiver
import featureconfig.FeatureConfigServer
import io.livekit.android.room.participant.LocalParticipant
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import livesession.SessionConfigSender
import logging.LogLevel
import logging.LogRegistry
import logging.Logger
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserData
import voice.VoiceCallbacks
import voiceroom.VoiceRoomServer

@RunWith(RobolectricTestRunner::class)
class VoiceModeTest {
    /**
     * These getters re-read the application and locator on every use, so they always reach the
     * current test's object graph.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication
    private val locator get() = app.serviceLocator as ServiceLocatorImpl
    private val controller get() = locator.grokVoiceController
    /**
     * Every message the test logger receives, so tests can filter the connect errors.
     */
    private val logged = CopyOnWriteArrayList<String>()
    /**
     * Counts calls to the screen's dismiss callback, the last one passed to VoiceCallbacks.
     */
    private var dismissed = 0

    @Before
    fun setUp() {
        // Registered under a fixed key so tearDown can remove the same logger.
        LogRegistry.loggers["voice-test"] = object : Logger {
            override val level = LogLevel.Debug

            override fun log(tag: String?, message: String, throwable: Throwable?) {
                logged += message
            }
        }
        // Seeds config for the user refreshed below. One personality has no prompt and one voice
        // has a numeric id, so the loader's filtering can be checked.
        FeatureConfigServer.configs["voice-user"] = """{
            "android_voice_config": {"enabled": true, "cameraEnabled": true, "livekitServerUrl": "wss://voice.test"},
            "android_voice_connection_sound_enabled": true,
            "video_mode_config": {
                "personalities": [
                    {"id": "therapist", "title": "Therapist", "prompt": "Listen, then help.", "enableSearch": true},
                    {"id": "broken", "title": "No prompt"}
                ],
                "voices": [
                    {"id": "ara", "name": "Ara", "description": "Warm", "prompt": "Speak warmly."},
                    {"id": 7, "name": "Numbered", "description": "An id of another type", "prompt": "Speak."}
                ]
            }
        }"""
        // Refreshing as this user makes the flags config fetch the seeded JSON, and idle lets that
        // work finish before any test runs.
        locator.flagsConfig.forceUserRefresh(UserData("voice-user"))
        idle()
    }

    @After
    fun tearDown() {
        // The scene exists only if home was used.
        scene?.close()
        LogRegistry.loggers.remove("voice-test")
        // A leftover refusal count would fail the next test's first connect.
        VoiceRoomServer.unreachableConnects = 0
    }

    /**
     * Runs main-looper tasks that fall due within the given time, advancing the looper's clock
     * rather than waiting in real time.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /** The voice screen's view model, as the program builds it from the object graph. */
    private fun voiceScreen(): VoiceModeViewModel {
        val dependencies = locator.voiceModeDependencies
        // idle(1000) lets the view model's start-up work run, including the connect attempts that
        // later tests count right after this call.
        return VoiceModeViewModel(
            DefaultComponentContext(ComponentLifecycle()),
            VoiceCallbacks({}, {}, {}, {}, { dismissed++ }),
            dependencies.voiceController.get(),
            dependencies.ageGatingRepository.get(),
            dependencies.credentialsRepository.get(),
            dependencies.permissionRequester,
            locator.voiceRepository,
            dependencies.mainContext,
        ).also { idle(1000) }
    }

    /**
     * Built on first use and taken through setup, so it is created, started and resumed.
     */
    private val activity by lazy { Robolectric.buildActivity(GrokActivity::class.java, Intent(app, GrokActivity::class.java)).setup().get() }
    private var scene: ImageComposeScene? = null
    /**
     * Creates the scene showing the activity's content on first access and reuses it afterwards.
     */
    private val home get() = scene ?: mainLooperScene(412, 915) { activity.content!!() }.also { scene = it }

    /** Lets the main looper and the launcher's screen run until [done] holds. */
    private fun pumpUntil(done: () -> Boolean) {
        // At most 300 rounds with a 10 ms sleep between them, then the test fails.
        repeat(300) {
            idle()
            home.renderFrame()
            if (done()) return
            Thread.sleep(10)
        }
        error("The screen did not get there")
    }

    private fun tap(label: String) {
        pumpUntil { label in home.texts() }
        home.click(label)
        // One more pump round, since a condition of true returns after a single idle and frame, so
        // the click's effects run.
        pumpUntil { true }
    }

    /** From the launcher, as a user opens voice mode: Prompts, then "Talk to Grok". */
    private fun openVoiceMode() {
        tap("Prompts")
        tap("Talk to Grok")
    }

    /** The next permission dialog the screen asked for, once it is asked. */
    private fun asked(): Intent {
        // Waits until the activity has started something for a result, then takes it off the
        // queue.
        pumpUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    private fun answer(request: Intent, result: Int) {
        // The result code is always OK. The grant or denial travels in the one-element
        // grant-results extra.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(n_2.EXTRA_PERMISSION_GRANT_RESULTS, intArrayOf(result)))
        pumpUntil { true }
    }

    /**
     * Blocks until the controller has a session.
     */
    private fun room() = runBlocking { controller.awaitVoiceSession() }

    /**
     * The server room that holds this session's local participant. first throws if there is none.
     */
    private fun serverRoom() = VoiceRoomServer.rooms.values.first { it.participants.containsKey(room().localParticipant.identity) }

    /**
     * The messages sent on a topic, or an empty list when none were sent.
     */
    private fun sent(topic: String) = serverRoom().data[topic].orEmpty()

    @Test
    fun loadsTheVoiceConfigFromTheFeatureConfigWithTheConfigsOwnDefaults() {
        val config = runBlocking { locator.grokVoiceConfigProvider.get().loadConfig() }
        // A config built with no arguments supplies the defaults that the loaded config should
        // keep for fields the JSON doesn't set.
        val defaults = GrokVoiceRemoteConfig()
        assertTrue(config.enabled && config.cameraEnabled && config.isConnectionChimeEnabled)
        assertFalse(config.tokenPreFetchEnabled || config.isHighlightEnabled)
        assertEquals("wss://voice.test", config.livekitServerUrl)
        assertEquals(defaults.livekitTokenApiUrl, config.livekitTokenApiUrl)
        assertEquals(defaults.defaultModelConfig, config.defaultModelConfig)
        assertEquals(listOf(PersonalityConfig("therapist", "Listen, then help.", "Therapist", true, false, false)), config.personalities)
        // The voice whose id is a number is dropped, as the personality without a prompt is.
        assertEquals(listOf(VoiceOption("ara", "Ara", "Warm", "Speak warmly.", false)), config.voices)
        assertEquals(20_000, config.pingLoggingTimeoutMs)
    }

    @Test
    fun startsASessionAfterTheMicrophoneAndNotificationPermissionsAndEndsItFromTheNotification() {
        grant(Manifest.permission.RECORD_AUDIO)
        // The first connect is refused.
        VoiceRoomServer.unreachableConnects = 1
        // Snapshot, since the attempt counter carries over between tests.
        val attempts = VoiceRoomServer.connectAttempts.get()
        val screen = voiceScreen()
        runBlocking {
            // The microphone request succeeds because the permission is granted. The notification
            // request fails, and the state holds the notification rationale.
            assertTrue(screen.requestPermissionsForVoices(MicrophoneRationale(false)))
            assertFalse(screen.requestPermissionsForVoices(NotificationsRationale(false)))
        }
        assertEquals(GrokVoiceStateHolder(NotificationsRationale(false)), screen.voiceState.value)

        // the first connect is refused, the one retry joins the agent's room and the session config opens the microphone
        assertEquals(attempts + 2, VoiceRoomServer.connectAttempts.get())
        assertEquals(ConnectionState.Connected, controller.state.value.connection)
        assertEquals(setOf(VoiceRoomServer.AGENT, room().localParticipant.identity), serverRoom().participants.keys)
        // The microphone is published unmuted.
        assertEquals(mapOf(LocalParticipant.MICROPHONE to false), serverRoom().participants[room().localParticipant.identity])
        assertEquals(1, sent(SessionConfigSender.TOPIC).size)
        // without the notification permission no service notification is posted
        assertNull(shadowOf(app).nextStartedService)

        // Muting and deafening are checked after idle on the server (the microphone shows as
        // muted) and on the local side (the remote participant's audio is disabled).
        controller.setMute(true)
        controller.setDeaf(true)
        idle()
        assertEquals(mapOf(LocalParticipant.MICROPHONE to true), serverRoom().participants[room().localParticipant.identity])
        assertTrue(controller.state.value.muted && controller.state.value.deafened)
        assertFalse(room().remoteParticipants.values.single().audioEnabled)
        // with it, the microphone's state goes to the service notification
        grant(Manifest.permission.POST_NOTIFICATIONS)
        controller.setMute(false)
        idle()
        val service = shadowOf(app).nextStartedService
        assertEquals(GrokVoiceService::class.java.name, service.component?.className)
        // The default of true means a false reading proves the extra is present and false.
        assertFalse(service.getBooleanExtra("muted", true))

        // a stop is held back, and a resume in time keeps the session
        controller.stop()
        idle(500)
        assertTrue(controller.state.value.stopping)
        controller.resume()
        idle(2000)
        assertEquals(ConnectionState.Connected, controller.state.value.connection)

        // Captured before closing so the room's participants can still be checked after the local
        // side leaves.
        val serverRoom = serverRoom()
        // The close action is sent only to this app's package.
        app.sendBroadcast(Intent(VoiceControlReceiver.ACTION_CLOSE).setPackage(app.packageName))
        idle(1500)
        assertEquals(ConnectionState.Disconnected, controller.state.value.connection)
        assertEquals(setOf(VoiceRoomServer.AGENT), serverRoom.participants.keys)
    }

    @Test
    fun aConnectThatFailsAgainOnItsRetryLeavesTheSessionDisconnected() {
        grant(Manifest.permission.RECORD_AUDIO)
        // Both the first connect and its one retry are refused.
        VoiceRoomServer.unreachableConnects = 2
        val attempts = VoiceRoomServer.connectAttempts.get()
        voiceScreen()
        assertEquals(attempts + 2, VoiceRoomServer.connectAttempts.get())
        assertEquals(ConnectionState.Disconnected, controller.state.value.connection)
        // Each failed attempt logs once, with its retry count and whether it was the final
        // attempt.
        val errors = logged.filter { it.startsWith("voice_mode_connect_error") }
        assertEquals(2, errors.size)
        assertTrue(errors[0].contains("retries=0") && errors[0].contains("final=false"))
        assertTrue(errors[1].contains("retries=1") && errors[1].contains("final=true"))
    }

    @Test
    fun withoutTheMicrophonePermissionTheSessionIsMissingPermissionAndTheScreenCloses() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = voiceScreen()
        assertEquals(ConnectionState.MissingPermission, controller.state.value.connection)
        assertFalse(runBlocking { screen.requestPermissionsForVoices(MicrophoneRationale(false)) })
        assertEquals(GrokVoiceStateHolder(MicrophoneRationale(false)), screen.voiceState.value)

        // Without permission, a connect that isn't forced dismisses the screen once.
        screen.checkPermissionAndConnect(force = false)
        assertEquals(1, dismissed)
        idle(1500)
        assertEquals(ConnectionState.Disconnected, controller.state.value.connection)
    }

    @Test
    fun selectsAPersonalityInThePickerGrid() {
        grant(Manifest.permission.RECORD_AUDIO)
        val screen = voiceScreen()
        // Choosing a voice first lets the personality update carry it too.
        controller.onVoiceSelected(VoiceOption("ara", "Ara", "Warm", "Speak warmly.", false))
        val scene = scene(screen)
        // The grid's second card is the therapist.
        val therapist = cards(frame(scene))[1]
        // A press followed by a release at the card's centre acts as a tap.
        scene.sendPointerEvent(PointerEventType.Press, therapist)
        scene.sendPointerEvent(PointerEventType.Release, therapist)
        idle()
        scene.close()
        assertEquals("therapist", controller.state.value.personalityConfig?.id)
        // The latest session config message carries the therapist's prompt and the chosen voice.
        val update = sent(SessionConfigSender.TOPIC).last().decodeToString()
        assertTrue(update.contains("\"instructions\":\"Listen, then help.\"") && update.contains("\"voice\":\"ara\""))

    }

    @Test
    fun openingVoiceModeAsksForTheMicrophoneAndDrawsTheRationaleOfARefusalAndConnectsOnceGranted() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        openVoiceMode()
        val asked = asked()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.getStringArrayExtra(n_2.EXTRA_PERMISSIONS)!!.toList())
        val microphone = app.getString(ai.x.grok.R.string.voice_microphone_rationale)
        // The rationale may already be on screen, so the count before the refusal is kept and
        // compared after it.
        val shown = home.texts().count { it == microphone }
        assertFalse("Continue" in home.texts())
        answer(asked, PackageManager.PERMISSION_DENIED)
        assertEquals(shown + 1, home.texts().count { it == microphone })
        // Continue asks again, the notifications first, then the microphone; granted, the session connects and the rationale goes.
        tap("Continue")
        val next = asked()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), next.getStringArrayExtra(n_2.EXTRA_PERMISSIONS)!!.toList())
        grant(Manifest.permission.POST_NOTIFICATIONS)
        answer(next, PackageManager.PERMISSION_GRANTED)
        // After the notification grant, the microphone is asked for again.
        val last = asked()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), last.getStringArrayExtra(n_2.EXTRA_PERMISSIONS)!!.toList())
        grant(Manifest.permission.RECORD_AUDIO)
        answer(last, PackageManager.PERMISSION_GRANTED)
        idle(1500)
        pumpUntil { controller.state.value.connection == ConnectionState.Connected }
        assertFalse(home.texts().toString(), microphone in home.texts() || "Continue" in home.texts())
        // End, then voice mode again: it connects.
        tap("End")
        idle(1500)
        openVoiceMode()
        pumpUntil { controller.state.value.connection == ConnectionState.Connected }
    }

    @Test
    fun aMicrophoneGrantedAtTheFirstAskConnectsWithNoRationale() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        openVoiceMode()
        val asked = asked()
        grant(Manifest.permission.RECORD_AUDIO)
        answer(asked, PackageManager.PERMISSION_GRANTED)
        pumpUntil { controller.state.value.connection == ConnectionState.Connected }
        assertFalse(home.texts().toString(), app.getString(ai.x.grok.R.string.voice_microphone_rationale) in home.texts() || "Continue" in home.texts())
    }

    @Test
    fun theVoiceScreensNudgeVisionAndCameraFlipReachTheRoom() {
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
        openVoiceMode()
        pumpUntil { controller.state.value.connection == ConnectionState.Connected }
        tap("Tell me a joke")
        assertTrue(sent(SessionConfigSender.TOPIC).last().decodeToString().contains("\"text\":\"Tell me a joke\""))
        tap("Camera on")
        assertTrue(sent(SessionConfigSender.TOPIC).last().decodeToString().contains("\"vision\":{\"enabled\":true}"))
        // Two frames are awaited after the camera turns on, and the newest frame sent must match
        // the back lens's capture.
        awaitFrame()
        awaitFrame()
        assertArrayEquals(CameraDevice(frontLens = false).capture(100), sent("vision_frame").last())
        tap("Flip camera")
        // After the flip, the newest frame must match the front lens's capture.
        awaitFrame()
        assertArrayEquals(CameraDevice(frontLens = true).capture(100), sent("vision_frame").last())
        tap("Camera off")
        assertTrue(sent(SessionConfigSender.TOPIC).last().decodeToString().contains("\"vision\":{\"enabled\":false}"))
    }

    @Test
    fun aDeniedCameraPermissionIsRememberedAndKeepsTheCameraOff() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val permissions = locator.cameraPermissionViewModelFactory.get()
        // The refusal is recorded through the first view model. A view model created later still
        // reports it as denied.
        permissions.onPermissionResult(false)
        idle()
        assertFalse(permissions.permissionState.value.isGranted)
        val later = locator.cameraPermissionViewModelFactory.get()
        idle()
        assertTrue(later.permissionState.value.isDenied)

        val camera = locator.cameraControllerFactory.get()
        // Starting the camera with the permission denied leaves the status at PermissionDenied.
        runBlocking { camera.startCamera(lifecycleOwner()) }
        assertEquals(CameraSessionController.Status.PermissionDenied, camera.getStatus().value)
    }

    @Test
    fun theAudioSettingsHandlerRunsTheCallsAudio() {
        grant(Manifest.permission.RECORD_AUDIO)
        voiceScreen()
        val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertTrue(room().audioHandler is DefaultAudioHandler)
        // The audio mode is in communication during the session and back to normal after stop.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audioManager.mode)
        controller.stop()
        idle(1500)
        assertEquals(AudioManager.MODE_NORMAL, audioManager.mode)
    }

    @Test
    fun theVoiceScreenRendersTheSessionThePersonalityGridAndTheRationaleToShow() {
        grant(Manifest.permission.RECORD_AUDIO)
        val screen = voiceScreen()
        val plain = render(screen)
        // Eight personality cards are found in the plain render.
        assertEquals(8, cards(plain).size)
        runBlocking { screen.requestPermissionsForVoices(NotificationsRationale(false)) }
        // Showing the notification rationale adds dark pixels to the render.
        assertTrue(darkPixels(plain) > 0 && darkPixels(render(screen)) > darkPixels(plain))
    }

    /**
     * Provides the application as LocalContext so the composables can read resources and services.
     */
    private fun scene(screen: VoiceModeViewModel) = mainLooperScene(1400, 400) {
        CompositionLocalProvider(LocalContext provides app) {
            VoiceComposables.renderComponent(screen, Modifier, PaddingValues(8.dp))
        }
    }

    /**
     * Renders one frame, then closes the scene.
     */
    private fun render(screen: VoiceModeViewModel): Bitmap = scene(screen).let { scene -> frame(scene).also { scene.close() } }

    /** Renders the scene into target/voice-screen.png. */
    private fun frame(scene: ImageComposeScene): Bitmap {
        // Each call overwrites the same PNG, so the file holds the most recent frame.
        val image = scene.renderFrame()
        File("target/voice-screen.png").writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
        return Bitmap.makeFromImage(image)
    }

    /**
     * A pixel counts as dark when its alpha is above 0x80 and its lowest colour byte is below
     * 0x80.
     */
    private fun darkPixels(pixels: Bitmap) =
        (0 until pixels.width).sumOf { x -> (0 until pixels.height).count { y -> pixels.getColor(x, y).let { it ushr 24 > 0x80 && it and 0xFF < 0x80 } } }

    /** The personality cards: the centres of the opaque runs, 90 pixels wide or more, of the row that crosses the most. */
    private fun cards(pixels: Bitmap): List<Offset> = (0 until pixels.height).map { y ->
        val runs = mutableListOf<Offset>()
        var start = -1
        // The loop runs one step past the last column, where opaque is false, so a run touching
        // the right edge still closes. Example: opaque from 10 to 109 closes at 110 with width 100
        // and centre 60.
        for (x in 0..pixels.width) {
            val opaque = x < pixels.width && pixels.getColor(x, y) ushr 24 == 0xFF
            if (opaque && start < 0) start = x
            if (!opaque && start >= 0) {
                if (x - start >= 90) runs += Offset((start + x) / 2f, y.toFloat())
                start = -1
            }
        }
        runs
    }.maxBy { it.size }

    /** Waits for the frame loop: one frame an interval, and none in between. */
    private fun awaitFrame() {
        // No frame may arrive in the first 999 ms. One tick later, it waits up to 5 s of real time
        // for a frame and requires exactly one new one.
        val before = sent("vision_frame").size
        idle(999)
        assertEquals(before, sent("vision_frame").size)
        idle(1)
        val deadline = System.currentTimeMillis() + 5000
        while (sent("vision_frame").size < before + 1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }
        assertEquals(before + 1, sent("vision_frame").size)
    }

    private fun lifecycleOwner() = object : LifecycleOwner {
        // An unsafe registry skips the main-thread checks, so the test can hand out this owner
        // from any thread.
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }
}
