// Stand-in for a registry under an invented name: items are what it holds.
package registry

interface Registry {
    val items: Any?
}
