/*
 * Builds the polymorphic serializer for the PresetType sealed hierarchy, and each call creates a
 * new instance. Four subtypes are objects written by ObjectSerializer under their own serial names
 * with no fields, while UnknownState uses UnknownPresetSerializer, which carries a title and a
 * description. The subclasses array and the subclassSerializers array are matched by position, so
 * entry i of each must describe the same subtype.
 */
package app.customize

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

object GrokCustomizationPresetTypeSerializer {
    fun serializer(): KSerializer<PresetType> {
        return SealedClassSerializer(
            serialName = "com.x.grok.history.settings.customize.GrokCustomizationPresetType",
            baseClass = PresetType::class,
            subclasses = arrayOf(
                Concise::class,
                CustomDraft::class,
                Formal::class,
                Socratic::class,
                UnknownState::class
            ),
            subclassSerializers = arrayOf(
                ObjectSerializer(
                    "com.x.grok.history.settings.customize.GrokCustomizationPresetType.Concise",
                    Concise,
                    emptyArray()
                ),
                ObjectSerializer(
                    "com.x.grok.history.settings.customize.GrokCustomizationPresetType.Custom",
                    CustomDraft,
                    emptyArray()
                ),
                ObjectSerializer(
                    "com.x.grok.history.settings.customize.GrokCustomizationPresetType.Formal",
                    Formal,
                    emptyArray()
                ),
                ObjectSerializer(
                    "com.x.grok.history.settings.customize.GrokCustomizationPresetType.Socratic",
                    Socratic,
                    emptyArray()
                ),
                UnknownPresetSerializer
            )
        )
    }
}
