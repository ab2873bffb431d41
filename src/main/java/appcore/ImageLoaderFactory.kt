package appcore

import android.app.Application
import android.content.Context
import imageloading.ImageLoader

/** The app-wide image loader factory that GrokApplication installs. */
class ImageLoaderFactory(private val application: Application) : ImageLoader.Factory {
    override fun newImageLoader(context: Context): ImageLoader = object : ImageLoader {
        override val context: Context = application
    }
}
