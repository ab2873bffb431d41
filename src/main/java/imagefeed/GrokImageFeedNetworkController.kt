package imagefeed

/** The image feed's connection to its server. */
interface GrokImageFeedNetworkController {
    fun reconnect()
}
