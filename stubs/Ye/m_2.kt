// Stand-in for kotlin's Pair under its obfuscated name: x is the first value, Y the second.
package Ye

class m_2(@JvmField val x: Any?, @JvmField val Y: Any?)
