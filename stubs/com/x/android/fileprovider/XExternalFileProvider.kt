// Stand-in for X's file provider library (com.x.android.fileprovider): content Uris for the app's external files,
// which other apps (the camera) write into and the app reads, as androidx.core's FileProvider serves them.
package com.x.android.fileprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

class XExternalFileProvider : ContentProvider() {
    override fun onCreate() = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileFor(context!!, uri), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String? =
        android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(uri.lastPathSegment!!.substringAfterLast('.'))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (fileFor(context!!, uri).delete()) 1 else 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        private fun authority(context: Context) = context.packageName + ".fileprovider"

        private fun root(context: Context) = context.getExternalFilesDir(null)!!

        /** The content Uri of [file], which lies under the app's external files directory. */
        @JvmStatic
        fun uriForFile(context: Context, file: File): Uri = Uri.Builder().scheme("content").authority(authority(context))
            .path("external/" + file.canonicalFile.relativeTo(root(context).canonicalFile).invariantSeparatorsPath).build()

        @JvmStatic
        fun fileFor(context: Context, uri: Uri): File {
            require(uri.authority == authority(context) && uri.pathSegments.firstOrNull() == "external") { "Not a file of this app: $uri" }
            return File(root(context), uri.pathSegments.drop(1).joinToString("/"))
        }
    }
}
