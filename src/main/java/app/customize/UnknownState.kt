/*
 * Serializable preset type for a predefined preset with no fixed type, keeping its title and
 * description.
 */
package app.customize

import kotlinx.serialization.Serializable

@Serializable
public data class UnknownState(public val title: String, public val description: String) : PresetType {
    override fun toString(): String = "Unknown(title=$title, description=$description)"
}
