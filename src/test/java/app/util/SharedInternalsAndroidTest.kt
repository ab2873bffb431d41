package app.util

import android.os.Parcel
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
    private val context get() = RuntimeEnvironment.getApplication()

    /** A safe-parcel object: an int field, a null string field and a string field with an extended size. */
    private fun safeParcel(): Parcel = Parcel.obtain().apply {
        writeInt(0x4f45 or (0xffff shl 16))
        val sizeAt = dataPosition()
        writeInt(0)
        val start = dataPosition()
        writeInt(1 or (4 shl 16))
        writeInt(42)
        writeInt(2)
        writeInt(3 or (0xffff shl 16))
        val stringSizeAt = dataPosition()
        writeInt(0)
        val stringStart = dataPosition()
        writeString("grok")
        val end = dataPosition()
        setDataPosition(stringSizeAt)
        writeInt(end - stringStart)
        setDataPosition(sizeAt)
        writeInt(end - start)
        setDataPosition(0)
    }

    @Test
    fun safeParcelFieldsReadToTheObjectsEnd() {
        val parcel = safeParcel()
        val end = readObjectHeader(parcel)
        assertEquals(42, readInt(parcel, parcel.readInt()))
        assertNull(readString(parcel, parcel.readInt()))
        assertEquals("grok", readString(parcel, parcel.readInt()))
        enforceNoOverread(parcel, end)
        assertEquals(end, parcel.dataSize())
    }

    @Test
    fun safeParcelRejectsAWrongFieldSizeAndAMissingHeader() {
        val parcel = safeParcel()
        readObjectHeader(parcel)
        val header = parcel.readInt()
        assertTrue(runCatching { readLong(parcel, header) }.exceptionOrNull() is G9.b_2)
        parcel.setDataPosition(4)
        assertTrue(runCatching { readObjectHeader(parcel) }.exceptionOrNull() is G9.b_2)
    }

    @Test
    fun webViewPoolStartsWithOneWebView() {
        val pool = WebViewPool(context)
        assertEquals(1, pool.pool.size)
        assertTrue(pool.cache.isEmpty())
    }
}
