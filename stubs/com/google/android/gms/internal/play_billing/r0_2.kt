// Stand-in for the image library's request-model helper under an obfuscated name: Y gives the model an image
// loads from (an image of the feed loads from its URL).
package com.google.android.gms.internal.play_billing

import app.chat3.ImageWithPrompt

object r0_2 {
    @JvmStatic
    fun Y(image: Any): Any = if (image is ImageWithPrompt) image.url else image
}
