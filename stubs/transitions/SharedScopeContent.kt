// Stand-in for the children content of a shared-transition layout under an invented name: it shows the screen of
// each child the stack holds, in the shared-transition scope.
package transitions

import animation.TransitionLayoutScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import component.ScreenComponent
import screens.ScreenContent

class SharedScopeContent(val scope: TransitionLayoutScope) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(child: Any?, composer: Any?, changed: Any?): Any? {
        val component = (child as Child.Created<*, *>).instance
        if (component is ScreenComponent) ScreenContent.content(component, Modifier, composer as Composer, 0)
        return Unit
    }
}
