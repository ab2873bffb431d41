// Stand-in for a merged click action under an obfuscated name: runs the click and reports it handled.
package L

class t_2(private val kind: Int, private val onClick: Function0<*>) : Function0<Boolean> {
    override fun invoke(): Boolean {
        onClick()
        return true
    }
}
