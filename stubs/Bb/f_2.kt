// Stand-in for a posted callback under an obfuscated name: runs its block.
package Bb

class f_2(private val block: () -> Unit) : Runnable {
    override fun run() = block()
}
