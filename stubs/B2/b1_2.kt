// Stand-in for a merged draw lambda under an obfuscated name: draws into the scope with the given layer.
package B2

class b1_2(private val draw: (F3.f_2, G3.e_2) -> Unit) : Function2<F3.f_2, G3.e_2, Unit> {
    override fun invoke(scope: F3.f_2, layer: G3.e_2) = draw(scope, layer)
}
