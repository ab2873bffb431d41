package flowserializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.ServerJournal
import kotlinx.serialization.KSerializer

/** The serializer ServerJournal's companion hands out. */
val ServerJournalCompanionSerializer: KSerializer<ServerJournal> = ServerJournal.serializer()
