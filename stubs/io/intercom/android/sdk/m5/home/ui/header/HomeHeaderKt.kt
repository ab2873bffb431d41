// Stand-in for the Intercom SDK's home header callbacks under an obfuscated name (the SDK is an AAR): this host shows
// no Intercom home, so they yield no value; its error header (c) draws a plain placeholder with what it was given.
package io.intercom.android.sdk.m5.home.ui.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object HomeHeaderKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(state: MutableState<Any?>, visible: Boolean): Any? = Unit

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(state: MutableState<Any?>, visible: Boolean): Any? = Unit

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(modifier: Modifier, header: io.intercom.android.sdk.m5.home.states.HomeUiState.Error.ErrorHeader, onRetry: actions.ClickAction, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "HomeHeader", header)
}
