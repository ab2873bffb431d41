// Stand-in for a value class that a layout node keeps under an obfuscated name.
package f4

class c_2
