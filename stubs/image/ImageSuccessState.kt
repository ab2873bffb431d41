// Stand-in for an image loader's success state under an invented name: result.cacheKey is the memory-cache key of
// the image (null when it is not cached), key its text.
package image

class ImageSuccessState(@JvmField val result: Result) {
    class Result(@JvmField val cacheKey: CacheKey?)

    class CacheKey(@JvmField val key: String)
}
