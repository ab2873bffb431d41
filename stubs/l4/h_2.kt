// Stand-in for Compose's AsyncFontListLoader under its obfuscated name: loads the queued fonts in order and, at the
// first that loads, makes it current and reports it as a final result; until then current is the interim typeface.
package l4

class h_2(
    private val fonts: List<Any?>,
    initial: Any?,
    private val request: S_2,
    private val cache: C2.e_2,
    private val onAsyncCompletion: Function1<Any?, Any?>,
    private val loader: PlatformFontLoader,
) {
    @Volatile
    var current: Any? = initial
        private set

    fun load() {
        for (font in fonts) {
            val loaded = runCatching { loader.b(font as o_2) }.getOrNull()
            C2.e_2.G(cache, font as o_2, loader, loaded)
            if (loaded != null) {
                current = df.f_2.w(request.d, loaded, font, request.b, request.c)
                onAsyncCompletion(U_2(current, true))
                return
            }
        }
    }
}
