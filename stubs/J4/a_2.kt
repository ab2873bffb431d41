// Stand-in for androidx.core's ContextCompat under an obfuscated name: a = checkSelfPermission.
package J4

import android.content.Context
import android.os.Process

object a_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = context.checkPermission(permission, Process.myPid(), Process.myUid())
}
