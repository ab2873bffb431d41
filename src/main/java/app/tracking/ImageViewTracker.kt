/*
 * Gives logging.ImagineLoggingHelper a second name within app.tracking.
 */
package app.tracking

typealias ImageViewTracker = logging.ImagineLoggingHelper
