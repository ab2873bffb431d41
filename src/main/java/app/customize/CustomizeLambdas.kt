/*
 * Builds the Customize sheet's fixed titles and descriptions once, as ComposableLambda values that
 * each draw one string resource.
 */
package app.customize

import ai.x.grok.R
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import composable.ComposableLambda
import composable.compose

/** The Customize sheet's fixed texts, as composable lambdas. */
object CustomizeLambdas {
    /**
     * Each lambda gets its own key; its body casts the first argument to Composer, so it must be
     * invoked with one, and small picks bodySmall over bodyLarge.
     */
    private fun text(key: Int, id: Int, small: Boolean = false) = ComposableLambda(key, { composer: Any?, _: Any? ->
        compose(composer as Composer) {
            Text(stringResource(id), style = if (small) MaterialTheme.typography.bodySmall else MaterialTheme.typography.bodyLarge)
        }
    }, false)

    val enabledTitle = text(-1716125010, R.string.customize_enabled_title)
    /**
     * Only the description is drawn in the small style.
     */
    val enabledDescription = text(-1716125011, R.string.customize_enabled_description, small = true)
    val presetsHeader = text(-1716125012, R.string.customize_presets)
    val instructionHeader = text(-1716125013, R.string.customize_instruction)
    val topBarTitle = text(-1716125014, R.string.customize_title)

    /** The top bar's trailing actions: none. */
    val topBarTrailing = ComposableLambda(-1716125015, { _: Any?, _: Any?, _: Any? -> }, false)
}
