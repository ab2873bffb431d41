/*
 * Wraps a set of any element type in a read-only property.
 */
package app.autoinit

class AutoInitializableCopy(val autoInitializables: Set<*>)
