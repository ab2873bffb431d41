// Stand-in for kotlin's default Random under an invented name.
package app.random

object RandomSource {
    @JvmField val DEFAULT: kotlin.random.Random = kotlin.random.Random.Default
}
