// Stand-in for a theme's color scheme under an obfuscated name: a = its primary color, packed; [mode] the theme mode
// it is for, as a theme mode itself (the Java screens take it where a mode is asked for).
package Jc

class C(@JvmField val a: Long, @JvmField val mode: theme.CodeMode = theme.CodeMode.STANDARD) : appstate.CodeMode
