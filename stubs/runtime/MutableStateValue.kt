// Stand-in for Compose's State under an invented name, in the form its implementors override: getValue().
package runtime

interface MutableStateValue {
    fun getValue(): Any?
}
