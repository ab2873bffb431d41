/*
 * Exposes a set of any element type to Java as a plain field, with no getter.
 */
package app.autoinit

class AutoInitializableSet(@JvmField val autoInitializables: Set<*>)
