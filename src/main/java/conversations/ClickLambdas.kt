package conversations

/** A history row's click (kind 25): hands [item] to [onClick]. */
class TitleClick(val kind: Int, private val onClick: Function1<Any?, Any?>, private val item: Any?) : actions.ClickAction {
    override fun invoke(): Any? = onClick(item)
}

/** The bound reference TasksComponent::onTaskClick (kind 7). */
class TaskClickReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) :
    reflection.FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(task: Any?): Any? = (receiver as tasklist.TasksComponent).onTaskClick(task as grok.tasks.GrokTask)
}
