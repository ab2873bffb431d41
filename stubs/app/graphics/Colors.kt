// Stand-ins for a boxed colour and a shape under other invented names (see graphics/Colors.kt and graphics/Shapes.kt).
package app.graphics

typealias ColorValue = graphics.ColorValue

typealias Personality = graphics.Personality
