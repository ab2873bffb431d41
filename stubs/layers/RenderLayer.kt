// Stand-in for a vector renderer's layer under an invented name: its parent and the canvas it draws on.
package layers

class RenderLayer(val parent: RenderLayer?, val canvas: Any?)
