package feedmodel

/** What the camera roll permission allows. */
enum class CameraRollPermissionStatus {
    AUTHORIZED,
    LIMITED,
    DENIED;

    val isGranted: Boolean get() = this != DENIED
}

/** A photo of the device's camera roll, by its content URI. */
data class PhotoAsset(val uri: String)

/** What the user does on the camera roll gate. */
sealed interface GateAction

data object GateActionContinuePressed : GateAction

data object GateActionPermissionRequest : GateAction

data object GateActionPermissionDenied : GateAction

data class GateActionPhotoAssetPressed(val asset: PhotoAsset) : GateAction

data object GateActionCameraRollPressed : GateAction

/** What the gate asks its screen to do. */
sealed interface GateEffect

/** Go on to the feed, with the presets to start from. */
data class ContinueEffect(val presets: List<String>) : GateEffect

/** A photo was picked. */
data class PhotoAssetEffect(val asset: PhotoAsset) : GateEffect

/** The camera roll's permission as last seen, and whether the user refused it ([conditionsDenied]). */
data class CameraRollState(val value: CameraRollPermissionStatus? = null, val conditionsDenied: Boolean = false)

data class GateState(val cameraRoll: CameraRollState = CameraRollState())
