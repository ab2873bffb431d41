/*
 * Draws a session child and the screens on its stack. RootChildContent renders the stack's active
 * entry through the shared screen content. ScreenHost picks a renderer from the runtime type of
 * the component that the object graph made for a screen, and falls back to a plain label.
 */
package app.dispatch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.customize.CustomizeComponent
import app.customize.CustomizeSheet
import com.arkivanov.decompose.extensions.compose.stack.Children
import component.ScreenComponent
import runtime.ComposerImpl
import screens.ScreenContent

/** A session child's content: its active screen. */
@Composable
fun RootChildContent(child: RootChild, modifier: Modifier = Modifier) {
    Children(child.stack, modifier) { ScreenContent.content(it.instance, Modifier, currentComposer, 0) }
}

/** A screen's content: its component's, for a screen that has one; else its name. */
@Composable
fun ScreenHost(screen: ScreenChild, modifier: Modifier = Modifier) {
    val component = screen.component
    // The checks run in order, so a component that is a ScreenComponent takes this branch even if
    // it also matches a later type.
    if (component is ScreenComponent) return ScreenContent.content(component, modifier, currentComposer, 0)
    if (component is CustomizeComponent) return CustomizeSheet(component, modifier, ComposerImpl.wrap(currentComposer), 0, 0)
    if (component is app.effects.ImageFeedComponent2) return app.imagefeed2.LikedMediaContent(component, modifier)
    if (component is app.imagefeed2.ImageFeedViewModel) return app.imagefeed2.CameraRollGateContent(component, modifier)
    // When no type matches, including a null component, the screen's configuration class name is
    // centred on a white box that fills the space; a class with no simple name shows empty text.
    Box(modifier.fillMaxSize().background(Color.White), contentAlignment = Alignment.Center) {
        Text(screen.config::class.simpleName ?: "", color = Color.Black, style = MaterialTheme.typography.titleLarge)
    }
}
