// Stand-in for the back callbacks of Compose's back handlers (androidx.activity) under invented names: each runs its
// action on a back press; the progress one also takes the predictive-back progress.
package handlers

import androidx.activity.OnBackPressedCallback

open class BackCallback(enabled: Boolean, private val onBack: () -> Unit) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = onBack()
}

class ProgressBackCallback(enabled: Boolean, onBack: () -> Unit, val onProgress: (Float) -> Unit = {}) :
    BackCallback(enabled, onBack)
