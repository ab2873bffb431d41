// Stand-in for Compose's Offset companion under an obfuscated name (the receiver of the zero vector).
package U3

class K0_2
