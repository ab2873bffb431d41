// Stand-in for Compose's FontFamilyResolver under its obfuscated name: a = the platform loader, d = the async
// loader, f = the default typeface for a request.
package l4

class s_2(
    @JvmField val a: PlatformFontLoader,
    @JvmField val d: AsyncFontLoader,
    @JvmField val f: Function1<S_2, Any?>,
)
