package app.dispatch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.arkivanov.decompose.router.stack.ChildStack

/** The root's content: the active screen of its active child. */
@Composable
fun RootContent(root: RootComponent, modifier: Modifier = Modifier) {
    val child = root.childStack.subscribeAsState().value.active.instance
    val screen = J2.u0_2<ChildStack<ScreenConfig, ScreenChild>>(child.stack).subscribeAsState().value.active.instance
    ScreenHost(screen, modifier)
}

/** A screen's content; each screen's own content comes in with its issue, until then its name is shown. */
@Composable
fun ScreenHost(screen: ScreenChild, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize().background(Color.White), contentAlignment = Alignment.Center) {
        Text(screen.config::class.simpleName ?: "", color = Color.Black, style = MaterialTheme.typography.titleLarge)
    }
}

/** The value as Compose state, updated while it is shown (SwitchFunction1 case 5). */
@Composable
fun <T> J2.u0_2<T>.subscribeAsState(): State<T> {
    val state = remember(this) { mutableStateOf<Any?>(value) }
    DisposableEffect(this) { SwitchFunction1(5, this@subscribeAsState, state).invoke(null) as DisposableEffectResult }
    @Suppress("UNCHECKED_CAST")
    return state as State<T>
}
