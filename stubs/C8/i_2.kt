// Stand-in for Decompose's Activity back callback under an obfuscated name: a back press goes to the component's
// back dispatcher.
package C8

import androidx.activity.OnBackPressedCallback
import com.arkivanov.essenty.backhandler.BackDispatcher

class i_2(private val dispatcher: BackDispatcher) : OnBackPressedCallback(dispatcher.isEnabled) {
    override fun handleOnBackPressed() {
        dispatcher.back()
    }
}
