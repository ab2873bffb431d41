// Stand-in for AndroidX Fragment's container view (Google Maven only) under its obfuscated name.
package androidx.fragment.app

import android.content.Context
import android.widget.FrameLayout

open class P_2(context: Context) : FrameLayout(context)
