/*
 * Creates a temporary image file on the IO dispatcher, stores its content URI in the shared state,
 * then launches the result launcher with that URI.
 */
package app.chat2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launcher.ResultLauncher

class CameraLaunchCoroutine(
    val context: Context,
    val onResult: ResultLauncher,
    val uriState: MutableState<Uri?>
) {
    suspend fun run() {
        // The target file is created on the IO dispatcher
        val message = withContext(Dispatchers.IO) { TempImageFileCreator.create(context) }
        val msgUri: Uri = message as Uri
        // The URI is written to uriState and read back before launching, so the launched value is
        // whatever the state holds at that moment.
        uriState.value = msgUri
        val value = uriState.value as Uri
        onResult.launch(value)
    }
}
