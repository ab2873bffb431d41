package grok.tasks

import app.tasks.model.GrokTaskRecurrence

/** A scheduled task as its list shows it: its title, how often it runs, and its status. */
data class GrokTask(val id: String, val title: String, val schedule: GrokTaskRecurrence, val status: GrokTaskStatus)
