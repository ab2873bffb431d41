// Stand-in for a customize event under an obfuscated name: a is its preset choice.
package fd

class i_2(@JvmField val a: app.customize.s0_2)
