package config

import java.net.URI

/** Where the app's API serves its files. */
object ApiEndpoints {
    val baseUri: URI = URI("https://grok.com/")

    fun baseUri(): URI = baseUri
}
