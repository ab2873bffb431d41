// Stand-in for the hash step of Kotlin's generated data-class hashCode under an invented name: (hash + next) * 31.
package state

object StateRestorer {
    @JvmStatic
    fun combineHash(next: Int, hash: Int, multiplier: Int): Int = (hash + next) * multiplier
}
