// Stand-in for Compose foundation's SnapPosition.Start under an obfuscated name.
package C2

object r_2 {
    @JvmField val a = s_2()
}
