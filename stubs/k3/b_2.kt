// Stand-in for material3's AlertDialog under an obfuscated name: d shows it with its buttons, icon, title and text.
package k3

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object b_2 {
    @Composable
    fun d(
        confirmButton: @Composable () -> Unit,
        modifier: Modifier,
        dismissButton: @Composable () -> Unit,
        icon: @Composable () -> Unit,
        title: @Composable () -> Unit,
        text: @Composable () -> Unit,
        onDismissRequest: () -> Unit,
    ) = AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text)
}
