// Stand-in for Jetpack Navigation's back stack entry under an invented name (Navigation is not served for this host):
// an entry of a destination with its arguments; the destination names the navigator that shows it ("composable"
// for a composable screen).
package navigation

import android.os.Bundle

class ViewModelStoreListener(@JvmField val destination: Destination, @JvmField val arguments: Bundle? = null) {
    class Destination(@JvmField val route: String, @JvmField val navigatorName: String)
}
