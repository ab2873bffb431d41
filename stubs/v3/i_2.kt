// Stand-in for the slot-table trace's builder factory under an obfuscated name: a new builder for a reader or writer.
package v3

fun i_2(source: Any): bh.a_2 = bh.a_2()
