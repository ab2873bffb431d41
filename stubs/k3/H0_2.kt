// Stand-in for the Compose runtime's recompose scope under its obfuscated name, as t_2.r() returns it: the
// decompiled code sets the restart block in field d, and a recomposition runs it with the wrapped composer.
package k3

class H0_2 {
    @JvmField
    var d: Any? = null

    @Suppress("UNCHECKED_CAST")
    internal fun restart(composer: androidx.compose.runtime.Composer, changed: Int) {
        (d as Function2<Any?, Any?, Any?>?)?.invoke(runtime.ComposerImpl.wrap(composer), changed)
    }
}
