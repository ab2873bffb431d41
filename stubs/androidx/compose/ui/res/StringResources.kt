// Stand-in for Compose's Android-only stringResource (the desktop artifacts lack it): the string from the
// resources of the Context that LocalContext provides.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

@Composable
@ReadOnlyComposable
fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)
