package app.tasks.upsert

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.style.ScreenStyle
import com.arkivanov.decompose.Child
import component.ScreenComponent
import screens.ScreenContent

/**
 * A child stack's content, the one its [kind] names: kind 2 draws the created child's screen inside the scaffold's
 * [padding] and the style's content padding.
 */
class ChildContent(val kind: Int, private val style: ScreenStyle, private val padding: PaddingValues) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(child: Any?, composer: Any?, changed: Any?): Any? {
        val screen = (child as Child.Created<*, *>).instance as ScreenComponent
        ScreenContent.content(screen, Modifier.padding(padding).padding(style.contentPadding), composer as Composer, 0)
        return Unit
    }
}
