package content

import androidx.compose.runtime.Composer
import composable.compose
import settings.SettingsHost
import viewer.ViewerCallbacks

/** The settings host drawn inside the app theme; [lightsOut] says whether lights out was asked for. */
class ThemedContent(val host: SettingsHost, val callbacks: ViewerCallbacks, val lightsOut: Boolean) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) { host.Content(lightsOut) }
        return Unit
    }
}
