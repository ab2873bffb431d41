/*
 * Exposes errors.IllegalBranchException under this package, as an alias.
 */
package app.errors

typealias IllegalBranchException = errors.IllegalBranchException
