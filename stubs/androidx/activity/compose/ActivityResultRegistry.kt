// Stand-in for androidx.activity.compose's rememberLauncherForActivityResult (a Google-Maven AAR): registers the
// contract with the Activity that shows the composition; the latest onResult gets the result.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import w1.m_2

@Suppress("UNCHECKED_CAST")
@Composable
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): m_2 {
    val activity = LocalContext.current as ComponentActivity
    val current = rememberUpdatedState(onResult)
    return remember(activity, contract) {
        val launcher = activity.register(contract) { current.value(it) }
        m_2 { input -> launcher.launch(input as I) }
    }
}
