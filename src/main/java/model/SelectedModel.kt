/*
 * Holds the id of the model the user picked.
 */
package model

data class SelectedModel(val id: String)
