// Stand-in for kotlinx.coroutines' helpers under an obfuscated name: K = a delay in milliseconds as the timeout
// that the flow operators take.
package Jf

object D_2 {
    @JvmStatic
    fun K(delayMillis: Long): Long = delayMillis
}
