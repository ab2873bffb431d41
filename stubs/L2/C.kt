// Stand-in for the pager's snap position in its layout under an obfuscated name.
package L2

class C
