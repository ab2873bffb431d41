package app.imagefeed

import kotlinx.serialization.Serializable

/** What the image feed screen's input bar is for: a video prompt or reference, an image edit, a prompt, or editing one. */
@Serializable
sealed interface CaldaZaMode

@Serializable
data object CaldaZaModeTextPrompt : CaldaZaMode

@Serializable
data object CaldaZaModeReference : CaldaZaMode

@Serializable
data class CaldaZaModeImageEdit(val canEdit: Boolean) : CaldaZaMode

@Serializable
data object CaldaZaModeText : CaldaZaMode

@Serializable
data object CaldaZaModeEditing : CaldaZaMode
