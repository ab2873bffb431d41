// Stand-in for the tasks API's schedule messages (the app's server protocol): a request to create a task schedule.
package grok_api_v2

enum class TaskCadence { DAILY, WEEKLY, MONTHLY, ONCE, YEARLY }

data class CreateTaskScheduleRequest(
    val cadence: TaskCadence,
    val enabled: Boolean,
    val deviceId: String,
    val name: String,
    val cronExpression: Int? = null,
    val cronEndMonth: Int? = null,
    val utcOffset: String? = null,
)
