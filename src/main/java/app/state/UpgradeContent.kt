package app.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.callbacks.ActionDispatcher

/**
 * The upgrade screen over [component]'s state: the offers (plan, price, trial), the selected one, the upgrade button
 * that starts its billing flow, a spinner while loading or purchasing, close. A user who already pays elsewhere is
 * told so through the component's purchase flow, which the screen receives so that the component closes it.
 */
@Composable
fun UpgradeContent(component: SuperGrokWithUpgradeComponent, modifier: Modifier = Modifier) {
    val state by component.uiState.collectAsState()
    var selected by remember { mutableStateOf<Offer?>(null) }
    var alreadyActive by remember { mutableStateOf(false) }
    LaunchedEffect(component) {
        for (event in component.getPurchaseFlow()) alreadyActive = true
    }
    Column(modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
        Text("Upgrade to SuperGrok", color = Color.Black, style = MaterialTheme.typography.titleLarge)
        if (alreadyActive) Text("You already have a subscription.", color = Color.Black)
        if (state.proPurchase?.isActive == true || state.ultraPurchase?.isActive == true) Text("Subscribed", color = Color.Black)
        state.pricing.forEach { offer ->
            val label = listOfNotNull(offer.title, "${offer.price} / ${offer.period}", offer.trialPeriod?.let { "free trial $it" }).joinToString(" · ")
            if (offer == selected) Button({}, Modifier.fillMaxWidth()) { Text(label) } else OutlinedButton({ selected = offer }, Modifier.fillMaxWidth()) { Text(label) }
        }
        if (state.isLoading || state.isPurchasing) CircularProgressIndicator()
        Button({ selected?.let { ActionDispatcher(7, component, it).invoke() } }, enabled = selected != null && !state.isPurchasing) { Text("Upgrade") }
        TextButton(component.childComponent::onClose) { Text("Close") }
    }
}
