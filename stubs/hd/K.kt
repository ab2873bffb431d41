// Stand-in for a merged restart lambda under an obfuscated name: kinds 19 (VideoPromptBar) and 2
// (app/chat2/ScreenContent) run a decoration box ([Y2.f_2]) again with its inner text field.
package hd

class K(private val changed: Int, private val kind: Int, private val box: Any?, private val content: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        (box as Y2.f_2).a(content as s3.d_2, composer as androidx.compose.runtime.Composer, changed or 1)
        return Unit
    }
}
