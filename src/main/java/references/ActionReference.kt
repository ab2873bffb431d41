/*
 * Wraps a bound reference to TasksComponent.onCreateTask as a click action.
 */
package references

/** The bound reference TasksComponent::onCreateTask (kind 14). */
class ActionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) :
    reflection.FunctionReference(arity, receiver, owner, name, signature, flags), actions.ClickAction {
    /**
     * A receiver of any other type throws ClassCastException here.
     */
    override fun invoke(): Any? = (receiver as tasklist.TasksComponent).onCreateTask()
}
