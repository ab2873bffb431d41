/*
 * Makes UsageRepository another name for likes.ImageRepository; both are one type.
 */
package app.usage

typealias UsageRepository = likes.ImageRepository
