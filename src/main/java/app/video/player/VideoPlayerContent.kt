/*
 * Shows a video, optionally paired with a separate audio track. showVideo turns URLs into media
 * sources through the e_2 held by the class, renderVideo draws the player and an optional caption,
 * and renderSurface runs an effect built from the controller and the media source. Each call hands
 * down only the flag bits of the arguments it forwards, moved to the callee's slot positions. Each
 * method may pass over its body when every parameter reports unchanged, and each registers a rerun
 * with the caller's original flags.
 */
package app.video.player

import K8.j_2
import O9.g_2
import P0.K
import W5.L_2
import W5.o_2
import Z1.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import dd.F_2
import k3.A_2
import k3.n_2
import k3.t_2
import o1.e_2
import o1.h_2

class VideoPlayerContent(@JvmField val playerController: e_2) {

    /**
     * Slot 0 (values 2/4) is the controller and slot 1 (16/32) is the media source, each checked
     * with h.
     */
    fun renderSurface(videoPlaybackController: h_2, mediaSource: W5.a_2, composer: Composer, changed: Int) {
        val composerImpl = composer as t_2
        composerImpl.Y(871893762)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.h(videoPlaybackController)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.h(mediaSource)) 32 else 16
        }
        // 18 means both slots hold 'same' (2 + 16) and bit 0 is clear; only then, and if z() is
        // true, is the effect left untouched.
        if ((dirty and 0x13) == 18 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            composerImpl.W(-1633490746)
            // The or runs both h checks, so neither is skipped when the first one reports a
            // change.
            val invalid = composerImpl.h(videoPlaybackController) or composerImpl.h(mediaSource)
            var effect = composerImpl.K()
            // Recreate the effect only when its inputs changed or nothing is remembered yet
            if (invalid || effect === n_2.b) {
                effect = h3.a_2(15, videoPlaybackController, mediaSource)
                composerImpl.h0(effect)
            }
            composerImpl.p(false)
            A_2.d(mediaSource, effect as Function1<*, *>, composerImpl)
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = F_2(this, videoPlaybackController, mediaSource, changed, 23)
        }
    }

    /**
     * There are five slots: mediaSource 2/4, caption 16/32, controller 128/256, modifier
     * 1024/2048, and this 8192/16384.
     */
    fun renderVideo(
        mediaSource: W5.a_2,
        caption: String?,
        videoPlaybackController: h_2,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as t_2
        composerImpl.Y(923132749)
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.h(mediaSource)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.f(caption)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.h(videoPlaybackController)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composerImpl.f(modifier)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            // Bit 0x8000 selects h instead of f for checking this.
            val thisChanged = if ((0x8000 and changed) == 0) composerImpl.f(this) else composerImpl.h(this)
            dirty = dirty or if (thisChanged) 16384 else 8192
        }
        // 9362 is 2+16+128+1024+8192, meaning every slot is 'same' and bit 0 is clear.
        if ((dirty and 0x2493) == 9362 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            // Controller bits 7-9 shift down by 6 into slot 0, mediaSource bits 1-3 shift up by 3
            // into slot 1, and this's bits 13-15 land in bits 7-9. Example: controller value 256
            // becomes 4, and mediaSource 4 becomes 32.
            val shifted = dirty shr 6
            renderSurface(
                videoPlaybackController,
                mediaSource,
                composerImpl,
                (shifted and 0x380) or ((shifted and 0xe) or ((dirty shl 3) and 0x70))
            )
            // The ExoPlayer is taken from the controller each time the body runs; both the state
            // below and the j_2.j call use it.
            val player: ExoPlayer = videoPlaybackController.a.a()
            val presentationState = d_2.H(player, composerImpl)
            j_2.j(
                player,
                g_2.P(modifier, presentationState.b(), composerImpl, ((dirty shr 9) and 0xe) or 0x30),
                1,
                composerImpl,
                384
            )
            // The caption is shown only while the surface is covered
            if (presentationState.a() && caption != null) {
                // Shifting right by 3 moves caption's bits 4-6 into slot 0 and modifier's bits
                // 10-12 into bits 7-9, matching caption and modifier as first and third arguments.
                val captionFlags = dirty shr 3
                Y0.d_2.d(
                    caption, null, modifier, null, null, null, composerImpl,
                    (captionFlags and 0xe) or 0x30 or (captionFlags and 0x380), 56
                )
            }
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = G.h_2(this, mediaSource, caption, videoPlaybackController, modifier, changed, 15)
        }
    }

    /**
     * A filmet lejátszó függvény.
     */
    fun showVideo(
        videoUrl: String,
        audioUrl: String?,
        caption: String?,
        modifier: Modifier,
        videoPlaybackController: h_2,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as t_2
        composerImpl.Y(-1361997640)
        // There are six slots: videoUrl, audioUrl, caption, modifier, controller and this, at bit
        // offsets 1, 4, 7, 10, 13 and 16.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.f(videoUrl)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.f(audioUrl)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.f(caption)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composerImpl.f(modifier)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composerImpl.h(videoPlaybackController)) 16384 else 8192
        }
        if ((0x30000 and changed) == 0) {
            val thisChanged = if ((0x40000 and changed) == 0) composerImpl.f(this) else composerImpl.h(this)
            dirty = dirty or if (thisChanged) 131072 else 65536
        }
        // 74898 is 0x12492, meaning all six slots are 'same' and bit 0 is clear.
        if ((0x12493 and dirty) == 74898 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            val controller = playerController
            val videoItemBuilder = H5.t_2()
            videoItemBuilder.c(videoUrl)
            videoItemBuilder.b("video/*")
            val videoItem = videoItemBuilder.a()
            val test = controller.d
            var mediaSource: W5.a_2 = (test.getValue() as o_2).a(videoItem)

            if (audioUrl != null) {
                val audioItemBuilder = H5.t_2()
                audioItemBuilder.c(audioUrl)
                audioItemBuilder.b("audio/*")
                val audioItem = audioItemBuilder.a()
                val audioSource: W5.a_2 = (test.getValue() as o_2).a(audioItem)
                mediaSource = L_2(mediaSource, audioSource)
            }

            // Caption, controller, modifier and this keep their flags, moved to renderVideo's
            // slots 1-4. Slot 0 stays 0 because mediaSource is built here, so renderVideo checks
            // it itself.
            val shifted = dirty shr 3
            renderVideo(
                mediaSource,
                caption,
                videoPlaybackController,
                modifier,
                composerImpl,
                (dirty and 0x1c00) or ((shifted and 0x70) or ((dirty shr 6) and 0x380)) or (shifted and 0xe000)
            )
        }
        val scope = composerImpl.r()
        if (scope != null) {
            // The rerun receives the caller's original changed, not dirty.
            scope.d = K(this, videoUrl, audioUrl, caption, modifier, videoPlaybackController, changed)
        }
    }
}
