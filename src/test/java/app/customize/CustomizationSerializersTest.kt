/*
 * Checks that a customization state whose preset has an unrecognized type survives a JSON round
 * trip with its title and description, and that decoding fails on a missing field or an
 * unregistered type name.
 */
package app.customize

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CustomizationSerializersTest {
    @Test
    fun unknownPresetTypesKeepTheirTitleAndDescription() {
        val unknown = CustomizationState(true, GrokCustomizationPreset(PresetId("pirate"), "Talk like a pirate", UnknownState("Pirate", "Arr")))
        val json = Json.encodeToString(CustomizationState.serializer(), unknown)
        // The type discriminator is written as the type's full serial name.
        assertTrue(json, json.contains("\"type\":\"com.x.grok.history.settings.customize.GrokCustomizationPresetType.Unknown\""))
        assertEquals(unknown, Json.decodeFromString(CustomizationState.serializer(), json))

        // Dropping only the description pair must fail, naming just that field, so description has
        // no default.
        val missing = json.replace(",\"description\":\"Arr\"", "")
        val error = assertThrows(MissingFieldException::class.java) { Json.decodeFromString(CustomizationState.serializer(), missing) }
        assertEquals(listOf("description"), error.missingFields)
        // A type name with no registered serializer must fail rather than fall back to the unknown
        // type.
        val other = json.replace("GrokCustomizationPresetType.Unknown", "GrokCustomizationPresetType.Pirate")
        assertThrows(SerializationException::class.java) { Json.decodeFromString(CustomizationState.serializer(), other) }
    }
}
