/*
 * Compose screen that renders LoginComponentState and turns the component's LoginEvent stream into
 * side effects: opening the browser, querying Credential Manager, or showing an error line. State
 * comes down through getState, and user actions go up through the component's methods. One
 * coroutine, keyed to the component, collects the events. Only one body shows at a time, chosen in
 * this order: the existing-account sheet, then MFA, then the sign-in options.
 */
package login

import android.content.Intent
import android.net.Uri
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
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.credentials.CredentialManager
import auth_frontend.AuthFrontendClient
import model.GrokLoginProvider
import routes.ScreenMapper
import java.util.UUID

/**
 * The sign-in screen over [component]'s state and events: the sign-in options (email, X, Google, SSO by work email),
 * the sheet of an existing account's sign-in methods, the MFA sheet, a spinner while loading, the last error, Skip.
 * The email login opens the auth server's login page outside the app, whose redirect comes back as a launch link;
 * a Google sign-in asks Credential Manager and hands its answer back to the component.
 */
@Composable
fun LoginContent(component: LoginComponentInput, modifier: Modifier = Modifier) {
    // The screen recomposes on each new state value.
    val state by component.getState().collectAsState()
    val context = LocalContext.current
    // The error is local UI state that only the failure events set; nothing here clears it, so it
    // stays through later state changes.
    var error by remember { mutableStateOf<String?>(null) }
    var ssoEmail by remember { mutableStateOf("") }
    // Keyed on the component, so a new component cancels this collector and starts one on its own
    // flow. Collecting suspends, so events are handled one at a time, in order.
    LaunchedEffect(component) {
        component.events.collect { event ->
            when (event) {
                // A fresh random state value is stored in ScreenMapper.loginState and sent in the
                // URL, along with a redirect URI on the grok scheme.
                LoginEvent.OpenEmailLogin -> context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(AuthFrontendClient.LOGIN_PAGE).buildUpon()
                        .appendQueryParameter("redirect_uri", "grok://${ScreenMapper.LOGIN_REDIRECT_HOST}")
                        .appendQueryParameter("state", UUID.randomUUID().toString().also { ScreenMapper.loginState = it }).build()),
                )
                is LoginEvent.GetCredential -> {
                    val manager = CredentialManager.create(context)
                    // Both outcomes go to onCredentialError. A success passes the response with a
                    // null error; a failure passes a null response and the exception, or null when
                    // the Throwable is not an Exception.
                    val answer = runCatching { manager.getCredential(context, event.request) }
                    component.onCredentialError(manager, answer.getOrNull(), answer.exceptionOrNull() as? Exception)
                }
                // The three failure events only replace the message shown below.
                LoginEvent.SignInFailed -> error = "Sign-in failed. Try again."
                LoginEvent.NoMfaDevices -> error = "No verification device is set up for this account."
                LoginEvent.MfaDevicesLoadFailed -> error = "Your verification devices could not be loaded."
            }
        }
    }
    Column(modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
        Text("Sign in", color = Color.Black, style = MaterialTheme.typography.titleLarge)
        val existing = state.existingAccount
        val mfa = state.mfaDevicesInfo
        // An existing account takes priority over MFA, which takes priority over the plain sign-in
        // options.
        when {
            existing != null -> {
                Text("An account already exists for ${existing.email}. Sign in with:", color = Color.Black)
                // There is one button per login method, labelled with the method's name.
                existing.loginMethods.forEach { method -> OutlinedButton({ component.onLoginMethodSelected(method) }) { Text(method.name) } }
                Button(component::onCreateNewAccount) { Text("Create a new account") }
                TextButton(component::dismissExistingLoginMethods) { Text("Cancel") }
            }
            mfa != null -> {
                Text("Two-step verification", color = Color.Black)
                val selected = mfa.selectedOption
                // Until a device is picked, each device is listed. A device named "Phone" with a
                // null lastUsed shows just "Phone".
                if (selected == null) {
                    mfa.items.forEach { device ->
                        OutlinedButton({ component.selectMfaOption(device) }) { Text(listOfNotNull(device.name, device.lastUsed).joinToString(" · ")) }
                    }
                } else {
                    Text("Enter the code from ${selected.name}", color = Color.Black)
                    // This is a controlled field: keystrokes go to onCodeChanged, and the field
                    // shows whatever code the component stores back; a null code shows as empty.
                    TextField(mfa.code.orEmpty(), component::onCodeChanged, Modifier.fillMaxWidth(), label = { Text("Code") })
                    // Verify is disabled while either the selected device or the whole screen is
                    // loading.
                    Button(component::submitMfaChallenge, enabled = !selected.isLoading && !state.isLoading) { Text("Verify") }
                    // "Other device" is offered only when more than one device exists.
                    if (mfa.items.size > 1) TextButton(component::clearSelectedMfaOption) { Text("Other device") }
                }
            }
            else -> {
                Button(component::onEmailLoginTapped, Modifier.fillMaxWidth()) { Text("Continue with email") }
                Button({ component.signInWithProvider(GrokLoginProvider.X, null) }, Modifier.fillMaxWidth()) { Text("Continue with X") }
                Button(component::onGoogleLoginTapped, Modifier.fillMaxWidth()) { Text("Continue with Google") }
                TextField(ssoEmail, { ssoEmail = it }, Modifier.fillMaxWidth(), label = { Text("Work email") })
                // This button is enabled only once the email has a non-whitespace character. The
                // typed email goes in as the second argument.
                OutlinedButton({ component.signInWithProvider(GrokLoginProvider.SSO, ssoEmail) }, enabled = ssoEmail.isNotBlank()) {
                    Text("Continue with SSO")
                }
            }
        }
        val info = state.loginInfo
        // The spinner shows under whichever body is active if any of the three loading flags is
        // set.
        if (state.isLoading || info.isLoading || info.isGoogleSignInInProgress) CircularProgressIndicator()
        error?.let { Text(it, color = Color(0xFFB00020)) }
        // Skip shows on every body.
        TextButton(component::onSkip) { Text("Skip") }
    }
}
