/*
 * Hands an image's URL to other apps through the system share chooser, or puts it on the
 * clipboard.
 */
package app.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.imagefeed.model.MainMedia
import app.imagefeed.seed.ImageWithPrompt

/** Shares an image's link with other apps, or copies it. */
class ShareHelper(private val context: Context) {
    fun share(image: ImageWithPrompt) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, image.url)
        // The chooser is titled with the prompt, and the new-task flag lets a non-Activity context
        // start it.
        context.startActivity(Intent.createChooser(send, image.prompt).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun copyLink(media: MainMedia?) {
        // Without media, image or URL nothing is copied, and the clip's label is the prompt.
        val url = media?.image?.url ?: return
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(media.image.prompt, url))
    }
}
