package userprofile

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** What the profile edit screen shows: the two text fields, the birth date and the avatar. */
data class ProfileState(
    val name: String = "",
    val about: String = "",
    val birthDate: dates.LocalDate? = null,
    val avatarUrl: String = "",
    val saved: Boolean = false,
)

/** What the profile edit screen sends: a field's new text (0 the name, 1 the other), a picked birth date, or save. */
sealed interface ProfileEvent {
    data class FieldChanged(val index: Int, val value: String) : ProfileEvent

    data class BirthDateChanged(val date: dates.LocalDate) : ProfileEvent

    data object Save : ProfileEvent

    data object Back : ProfileEvent
}

/** Takes the profile screen's events. */
interface ProfileEvents {
    fun sendEvent(event: ProfileEvent)
}

/** The profile edit screen: holds the edited profile and saves it through [onSave]; back closes it. */
class ProfileComponent(initial: ProfileState, private val onSave: (ProfileState) -> Unit, private val onBack: () -> Unit) : ProfileEvents {
    private val mutableState = MutableStateFlow(initial)
    val state: StateFlow<ProfileState> = mutableState

    override fun sendEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.FieldChanged -> mutableState.update {
                if (event.index == 0) it.copy(name = event.value, saved = false) else it.copy(about = event.value, saved = false)
            }
            is ProfileEvent.BirthDateChanged -> mutableState.update { it.copy(birthDate = event.date, saved = false) }
            ProfileEvent.Save -> {
                mutableState.update { it.copy(saved = true) }
                onSave(mutableState.value)
            }
            ProfileEvent.Back -> onBack()
        }
    }
}

/** A profile text field (kind 0 the name, 1 the other field): its edits go to [onEdit] as the field's new text event. */
class FieldItem(val kind: Int, private val value: String, private val onEdit: Function1<Any?, Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        app.chat.ui.AbstractComposeDecoder.textField(
            value, { text: Any? -> onEdit(ProfileEvent.FieldChanged(kind, text as String)) }, androidx.compose.ui.Modifier, true, false,
            null, null, null, null, null, 1, 1, null, null, null, null, composer as androidx.compose.runtime.Composer, 0, 0, 0xa9d8,
        )
        return Unit
    }
}
