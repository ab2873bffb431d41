// Stand-in for a switch's listener under an invented name.
package toggles

fun interface ToggleListener {
    fun onToggle(checked: Boolean)
}
