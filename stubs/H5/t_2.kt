// Stand-in for Media3's MediaItem.Builder under an obfuscated name: c = setUri, b = setMimeType, a = build.
package H5

import androidx.media3.common.MediaItem

class t_2 {
    private val builder = MediaItem.Builder()

    fun c(uri: String) = builder.setUri(uri)

    fun b(mimeType: String?) = builder.setMimeType(mimeType)

    fun a(): MediaItem = builder.build()
}
