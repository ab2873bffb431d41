package app.ui.text

import androidx.compose.runtime.Composer

/** The app's strings, read from the resources. */
object StringResources {
    fun load(composer: Composer, id: Int): String = strings.Strings.stringResource(composer, id)
}
