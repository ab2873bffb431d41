package app.chat2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import launcher.ResultLauncher

/** Opens the camera onto a new temp image file (CameraLaunchCoroutine), as a coroutine body. */
class CaptureLaunchTask(
    val context: Context,
    val launcher: ResultLauncher,
    val capturedImageUri: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        CameraLaunchCoroutine(context, launcher, capturedImageUri as MutableState<android.net.Uri?>).run()
}
