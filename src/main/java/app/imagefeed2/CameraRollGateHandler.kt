/*
 * Runs one camera roll gate action against a shared ImageFeedViewModel, doing nothing while its
 * enabled flag is false. Depending on the action, it logs analytics, emits a one-shot effect, or
 * updates the view model's state. The permission request path records the status in state and sets
 * conditionsDenied when it is not granted; the denied action clears that flag.
 */
package app.imagefeed2

import analytics.AnalyticsEvent
import feedmodel.CameraRollPermissionStatus
import feedmodel.ContinueEffect
import feedmodel.GateAction
import feedmodel.GateActionCameraRollPressed
import feedmodel.GateActionContinuePressed
import feedmodel.GateActionPermissionDenied
import feedmodel.GateActionPermissionRequest
import feedmodel.GateActionPhotoAssetPressed
import feedmodel.PhotoAssetEffect
import feedpresets.presets
import kotlinx.coroutines.flow.update

/**
 * Status value reported with the continue-result analytics event.
 */
private fun CameraRollPermissionStatus.encode() = when (this) {
  CameraRollPermissionStatus.AUTHORIZED -> "authorized"
  CameraRollPermissionStatus.LIMITED -> "limited"
  CameraRollPermissionStatus.DENIED -> "denied"
}

/**
 * Handles one action from the camera roll gate.
 */
class CameraRollGateHandler(
  private val viewModel: ImageFeedViewModel,
  private val action: GateAction,
) {
  suspend fun run() {
    if (!viewModel.enabled.get()) return

    val effects = viewModel.effects
    val analytics = viewModel.analytics
    val state = viewModel.state

    when (action) {
      GateActionContinuePressed -> {
        analytics.logEvent(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_CONTINUE_PRESSED)
        effects.emit(ContinueEffect(presets))
      }
      GateActionPermissionRequest -> {
        // This one status reading drives both the logged value and the denied check below, while
        // the stored state value comes from a second permissionStatus() call.
        val status = viewModel.permissionStatus()
        analytics.logEvent(
          AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_CONTINUE_RESULT,
          mapOf("status" to status.encode())
        )
        state.update {
          it.copy(
            cameraRoll = it.cameraRoll.copy(
              value = viewModel.permissionStatus(),
            )
          )
        }
        // Permission not granted: flag the denied state.
        if (!status.isGranted) {
          // The flag is only ever set to true here; a granted status leaves any earlier value
          // untouched.
          state.update {
            it.copy(
              cameraRoll = it.cameraRoll.copy(conditionsDenied = true),
            )
          }
        }
      }
      GateActionPermissionDenied -> {
        // Clears the flag that the permission request path sets.
        state.update {
          it.copy(
            cameraRoll = it.cameraRoll.copy(conditionsDenied = false),
          )
        }
      }
      is GateActionPhotoAssetPressed -> {
        analytics.logEvent(AnalyticsEvent.IMAGE_FEED_CAMERA_ROLL_GATE_PHOTO_ASSET_PRESSED)
        effects.emit(PhotoAssetEffect(action.asset))
      }
      GateActionCameraRollPressed -> {
        viewModel.cameraRollSource.let { cr ->
          val assets = cr.currentAssets()
          // Replaces the source's published asset list with a fresh snapshot.
          cr.assets.value = assets
        }
      }
    }
  }
}
