// Stand-in for CameraX's use-case config under an obfuscated name: c.x is the stream use case it asks for.
package Y1

class w0(@JvmField val c: StreamUseCase) {
    class StreamUseCase(@JvmField val x: Long)
}
