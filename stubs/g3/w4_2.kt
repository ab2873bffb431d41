// Stand-in for a material3 tooltip's state under an obfuscated name.
package g3

class w4_2
