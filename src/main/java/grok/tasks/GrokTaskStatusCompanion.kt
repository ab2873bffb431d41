/*
 * Builds the polymorphic serializer for the GrokTaskStatus sealed hierarchy, pairing each of its
 * four status classes with its own serializer.
 */
package grok.tasks

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

public object GrokTaskStatusCompanion {

    /**
     * The two arrays are matched by position, so a class and its serializer must share an index; a
     * subclass left out of both cannot be encoded or decoded.
     */
    @OptIn(InternalSerializationApi::class)
    public fun serializer(): KSerializer<GrokTaskStatus> = SealedClassSerializer(
        "ai.x.grok.tasks.GrokTaskStatus",
        GrokTaskStatus::class,
        arrayOf(Archived::class, Completed::class, Failed::class, Scheduled::class),
        arrayOf(
            Archived.serializer(),
            Completed.serializer(),
            Failed.serializer(),
            Scheduled.serializer(),
        ),
    )
}
