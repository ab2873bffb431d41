/*
 * Gives app.agegating.AgeGatingRepository a second name in this package.
 */
package agegating

typealias AgeGatingRepository = app.agegating.AgeGatingRepository
