// Stand-in for Compose's CacheDrawScope under an obfuscated name (see app/drawing/DrawCache.kt).
package A3

typealias h_2 = app.drawing.h_2
