// Stand-in for the Intercom SDK's theme file-level function `a`, which the theme's value
// factory hands out for index 0. The support SDK is not rebuilt: it yields no value.
// Its file class is IntercomThemeKt, the name that code decompiled from Java-visible calls uses.
@file:JvmName("IntercomTheme")

package io.intercom.android.sdk.ui.theme

fun a(): Any? = Unit

object IntercomThemeKt {
    @JvmStatic
    fun a(): Any = io.intercom.android.sdk.ui.theme.a() ?: Unit
}
