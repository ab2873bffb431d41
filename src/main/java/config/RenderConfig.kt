package config

/** How a renderer draws an item. */
class RenderConfig
