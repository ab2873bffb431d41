/*
 * Supplies VideoPlayerContent through Dagger, building a new instance from the lazily obtained e_2
 * on every get().
 */
package app.video.player

import dagger.Lazy
import dagger.internal.Factory
import o1.e_2
class VideoPlayerFactory(@JvmField val mediaSourceFactory: Lazy<*>) : Factory<Any> {
    override fun get (): Any {
        val mediaSourceFactoryvolume = mediaSourceFactory;
        val mediaSource = mediaSourceFactoryvolume.get() as e_2
        return VideoPlayerContent(mediaSource)
    }

    companion object
}
