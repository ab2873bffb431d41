package app.json

/** How JSON writes each ASCII character that a string can't hold as it is: the controls, the quote and the backslash. */
object JsonEscapes {
    val table: Array<String?> = arrayOfNulls<String>(128).also { table ->
        for (c in 0 until 32) table[c] = "\\u%04x".format(c)
        table['"'.code] = "\\\""
        table['\\'.code] = "\\\\"
        table['\t'.code] = "\\t"
        table['\b'.code] = "\\b"
        table['\n'.code] = "\\n"
        table['\r'.code] = "\\r"
        table[12] = "\\f"
    }
}
