/*
 * Lets code in app.conversation name conversation.ConversationId as if it were declared here.
 */
package app.conversation

typealias ConversationId = conversation.ConversationId
