// Stand-in for coil3's Android SingletonImageLoader.get(Context): on the JVM coil's platform context is its own object.
package app.ui.content

import android.content.Context
import coil3.PlatformContext
import coil3.SingletonImageLoader

fun SingletonImageLoader.get(context: Context) = get(PlatformContext.INSTANCE)
