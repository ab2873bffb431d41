package upload

import android.content.ContentResolver
import android.net.Uri
import grok_api_v2.FileUploadClient
import grok_api_v2.UploadFileRequest
import grok_api_v2.UploadFileResponse
import grok_api_v2.UploadedFileSourceType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.CallTracer

/** Uploads files: [clientFactory] makes the upload API's client, calls run in [callContext] and are timed by [callTracer]. */
class UploadRepository(
    val clientFactory: ClientFactory,
    val callContext: CoroutineContext,
    val callTracer: CallTracer,
    val contentResolver: ContentResolver,
) {
    fun interface ClientFactory {
        fun create(): FileUploadClient
    }
}

/** The upload of the file at [uri]: its bytes are read, and sent with its name and type ([isImage] when it is an image). */
class UploadFileCall(
    private val uri: String,
    private val repository: UploadRepository,
    private val isImage: Boolean,
    private val sourceType: UploadedFileSourceType,
    private val fileName: String?,
) : suspend (FileUploadClient) -> UploadFileResponse {
    override suspend fun invoke(client: FileUploadClient): UploadFileResponse {
        val parsed = Uri.parse(uri)
        val content = withContext(Dispatchers.IO) {
            repository.contentResolver.openInputStream(parsed)?.use { it.readBytes() } ?: error("Cannot read $uri")
        }
        val type = repository.contentResolver.getType(parsed) ?: if (isImage) "image/jpeg" else "application/octet-stream"
        val name = fileName ?: parsed.lastPathSegment ?: "upload"
        return client.UploadFile().execute(UploadFileRequest(name, type, content, sourceType))
    }
}
