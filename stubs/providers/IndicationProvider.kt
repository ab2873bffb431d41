// Stand-in for Compose foundation's merged default-value lambdas under an invented name; its one kind (19) gives the
// indication that LocalIndication defaults to (foundation's debug indication, a press overlay).
package providers

@Suppress("UNUSED_PARAMETER")
class IndicationProvider(kind: Int) : () -> Any? {
    override fun invoke(): Any? = androidx.compose.foundation.defaultIndication()
}
