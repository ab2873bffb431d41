// Stand-in for Decompose's subscribeAsState disposal under an obfuscated name: cancels the subscription.
package F8

import androidx.compose.runtime.DisposableEffectResult
import com.arkivanov.decompose.Cancellation

class b_2(private val kind: Int, private val subscription: Cancellation) : DisposableEffectResult {
    override fun dispose() = subscription.cancel()
}
