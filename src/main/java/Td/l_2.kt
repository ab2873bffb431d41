package Td

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import model.Personality
import picker.PersonalityCard
import picker.PersonalityGrid

/**
 * The merged restart lambdas of the personality picker: kind 3 recomposes PersonalityGrid, kind 4 PersonalityCard,
 * with the arguments and the caller's changed mask they were first given.
 */
@Suppress("UNCHECKED_CAST")
class l_2(val a: Any?, val b: Boolean, val c: Any?, val d: Any?, val changed: Int, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val flags = k3.A_2.C(this.changed or 1)
        if (kind == 3) {
            PersonalityGrid(a as List<Personality>, b, c as Modifier, d as (Personality) -> Unit, composer as Composer, flags)
        } else {
            PersonalityCard(a as Personality, b, c as of.a_2, d as Modifier, composer as Composer, flags)
        }
        return Unit
    }
}
