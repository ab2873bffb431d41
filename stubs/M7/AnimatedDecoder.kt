// Stand-ins for an image library's animated-image decoder under obfuscated names: A_2 decodes a source (a) with its
// options (b.a = the context) and whether to rewrite GIF frame delays (c), giving Android's ImageDecoder a source for
// it (a(source)); B_2 is an image source (c0 = its bytes); u holds the GIF headers; t_2 the stream that rewrites
// frame delays (this host passes them through); E_2 a source over bytes with the cache directory it may use (C);
// x_2 the listener that keeps the ImageDecoder it was given.
package M7

import android.content.Context
import android.graphics.ImageDecoder
import java.nio.ByteBuffer
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8

class A_2(@JvmField val a: B_2, @JvmField val b: Options, @JvmField val c: Boolean) {
    fun a(source: B_2): ImageDecoder.Source = ImageDecoder.createSource(ByteBuffer.wrap(source.c0().readByteArray()))

    class Options(@JvmField val a: Context)
}

interface B_2 : java.io.Closeable {
    fun c0(): BufferedSource
}

object u {
    @JvmField val a = "GIF87a".encodeUtf8()

    @JvmField val b = "GIF89a".encodeUtf8()
}

class t_2(source: BufferedSource) : okio.Source by source

class C(@JvmField val a: Context, @JvmField val kind: Int)

@Suppress("UNUSED_PARAMETER")
class E_2(private val source: BufferedSource, @JvmField val a: C, metadata: Any?) : B_2 {
    override fun c0(): BufferedSource = source

    override fun close() = source.close()
}

@Suppress("UNUSED_PARAMETER")
class x_2(
    private val decoderRef: kotlin.jvm.internal.x_2<Any?>,
    private val owner: A_2,
    private val sampled: kotlin.jvm.internal.t_2,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoderRef.x = decoder
    }
}
