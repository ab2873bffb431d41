// Stand-in for a merged lambda class of Decompose under an invented name: kind 3 restores the pages from a saved
// container through the codec, or starts from the initial pages when nothing was saved.
package actions

@Suppress("UNCHECKED_CAST")
class PageRestoreAction(val restorer: Any, val initialPages: () -> Unit, val factory: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(saved: Any?): Any? =
        saved?.let { (restorer as (Any?) -> Any?).invoke(it) } ?: (initialPages as () -> Any?).invoke()
}
