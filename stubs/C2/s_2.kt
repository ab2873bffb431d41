// Stand-in for Compose foundation's SnapPosition under an obfuscated name: where a page snaps to.
package C2

open class s_2
