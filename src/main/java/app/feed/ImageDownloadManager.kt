/*
 * Downloads an image's bytes through the given fetch function and writes them to a file. Each
 * URL's progress goes into one shared state map, and each failure goes out as a message. A URL is
 * marked Downloading first, then Downloaded with its file path. On an error the URL is removed
 * from the map and a message is emitted instead.
 */
package app.feed

import android.content.Context
import android.os.Environment
import app.download.DownloadState
import app.download.Downloaded
import app.download.Downloading
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Downloads images into the app's pictures folder: each URL's state is in [downloads], each failure in [failures]. */
class ImageDownloadManager(private val context: Context, private val fetch: suspend (String) -> ByteArray) {
    /**
     * Keyed by URL, so a new download of the same URL overwrites that URL's entry.
     */
    private val states = MutableStateFlow<Map<String, DownloadState>>(emptyMap())
    /**
     * tryEmit never suspends, so a message is lost when all 16 buffer slots hold unread messages.
     */
    private val failed = MutableSharedFlow<String>(extraBufferCapacity = 16)

    val downloads: StateFlow<Map<String, DownloadState>> = states
    val progress: StateFlow<Map<String, DownloadState>> = states
    val failures: SharedFlow<String> = failed

    suspend fun download(url: String, prompt: String, fileName: String, mediaType: String, notify: Boolean) {
        states.update { it + (url to Downloading) }
        try {
            val bytes = fetch(url)
            val file = withContext(Dispatchers.IO) {
                // If getExternalFilesDir returns null (external storage unavailable), the file
                // goes to internal storage.
                val folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
                File(folder, fileName).apply { writeBytes(bytes) }
            }
            states.update { it + (url to Downloaded(file.path)) }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller is not reported as a failed download.
            throw e
        } catch (e: Exception) {
            // A failed URL keeps no entry, so observers see it neither downloading nor downloaded.
            states.update { it - url }
            failed.tryEmit("Could not download $fileName")
        }
    }
}
