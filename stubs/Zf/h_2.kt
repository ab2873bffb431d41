// Stand-in for kotlinx-datetime's fixed-width number parser under an obfuscated name: b = the digits it needs.
package Zf

class h_2(private val digits: Int) {
    fun b(): Int = digits
}
