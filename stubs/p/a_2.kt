// Stand-in for Compose's toAndroidDragEvent under an obfuscated name.
package p

object a_2 {
    @JvmStatic
    fun l(event: z3.c_2): android.view.DragEvent = event.event
}
