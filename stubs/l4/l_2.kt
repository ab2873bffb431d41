// Stand-in for Compose's default FontFamily under its obfuscated name.
package l4

class l_2
