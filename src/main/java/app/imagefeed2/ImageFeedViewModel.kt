package app.imagefeed2

import android.content.Context
import android.content.pm.PackageManager
import android.provider.MediaStore
import app.permission.PermissionChecker
import app.permission.PermissionType
import app.ui.support.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.doOnStop
import feedmodel.CameraRollPermissionStatus
import feedmodel.ContinueEffect
import feedmodel.GateAction
import feedmodel.GateActionCameraRollPressed
import feedmodel.GateActionPermissionRequest
import feedmodel.GateEffect
import feedmodel.GateState
import feedmodel.PhotoAsset
import feedmodel.PhotoAssetEffect
import grok.analytics.Analytics
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The device's photos, as the media store lists them; [assets] is the list the gate shows. */
class CameraRollSource(private val context: Context) {
    val assets = MutableStateFlow<List<PhotoAsset>>(emptyList())

    fun currentAssets(): List<PhotoAsset> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media._ID), null, null, null) ?: return emptyList()
        return cursor.use { generateSequence { if (it.moveToNext()) PhotoAsset("$uri/${it.getLong(0)}") else null }.toList() }
    }
}

/**
 * The camera roll gate, shown before a photo of the device is used: its actions (CameraRollGateHandler) are
 * taken only while the screen is started. Continue asks for the photos, and the photo pressed goes to [onPicked].
 */
class ImageFeedViewModel(
    componentContext: ComponentContext,
    val analytics: Analytics,
    private val context: Context,
    private val permissions: PermissionChecker,
    private val onPicked: (String) -> Unit,
) : ComponentContext by componentContext {
    private val scope = coroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    val enabled = AtomicBoolean(false)
    val effects = MutableSharedFlow<GateEffect>(extraBufferCapacity = 8)
    val state = MutableStateFlow(GateState())
    val cameraRollSource = CameraRollSource(context)

    init {
        lifecycle.doOnStart { enabled.set(true) }
        lifecycle.doOnStop { enabled.set(false) }
        scope.launch {
            effects.collect { effect ->
                when (effect) {
                    is ContinueEffect -> askForPhotos()
                    is PhotoAssetEffect -> onPicked(effect.asset.uri)
                }
            }
        }
    }

    /** Asks for the photos (the system's dialog), takes the answer as the handler does, and lists the photos once allowed. */
    fun askForPhotos() = scope.launch {
        permissions.request(listOf(PermissionType.READ_MEDIA_IMAGES), null)
        CameraRollGateHandler(this@ImageFeedViewModel, GateActionPermissionRequest).run()
        if (state.value.cameraRoll.value?.isGranted == true) CameraRollGateHandler(this@ImageFeedViewModel, GateActionCameraRollPressed).run()
    }

    /** Full access to the photos, access to the ones the user picked, or none. */
    fun permissionStatus(): CameraRollPermissionStatus = when {
        granted("android.permission.READ_MEDIA_IMAGES") -> CameraRollPermissionStatus.AUTHORIZED
        granted("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") -> CameraRollPermissionStatus.LIMITED
        else -> CameraRollPermissionStatus.DENIED
    }

    private fun granted(permission: String) = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    fun onAction(action: GateAction) = scope.launch { CameraRollGateHandler(this@ImageFeedViewModel, action).run() }
}
