// Stand-in for the image library's singleton checks (obfuscated name): a loader is in use once get() handed it out.
package imageloading

import java.util.Collections
import java.util.WeakHashMap

object ImageLoaderChecks {
    internal val handedOut: MutableSet<ImageLoader> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isInUse(loader: ImageLoader): Boolean = loader in handedOut
}
