/*
 * Lets this package name the chat's image-with-prompt type without its full path.
 */
package imagemodel

typealias ImageWithPrompt = app.chat3.ImageWithPrompt
