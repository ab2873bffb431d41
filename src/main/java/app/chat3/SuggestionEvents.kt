package app.chat3

/** A prompt suggestion. */
data class m0_2(val text: String)

/** A suggestion was picked. */
data class K(val suggestion: m0_2)
