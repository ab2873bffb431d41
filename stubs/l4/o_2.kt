// Stand-in for Compose's Font under its obfuscated name.
package l4

interface o_2
