// Stand-in for Compose UI's accessibility text of a semantics node under an obfuscated name: e = the string
// resource named by the node's id, or null.
package X3

import android.content.res.Resources

object U_2 {
    @JvmStatic
    fun e(node: e4.r_2, resources: Resources): String? =
        try {
            resources.getString(node.g)
        } catch (_: Resources.NotFoundException) {
            null
        }
}
