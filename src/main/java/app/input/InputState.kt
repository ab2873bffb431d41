/*
 * Gives input.InputState a name inside app.input.
 */
package app.input

typealias InputState = input.InputState
