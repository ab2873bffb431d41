/*
 * An interface with one method that takes an on/off flag.
 */
package toggle

interface ToggleController {
    fun setEnabled(enabled: Boolean)
}
