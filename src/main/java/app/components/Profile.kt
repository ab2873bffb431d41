/*
 * Builds the profile screen. ProfileContent makes a scrolling settings container, padded by the
 * scaffold, and fills it through ComposeLambda kind 28 with the profile and the event callback.
 * The avatar, name fields and settings switch hold no state of their own: each shows the values
 * passed in and reports edits as a ProfileEvent through onEvent.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.compose.ComposeLambda
import app.profile.ProfileEvent
import app.profile.model.ProfileOptions
import app.profile.model.UserProfile
import app.settings.SettingsContainer
import app.settings.SettingsContainerScope
import app.shared.SwitchRow
import app.ui.theme.appColors
import coil3.compose.AsyncImage

/** The profile form in the scaffold's [padding]: its avatar, fields and settings are ComposeLambda kind 28. */
@Composable
fun ProfileContent(profile: UserProfile, padding: PaddingValues, onEvent: (ProfileEvent) -> Unit, modifier: Modifier?) =
    SettingsContainer((modifier ?: Modifier).padding(padding).verticalScroll(rememberScrollState()), ComposeLambda(28, onEvent, profile))

/** The profile picture in a circle; a plain disc without one. */
@Composable
fun ProfileAvatar(avatar: String?, modifier: Modifier?) {
    // A null modifier falls back to a plain Modifier; clip comes before background, so the surface
    // colour fills only the 96 dp circle.
    Box((modifier ?: Modifier).size(96.dp).clip(CircleShape).background(appColors().surfaceVariant)) {
        // The image is cropped to fill the same 96 dp box, so the circle clip trims it.
        if (avatar != null) AsyncImage(avatar, null, Modifier.size(96.dp), contentScale = ContentScale.Crop)
    }
}

@Composable
fun SettingsContainerScope.ProfileNameFields(name: String, username: String, onEvent: (ProfileEvent) -> Unit) {
    // Each keystroke sends the whole new text as an event; the field only shows what the caller
    // passes back as name or username.
    AppTextField(name, { onEvent(ProfileEvent.NameChanged(it)) }, Modifier.fillMaxWidth().padding(horizontal = 16.dp), label = "Name")
    AppTextField(username, { onEvent(ProfileEvent.UsernameChanged(it)) }, Modifier.fillMaxWidth().padding(horizontal = 16.dp), label = "Username")
}

@Composable
fun SettingsContainerScope.ProfileSettings(settings: ProfileOptions, onEvent: (ProfileEvent) -> Unit) {
    // The switch shows settings.showInSearch, and a toggle sends its new value as
    // ShowInSearchChanged.
    SwitchRow(title = "Show in search", modifier = Modifier.fillMaxWidth(), checked = settings.showInSearch, onCheckedChange = { onEvent(ProfileEvent.ShowInSearchChanged(it)) })
}
