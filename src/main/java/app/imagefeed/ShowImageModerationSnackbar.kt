/*
 * ImageFeedEffect whose only data is the prompt string; equality compares that prompt.
 */
package app.imagefeed

data class ShowImageModerationSnackbar(val prompt: String) : ImageFeedEffect
