// Stand-in for a theme's color scheme under an obfuscated name: a = its primary color, packed.
package Jc

class C(@JvmField val a: Long)
