// Other name of the shape stand-in (graphics/Shapes.kt) that the chat's panel card is cut to.
package shapes

typealias PanelShape = graphics.Personality
