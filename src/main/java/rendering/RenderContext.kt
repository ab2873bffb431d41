package rendering

/** Where a markdown text is shown. */
class RenderContext
