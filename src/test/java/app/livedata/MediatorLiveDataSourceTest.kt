/*
 * Checks under Robolectric that MediatorLiveDataSource follows only the O_2 last passed to
 * switchSource, and that it drops its source while it has no observers. Each switch is followed by
 * idling the main looper before the sources change.
 */
package app.livedata

import android.os.Looper
import androidx.lifecycle.O_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediatorLiveDataSourceTest {
    @Test
    fun mediatorFollowsTheSourceSwitchedIn() {
        val mediator = MediatorLiveDataSource("initial")
        val seen = mutableListOf<Any?>()
        val observer: (Any?) -> Unit = { seen += it }
        mediator.f(observer)
        assertEquals("initial", mediator.d())

        // The source already holds "a" when it is switched in, and "a" is the first value the
        // observer records.
        val first = O_2(0).apply { k("a") }
        mediator.switchSource(first)
        shadowOf(Looper.getMainLooper()).idle()
        first.k("b")
        assertEquals("b", mediator.d())

        val second = O_2(0)
        mediator.switchSource(second)
        shadowOf(Looper.getMainLooper()).idle()
        // After the second switch, changes to first no longer reach the observer, so "ignored"
        // never appears.
        first.k("ignored")
        second.k("c")
        second.j("d")
        // "c" is recorded at once, while "d" is recorded only after the looper runs.
        assertEquals(listOf("a", "b", "c"), seen)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a", "b", "c", "d"), seen)
        assertEquals("d", mediator.d())

        // without observers the mediator lets go of its source, and takes it up again with the next one
        mediator.i(observer)
        assertFalse(second.hasActiveObservers())
        mediator.f { seen += "again $it" }
        assertTrue(second.hasActiveObservers())
        // A newly added observer gets the current value "d" straight away.
        assertEquals("again d", seen.last())
    }
}
