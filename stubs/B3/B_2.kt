// Stand-in for Compose's Interaction under its obfuscated name (a toggle's state, B3.C, is one).
package B3

interface B_2
