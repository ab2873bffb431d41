// Stand-ins for CameraX's camera info under obfuscated names: j0_2 is a camera's info (m = its characteristics, a =
// the value of a key), i0_2 the companion that its static read loads.
package K1

import android.hardware.camera2.CameraCharacteristics

class j0_2(@JvmField val m: Characteristics) {
    class Characteristics(private val values: Map<CameraCharacteristics.Key<*>, Any?>) {
        fun a(key: CameraCharacteristics.Key<*>): Any? = values[key]
    }
}

object i0_2 {
    @JvmField val a = i0_2
}
