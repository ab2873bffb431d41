// Stand-in for material3's theme tokens under an invented name: a colour token and a text token.
package tokens

enum class StyleTokens { Color, Text }
