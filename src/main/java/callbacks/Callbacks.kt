/*
 * Gives AppCallbacks a second name.
 */
package callbacks

/**
 * Same type; adds no members.
 */
typealias Callbacks = AppCallbacks
