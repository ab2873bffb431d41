// Stand-in for WorkManager's WorkQuery and WorkInfo.State under invented names (WorkManager is served from Google's
// Maven only): the filters of a query over work specs.
package workquery

import java.util.UUID

enum class State { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }

class WorkQuery(val ids: List<UUID>, val names: List<String>, val tags: List<String>, val states: List<State>)
