// Stand-in for a completion handler under an obfuscated name: when the job ends, it runs the action (kind 5: the
// bottom sheet's onHidden).
package B2

class F_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val action: of.a_2) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        action()
    }
}
