/*
 * Checks under Robolectric that GrokApplication's start-up enables crash collection, registers the
 * loggers, installs the image loader and builds the service locator. It then exercises the
 * installed uncaught-exception handler and a repeated start. The single test calls onCreate twice
 * more, and the order matters. The first extra call must install a CrashHandler over a handler the
 * test set. The second comes after the image loader singleton is taken, where start-up must throw
 * and leave that loader in place.
 */
package ai.x.grok

import android.content.Context
import android.os.Looper
import appcore.CrashHandler
import appcore.CrashlyticsLogger
import appcore.ImageLoaderFactory
import crashreporting.CrashReporting
import imageloading.ImageLoaderSingleton
import logging.LogRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registry.ServiceRegistry
import tasks.TaskSource

@RunWith(RobolectricTestRunner::class)
class GrokApplicationTest {
    /**
     * A getter, so each read fetches the application Robolectric built for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GrokApplication

    @Test
    fun onCreateSetsUpCrashReportingLoggingImagesAndTheObjectGraph() {
        val app = app
        val prefs = app.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
        // The flag is read with false as the fallback, so this passes only if start-up wrote true.
        assertTrue(prefs.getBoolean("firebase_crashlytics_collection_enabled", false))
        val settings = CrashReporting.getInstance().crashReporter.settings
        assertTrue(settings.deferredSent)
        // The deferred task must be a TaskSource whose task has already completed.
        assertTrue((settings.deferredTask as TaskSource).task.isDone)
        // Identity check: the entry under "crashlytics-logger" must be the CrashlyticsLogger
        // object itself.
        assertSame(CrashlyticsLogger, LogRegistry.loggers["crashlytics-logger"])
        assertTrue(ImageLoaderSingleton.reference.get() is ImageLoaderFactory)
        assertTrue(app.serviceLocatorLazy.isInitialized())
        // The registry must hold exactly one container, the app's own locator, so a duplicate
        // registration fails here.
        assertEquals(listOf(app.serviceLocator), ServiceRegistry.containers)

        // the crash handler logs to the crash reporter and hands on to the handler that was there before
        val handed = mutableListOf<Throwable>()
        val mainThread = Looper.getMainLooper().thread
        // This is set before the next onCreate, so the CrashHandler it installs has this handler
        // as its predecessor. handed records whatever is passed on to it.
        mainThread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> handed += e }
        app.onCreate()
        val handler = mainThread.uncaughtExceptionHandler
        assertTrue(handler is CrashHandler)
        val boom = RuntimeException("boom")
        // The handler is called directly, which keeps the test thread alive. The same exception
        // must then both reach the earlier handler and be recorded by the crash reporter.
        handler.uncaughtException(mainThread, boom)
        assertEquals(listOf<Throwable>(boom), handed)
        assertTrue(CrashReporting.getInstance().crashReporter.recorded.contains(boom))

        // a loader that is already in use is kept, and the start refuses to go on
        val loader = ImageLoaderSingleton.get(app)
        // ImageLoaderSingleton.get has already created a loader, so this start is expected to
        // throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { app.onCreate() }
        assertSame(loader, ImageLoaderSingleton.reference.get())
    }
}
