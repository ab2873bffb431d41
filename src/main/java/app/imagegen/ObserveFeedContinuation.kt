package app.imagegen

import app.chat3.ImageWithPrompt

/**
 * Passes [imageWithPrompt] on to the repository's flags config.
 */
internal suspend fun AuthRepository.observeFeed(imageWithPrompt: ImageWithPrompt) {
    // Suspends until the flags config update completes; nothing is returned.
    flagsConfig.update(imageWithPrompt)
}
