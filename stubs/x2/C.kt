// Stand-in for material3's button elevation under an obfuscated name: the shadow elevation in dp.
package x2

class C(val defaultElevation: Float)
