/*
 * Supplies a composable lambda for an AnimatedContent block that shows one centered, padded line
 * of text chosen by a Boolean.
 */
package app.grok.recentlydeleted

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.grok.R
import theme.AppTheme

object RecentlyDeletedLoadingContent {
  /**
   * When the flag is true, the loading-more string is shown with the default color and style;
   * otherwise the plain loading string uses the theme's secondary text color and body typography.
   */
  val content: @Composable AnimatedContentScope.(Boolean) -> Unit = { loading ->
    if (loading) {
      Text(
        text = stringResource(R.string.loading_more),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
        textAlign = TextAlign.Center,
      )
    } else {
      Text(
        text = stringResource(R.string.loading),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
        color = AppTheme.colors.secondaryText,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
      )
    }
  }
}
