package app.voice

import kotlinx.serialization.Serializable

/** The permission rationale the voice screen shows. */
@Serializable
sealed interface VoiceModePermissionRationale {
    val isPermanentlyDenied: Boolean
}

@Serializable
data class MicrophoneRationale(override val isPermanentlyDenied: Boolean) : VoiceModePermissionRationale

@Serializable(with = NotificationsRationaleSerializer::class)
data class NotificationsRationale(override val isPermanentlyDenied: Boolean = false) : VoiceModePermissionRationale {
    /** As the serializer builds it: [seen] marks the fields the input held. */
    constructor(seen: Int, isPermanentlyDenied: Boolean) : this(isPermanentlyDenied)
}

/** The voice screen's view state: the rationale to show, if any. */
data class GrokVoiceStateHolder(val rationale: VoiceModePermissionRationale?)

/** The voice screen's callbacks, under the name VoiceModeViewModel gives them. */
typealias PermissionLauncher = voice.VoiceCallbacks
