// Stand-in for the image library's memory caches under invented names: a weak-reference cache, the strong cache
// interface, a two-level cache over both, and the factory of the strong cache's size as a share of the app's memory.
package cache

import android.app.ActivityManager
import android.content.Context
import java.lang.ref.WeakReference

interface StrongEntryCache {
    val maxSize: Long

    operator fun get(key: Any): Any?

    operator fun set(key: Any, value: Any)
}

/** Keeps its values only as long as something else holds them. */
class WeakEntryCache {
    private val entries = HashMap<Any, WeakReference<Any>>()

    operator fun get(key: Any): Any? = entries[key]?.get()

    operator fun set(key: Any, value: Any) {
        entries[key] = WeakReference(value)
    }
}

/** Looks a key up in the strong cache first, then in the weak one. */
class TwoLevelMemoryCache(val strong: StrongEntryCache, val weak: WeakEntryCache) {
    operator fun get(key: Any): Any? = strong[key] ?: weak[key]

    operator fun set(key: Any, value: Any) {
        strong[key] = value
    }
}

/** The cache size in bytes: [percent] of the memory class the system gives this app. */
class PercentSizeFactory(val percent: Double, val context: Context) : () -> Any {
    override fun invoke(): Any {
        val manager = context.getSystemService(ActivityManager::class.java)!!
        val megabytes = if (context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_LARGE_HEAP != 0)
            manager.largeMemoryClass else manager.memoryClass
        return (percent * megabytes * 1024 * 1024).toLong()
    }
}
