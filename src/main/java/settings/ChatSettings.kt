/*
 * Pairs whether chat is enabled with its chat flags.
 */
package settings

import flags.ChatFlags

data class ChatSettings(val enabled: Boolean, val flags: ChatFlags)
