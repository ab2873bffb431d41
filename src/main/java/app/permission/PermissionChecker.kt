package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import app.dialog.RationaleHandler
import app.voice.MicrophoneRationale
import app.voice.NotificationsRationale
import app.voice.VoiceModePermissionRationale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow

enum class PermissionType(val manifestName: String) {
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
    POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS),
    CAMERA(Manifest.permission.CAMERA),
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    READ_MEDIA_IMAGES(Manifest.permission.READ_MEDIA_IMAGES),
}

/** The permissions under the name the image screens use. */
typealias Permission = PermissionType

class PermissionRequest(val type: PermissionType)

class PermissionResult(val allGranted: Boolean) {
    val granted: Boolean get() = allGranted
    val isGranted: Boolean get() = allGranted
}

/** The app's runtime permissions: whether each is granted, and asking for them. */
interface PermissionChecker {
    /** The system dialog's launcher, registered on the Activity before it starts (null until then). */
    var launcher: ActivityResultLauncher<String>?

    /** The dialog's answer for the permission it asked. */
    fun onPermissionResult(granted: Boolean) {}

    fun hasPermission(type: PermissionType): Boolean

    fun areGranted(types: List<PermissionType>): Boolean = types.all { hasPermission(it) }

    /** Asks for each missing permission, after the handler has shown why. */
    suspend fun requestWithRationale(requests: List<PermissionRequest>, handler: RationaleHandler): PermissionResult

    /** Asks for each missing permission; a [handler], when given, shows why first. */
    suspend fun request(types: List<PermissionType>, handler: RationaleHandler?): PermissionResult =
        requestWithRationale(types.map(::PermissionRequest), handler ?: RationaleHandler {})

    /** Whether each permission is granted. */
    fun status(vararg types: PermissionType): Map<PermissionType, Boolean> = types.associateWith(::hasPermission)

    /** Saving to the shared gallery needs the storage permission before Android 10 only. */
    suspend fun requestStorageAccess(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || request(listOf(PermissionType.WRITE_EXTERNAL_STORAGE), null).granted
}

fun PermissionChecker.isGranted(type: PermissionType): Boolean = hasPermission(type)

typealias PermissionRequester = PermissionChecker

class AndroidPermissionChecker(private val context: Context, val requestLauncher: PermissionRequestLauncher) : PermissionChecker {
    override var launcher: ActivityResultLauncher<String>? by requestLauncher::launcher

    override fun onPermissionResult(granted: Boolean) = requestLauncher.onResult(granted)

    override fun hasPermission(type: PermissionType): Boolean =
        context.checkSelfPermission(type.manifestName) == PackageManager.PERMISSION_GRANTED

    override suspend fun requestWithRationale(requests: List<PermissionRequest>, handler: RationaleHandler): PermissionResult {
        val missing = requests.filterNot { hasPermission(it.type) }
        if (missing.isNotEmpty()) handler.show()
        return PermissionResult(missing.none { requestLauncher.requestPermission(it.type) })
    }
}

/**
 * The system's permission request: the dialog of the [launcher] registered on the Activity (IndexedAction kind 2) asks
 * the user, and the request waits for the answer. True when still denied; without a registered launcher it stays denied.
 */
class PermissionRequestLauncher(private val context: Context) {
    var launcher: ActivityResultLauncher<String>? = null
    private var answer: CompletableDeferred<Boolean>? = null

    /** The dialog's answer, handed to the request that waits for it. */
    fun onResult(granted: Boolean) {
        answer?.complete(granted)
    }

    suspend fun requestPermission(type: PermissionType): Boolean {
        if (context.checkSelfPermission(type.manifestName) == PackageManager.PERMISSION_GRANTED) return false
        val launcher = launcher ?: return true
        val answer = CompletableDeferred<Boolean>().also { this.answer = it }
        launcher.launch(type.manifestName)
        return !answer.await()
    }
}

fun VoiceModePermissionRationale.toPermissionRequest() = PermissionRequest(
    when (this) {
        is MicrophoneRationale -> PermissionType.RECORD_AUDIO
        is NotificationsRationale -> PermissionType.POST_NOTIFICATIONS
    },
)

/** The dialog's answer (kind 0), handed to the permissions that asked. */
@Suppress("UNUSED_PARAMETER")
class PermissionResultCallback(kind: Int, private val requester: PermissionChecker) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) = requester.onPermissionResult(result)
}

/** A state that a screen posts to, starting at [initial]. */
class PostStateStore(initial: Int) {
    val state = MutableStateFlow(initial)
}
