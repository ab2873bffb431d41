// Stand-in for the Intercom SDK's theme file-level function `a`, which the theme's value
// factory hands out for index 0. The support SDK is not rebuilt: it yields no value.
package io.intercom.android.sdk.ui.theme

fun a(): Any? = Unit
