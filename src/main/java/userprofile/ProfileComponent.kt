package userprofile

import app.profile.ProfileEvent

/** Other names of the profile screen's component (app/profile/UserProfile.kt): the screen, and what takes its events. */
typealias ProfileComponent = app.profile.DefaultUserProfileComponent
typealias ProfileEvents = app.profile.DefaultUserProfileComponent

/** A profile text field (kind 0 the name, 1 the username): its edits go to [onEdit] as that field's change. */
class FieldItem(val kind: Int, private val value: String, private val onEdit: Function1<Any?, Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        app.chat.ui.AbstractComposeDecoder.textField(
            value, { text: Any? -> onEdit(if (kind == 0) ProfileEvent.NameChanged(text as String) else ProfileEvent.UsernameChanged(text as String)) },
            androidx.compose.ui.Modifier, true, false, null, null, null, null, null, 1, 1, null, null, null, null,
            composer as androidx.compose.runtime.Composer, 0, 0, 0xa9d8,
        )
        return Unit
    }
}
