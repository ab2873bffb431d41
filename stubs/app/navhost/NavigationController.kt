// Stand-in for Jetpack Navigation's NavController under an invented name (Navigation is not served for this host):
// its back stack, to which an entry is added after the entries restored with it.
package app.navhost

import android.os.Bundle
import navigation.ViewModelStoreListener

class NavigationController {
    val backStack = ArrayList<ViewModelStoreListener>()

    @Suppress("UNUSED_PARAMETER")
    fun addEntryToBackStack(
        destination: ViewModelStoreListener.Destination,
        arguments: Bundle?,
        entry: ViewModelStoreListener,
        restoredEntries: List<*>,
    ) {
        restoredEntries.forEach { if (it is ViewModelStoreListener && it != entry && it !in backStack) backStack += it }
        backStack += entry
    }
}
