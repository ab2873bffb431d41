package W0

import ai.x.grok.R
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import composable.compose

/** A merged composable lambda: kind 3 is the Customize sheet's save button. */
class z_2(val kind: Int, val onClick: of.a_2) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) { TextButton({ onClick() }) { Text(stringResource(R.string.customize_save)) } }
        return Unit
    }
}
