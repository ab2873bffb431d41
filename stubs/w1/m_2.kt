// Stand-in for androidx.activity.compose's ManagedActivityResultLauncher (a Google-Maven AAR) under its obfuscated
// name: launching starts its contract's Intent through the Activity that registered it (a = launch).
package w1

open class m_2(private val start: (Any?) -> Unit) {
    fun launch(input: Any?) = start(input)

    fun a(input: Any?) = launch(input)
}
