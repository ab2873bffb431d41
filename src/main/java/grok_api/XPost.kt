package grok_api

/** A post on X that a response cites: its author's user name and its id. */
data class XPost(val username: String, val post_id: String)
