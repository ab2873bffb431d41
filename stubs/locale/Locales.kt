// Stand-ins for Compose's text Locale and the current LocaleList under invented names.
package locale

import androidx.compose.ui.text.intl.LocaleList

typealias TextLocale = androidx.compose.ui.text.intl.Locale

class LocaleSource {
    fun current(): LocaleList = LocaleList.current

    companion object {
        val instance = LocaleSource()
    }
}
