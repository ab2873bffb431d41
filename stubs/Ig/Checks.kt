// Stand-ins for a value and its check under obfuscated names: h_2 is a value, g_2.P gives it as it is.
package Ig

class h_2

object g_2 {
    @JvmStatic
    fun P(value: h_2): h_2 = value
}
