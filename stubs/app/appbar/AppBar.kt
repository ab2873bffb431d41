// Stand-ins for an app bar's click action and icon content under invented names: a click action is actions.ClickAction;
// the icon content is a labelled icon.
package app.appbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

typealias ClickAction = actions.ClickAction

object AppBarLambdas {
    @JvmField
    val iconContent: @Composable () -> Unit = { Text("Photos") }
}
