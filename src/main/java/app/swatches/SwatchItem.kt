package app.swatches

/** A colour choice: [content] labels its swatch. */
class SwatchItem(val content: String)
