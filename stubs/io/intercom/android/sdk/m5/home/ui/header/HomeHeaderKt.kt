// Stand-in for the Intercom SDK's home header callbacks under an obfuscated name (the SDK is an AAR): this host shows
// no Intercom home, so they yield no value.
package io.intercom.android.sdk.m5.home.ui.header

import androidx.compose.runtime.MutableState

object HomeHeaderKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(state: MutableState<Any?>, visible: Boolean): Any? = Unit

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(state: MutableState<Any?>, visible: Boolean): Any? = Unit
}
