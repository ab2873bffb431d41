package promo

import account.CredentialsRepository
import account.isSignedIn
import analytics.FlagsConfig
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import modelselector.ModelSelectorController

/** Whether the conversation screen offers signing in. */
data class PromoState(val showSignIn: Boolean = false)

/** The promo over the conversation: signing in is offered to a user who has not. */
class PromoComponent(
    componentContext: ComponentContext,
    modelRepository: ModelSelectorController,
    private val credentialsRepository: CredentialsRepository,
    flagsConfig: FlagsConfig,
    mainContext: CoroutineContext,
) : ComponentContext by componentContext {
    private val current = MutableStateFlow(PromoState())
    val state: StateFlow<PromoState> = current

    init {
        coroutineScope(mainContext).launch {
            credentialsRepository.sessionHandler.session.collect { current.value = PromoState(showSignIn = !credentialsRepository.isSignedIn()) }
        }
    }
}

/** The promo over the conversation: a "Sign in" button, at the top end beside the top bar's menu, while [state] offers signing in. */
@Composable
fun PromoSignIn(state: StateFlow<PromoState>, onSignIn: () -> Unit) {
    if (!state.collectAsState().value.showSignIn) return
    Box(Modifier.fillMaxWidth().padding(top = 60.dp, end = 8.dp), contentAlignment = Alignment.TopEnd) { Button(onSignIn) { Text("Sign in") } }
}

/** What the promo is made from, each given when it is made. */
class PromoDependencies(val providers: Providers) {
    class Providers(
        val modelRepository: Provider<ModelSelectorController>,
        val credentialsRepository: Provider<CredentialsRepository>,
        val flagsConfig: Provider<FlagsConfig>,
        val mainContext: Provider<CoroutineContext>,
    )
}
