// Stand-in for the back dispatcher as Compose's back handler uses it (androidx.activity, a Google-Maven AAR), under
// an invented name: onStart adds the callback for as long as the owner lives.
package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

class BackDispatcher(val dispatcher: OnBackPressedDispatcher) {
    fun onStart(owner: LifecycleOwner, callback: OnBackPressedCallback) = dispatcher.a(owner, callback)
}
