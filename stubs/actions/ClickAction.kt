// Stand-in for kotlin's Function0 under an obfuscated name.
package actions

fun interface ClickAction : () -> Any? {
    override fun invoke(): Any?
}
