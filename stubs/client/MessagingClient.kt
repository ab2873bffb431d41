// Stand-in for the messaging SDK's client (invented package name): hands out the one-time payload that was
// delivered to this install, or null when there is none.
package client

interface MessagingClient {
    fun payload(): String?
}
