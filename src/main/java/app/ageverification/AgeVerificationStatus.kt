/*
 * Gives the image feed's age verification status a name in this package.
 */
package app.ageverification

typealias AgeVerificationStatus = app.imagefeed.age.AgeVerificationStatus
