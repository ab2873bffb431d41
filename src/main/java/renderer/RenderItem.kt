package renderer

/** An item that a renderer draws. */
class RenderItem
