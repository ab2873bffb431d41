// Stand-in for a Compose unit value under an invented name: a panel's elevation level, in dp.
package units

class Measure(val level: Int) {
    companion object
}
