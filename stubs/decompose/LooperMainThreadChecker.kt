// Stand-in for decompose-android's main-thread check (an AAR): on Android the main thread is the main Looper's, not
// Swing's event thread that the desktop jar checks for. Registered through META-INF/services.
package decompose

import android.os.Looper
import com.arkivanov.decompose.mainthread.MainThreadChecker

@OptIn(com.arkivanov.decompose.InternalDecomposeApi::class)
class LooperMainThreadChecker : MainThreadChecker {
    override fun isMainThread(): Boolean = Looper.getMainLooper()?.isCurrentThread == true
}
