package G5

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch.RootConfig
import composable.compose

object a_2 {
    /** The root's first stack for a session state: that state's configuration alone. */
    @JvmStatic
    fun I(state: W.j_2): () -> List<RootConfig> = { listOf(RootConfig(state)) }

    /** A spacer as high as the navigation bar, that ends a sheet's content above it. */
    /** The gap between a row's title and its tag. */
    @JvmStatic
    fun g(composer: Composer, changed: Int) = compose(composer) { Spacer(Modifier.width(4.dp)) }

    @JvmStatic
    fun c(composer: Composer, changed: Int) = compose(composer) { Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)) }
}
