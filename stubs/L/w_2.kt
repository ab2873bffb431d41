// Stand-in for a merged restart lambda under an obfuscated name: kind 2 recomposes app.util's provideColors.
package L

import androidx.compose.runtime.Composer

class w_2(
    private val colors: com.google.android.gms.internal.measurement.H1_2,
    private val enabled: Boolean,
    private val content: s3.d_2,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        app.util.provideColors(colors, enabled, content, composer as Composer, changed or 1)
        return Unit
    }
}
