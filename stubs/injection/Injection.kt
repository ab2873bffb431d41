// Stand-in for the dependency-injection library's lookup from composition under an invented name: the object graph
// of the application that LocalContext's context belongs to.
package injection

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import composable.composeValue
import locator.ServiceLocatorHolder

object Injection {
    @JvmStatic
    fun appGraph(composer: Composer): Any =
        (composeValue(composer) { LocalContext.current }.applicationContext as ServiceLocatorHolder).serviceLocator
}
