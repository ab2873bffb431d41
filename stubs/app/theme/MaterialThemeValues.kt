// Stand-in for material3's MaterialTheme accessors under invented names: the colour scheme, type scale and shapes.
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun currentColors() = MaterialTheme.colorScheme

@Composable
fun currentTypography() = MaterialTheme.typography

@Composable
fun currentWindowInfo() = MaterialTheme.shapes
