/*
 * Creates an empty, uniquely named JPEG file in the app's external "public" files directory and
 * returns a content URI for it from the file provider.
 */
package app.chat2

import android.content.Context
import com.x.android.fileprovider.XExternalFileProvider
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object TempImageFileCreator {

    suspend fun create(context: Context): Any? {
        val timestamp = LocalDateTime.now().format(
            DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss", Locale.getDefault())
        )
        val storageDir = context.getExternalFilesDir("public")
        // createTempFile adds random characters between prefix and suffix, so two calls within the
        // same second still produce distinct files. It throws IOException if the file can't be
        // created, and it falls back to the default temp directory if storageDir is null.
        val file: File = File.createTempFile("JPEG_${timestamp}_", ".jpg", storageDir)
        return XExternalFileProvider.uriForFile(context, file)
    }
}
