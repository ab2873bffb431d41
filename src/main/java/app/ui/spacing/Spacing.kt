/*
 * Gives fixed vertical gaps of 8, 16 and 24 dp, and a 16 dp padding on all sides for card content.
 */
package app.ui.spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SpacerSmall() = Spacer(Modifier.height(8.dp))

@Composable
fun SpacerMedium() = Spacer(Modifier.height(16.dp))

@Composable
fun SpacerLarge() = Spacer(Modifier.height(24.dp))

/** The padding inside a card. */
fun Modifier.cardContentPadding(): Modifier = padding(16.dp)
