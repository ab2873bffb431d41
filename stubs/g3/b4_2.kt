// Stand-in for a sheet's drag state under an obfuscated name: e.j.f() is the current offset.
package g3

class b4_2 {
    @JvmField
    val e = Anchors()

    class Anchors {
        @JvmField
        val j = Offset()
    }

    class Offset {
        var value = 0f

        fun f(): Float = value
    }
}
