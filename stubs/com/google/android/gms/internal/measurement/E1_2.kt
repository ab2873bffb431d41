// Stand-in for kotlin's toString helper under an obfuscated name: k gives a value's text.
package com.google.android.gms.internal.measurement

object E1_2 {
    @JvmStatic
    fun k(value: Any?): String = value.toString()
}
