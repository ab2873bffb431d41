package app.footer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.compose

/** The space under the last item of a list. */
fun ListFooter(composer: Composer, changed: Int) = compose(composer) { Spacer(Modifier.fillMaxWidth().height(24.dp)) }
