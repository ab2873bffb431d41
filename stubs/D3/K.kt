// Stand-in for Android's ActivityOptions helper under an obfuscated name: g lets a pending intent start its activity
// from the background.
package D3

import android.app.ActivityOptions

object K {
    @JvmStatic
    fun g(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
