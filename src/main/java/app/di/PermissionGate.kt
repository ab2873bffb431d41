package app.di

import android.Manifest

/** A permission that the gate sheet asks for before the feature that needs it opens. */
enum class GateActionPermissionRequest(val permission: String) {
    Camera(Manifest.permission.CAMERA),
}

/** The gate sheet's steps: the consent asked first, the system's permission request, and its denial. */
enum class GateStep { Consent, Permission, Denied }

/** The consent and permission gate sheet as it shows: the permission it asks for and the step it is at. */
data class GateActionContinuePressed(val request: GateActionPermissionRequest, val step: GateStep)

/** What the user does on the gate sheet. */
sealed interface GateEvent

/** The consent is given; the permission is asked next. */
data object GateActionAccept : GateEvent

/** The consent is refused; the sheet closes and the feature stays closed on this screen. */
data object GateActionDecline : GateEvent

/** The sheet closes without a decision; the feature asks again next time. */
data object GateActionSkip : GateEvent

/** After a denial, the permission is asked again. */
data object GateActionRetry : GateEvent

/** The system's permission request is made. */
data class GateActionRequestPermission(val request: GateActionPermissionRequest) : GateEvent

/** Closes a sheet. */
fun interface SheetController {
    fun dismiss()
}
