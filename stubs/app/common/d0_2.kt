// Stand-in for Compose's font-variation helpers under an obfuscated name: W gives the settings as Android's font
// variation settings string ("'wght' 700.0, 'ital' 1.0"), each value resolved with the context's density; and for
// WorkManager's CancelWorkRunnable.forName: G cancels the work under a unique name.
package app.common

import android.content.Context
import androidx.compose.ui.unit.Density

object d0_2 {
    @JvmStatic
    fun W(settings: l4.F_2, context: Context): String {
        val density = Density(context.resources.displayMetrics.density, context.resources.configuration.fontScale)
        return settings.a.joinToString { "'${it.axisName}' ${it.toVariationValue(density)}" }
    }

    @JvmStatic
    fun G(name: String, workManager: u7.t_2) = workManager.cancelUniqueWork(name)
}
