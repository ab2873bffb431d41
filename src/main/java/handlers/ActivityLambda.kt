package handlers

import ai.x.grok.main.GrokActivity
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import component.ScreenComponent
import screens.ScreenContent

/** Bodies over the activity; case 4 is the root's child content: it shows the screen of the child it is given. */
class ActivityLambda(val kind: Int, val activity: GrokActivity) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(child: Any?, composer: Any?, changed: Any?): Any? {
        val component = (child as Child.Created<*, *>).instance
        if (component is ScreenComponent) {
            ScreenContent.content(component, Modifier, composer as androidx.compose.runtime.Composer, 0)
        }
        return Unit
    }
}
