// Stand-in for the image library's loader type (obfuscated name): what ImageLoaderSingleton hands out.
package imageloading

import android.content.Context

interface ImageLoader {
    val context: Context

    /** Makes the loader that ImageLoaderSingleton holds for the whole app. */
    fun interface Factory {
        fun newImageLoader(context: Context): ImageLoader
    }
}
