package contentproviders

import androidx.compose.runtime.Composer

/** Content that draws itself: ComponentLambda's kinds past 26 call [render]. */
interface ContentProvider {
    fun render(composer: Composer, changed: Int)
}
