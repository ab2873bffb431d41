// Stand-ins for Compose UI's ContentScale values and measure policy under invented names.
package measure

import androidx.compose.ui.layout.ContentScale

typealias LayoutPolicy = androidx.compose.ui.layout.MeasurePolicy

object Scales {
    @JvmField val fit: ContentScale = ContentScale.Fit
}
