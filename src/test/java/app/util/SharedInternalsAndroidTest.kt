/*
 * Checks several app-level helpers under Robolectric: reading safe-parcel fields from a parcel
 * written by hand, building region decoders, reading properties of a LiveKit room, opening a cited
 * post, starting the camera loader, registering the permission launcher, and the starting size of
 * the WebView pool. The camera and permission tests take their objects from the application's
 * service locator, so they work on the instances the app graph made.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.os.Parcel
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import ai.x.grok.GrokApplication
import app.callbacks.ActionDispatcher
import app.callbacks.CameraSessionController
import app.callbacks.SuspendingLoader
import app.drawing.DispatchBlock
import appcore.ServiceLocatorImpl
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import okio.Path.Companion.toOkioPath
import app.webview.WebViewPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedInternalsAndroidTest {
    /**
     * The getter fetches the application on each use.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** A safe-parcel object: an int field, a null string field and a string field with an extended size. */
    private fun safeParcel(): Parcel = Parcel.obtain().apply {
        // A high half of 0xffff is followed by a separate size int, which is written as 0 here and
        // patched once the end is known.
        writeInt(0x4f45 or (0xffff shl 16))
        val sizeAt = dataPosition()
        writeInt(0)
        val start = dataPosition()
        // Field 1 declares a size of 4 in its high half, and its value, 42, follows.
        writeInt(1 or (4 shl 16))
        writeInt(42)
        // Field 2 declares a size of zero, which reads back as a null string.
        writeInt(2)
        writeInt(3 or (0xffff shl 16))
        val stringSizeAt = dataPosition()
        writeInt(0)
        val stringStart = dataPosition()
        writeString("grok")
        val end = dataPosition()
        setDataPosition(stringSizeAt)
        // The string's size counts only the bytes written after its size int.
        writeInt(end - stringStart)
        setDataPosition(sizeAt)
        // The object's size runs from just after its size int to the end, so the header reader can
        // return the end position.
        writeInt(end - start)
        // Rewinding to 0 lets the readers start at the object header.
        setDataPosition(0)
    }

    @Test
    fun safeParcelFieldsReadToTheObjectsEnd() {
        val parcel = safeParcel()
        val end = readObjectHeader(parcel)
        // Each reader takes the field header read just before it.
        assertEquals(42, readInt(parcel, parcel.readInt()))
        assertNull(readString(parcel, parcel.readInt()))
        assertEquals("grok", readString(parcel, parcel.readInt()))
        enforceNoOverread(parcel, end)
        // The object's end is also the end of the parcel.
        assertEquals(end, parcel.dataSize())
    }

    @Test
    fun safeParcelRejectsAWrongFieldSizeAndAMissingHeader() {
        val parcel = safeParcel()
        readObjectHeader(parcel)
        val header = parcel.readInt()
        // Field 1 declares 4 bytes, which is not the size of a long, so readLong fails.
        assertTrue(runCatching { readLong(parcel, header) }.exceptionOrNull() is G9.b_2)
        // Position 4 holds the object's size int, not a header, so reading a header there fails.
        parcel.setDataPosition(4)
        assertTrue(runCatching { readObjectHeader(parcel) }.exceptionOrNull() is G9.b_2)
    }

    @Test
    fun regionDecodersOpenFromAFileAStreamAndAResource() {
        val png = ByteArrayOutputStream().also {
            // An 8 × 6 PNG, so each decoder should report width 8 and height 6.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val file = java.io.File.createTempFile("region", ".png").apply { writeBytes(png) }
        // Kinds 17, 20 and 18 are given the temp file's path, a lambda that opens the bytes, and a
        // platform drawable id, respectively.
        val fromFile = DispatchBlock(17, kg.c_2(file.toOkioPath())).invoke(context) as BitmapRegionDecoder
        val fromStream = DispatchBlock(20, kg.B_2 { ByteArrayInputStream(png) }).invoke(context) as BitmapRegionDecoder
        assertEquals(listOf(8, 6, 8, 6), listOf(fromFile.width, fromFile.height, fromStream.width, fromStream.height))
        val fromResource = DispatchBlock(18, kg.l_2(android.R.drawable.ic_delete)).invoke(context) as BitmapRegionDecoder
        assertTrue(fromResource.width > 0)
    }

    @Test
    fun roomPropertyRefsReadTheRoom() {
        val room = io.livekit.android.room.Room(context, Ae.d_2())
        // Kinds 10, 11 and 9 read remoteParticipants, state and activeSpeakers; the name is the
        // property's name.
        assertEquals(room.remoteParticipants, app.layout.ReceiverPropertyRef(room, 10).get())
        assertEquals(room.state, app.layout.ReceiverPropertyRef(room, 11).get())
        assertEquals(room.activeSpeakers, app.layout.ReceiverPropertyRef(room, 9).get())
        assertEquals("remoteParticipants", app.layout.ReceiverPropertyRef(room, 10).name)
    }

    @Test
    fun aCitedPostOpensInTheBrowser() {
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Kind 1 starts a view intent whose URL is built from the post's handle and id.
        ActionDispatcher(1, grok_api.XPost("grok", "42"), activity).invoke()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://x.com/grok/status/42", started.dataString)
    }

    @Test
    fun theLoaderStartsTheCameraThatTheGraphMade() {
        // With the camera permission denied, the loader should stop at PermissionDenied rather
        // than open the camera.
        shadowOf(context).denyPermissions(android.Manifest.permission.CAMERA)
        val camera = ((context as GrokApplication).serviceLocator as ServiceLocatorImpl).cameraControllerFactory.get()
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check that a normal LifecycleRegistry makes.
            override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        runBlocking { SuspendingLoader(camera, owner).invoke(this) }
        assertEquals(CameraSessionController.Status.PermissionDenied, camera.getStatus().value)
    }

    @Test
    fun theStartRegistersThePermissionDialogBeforeTheActivityStarts() {
        val activity = org.robolectric.Robolectric.buildActivity(ai.x.grok.main.GrokActivity::class.java).setup().get()
        val checker = ((context as GrokApplication).serviceLocator as ServiceLocatorImpl).permissionChecker
        // Setting up the activity registered the launcher, so launching it starts a permission
        // request for the camera.
        checker.launcher!!.launch(android.Manifest.permission.CAMERA)
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(z1.n_2.ACTION_REQUEST_PERMISSIONS, asked.action)
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.getStringArrayExtra(z1.n_2.EXTRA_PERMISSIONS)!!.toList())
        // Once the Activity has started, registering is refused.
        assertTrue(runCatching { app.animation.IndexedAction(2, checker).invoke(activity) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun webViewPoolStartsWithOneWebView() {
        val pool = WebViewPool(context)
        // A new pool holds one WebView and an empty cache.
        assertEquals(1, pool.pool.size)
        assertTrue(pool.cache.isEmpty())
    }
}
