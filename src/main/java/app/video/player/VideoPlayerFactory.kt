package app.video.player

import ee.c_2
import o1.e_2
import Xe.a_2

class VideoPlayerFactory(@JvmField val mediaSourceFactory: a_2<*>) : c_2<Any> {
    override fun get (): Any {
        val mediaSourceFactoryvolume = mediaSourceFactory;
        // Every call builds a new VideoPlayerContent around a freshly obtained controller.
        val mediaSource = mediaSourceFactoryvolume.get() as e_2
        return VideoPlayerContent(mediaSource)
    }

    companion object
}
