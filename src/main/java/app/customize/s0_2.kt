package app.customize

/** A choice on the customize sheet, handed to its handler: the preset's id. */
data class s0_2(val presetId: String)
