package wrappers

import conversation.ConversationComponent

/** Kind 1: the page the conversation's pager settles on, told to the component. */
class ComposableLambdaWrapper(val kind: Int, private val component: ConversationComponent) : (Int) -> Unit {
    override fun invoke(index: Int) = component.onPageSelected(index)
}
