/*
 * Click handler for a link: it opens the URL in whatever app handles ACTION_VIEW, or it puts the
 * URL on the clipboard.
 */
package links

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

/** A link's action: mode 0 (click) opens [url], mode 1 (long click) copies it. */
class LinkAction(val url: String, val mode: Int, val context: Context) : () -> Any? {
    override fun invoke(): Any? {
        // Every mode other than 0 copies, not just mode 1.
        if (mode == 0) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(url, url))
        }
        return Unit
    }
}
