// Stand-in for the image library's app-wide loader holder (obfuscated name): it holds either the factory
// or the loader that the factory made on the first get().
package imageloading

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

object ImageLoaderSingleton {
    @JvmField
    val reference = AtomicReference<Any?>(null)

    @JvmStatic
    fun get(context: Context): ImageLoader {
        while (true) {
            val current = reference.get()
            if (current is ImageLoader) {
                ImageLoaderChecks.handedOut.add(current)
                return current
            }
            val factory = current as? ImageLoader.Factory ?: error("No image loader factory is installed")
            val loader = factory.newImageLoader(context.applicationContext)
            if (reference.compareAndSet(current, loader)) {
                ImageLoaderChecks.handedOut.add(loader)
                return loader
            }
        }
    }
}
