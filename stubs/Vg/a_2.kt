// Stand-in for org.commonmark's CustomBlock under an obfuscated name.
package Vg

typealias a_2 = org.commonmark.node.CustomBlock
