// Stand-ins for an image library's sources under obfuscated names, as the region decoders open them: a_2 an asset
// (x = its name), c_2 a file (x = its path), l_2 a raw resource (x = its id), B_2 a stream a context opens (b),
// v_2 a source given by its uri (x), A_2 the transform provider of a view.
package kg

import android.content.Context
import java.io.InputStream

class a_2(@JvmField val x: String)

class c_2(@JvmField val x: okio.Path)

class l_2(@JvmField val x: Int)

class B_2(private val open: (Context) -> InputStream) {
    fun b(context: Context): InputStream = open(context)
}

class v_2(@JvmField val x: android.net.Uri)

typealias A_2 = Function0<Any?>
