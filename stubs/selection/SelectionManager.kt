// Stand-in for Compose's text selection manager under an invented name: the selected range (packed start and end),
// or none.
package selection

class SelectionManager(var selection: Long?) {
    fun select(range: Long?) {
        selection = range
    }
}
