/*
 * Keeps the profile screen's state and stores each edit in the user's settings. At start the
 * component reads the stored settings once and fills four fields from four keys. sendEvent changes
 * the state at once and queues one key/value pair, which reaches the settings only while something
 * collects events. The composable collects the state and gives it to the scaffold's content
 * together with the component.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.compose.ComposeLambda
import app.profile.model.ProfileOptions
import app.profile.model.UserProfile
import app.settings.SettingsScaffold
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import component.ScreenComponent
import grok_api_v2.UserSettingsClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A change the user makes on the profile screen. */
sealed interface ProfileEvent {
    data class NameChanged(val name: String) : ProfileEvent

    data class UsernameChanged(val username: String) : ProfileEvent

    data class ShowInSearchChanged(val enabled: Boolean) : ProfileEvent

    /**
     * Stored as the date's epoch milliseconds.
     */
    data class BirthDateChanged(val date: dates.LocalDate) : ProfileEvent

    /**
     * Closes the screen without storing anything.
     */
    data object Back : ProfileEvent
}

data class UserProfileState(val profile: UserProfile = UserProfile())

/**
 * The profile screen: the profile is kept in the user's settings (under [keys]); each change shows at once and is
 * stored while the screen collects [events].
 */
class DefaultUserProfileComponent(
    componentContext: ComponentContext,
    private val settings: UserSettingsClient,
    avatar: String?,
    mainContext: CoroutineContext,
    private val close: () -> Unit,
) : ComponentContext by componentContext, ScreenComponent {
    private val mutableState = MutableStateFlow(UserProfileState(UserProfile(avatar)))
    val state: StateFlow<UserProfileState> = mutableState
    /**
     * Without a collector, tryEmit drops each edit. With one, up to 64 pending edits wait, and
     * further ones are dropped.
     */
    private val edits = MutableSharedFlow<Map<String, Any?>>(extraBufferCapacity = 64)

    /** The stored changes, as they are made. */
    val events: Flow<Map<String, Any?>> = edits.onEach { settings.setUserSettings(it) }

    init {
        // Runs once in a scope tied to this component's lifecycle. A failed read is treated as an
        // empty map, so every key counts as missing.
        coroutineScope(mainContext).launch {
            val stored = runCatching { settings.getUserSettings().preferences }.getOrNull().orEmpty()
            mutableState.update {
                // A missing key, or a value of the wrong type, gives a null name, username or
                // birth date and leaves show-in-search on. All four fields are overwritten, so an
                // edit made before the load finishes is replaced.
                it.copy(profile = it.profile.copy(
                    name = stored[keys[0]] as? String, username = stored[keys[1]] as? String,
                    settings = ProfileOptions(stored[keys[2]] as? Boolean ?: true),
                    birthDate = (stored[keys[3]] as? Number)?.let { millis -> dates.LocalDate.fromEpochMillis(millis.toLong()) },
                ))
            }
        }
    }

    fun sendEvent(event: ProfileEvent) {
        val profile = state.value.profile
        // Each case pairs the new profile with the one entry to store. For example,
        // UsernameChanged("a") stores keys[1] to "a".
        val (changed, stored) = when (event) {
            is ProfileEvent.NameChanged -> profile.copy(name = event.name) to (keys[0] to event.name)
            is ProfileEvent.UsernameChanged -> profile.copy(username = event.username) to (keys[1] to event.username)
            is ProfileEvent.ShowInSearchChanged -> profile.copy(settings = ProfileOptions(event.enabled)) to (keys[2] to event.enabled)
            is ProfileEvent.BirthDateChanged -> profile.copy(birthDate = event.date) to (keys[3] to event.date.toEpochMillis())
            // Back returns here, before any state change or emit.
            ProfileEvent.Back -> return close()
        }
        // Replaces the whole state with the changed profile, shown before the value is stored.
        mutableState.value = UserProfileState(changed)
        // Emits a one-entry map, and the settings receive it only when the events flow is
        // collected.
        edits.tryEmit(mapOf(stored))
    }

    companion object {
        /**
         * Addressed by position: 0 is name, 1 is username, 2 is show-in-search, 3 is birth date,
         * both for loading and for sendEvent.
         */
        val keys = listOf("profile_name", "profile_username", "profile_show_in_search", "profile_birth_date")
    }
}

/** The profile screen: its content is ComposeLambda kind 27. */
@Composable
fun UserProfileContent(component: DefaultUserProfileComponent) {
    val state = component.state.collectAsState()
    // The scaffold's back action goes through sendEvent, so it closes the same way as the Back
    // event.
    SettingsScaffold("Profile", { component.sendEvent(ProfileEvent.Back) }) { ComposeLambda(27, component, state).invoke(it, currentComposer, 0) }
}
