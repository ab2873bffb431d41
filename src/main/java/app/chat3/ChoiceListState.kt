package app.chat3

import androidx.compose.foundation.ScrollState

/** Where the row of a ComposeUtils.ChoiceList is scrolled to. */
class ChoiceListState(val scroll: ScrollState = ScrollState(0))
