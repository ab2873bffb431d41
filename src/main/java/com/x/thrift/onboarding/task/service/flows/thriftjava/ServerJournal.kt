package com.x.thrift.onboarding.task.service.flows.thriftjava

import app.onboarding.serializers.FactorySerializer
import app.onboarding.serializers.required
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import serializers.SerializerFactory
import serializers.ServerJournalEntrySerializer
import serializers.ServerJournalSerializer

/**
 * The server's journal of a flow: its entries, which must be present.
 */
@Serializable(with = ServerJournalSerializer::class)
data class ServerJournal(val serverJournalEntries: List<ServerJournalEntry>) {
    /** What ServerJournalSerializer builds: bit 1 of [seen] marks the entries as read. */
    constructor(seen: Int, serverJournalEntries: List<ServerJournalEntry>?) :
        this(required(seen, 1, serverJournalEntries, "serverJournalEntries", ServerJournalSerializer.descriptor))

    companion object {
        /** The entries' serializer, built on first use. */
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<Lazy<KSerializer<List<ServerJournalEntry>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { SerializerFactory(0)() as KSerializer<List<ServerJournalEntry>> },
        )
    }
}

/** One journal entry: the result of creating the user, when there was one. */
@Serializable(with = ServerJournalEntrySerializer::class)
data class ServerJournalEntry(val userCreateResult: UserCreateResult? = null) {
    /** What ServerJournalEntrySerializer builds; an unread result stays null. */
    constructor(seen: Int, userCreateResult: UserCreateResult?) : this(userCreateResult)
}

@Serializable
data object UserCreateResult

@Serializable(with = SubtaskBackNavigationType.Serializer::class)
enum class SubtaskBackNavigationType {
    ALLOWED, DISALLOWED;

    object Serializer : FactorySerializer<SubtaskBackNavigationType>(SerializerFactory(3))
}
