// Stand-in for the file-upload API's generated messages and client (grok_api_v2): an upload is stored by the
// in-memory media server (grok_api.MediaServer), which gives back the path it serves the file under.
package grok_api_v2

import com.squareup.wire.GrpcCall
import grok_api.MediaServer

enum class UploadedFileSourceType { UPLOADED_FILE_SOURCE_TYPE_UNSPECIFIED, IMAGINE_SELF_UPLOAD_FILE_SOURCE }

class UploadFileRequest(val fileName: String, val fileMimeType: String, val content: ByteArray, val sourceType: UploadedFileSourceType)

data class UploadFileResponse(val file_uri: String)

class FileUploadClient(private val server: MediaServer, private val userId: () -> String?) {
    fun UploadFile(): GrpcCall<UploadFileRequest, UploadFileResponse> =
        GrpcCall { UploadFileResponse(server.upload(userId() ?: MediaServer.ANONYMOUS, it.fileName, it.content)) }
}
