// Stand-in for the component registry's configuration under invented names: the registrars a source collects and
// the state they start from.
package registry

fun interface RegistrySource {
    fun collect(): List<Any?>
}

class RegistryState

class RegistryConfig {
    var entries: List<Any?> = emptyList()
    var state: RegistryState? = null
}
