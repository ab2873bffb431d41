// Stand-in for a view host under an obfuscated name: Y is the Handler its callbacks are posted on.
package Kf

import android.os.Handler
import android.os.Looper

class d_2 {
    @JvmField
    val Y = Handler(Looper.getMainLooper())
}
